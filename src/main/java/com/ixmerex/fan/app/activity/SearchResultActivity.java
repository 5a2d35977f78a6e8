/*
 * Main screen variant for search results. It opens with a slide-in-from-top animation and closes
 * with a slide-out-to-top one. Injection runs from the application component and then from the
 * MainActivityModule subcomponent.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

public class SearchResultActivity extends MainActivity {

    public static void launch(Activity activity, AppContext appContext) {

        Intent i = new Intent(activity, SearchResultActivity.class);
        i.putExtra("appContext", Parcels.wrap(appContext));
        // With CLEAR_TOP, if a SearchResultActivity already exists in the task, the activities
        // above it are closed rather than a copy being stacked on top. setFlags replaces any flags
        // already on the intent.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ActivityCompat.startActivity(activity, i, null);
        // Exit animation 0 means the calling screen leaves without an exit animation.
        activity.overridePendingTransition(R.anim.pull_in_top, 0);
    }

    @Override
    protected void finishTransition() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.push_out_top);
    }

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }
}
