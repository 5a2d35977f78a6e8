/*
 * Shows a venue seat map image in a pannable view, titled with the venue name. Both the
 * "VenueName" and "VenueMapURL" extras are optional: a missing one leaves the default title or an
 * empty map. It reuses the filter screen's menu only for its close item, and applies the same
 * action bar and status bar styling.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.custom.ui.PanImageView;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.ImageUtils;

public class EventMapOverlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_map_overlay);

        if (getIntent() != null) {

            String venueName = getIntent().getStringExtra("VenueName");
            if (venueName != null) {
                setTitle(venueName);
            }
            PanImageView venueImageMap = (PanImageView) findViewById(R.id.eventSeatMap);
            if (venueImageMap != null) {
                // The map image is only loaded when the view exists in the layout and a URL was
                // supplied.
                String venueMapURL = getIntent().getStringExtra("VenueMapURL");
                if (venueMapURL != null) {
                    ImageUtils.setImage(venueImageMap, venueMapURL);
                }
            }
        }
        setUpUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_ticket_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.filter_ticket_options_close) {
            // Closing just finishes; this screen holds no state to save.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpUI(){

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Colors the action bar and sets the icon. The status bar color is applied only on API
            // 21 (Lollipop) and above, where setStatusBarColor exists.
            bar.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getResources(), R.color.axsSdkQuinaryColor)));
            bar.setIcon(R.drawable.ic_filter);
        }
        //to change the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.axsSdkQuinaryColor));
        }
    }
}
