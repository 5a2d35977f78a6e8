/*
 * Checks under Robolectric that each door request given to ExperienceSDK.launchExperienceActivity
 * starts ExperienceWebViewActivity for a result with EXP_ACTIVITY_REQUEST_CODE. It then builds
 * that screen from the recorded intent and checks the loaded URL's path and utm_source. The page
 * fetched with the screen's headers must carry the door's heading. The test ends by checking that
 * logout clears fan details set just before it.
 */
package com.zenritor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.FanDetails;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.requests.doors.AddTicketsRequest;
import com.zenritor.android.requests.doors.FanExperienceRequest;
import com.zenritor.android.requests.doors.FanHubRequest;
import com.zenritor.android.requests.doors.PerkRequest;
import com.zenritor.android.requests.doors.ReturnTicketsRequest;
import com.zenritor.android.requests.doors.SignupRequest;
import com.zenritor.android.requests.doors.TeamPassRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExperienceSDKTest {

    @Test
    public void launchExperienceActivity_opensEachDoorOnItsPage() throws Exception {
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        // Points the SDK's web pages at the test server, so the loaded URLs and page contents
        // below come from it.
        config.setBaseUrl(StandInServer.start().url("exp/"));
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK(config);
        // A plain started Activity, used only as the launcher whose started intents its shadow
        // records.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();

        // Each row holds the request, the path the screen must load, and the heading that the
        // server's page for that path must contain.
        Object[][] doors = {
                {new FanExperienceRequest("ev-1001"), "/upgrade/category/ev-1001", "Seat upgrades"},
                {new ReturnTicketsRequest("ev-1001"), "/returnTickets/ev-1001", "Return tickets"},
                {new AddTicketsRequest(), "/addTickets", "Add tickets"},
                {new FanHubRequest(), "/login", "Fan hub"},
                {new TeamPassRequest(), "/passes", "Passes"},
                {new SignupRequest("ev-1002"), "/signUp/ev-1002", "Sign up"},
                {new PerkRequest("p-9"), "/perk/p-9", "Perks"}};
        for (Object[] door : doors) {
            sdk.launchExperienceActivity(app, new UserInfo(), (WebViewRequest) door[0]);
            // This call removes the intent it returns, so each pass sees only the intent launched
            // in that same pass.
            ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
            assertEquals(ExperienceSDK.EXP_ACTIVITY_REQUEST_CODE, started.requestCode);

            // Under Robolectric, startActivityForResult never creates the activity, so the
            // recorded intent is replayed into a real one here.
            ExperienceWebViewActivity screen = Robolectric.buildActivity(ExperienceWebViewActivity.class,
                    started.intent).setup().get();
            ShadowWebView web = shadowOf(DoorPages.webViewOf(screen));
            // Only the path and utm_source are compared; any other query parameters are left
            // unchecked.
            Uri loaded = Uri.parse(web.getLastLoadedUrl());
            assertEquals(door[1], loaded.getPath());
            // The expected value is the fourth ExpappConfig argument.
            assertEquals("fanApp", loaded.getQueryParameter("utm_source"));
            // The page is fetched with the same extra headers the screen passed to the WebView, so
            // the checked content is what that load would get.
            assertTrue(DoorPages.fetch(loaded.toString(), web.getLastAdditionalHttpHeaders())
                    .contains("<h1>" + door[2] + "</h1>"));
        }

        // Fan details are set first so that the null afterwards shows logout cleared them rather
        // than that they were never set.
        ExperienceSDK.setFanDetails(new FanDetails("{\"fanId\":\"x-1\",\"externalAccountId\":\"fan-77\"}"));
        ExperienceSDK.logout();
        assertNull(ExperienceSDK.getFanDetails());
    }
}
