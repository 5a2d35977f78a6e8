/*
 * Builds the tickets-and-passes menu from the school record: one tappable row per presence
 * configuration, one per flash-seats configuration, and a list of experience doors shown through
 * TicketsAndPassesAdapter. A presence row opens TicketmasterActivity and passes that
 * configuration's Android consumer key as an extra. A flash-seats row passes its configuration to
 * the FlashSeatsUtil instance. Both kinds of row inflate the same item layout and change only its
 * title text.
 */
package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.TicketsAndPassesAdapter;
import com.ixmerex.fan.app.utils.FlashSeatsUtil;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TicketsAndPassesActivity extends AppCompatActivity {

  /**
   * Optional toolbar; the other three bound views are required.
   */
  @Nullable @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.doors_list) RecyclerView doorsList;
  @BindView(R.id.ticketmaster_container) LinearLayout ticketmasterContainer;
  @BindView(R.id.flash_seats_container) LinearLayout flashSeatsContainer;

  private TicketsAndPassesAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tickets_and_passes);

    ButterKnife.bind(this);

    // set up the toolbar
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
      toolbar.setNavigationIcon(R.drawable.ic_up);
      toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Up goes through onBackPressed, so any back handling also applies to this button.
          onBackPressed();
        }
      });
      toolbar.setNavigationContentDescription(R.string.back);
      getSupportActionBar().setTitle(getString(R.string.tickets_and_passes));
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
    }

    School school = App.dataService().fetchSchool();
    // The presence section is built only when a school record exists.
    if (school != null) {

      // One button per Ticketmaster configuration
      List<TicketmasterPresenceConfiguration> ticketmasterPresenceConfigurations = school.getTicketmasterPresenceConfigurations();
      // Null and empty are treated alike. For example, zero configurations hide the container,
      // while three configurations add three rows in list order.
      if (school.getTicketmasterPresenceConfigurations() != null
              && school.getTicketmasterPresenceConfigurations().size() != 0) {
        for (int i = 0; i < ticketmasterPresenceConfigurations.size(); i++) {
          ticketmasterContainer.addView(this.createTicketMasterButton(ticketmasterPresenceConfigurations.get(i)));
        }
      } else {
        ticketmasterContainer.setVisibility(View.GONE);
      }
    }

    RealmList<FlashSeatsConfiguration> flashSeatsConfiguration = school != null ? school.getFlashSeatsConfiguration() : null;
    // Only a null list hides this section; an empty list leaves the container visible with no
    // rows.
    if (flashSeatsConfiguration == null) {
      flashSeatsContainer.setVisibility(View.GONE);
    } else {
      for (FlashSeatsConfiguration config : flashSeatsConfiguration) {
        flashSeatsContainer.addView(createFlashSeatsButton(config));
      }
    }

    // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents change.
    doorsList.setHasFixedSize(true);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    doorsList.setLayoutManager(layoutManager);

    ArrayList<ExperienceDoorConfiguration> doors = new ArrayList<>();
    // The doors are copied into a plain ArrayList, so the adapter gets its own list rather than
    // the RealmList.
    if (school != null && school.getExpappConfiguration() != null) {
      doors.addAll(school.getExpappConfiguration().getDoors());
    }
    adapter = new TicketsAndPassesAdapter(doors, this);
    doorsList.setAdapter(adapter);
  }

  private View createTicketMasterButton(TicketmasterPresenceConfiguration config) {
    // Inflated without a parent, so the item root's layout_ attributes are dropped and addView
    // supplies default layout params.
    View view = LayoutInflater.from(this).inflate(R.layout.tickets_and_passes_ticketmaster_item, null);
    RobotoTextView name = (RobotoTextView) view.findViewById(R.id.ticketmaster_name);
    name.setText(config.getTitle());
    view.setOnClickListener(view1 -> {
      Intent intent = new Intent(this, TicketmasterActivity.class);
      // The consumer key is read when the row is tapped, not when the row is built.
      intent.putExtra(TicketmasterActivity.TICKETMASTER_CONSUMER_KEY, config.getAndroid().getConsumerKey());
      this.startActivity(intent);
    });
    return view;
  }

  private View createFlashSeatsButton(FlashSeatsConfiguration configuration) {
    View view = LayoutInflater.from(this).inflate(R.layout.tickets_and_passes_ticketmaster_item, null);
    RobotoTextView name = (RobotoTextView) view.findViewById(R.id.ticketmaster_name);
    name.setText(configuration.getTitle());
    view.setOnClickListener(view1 -> {
        if (FlashSeatsUtil.GetInstance() == null) return;
        FlashSeatsUtil.GetInstance().launchActivity(this, this.getApplication(), configuration);
    });
    return view;
  }
}
