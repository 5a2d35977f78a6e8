/*
 * Drives the feedback screen under Robolectric in two tests. One reaches the screen from the home
 * drawer and shows that an empty send is refused with a toast. It then picks the diagnostic-logs
 * subject, sends a comment, reads back over HTTP what the StandInServer kept, and finally taps the
 * rate button. The other sends a whitespace-only comment and waits for the refusal to reach the
 * diagnostic log and the log items tagged "Crashlytics". Both helpers are shared: send taps the
 * toolbar item, and keptFeedback queries the server's feedback path with the app's key.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/**
 * Feedback from the drawer: an empty comment is refused; a comment with the diagnostic logs reaches the server, which keeps it;
 * rate the app. A feedback the server refuses is reported through the app's logging to Crashlytics and the diagnostic log.
 */
@RunWith(ManifestProvidersRunner.class)
public class FeedbackActivityTest {

    @Test
    public void theDrawersFeedbackSendsTheCommentWithTheDiagnosticLogToTheServer() throws Exception {
        // The content must be stored before home is built, because the screens read it during
        // setup.
        AppScreens.loadContent("school configuration", "arenas");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Asserting the started intent's component shows that the drawer item itself routes to the
        // feedback screen.
        Intent launch = AppScreens.tapDrawerItem(home, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), launch.getComponent().getClassName());

        // Building from the drawer's intent starts the screen with the same extras a real tap
        // gives it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, launch).setup().get();
        // An empty send must show the missing-comment toast and leave the screen open, which
        // isFinishing false confirms.
        send(feedback);
        assertEquals(feedback.getString(R.string.feedback_missing_comment), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        Spinner subject = feedback.findViewById(R.id.subjectSpinner);
        // Every spinner item is compared with the localized diagnostic-logs label. The loop does
        // not stop at a match, so with duplicate labels the last one is selected. If none matches,
        // the default stays and the subject assertion fails.
        for (int i = 0; i < subject.getCount(); i++) {
            if (feedback.getString(R.string.diagostic_logs).equals(subject.getItemAtPosition(i))) {
                subject.setSelection(i);
            }
        }
        ((EditText) feedback.findViewById(R.id.feedbackDetail)).setText("The scores stopped updating.");
        // Writing a line first makes the log non-empty, and reading it straight after gives
        // exactly the text the screen should attach.
        DiagnosticLogger.log("Feedback test");
        String log = DiagnosticLogger.getLogFileData();
        send(feedback);
        assertEquals(feedback.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        AtomicReference<JsonArray> kept = new AtomicReference<>();
        // The post completes off the test thread, so the server is re-queried until its data array
        // holds an entry. updateAndGet keeps each fetch, so kept.get() afterwards is the last,
        // non-empty array.
        AppScreens.waitFor(() -> kept.updateAndGet(k -> keptFeedback()).size() > 0);
        JsonObject sent = kept.get().get(0).getAsJsonObject();
        assertEquals(feedback.getString(R.string.diagostic_logs), sent.get("subject").getAsString());
        assertEquals("The scores stopped updating.", sent.get("generalComments").getAsString());
        // The school id sent is the APP_ID string resource.
        assertEquals(feedback.getString(R.string.APP_ID), sent.get("schoolId").getAsString());
        assertEquals(log, sent.get("log").getAsString());
        // Only the presence of the locationStatus key is checked, not its value.
        assertTrue(sent.getAsJsonObject("diagnostics").has("locationStatus"));

        // Draining the started-activity queue means the read after the click returns only what the
        // rate button started.
        while (shadowOf(feedback).getNextStartedActivity() != null) {
            // the screen asked for the location permission at its start
        }
        feedback.findViewById(R.id.card_rate_us_button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
        Intent store = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected data is the store URI resource with the app's package name appended.
        assertEquals(feedback.getString(R.string.play_store_intent_uri) + feedback.getPackageName(), store.getDataString());
    }

    @Test
    public void aFeedbackTheServerRefusesIsReportedToCrashlyticsAndTheDiagnosticLog() throws InterruptedException {
        // Unlike the first test, this one neither binds the player service nor goes through the
        // drawer; the screen is built without an intent.
        AppScreens.loadContent("school configuration", "arenas");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedbackDetail)).setText("   "); // the app sends it, the server finds no comment
        send(feedback);

        // The failure is logged asynchronously, so the test waits on the diagnostic log before
        // reading ShadowLog. Afterwards the tagged report is already recorded.
        AppScreens.waitFor(() -> DiagnosticLogger.getLogFileData().contains("Diagnostic Logs failed to post"));
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Crashlytics");
        // A matching item must carry both the error message and "priority=6", since Log.ERROR is
        // 6.
        assertTrue(reports.stream().anyMatch(report ->
                report.msg.contains("message=There was an error submitting Diagnostic Logs.") && report.msg.contains("priority=" + Log.ERROR)));
    }

    /** Taps the toolbar's send item. */
    private static void send(FeedbackActivity feedback) {
        Toolbar toolbar = feedback.findViewById(R.id.toolbar);
        // Checking visibility first makes the test fail here if the menu hides send, rather than
        // tapping an item a user could not see.
        assertTrue(toolbar.getMenu().findItem(R.id.menu_send).isVisible());
        // performIdentifierAction runs the item's action as a tap would, with no flags.
        toolbar.getMenu().performIdentifierAction(R.id.menu_send, 0);
    }

    /** The feedback the stand-in server kept. */
    private static JsonArray keptFeedback() {
        try {
            // A GET on the server's api/feedback path, carrying the key App.mobileServicesKey
            // returns in the x-functions-key header.
            HttpURLConnection get = (HttpURLConnection) new URL(StandInServer.start().url("api/feedback")).openConnection();
            get.setRequestProperty("x-functions-key", App.mobileServicesKey());
            // The body is read as UTF-8 and its "data" array is returned; try-with-resources
            // closes the reader.
            try (InputStreamReader body = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(body).getAsJsonObject().getAsJsonArray("data");
            }
        } catch (IOException e) {
            // The checked IOException is wrapped because this method runs inside the updateAndGet
            // lambda, whose UnaryOperator cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
