/*
 * Covers a second account type whose state UserManager holds: creating an account, logging out and
 * back in, resetting a password, the events tabs, a ticket's details with its Mobile ID and entry
 * gate, the seat range helper, and transferring a ticket and recalling it. User data is cleared
 * before and after each test so no member stays logged in between tests. Most steps log in through
 * LoginActivityTest.logIn and treat the login screen starting its next activity as the sign that
 * login finished. logInWithTickets also loads the member's events into UserManager, which the
 * details and share screens read by order id.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import static com.belrelia.sdk.ui.activities.flashseats.LoginActivityTest.await;
import static com.belrelia.sdk.ui.activities.flashseats.LoginActivityTest.logIn;
import static com.belrelia.sdk.ui.activities.flashseats.LoginActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Order2;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.utilities.TicketUtils;
import com.google.gson.Gson;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** FlashSeats account jobs: create an account, reset a password, log out; the tabs; a ticket's Mobile ID; transfer and recall. */
@RunWith(RobolectricTestRunner.class)
public class FlashSeatsAccountTest {

    @Before
    public void start() {
        AppScreens.startTicketingSdk();
        UserManager.getInstance().clearUserData();
    }

    @After
    public void end() {
        UserManager.getInstance().clearUserData();
    }

    /**
     * Types the text into the EditText with the given id; the cast fails if that view is not an
     * EditText.
     */
    static void set(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Measures the view at exactly 480 pixels wide and at most 4000 high, lays it out at its
     * measured height, and then collects its visible texts. The layout step is what makes a
     * RecyclerView create its rows.
     */
    static List<String> shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return texts(view, new ArrayList<>());
    }

    /** Logs the member in and loads their tickets as the events screen does. */
    static void logInWithTickets(String email, String password) throws Exception {
        // Clears any earlier member first so a second call, as at the end of the transfer test,
        // logs in fresh and reloads the orders.
        UserManager.getInstance().clearUserData();
        LoginActivity login = logIn(email, password);
        // The login screen starting its next activity marks a finished login; that intent is taken
        // off the queue so later checks see only new ones.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        AtomicBoolean loaded = new AtomicBoolean();
        // getUserEvents fills UserManager's orders; loaded is set only on success, so a failed
        // load makes await time out.
        UserManager.getInstance().getUserEvents(new OnEventsReceivedListener() {
            @Override
            public void onEventsReceived(List<Order> orders) {
                loaded.set(true);
            }

            @Override
            public void onEventsReceivedFailure(OrderResponse response) {
            }
        });
        await(loaded::get);
    }

    @Test
    public void anAccountIsCreatedLogsOutAndInAgainAndItsPasswordCanBeReset() throws Exception {
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        set(create, R.id.txtFirstName, "Jo");
        set(create, R.id.txtLastName, "Park");
        set(create, R.id.txtEmailAddress, "jo.park@example.com");
        set(create, R.id.txtPassword, "short");
        // A five-character password must be refused with a message on the form, since the rule is
        // at least 8 characters.
        create.findViewById(R.id.btnCreateAccount).performClick();
        TextView error = create.findViewById(R.id.txtErrorMessage);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The password must have at least 8 characters.", error.getText().toString());

        set(create, R.id.txtPassword, "seats2027!");
        // With a valid password the account is created and the user is taken to the events screen;
        // the member id is kept to check that the later login reaches the same account.
        create.findViewById(R.id.btnCreateAccount).performClick();
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(MyEventsActivity.class.getName(), next.getComponent().getClassName());
        Long memberId = UserManager.getInstance().getUser().getMemberId();

        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class, next).setup().get();
        TextView none = events.findViewById(R.id.noEventsNote);
        // A new account has no events, so the note becomes visible once loading ends.
        await(() -> none.getVisibility() == View.VISIBLE);
        // Signing out must open the login screen and leave UserManager with no user.
        shadowOf(events).clickMenuItem(R.id.menu_sign_out);
        await(() -> shadowOf(events).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(events).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserManager.getInstance().getUser());

        LoginActivity login = logIn("jo.park@example.com", "seats2027!");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Logging in again with the same credentials must give back the same member id.
        assertEquals(memberId, UserManager.getInstance().getUser().getMemberId());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TextView message = forgot.findViewById(R.id.txtMessage);
        set(forgot, R.id.txtEmailAddress, "nobody@example.com");
        // An address with no account gets an error message; a known address then gets a
        // confirmation that names it.
        forgot.findViewById(R.id.btnResetPassword).performClick();
        await(() -> message.getText().length() > 0);
        assertEquals("No account uses this email address.", message.getText().toString());
        set(forgot, R.id.txtEmailAddress, "jo.park@example.com");
        forgot.findViewById(R.id.btnResetPassword).performClick();
        await(() -> message.getText().toString().startsWith("We sent"));
        assertEquals("We sent instructions to jo.park@example.com.", message.getText().toString());
    }

    @Test
    public void myTicketsShowTheirEventsTheTransferredAndTheSoldTab() throws Exception {
        LoginActivity login = logIn("fan@example.com", "season2027");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ViewGroup content = events.findViewById(R.id.myEventsContent);
        // The default tab must list both of the member's events once they load.
        await(() -> shown(content).contains("Spring Concert"));
        assertTrue(shown(content).contains("Home Opener vs. Rivals"));

        events.findViewById(R.id.btnTransferred).performClick();
        // The transferred tab must drop one event and keep the other.
        await(() -> !shown(content).contains("Spring Concert") && shown(content).contains("Home Opener vs. Rivals"));
        events.findViewById(R.id.btnSold).performClick();
        // The sold tab shows its empty text and none of the events.
        await(() -> shown(content).contains(events.getString(R.string.txt_sold_none)));
        assertFalse(shown(content).contains("Home Opener vs. Rivals"));
    }

    @Test
    public void aTicketsDetailsShowItsSeatsTheMobileIdAndTheEntryGate() throws Exception {
        logInWithTickets("fan@example.com", "season2027");
        // The details screen reads the order by the id in "selectedOrder" from the orders that
        // logInWithTickets loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketsDetailsActivity.class).putExtra("selectedOrder", 3101L);
        TicketsDetailsActivity details = Robolectric.buildActivity(TicketsDetailsActivity.class, intent).setup().get();
        ImageView mobileId = details.findViewById(R.id.barcodeImage);
        // The Mobile ID is drawn asynchronously; a BitmapDrawable in the view means the image is
        // in place and can be measured.
        await(() -> mobileId.getDrawable() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) mobileId.getDrawable()).getBitmap().getWidth());
        assertEquals("104", ((TextView) details.findViewById(R.id.section)).getText().toString());
        // The section and the seat numbers are shown as plain text, with the seats joined by a
        // comma.
        assertEquals("7,8", ((TextView) details.findViewById(R.id.seats)).getText().toString());

        details.findViewById(R.id.btnLocation).performClick();
        // The location button opens a dialog whose message names the entry gate.
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter at Gate B", shadowOf(gate).getMessage().toString());
        details.finish();
    }

    @Test
    public void theSeatRangeOfSeatsEightNineAndTenRunsFromEightToTen() {
        List<Ticket> tickets = new ArrayList<>();
        // Seats are given out of order and as strings. Ordering them by number gives 8 to 10,
        // while string order would give "10" to "9", so the assertion shows getSeatRange compares
        // them as numbers.
        for (String seat : new String[]{"9", "10", "8"}) {
            Ticket ticket = new Ticket();
            ticket.setSeat(seat);
            tickets.add(ticket);
        }
        assertEquals("8-10", TicketUtils.getSeatRange(tickets));
    }

    @Test
    public void aTicketIsTransferredToAMemberAndRecalled() throws Exception {
        logInWithTickets("fan@example.com", "season2027");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTicketsActivity.class).putExtra("selectedOrder", 3101L);
        ShareTicketsActivity share = Robolectric.buildActivity(ShareTicketsActivity.class, intent).setup().get();
        set(share, R.id.txtFirstName, "Sam");
        set(share, R.id.txtLastName, "Lee");
        set(share, R.id.txtMessage, "See you there");
        EditText email = share.findViewById(R.id.txtEmailAddress);
        email.setText("guest@example.com");
        // The focus listener is called by hand, as leaving the field would call it, so the screen
        // acts on the typed email.
        email.getOnFocusChangeListener().onFocusChange(email, false);
        RecyclerView seats = share.findViewById(R.id.ticket_list);
        shown(seats);
        // Only the row whose visible texts include seat 7 is selected; other rows are left as they
        // are.
        for (int i = 0; i < seats.getChildCount(); i++) {
            if (texts(seats.getChildAt(i), new ArrayList<>()).contains("7")) {
                seats.getChildAt(i).performClick();
            }
        }
        share.findViewById(R.id.btnNext).performClick();
        // Next must open the confirmation screen, which shows the recipient's name built from the
        // first and last name.
        Intent confirmIntent = shadowOf(share).getNextStartedActivity();
        assertEquals(ShareTicketsConfirmationActivity.class.getName(), confirmIntent.getComponent().getClassName());

        ShareTicketsConfirmationActivity confirm = Robolectric.buildActivity(ShareTicketsConfirmationActivity.class, confirmIntent).setup().get();
        assertEquals("Sam Lee", ((TextView) confirm.findViewById(R.id.txt_name)).getText().toString());
        confirm.findViewById(R.id.btnConfirm).performClick();
        // The transfer result appears as a dialog, and its title must be the success header.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(confirm.getString(R.string.ticket_transfer_confirmation_header_success),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // the transfer shows under the transferred tab, whose row opens its summary
        MyEventsActivity events = Robolectric.buildActivity(MyEventsActivity.class).setup().get();
        // The await also waits for UserManager's first transfer to list two transferred tickets,
        // so the list and the stored transfers agree before rows are clicked.
        events.findViewById(R.id.btnTransferred).performClick();
        await(() -> events.findViewById(R.id.transferredtickets_list) != null
                && shown(events.findViewById(R.id.transferredtickets_list)).contains("Home Opener vs. Rivals")
                && UserManager.getInstance().getMyTransfers().get(0).transferredTickets().size() == 2);
        RecyclerView list = events.findViewById(R.id.transferredtickets_list);
        Intent summaryIntent = null;
        // Clicks rows one at a time until one starts an activity whose "selectedOrder" JSON, read
        // as Order2, names the recipient's email. Each click's intent is taken off the queue, so
        // rows that open something else are skipped.
        for (int i = 0; i < list.getChildCount() && summaryIntent == null; i++) {
            list.getChildAt(i).performClick();
            Intent started = shadowOf(events).getNextStartedActivity();
            if (started != null && new Gson().fromJson(started.getStringExtra("selectedOrder"), Order2.class).getForwardedEmail().equals("guest@example.com")) {
                summaryIntent = started;
            }
        }
        assertNotNull(summaryIntent);
        TicketTransferSummaryAcitivity summary = Robolectric.buildActivity(TicketTransferSummaryAcitivity.class, summaryIntent).setup().get();
        // The summary must show the message typed on the share screen.
        assertEquals("See you there", ((TextView) summary.findViewById(R.id.txt_message)).getText().toString());
        summary.findViewById(R.id.btnRecall).performClick();
        // Recall asks for confirmation; after the positive button the summary must go back to the
        // events screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals(MyEventsActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        // the ticket is the member's again
        logInWithTickets("fan@example.com", "season2027");
        // Logging in again reloads the orders from the server, so the recall must show on the
        // server side: both tickets of the order are available again.
        assertEquals(2, UserManager.getInstance().getOrder(3101L).availableTickets().size());
    }
}
