/*
 * Base for screens that slide up from the bottom and close back down, with an X navigation icon
 * instead of a drawer or up arrow. Subclasses supply the title resource through title(). onCreate
 * wires the navigation click to onBackPressed and then styles the toolbar, status bar and title.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;

public abstract class DrawerActivity extends BaseActivity {

    public static <T extends DrawerActivity> void launch(Activity activityCaller, Class<T> activityClass) {
        launch(activityCaller, activityClass, null);
    }

    /**
     * Extras are copied into the intent only when given. The enter animation pulls the new screen
     * in from the bottom while the caller stays still.
     */
    public static <T extends DrawerActivity> void launch(Activity activityCaller, Class<T> activityClass, Bundle extras) {
        Intent intent = new Intent(activityCaller, activityClass);

        if (extras != null) {
            intent.putExtras(extras);
        }

        ActivityCompat.startActivity(activityCaller, intent, null);
        activityCaller.overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        if ( toolbar != null ) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        setupToolbar();
    }

    /**
     * Finishing always pairs with the push-out exit animation, matching the pull-in used by
     * launch.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.push_out_bottom);
    }

    protected void setupToolbar() {
        if ( toolbar != null ) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.navbar_2));
            toolbar.setNavigationIcon( R.drawable.ic_x );
            toolbar.setNavigationContentDescription( R.string.close );
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        if ( getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // title() must return a string resource id, since it is resolved with getString.
        setTitle( getString( title() ) );
    }

    protected abstract int title();

}
