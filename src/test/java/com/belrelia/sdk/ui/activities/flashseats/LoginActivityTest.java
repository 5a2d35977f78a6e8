/*
 * Logs a member in on LoginActivity under Robolectric and follows the result: the member's events
 * on MyEventsActivity, the server's message on a wrong password, and a return to the login once
 * the same member logs in elsewhere. Its static helpers await, texts and logIn are also used by
 * the marketplace tests. Replies come from the server that StandInServer starts.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.ui.R;
import com.ixmerex.fan.app.AppScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** FlashSeats: a member logs in and sees the events of their tickets, fetched from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
        UserManager.getInstance().clearUserData();
    }

    /**
     * Polls for up to ten seconds of real time, idling the main looper and sleeping 20 ms between
     * checks so replies can arrive and their callbacks run; the closing check fails with "timed
     * out" if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Walks the view tree depth first and adds the text of each visible TextView to into; an
     * invisible TextView is skipped, but the children of an invisible ViewGroup are still visited.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Only clicks the login button; callers must wait for the reply themselves, for example by
     * awaiting the next started activity.
     */
    static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtEmailAddress)).setText(email);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void logsInAndShowsTheMembersEvents() throws Exception {
        LoginActivity login = logIn("fan@example.com", "season2027");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MyEventsActivity.class.getName(), next.getComponent().getClassName());
        // Member 5001 is the id the server gives this account.
        assertEquals(Long.valueOf(5001), UserManager.getInstance().getUser().getMemberId());

        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class, next).setup().get();
        // The screen fetches the orders itself; two orders are expected, one per event checked
        // below.
        await(() -> UserManager.getInstance().getMyEvents().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = events.findViewById(R.id.myevents_list);
        assertNotNull(list);
        // A RecyclerView creates its rows only on layout, so the list is measured and laid out
        // before its text is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Home Opener vs. Rivals"));
        assertTrue(shown.toString(), shown.contains("Spring Concert"));
        // Each listed order must hold at least one ticket.
        for (Order order : UserManager.getInstance().getMyEvents()) {
            assertTrue(order.getTickets().size() > 0);
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = logIn("fan@example.com", "wrong-password");
        TextView error = login.findViewById(R.id.txtErrorMessage);
        // The error field stays empty until the reply arrives, so waiting for any text also waits
        // for the reply.
        await(() -> error.getText().length() > 0);

        assertEquals("The email address or password is incorrect.", error.getText().toString());
        // No screen starts and no member is stored after a failed login.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(null, UserManager.getInstance().getUser());
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheSessionAndLeadsBackToTheLogin() throws Exception {
        LoginActivity login = logIn("fan@example.com", "season2027");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();

        // the same member logs in on another device
        HttpURLConnection other = (HttpURLConnection) new URL(StandInServer.start().url("flashseats/api/Login.svc/")).openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("Authorization", "Basic b3RoZXI6ZGV2aWNl");
        other.setDoOutput(true);
        other.getOutputStream().write("{\"EmailAddress\":\"fan@example.com\",\"Password\":\"season2027\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());

        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class, next).setup().get();
        // Built after the second login, MyEventsActivity finds the first session ended and shows a
        // dialog.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(events.getString(R.string.logged_in_on_another_device), shadowOf(dialog).getMessage().toString());

        // Accepting the dialog clears the member and starts LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, UserManager.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(events).getNextStartedActivity().getComponent().getClassName());
    }
}
