/*
 * A MainActivity, launched with an AppContext, that slides in from the bottom and fades the
 * previous screen back in on close; its onCreate adds nothing of its own.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.model.AppContext;

import logging.AppLogger;

import org.parceler.Parcels;

public class EventSliceDetailActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs the call, then passes the AppContext as a parcel under the appContext extra with
     * CLEAR_TOP, so the activities above an existing instance in the task are removed.
     */
    public static void launch( Activity activityCaller, AppContext appContext ) {
        AppLogger.log("static void launch( ... ) called");

        Intent intent = new Intent(
                activityCaller, EventSliceDetailActivity.class);

        intent.putExtra( "appContext", Parcels.wrap( appContext ) );
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ActivityCompat.startActivity(activityCaller, intent, null);

        activityCaller.overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    @Override
    protected void finishTransition() {
        finish();
        overridePendingTransition( R.anim.fade_in, R.anim.push_out_bottom );
    }

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }
}
