/*
 * Robolectric tests of the presence SDK's entrance screen as the ticket activity shows it when
 * given a consumer key, and of how EntranceView derives a team name from the SDK's client id. The
 * first test stores a School and starts the activity. It then checks the account label, follows
 * the forgot-password link to a browser intent and taps the logo to reach the sign-in view. The
 * second test sets the SDK's config directly and calls EntranceView's static methods. After each
 * test, dropTheSchool deletes every stored School, and visibleText flattens a view tree into its
 * text for substring checks.
 */
package com.dranotix.presencesdk.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.TmxGlobalConstants;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.model.realm.School;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * The ticket screen (TicketmasterActivity, as a presence row of the tickets screen opens it with its
 * consumer key) starts the presence SDK on its entrance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceViewTest {

    @Test
    public void theTicketScreenOpensOnTheEntranceWhoseLinksLeadToTheTeamsPasswordPageAndToSignIn() {
        // The school is stored in the app's data service before the activity starts; dropTheSchool
        // deletes it after the test.
        School school = new School();
        school.setId("school-1");
        App.dataService().saveRealmObject(school);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketmasterActivity.class)
                .putExtra(TicketmasterActivity.TICKETMASTER_CONSUMER_KEY, "Owls.sdk.android");
        // setup() takes the activity through create, start and resume, so the entrance view is
        // laid out before the lookups below.
        TicketmasterActivity activity = Robolectric.buildActivity(TicketmasterActivity.class, intent).setup().get();

        String appName = activity.getString(com.ixmerex.fan.app.R.string.app_name);
        TextView team = activity.findViewById(R.id.presence_sdk_tv_team_name);
        // The team label is the app's own name followed by " account".
        assertEquals(appName + " account", team.getText().toString());
        assertEquals(activity.getString(R.string.presence_sdk_login_opening_forgot_pw_instruction_nam),
                ((TextView) activity.findViewById(R.id.presence_sdk_tv_forgot_pw_instruction)).getText().toString());

        // The team's name is the client id's part before ".sdk", lower-cased.
        activity.findViewById(R.id.presence_sdk_tv_forget_password).performClick();
        // getNextStartedActivity hands over the intent the click started and removes it from the
        // shadow's queue.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The client id "Owls.sdk.android" yields "owls", which fills the URL format's
        // placeholder.
        assertEquals(String.format(TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL, "owls"), browser.getDataString());

        // Tapping the logo replaces the entrance, so its team-name view is gone and findViewById
        // returns null.
        activity.findViewById(R.id.presence_sdk_ib_ticketmaster_logo).performClick();
        assertNull(activity.findViewById(R.id.presence_sdk_tv_team_name));
        // visibleText gathers every descendant's text, so the check holds whichever child of the
        // view shows the sign-in line.
        assertTrue(visibleText(activity.findViewById(com.ixmerex.fan.app.R.id.ticketmaster_view)).contains("Sign in to " + appName));
    }

    @Test
    public void theTeamNameComesFromAnSdkOrIntegrationClientIdAndWithoutOneNoPasswordPageOpens() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PresenceSDK sdk = PresenceSDK.getPresenceSDK(app);
        // An ".integration" client id gives the same "owls" as an ".sdk" one.
        sdk.setConfig("Owls.integration.android", "Fan", true);
        assertEquals("owls", EntranceView.getTeamName(app));

        // A client id with neither part gives an empty team name, and launching the password page
        // then starts nothing, so the app's queue stays empty.
        sdk.setConfig("owls-android", "Fan", true);
        assertEquals("", EntranceView.getTeamName(app));
        EntranceView.launchForgotPasswordArchtics(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The stored school would stand in the way of the one that other tests load. */
    @After
    public void dropTheSchool() {
        // The delete runs inside a transaction on the default instance, which is closed again to
        // release it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(School.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Walks the tree depth-first: a TextView adds its text and a newline, a ViewGroup adds its
     * children's text in child order, and any other view adds nothing; a group holding TextViews
     * "A" and "B" gives "A\nB\n".
     */
    private static String visibleText(android.view.View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
