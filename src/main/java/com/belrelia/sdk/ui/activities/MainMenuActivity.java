/*
 * Main menu with two buttons. My Events opens the events list when a user is signed in and the
 * sign-in screen otherwise; Settings always opens settings. A page view is tracked on creation,
 * and opening events or settings also records a tapped action.
 */
package com.belrelia.sdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.login.SignInActivity;

public class MainMenuActivity extends BaseActivity {

    /**
     * Extra key put on the sign-in intent only when the seat-upgrades flag is true.
     */
    private static final String IS_SEAT_UPGRADES_FLOW = "isSeatUpagresFlow";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackPageView("menu page");
        setContentView(R.layout.activity_main_menu);
        setUpButtonListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_menu, menu);
        return true;
    }

    private void setUpButtonListeners() {
        addMyEventsListener();
        addSettingsListener();
    }

    private void addMyEventsListener() {
        Button button = (Button) findViewById(R.id.my_events);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserPreference.getInstance().isUserLoggedIn()) {
                    showMyEventsActivity();
                } else {
                    showSignInActivity(false);
                }
            }
        });
    }

    private void addSettingsListener() {
        Button button = (Button) findViewById(R.id.settings);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingsActivity();
            }
        });
    }

    /**
     * NO_HISTORY keeps sign-in out of the back stack once the user leaves it. This menu always
     * passes false, so the extra is never added from here.
     */
    private void showSignInActivity(Boolean isSeatUpgradesFlow) {
        Intent signInActivity = new Intent(getApplicationContext(), SignInActivity.class);
        signInActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if(isSeatUpgradesFlow) {
            signInActivity.putExtra(IS_SEAT_UPGRADES_FLOW, true);
        }
        startActivity(signInActivity);
    }

    private void showMyEventsActivity() {
        AnalyticsManager.getInstance().trackAction("menu page", "tapped", "menu_my_events");
        startActivity(new Intent(getApplicationContext(), MyEventsActivity.class));
    }

    private void showSettingsActivity() {
        AnalyticsManager.getInstance().trackAction("menu page", "tapped", "menu_settings");
        startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
    }
}
