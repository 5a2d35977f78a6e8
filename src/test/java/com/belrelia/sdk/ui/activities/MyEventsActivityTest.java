/*
 * Checks the events screen for one account: loading the user's upcoming orders, keeping them with
 * their details in the order cache, the empty-list note, signing out, and the redirect to sign-in
 * when no token is stored. The await and texts helpers here are imported by the other activity
 * tests. Each test starts signed out, with the SDK started and Picasso's content provider set up.
 * One test binds the adapter directly to check how an event time is written in its venue's time
 * zone.
 */
package com.belrelia.sdk.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;

import com.belrelia.sdk.core.managers.OrderHistoryManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.adapters.MyEventsAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.ixmerex.fan.app.AppScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** AXS account: the signed-in user's upcoming orders, fetched from the stand-in and kept offline. */
@RunWith(RobolectricTestRunner.class)
public class MyEventsActivityTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
        AccessToken.clearTokenAndLogout();
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Polls for up to 10000 ms, idling the main looper and sleeping 20 ms between checks so posted
     * callbacks and background replies can land. It checks once more after the loop, so a
     * condition that never holds fails with "timed out" instead of hanging.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Walks the view tree depth first and adds the text of each visible TextView to the given
     * list, which it also returns. Visibility is checked only on TextViews, so text inside a
     * hidden container is still collected.
     */
    public static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void showsTheSignedInUsersUpcomingOrders() throws Exception {
        // the token that signing in on the web page leaves
        AccessToken.setCurrentAccessToken(ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7001\",\"refresh_token\":\"axs-refresh-7001\"}", AccessToken.class));

        MyEventsActivity activity = Robolectric.buildActivity(MyEventsActivity.class).setup().get();
        // Waits until both upcoming orders are cached before laying out the list.
        await(() -> OrderHistoryManager.getInstance().getCachedOrders().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.your_events_list);
        // Measured and laid out by hand so the RecyclerView creates its rows without a window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Home Opener vs. Rivals"));
        assertTrue(shown.toString(), shown.contains("Spring Concert"));
        // An order that is not upcoming must not appear in the list.
        assertFalse(shown.toString(), shown.contains("Preseason Scrimmage"));

        // kept offline: each order with its product, event, venue and tickets
        Order opener = null;
        // Finds the order by its number in the cache; if it is absent, opener stays null and the
        // next line fails the test.
        for (Order order : OrderHistoryManager.getInstance().getCachedOrders()) {
            if ("AB 1001".equals(order.getOrderNumber())) {
                opener = order;
            }
        }
        // The cached order must hold its product, the product's event and venue, and both tickets.
        Product product = opener.getProducts().get(0);
        Event event = product.getEvents().get(0);
        assertEquals("City Arena", event.getVenue().getTitle());
        assertEquals(2, product.getTickets().size());
    }

    @Test
    public void aSummerEventShowsItsTimeWithTheDaylightTimeZoneName() {
        // The order is built from a JSON map with the event time in UTC and the venue's time zone
        // set to America/Chicago.
        Order order = new Order(ResourceManager.getInstance().getGsonInstance().fromJson("{\"orderNumber\":\"AB 1009\",\"isMultiDay\":false,"
                + "\"products\":[{\"eventCode\":\"EV509\",\"mobileTicketsEnabled\":true,\"seats\":[],\"event\":[{\"eventId\":\"509\","
                + "\"title\":{\"eventTitleText\":\"Summer Concert\"},\"additionalDates\":[],\"eventDateTimeUTC\":\"2027-07-06T00:30:00\","
                + "\"relatedMedia\":{},\"venue\":{\"title\":\"City Arena\",\"timezone\":\"America/Chicago\"}}]}]}", LinkedTreeMap.class));
        // The adapter is fed a one-item list made from that order, and one row is created and
        // bound without any activity.
        MyEventsAdapter adapter = new MyEventsAdapter(RuntimeEnvironment.getApplication(), MyEventsAdapter.getAdapterItemList(List.of(order), false, false));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        List<String> shown = texts(row.itemView, new ArrayList<>());
        // A time of 00:30 UTC in summer is 19:30 the evening before in Chicago, which is then on
        // daylight time at UTC−5, so the row must show 7:30 PM and name the daylight zone.
        assertTrue(shown.toString(), shown.contains("7:30 PM Central Daylight Time"));
    }

    @Test
    public void aUserWithNoUpcomingOrdersSeesTheNote() throws Exception {
        AccessToken.setCurrentAccessToken(ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7003\",\"refresh_token\":\"axs-refresh-7003\"}", AccessToken.class));

        MyEventsActivity activity = Robolectric.buildActivity(MyEventsActivity.class).setup().get();
        // The refresh view turning GONE marks the end of loading for a user with no upcoming
        // orders.
        await(() -> activity.findViewById(R.id.list_refresh).getVisibility() == View.GONE);

        List<String> shown = texts(activity.findViewById(android.R.id.content), new ArrayList<>());
        // The only visible text on the whole screen must be the empty note.
        assertEquals(shown.toString(), List.of("You have no events."), shown);
    }

    @Test
    public void signingOutDropsTheStoredToken() {
        AccessToken.setCurrentAccessToken(ResourceManager.getInstance().getGsonInstance().fromJson(
                "{\"access_token\":\"axs-token-7001\",\"refresh_token\":\"axs-refresh-7001\"}", AccessToken.class));
        MyEventsActivity activity = Robolectric.buildActivity(MyEventsActivity.class).setup().get();

        // Sign-out asks for confirmation; the positive button performs it, and idling runs
        // whatever it posts.
        shadowOf(activity).clickMenuItem(R.id.menu_sign_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(UserPreference.getInstance().isUserLoggedIn());
        // The token must be gone from the shared preferences as well as from the user state.
        assertNull(Settings.getInstance().getSharedPreferences().getString("access_token", null));
    }

    @Test
    public void withoutASignInTheUserIsSentToSignIn() {
        MyEventsActivity activity = Robolectric.buildActivity(MyEventsActivity.class).setup().get();

        // With no stored token the activity starts sign-in at once and finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in intent carries, under loginRedirectType, the intent that reopens this screen
        // after signing in.
        Intent redirect = next.getParcelableExtra("loginRedirectType");
        assertEquals(MyEventsActivity.class.getName(), redirect.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
