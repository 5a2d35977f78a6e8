/*
 * Opens the place detail screen with the given app context passed as an intent extra. The screen
 * closes with a fade-in and a slide-out-to-bottom animation.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

public class MapPlaceDetailActivity extends ContentActivity {

    public static void launch(Activity activity, AppContext appContext) {

        Intent i = new Intent(activity, MapPlaceDetailActivity.class);
        // Stored under the key "appContext", which the receiving screen must read back.
        i.putExtra("appContext", Parcels.wrap(appContext));

        // Request code 0 and no options bundle; launching for a result means the caller is
        // notified when this screen finishes.
        ActivityCompat.startActivityForResult(activity, i, 0, null);
    }

    @Override
    protected void finishTransition() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.push_out_bottom);
    }
}
