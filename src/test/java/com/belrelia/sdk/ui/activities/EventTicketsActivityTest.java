/*
 * Drives the tickets screen for one cached order: showing its barcode, opening it full screen on a
 * tap, and sharing a ticket with another user and then revoking it. signIn stores a token and
 * waits until the user preferences and the first page of order history have both loaded, because
 * ticketsOf looks the order up in the cached orders. Sharing is checked on the server side by
 * reading each user's order history through ordersOf. The test therefore waits for that server
 * state before it rebuilds the screen. The teardown forgets the signed-in user so later tests
 * start signed out.
 */
package com.belrelia.sdk.ui.activities;

import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.await;
import static com.belrelia.sdk.ui.activities.MyEventsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.managers.OrderHistoryManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.login.SignInActivityTest;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

/** AXS account: a ticket of an order, its barcode, and sharing it with someone and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class EventTicketsActivityTest {

    @Before
    public void signIn() throws Exception {
        AppScreens.startTicketingSdk();
        AccessToken.setCurrentAccessToken(ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7001\",\"refresh_token\":\"axs-refresh-7001\"}", AccessToken.class));
        // done counts successful replies. One Callback serves both requests, so the wait below
        // passes only after both succeed; a failure never counts, so a failed fetch makes await
        // time out.
        AtomicInteger done = new AtomicInteger();
        Callback count = new Callback() {
            @Override
            public void onSuccess(Object data) {
                done.incrementAndGet();
            }

            @Override
            public void onFailure(Exception error) {
            }
        };
        UserPreference.getInstance().fetchUserPreferences(count);
        OrderHistoryManager.getInstance().getOrderList(10, 1, count);
        await(() -> done.get() == 2);
    }

    @After
    public void signOut() throws Exception {
        SignInActivityTest.forgetSignedInUser();
    }

    /** The intent the events list sends for a tap on the order. */
    private static Intent ticketsOf(String orderNumber) {
        // Matches on the order number but puts the order id into "selectedOrder", the key the
        // activity reads. The orders come from the cache that signIn filled.
        for (Order order : OrderHistoryManager.getInstance().getCachedOrders()) {
            if (order.getOrderNumber().equals(orderNumber)) {
                return new Intent(RuntimeEnvironment.getApplication(), EventTicketsActivity.class).putExtra("selectedOrder", order.getOrderId());
            }
        }
        // Reached when no cached order has that number, for example after a failed history fetch;
        // the number becomes the failure message.
        throw new AssertionError(orderNumber);
    }

    /**
     * A down and an up event at the same point (10,10), ten time units apart, form a single tap
     * with no movement.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The orders that the stand-in holds for a user, as its order history answers them. */
    private static String ordersOf(String token) {
        try {
            // Reads the history with the given bearer token, so the test sees what the server
            // holds for that user, apart from the app's cache.
            HttpURLConnection history = (HttpURLConnection) new URL(StandInServer.start().url(
                    "axs/orders/v2/users/0/order/history?eventEndDate=2026-01-01&includeTickets=true")).openConnection();
            history.setRequestProperty("Authorization", "Bearer " + token);
            return new String(history.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // IO failures are rethrown unchecked so ordersOf can be called inside await's lambda,
            // which cannot throw checked exceptions.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aTicketShowsItsBarcodeAndOpensItFullScreen() {
        EventTicketsActivity activity = Robolectric.buildActivity(EventTicketsActivity.class, ticketsOf("AB 1001")).setup().get();
        // Idling lets the pager bind its first page and draw the barcode before the view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View pager = activity.findViewById(R.id.event_ticket_pager);
        ImageView barcode = pager.findViewById(R.id.ticket_image);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        // The barcode must have been drawn into a bitmap of the expected width, not merely have a
        // visible ImageView.
        assertEquals(24, ((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth());

        tap(pager);
        // The tap on the pager must start the full-screen activity; getNextStartedActivity also
        // takes that intent off the queue.
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventTicketFullScreenActivity.class.getName(), full.getComponent().getClassName());
        // Building the full-screen activity from the captured intent checks that the same barcode,
        // at the same width, is shown there.
        EventTicketFullScreenActivity fullScreen = Robolectric.buildActivity(EventTicketFullScreenActivity.class, full).setup().get();
        ImageView large = fullScreen.findViewById(R.id.fragment_layout).findViewById(R.id.ticket_image);
        assertEquals(24, ((BitmapDrawable) large.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aTapWhoseFingerMovesAPixelStillOpensTheBarcodeFullScreen() {
        EventTicketsActivity activity = Robolectric.buildActivity(EventTicketsActivity.class, ticketsOf("AB 1001")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pager = activity.findViewById(R.id.event_ticket_pager);

        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event lands one pixel right of the down; such a small move must still count as a
        // tap and not as a swipe.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 11, 10, 0));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventTicketFullScreenActivity.class.getName(), full.getComponent().getClassName());
    }

    @Test
    public void aSharedTicketMovesToTheRecipientAndComesBackWhenRevoked() throws Exception {
        EventTicketsActivity tickets = Robolectric.buildActivity(EventTicketsActivity.class, ticketsOf("AB 1001")).setup().get();
        tickets.findViewById(R.id.share_tickets).performClick();
        TicketSharingActivity sharing = Robolectric.buildActivity(TicketSharingActivity.class, shadowOf(tickets).getNextStartedActivity()).setup().get();
        RecyclerView list = sharing.findViewById(android.R.id.list);
        // In Robolectric the RecyclerView is not laid out by a window, so it is measured and laid
        // out by hand to make it create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Selects the first ticket of the order before the recipient is entered.
        list.getChildAt(0).findViewById(R.id.ticket_selection).performClick();
        ((EditText) sharing.findViewById(R.id.recipient_name)).setText("Sam Lee");
        ((EditText) sharing.findViewById(R.id.recipient_email)).setText("guest@example.com");
        sharing.findViewById(R.id.share_button).performClick();
        // Waits until the second user's history shows a ticket received from the first user's id,
        // which means the share finished on the server.
        await(() -> ordersOf("axs-token-7002").contains("\"receivedFrom\":\"7001\""));
        shadowOf(Looper.getMainLooper()).idle();

        // back on the tickets screen the sent ticket says to whom, and takes it back
        tickets = Robolectric.buildActivity(EventTicketsActivity.class, ticketsOf("AB 1001")).setup().get();
        // A fresh tickets activity reloads the order, so the pager shows the shared state and the
        // sent line.
        shadowOf(Looper.getMainLooper()).idle();
        View pager = tickets.findViewById(R.id.event_ticket_pager);
        List<String> shown = texts(pager, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Sent to Sam Lee (guest@example.com)"));
        pager.findViewById(R.id.revoke_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button of the revoke confirmation, the test waits until the recipient
        // no longer holds the ticket.
        await(() -> !ordersOf("axs-token-7002").contains("\"receivedFrom\":\"7001\""));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen that is already open must drop the sent line after the revoke, without being
        // rebuilt.
        assertFalse(texts(tickets.findViewById(R.id.event_ticket_pager), new ArrayList<>()).contains("Sent to Sam Lee (guest@example.com)"));
        // The sender's history must not keep the ticket in a forwarded state once it is taken
        // back.
        assertFalse(ordersOf("axs-token-7001").contains("Forwarded"));
    }
}
