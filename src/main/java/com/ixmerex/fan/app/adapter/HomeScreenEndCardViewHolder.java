/*
 * Renders the placeholder cards at the ends of the home-screen event list and the card shown when
 * there are no events. bind picks the message and whether the back-home button shows from the
 * event's sentinel id. It then wires three buttons. Home smooth-scrolls the list to the adapter's
 * home index, preferences opens the segments screen after a 200 ms delay, and schedule launches
 * the events content screen. reset clears the message and every listener so a recycled card starts
 * blank.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.SegmentsActivity;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentManager;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.service.RemoteLogger;

public class HomeScreenEndCardViewHolder extends EventViewHolder {
  @BindView(R.id.message)
  RobotoTextView message;
  @BindView(R.id.back_home)
  ImageButton home;
  @BindView(R.id.back_home_container)
  LinearLayout homeContainer;
  @BindView(R.id.preferences)
  ImageButton preferences;
  @BindView(R.id.schedule)
  ImageButton schedule;
  /**
   * The activity supplies strings and launches screens; the recycler view is scrolled by the home
   * button.
   */
  private BaseActivity activity;
  private RecyclerView recyclerView;

  public HomeScreenEndCardViewHolder(BaseActivity activity, final ViewGroup parent, LayoutInflater inflater, EventAdapter adapter,
                                     RecyclerView recyclerView) {
    super(inflater.inflate(R.layout.home_screen_end_card, parent, false), adapter);
    ButterKnife.bind(this, itemView);
    this.activity = activity;
    this.recyclerView = recyclerView;

    // dynamically set the width of the card
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // Only half the adjustment is subtracted, so end cards are wider than game cards. Integer
    // division rounds down, so an adjustment of 15 subtracts 7 dp.
    params.width =
        parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment) / 2, activity);
    itemView.setLayoutParams(params);
  }

  @Override
  public View.OnClickListener newOnClickListener() {
    // No whole-card click; reset also clears any listener on itemView.
    return null;
  }

  @Override
  public void reset() {
    message.setText("");
    itemView.setOnClickListener(null);
    home.setOnClickListener(null);
    preferences.setOnClickListener(null);
    schedule.setOnClickListener(null);
  }

  @Override
  protected void bind(Event data, Binding binding) {
    // Ids are compared case-insensitively; a null id would throw here.
    if (data.getId().equalsIgnoreCase("FIRST_CARD")) {
      message.setText(activity.getString(R.string.no_more_events_past));
      home.setVisibility(View.VISIBLE);
      homeContainer.setVisibility(View.VISIBLE);
    } else if (data.getId().equalsIgnoreCase("LAST_CARD")) {
      message.setText(activity.getString(R.string.no_more_events_future));
      home.setVisibility(View.VISIBLE);
      homeContainer.setVisibility(View.VISIBLE);
    } else if (data.getId().equalsIgnoreCase("NO_EVENTS_CARD")) {
      message.setText(activity.getString(R.string.no_events_to_display));
      home.setVisibility(View.GONE);
      homeContainer.setVisibility(View.GONE);
    } else {
      // An unknown id blanks the message but leaves the home button's visibility as an earlier
      // binding of this holder set it.
      message.setText("");
    }

    home.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the vertical snap preference is overridden, making a vertical scroll stop with the
        // target item's start edge at the list's start.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
          @Override
          protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
          }
        };

        // The tap casts the adapter to the home-screen adapter, so this card works only in that
        // adapter.
        smoothScroller.setTargetPosition(((HomeScreenEventsAdapter) adapter).getHomeIndex());
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        RemoteLogger.logMainEventButtonTap();
      }
    });

    preferences.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The Handler is created on the click's thread, so the segments screen opens on that
        // thread 200 ms after the tap.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            SegmentManager segmentManager = new SegmentManager(activity);
            Segment segment = segmentManager.buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES, true);

            Bundle bundle = new Bundle();
            bundle.putParcelable("segment", segment);

            Intent returnIntent = new Intent(activity, SegmentsActivity.class);
            returnIntent.putExtras(bundle);

            ActivityCompat.startActivity(activity, returnIntent, null);
            // Called straight after starting the activity so it slides in from the bottom; 0 means
            // no exit animation for this screen.
            activity.overridePendingTransition(R.anim.pull_in_bottom, 0);
            RemoteLogger.logPreferencesButtonTap();
          }
        }, 200);
      }
    });

    schedule.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The view type in the context chooses how the events screen is launched inside the
        // content activity.
        AppContext context = new AppContext(ViewType.EVENTS);
        context.getViewType().launchActivity(activity, context, v, ContentActivity.class);
        activity.overridePendingTransition(R.anim.pull_in_bottom, 0);
        RemoteLogger.logHomeScheduleButtonTap();
      }
    });
  }
}
