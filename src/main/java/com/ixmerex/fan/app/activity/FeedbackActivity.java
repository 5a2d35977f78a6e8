/*
 * Lets the user send feedback: a spinner offers subject choices, a text box holds the comment, and
 * the send menu item posts both with the school id through EndpointService. onCreate builds the
 * spinner from the launching subject or a general default, the arena names and fixed entries. When
 * a profile is signed in, the hint changes and the profile email is appended to the comment. A
 * rate-us card opens the Play Store page for this package.
 */
package com.ixmerex.fan.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoEditText;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.google.common.base.Strings;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends DrawerActivity implements AwsCallback {

    public static final String SUBJECT = "subject";

    private EndpointService endpointService;

    @BindView(R.id.subjectSpinner)
    Spinner subjectSpinner;

    @BindView(R.id.feedbackDetail)
    RobotoEditText feedbackDetail;

    /**
     * This screen shows no arena title; the layout and the drawer title come from the overrides
     * below.
     */
    @Override
    public boolean isSetArenaTitle() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int title() {
        return R.string.drawer_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order of choices: launch subject or general feedback, arena names sorted by name,
        // application feedback, diagnostic logs, rewards when enabled, then report a problem. For
        // example, a subject extra X, arenas A and B, and rewards off give X, A, B and then the
        // three fixed labels.
        List<String> spinnerArray =  new ArrayList<>();

        if(getIntent().getStringExtra(SUBJECT) == null) {
            spinnerArray.add(getString(R.string.general_feedback));
        } else {
            spinnerArray.add(getIntent().getStringExtra(SUBJECT));
        }

        for(Arena arena: App.dataService().fetchAllArenas("name", Sort.ASCENDING)) {
            // Arenas with a null or empty name are skipped, so the spinner has no blank rows.
            if (!Strings.isNullOrEmpty(arena.getName()))
                spinnerArray.add(arena.getName());
        }

        spinnerArray.add(getString(R.string.application_feedback));
        spinnerArray.add(getString(R.string.diagostic_logs));

        if (EnabledFeaturesUtil.isRewardsEnabled(App.dataService().fetchSchool())) {
            spinnerArray.add(getString(R.string.rewards));
        }

        spinnerArray.add(getString(R.string.report_a_problem));

        ArrayAdapter adapter = new ArrayAdapter(this,
                R.layout.feedback_spinner, spinnerArray);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);

        subjectSpinner.setAdapter(adapter);

        // A signed-in profile gets the rewards hint, since sending appends that profile's email to
        // the comment.
        if (AccountManager.getInstance(this).getProfile() != null) {
            feedbackDetail.setHint(R.string.feedback_hint_rewards);
        } else {
            feedbackDetail.setHint(R.string.feedback_hint_non_rewards);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        RemoteLogger.logPageView( RemoteLogger.Page.feedback_page );
        RemoteLogger.logGeneralPageView();
    }

    @OnClick(R.id.card_rate_us_button)
    void rateUs() {
        RemoteLogger.logRateAppEvent(App.dataService().fetchSchool().getId());

        String packageName = getPackageName();
        // The store URI prefix from resources plus this package name targets this app's listing.
        // If no activity handles it, the same package name is appended to the web store URL
        // instead.
        Uri uri = Uri.parse( getString( R.string.play_store_intent_uri ) + packageName );
        Intent goToMarket = UiUtil.addPlayStoreIntentFlags( new Intent( Intent.ACTION_VIEW, uri ) );

        try {
            startActivity(goToMarket);
        } catch ( ActivityNotFoundException e ) {
            // If play store intent fails, attempt to launch in browser if it's not installed on this device
            Uri backupUri = Uri.parse( getString( R.string.play_store_url ) + packageName );
            startActivity( UiUtil.addPlayStoreIntentFlags( new Intent( Intent.ACTION_VIEW, backupUri ) ) );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        // Relies on the menu built by the superclass containing menu_send, which is made visible
        // only here.
        MenuItem option = menu.findItem( R.id.menu_send );

        option.setVisible( true );

        return result;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        if ( toolbar != null ) {
            toolbar.setNavigationIcon( R.drawable.ic_x );
        }
    }

    @Override
    protected boolean processMenuSelection( MenuItem item ) {
        if ( R.id.menu_send == item.getItemId() ) {
            RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.submit_feedback);

            // When offline, sending stops here with a toast but still counts as handled, and the
            // screen stays open.
            if (!App.isConnected(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.not_connected), Toast.LENGTH_LONG).show();
                return true;
            }

            String subject = subjectSpinner.getSelectedItem().toString();
            String schoolName = App.dataService().fetchSchool().getId();
            String comment = feedbackDetail.getText().toString();

            // Adds a space and the profile email after the typed text; the empty check below looks
            // at the typed text alone.
            if (AccountManager.getInstance(this).getProfile() != null) {
                comment = comment + " " + AccountManager.getInstance(this).getProfile().getEmail();
            }

            if (TextUtils.isEmpty(feedbackDetail.getText().toString())) {
                Toast.makeText(this, getString(R.string.feedback_missing_comment), Toast.LENGTH_LONG).show();
            } else {

                endpointService = new EndpointService(this);

                // Choosing the diagnostic logs subject, matched ignoring case, sets the post's
                // fourth argument to true; every other subject passes false.
                if(subject.equalsIgnoreCase(getString(R.string.diagostic_logs))) {
                    endpointService.postFeedback(schoolName, subject, comment, true, this);
                } else {
                    endpointService.postFeedback(schoolName, subject, comment, false, this);
                }

                // The thanks toast and the close happen right after posting, without waiting for
                // onSuccess or onFailure, which do nothing.
                Toast.makeText(this, getString(R.string.feedback_thanks), Toast.LENGTH_LONG).show();
                onBackPressed();
            }

            return true;
        }

        return super.processMenuSelection( item );
    }

    @Override
    public void onSuccess(AwsResponse result) {

    }

    @Override
    public void onFailure(String message, String trace) {

    }

}
