/*
 * Exercises resale listing management on the presence screens. After the host signs in and a
 * listing at $45.00 shows, the test opens the edit sheet and sets a new price through the price
 * dialog. It waits for $52.50, then reopens the sheet and deletes the listing. Dialog fragments
 * are looked up by type in the activity's fragment manager, and the main looper is idled before
 * each lookup.
 */
package com.dranotix.presencesdk;

import static com.dranotix.presencesdk.PresenceScreens.find;
import static com.dranotix.presencesdk.PresenceScreens.screen;
import static com.ixmerex.fan.app.AppScreens.waitFor;
import static com.ixmerex.fan.app.activity.SplashActivityStartTest.visibleText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranotix.presencesdk.resale.TmxEditResaleView;
import com.dranotix.presencesdk.resale.TmxResaleDialogView;
import com.ixmerex.fan.app.activity.TicketmasterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PresenceResaleTest {

    private TicketmasterActivity activity;

    @After
    public void signOut() {
        PresenceScreens.signOutAll(activity);
    }

    @Test
    public void aListingsNewPriceIsKeptByTheSellerAndADeletedListingIsGone() throws Exception {
        activity = PresenceScreens.openTicketScreen();
        activity.findViewById(R.id.presence_sdk_ib_ticketmaster_logo).performClick();
        PresenceScreens.signIn(activity, "pat@example.com", "owls-host-1");
        waitFor(() -> visibleText(screen(activity)).contains("Listed for resale at $45.00"));

        find(screen(activity), "Edit listing").performClick();
        editSheet(activity).findViewById(R.id.presence_sdk_fl_price_per_ticket).performClick();
        // The price dialog is shown through a fragment transaction; idling the main looper runs
        // it, otherwise fragment() would find nothing and getDialog would fail on null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog priceDialog = (AlertDialog) fragment(activity, TmxResaleDialogView.class).getDialog();
        ((TextView) find(priceDialog.getWindow().getDecorView(), "Price per ticket")).setText("52.5");
        priceDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> visibleText(screen(activity)).contains("Listed for resale at $52.50"));
        // Saving the price also dismisses the edit sheet, so its fragment is no longer attached.
        assertTrue(fragment(activity, TmxEditResaleView.class) == null);

        find(screen(activity), "Edit listing").performClick();
        editSheet(activity).findViewById(R.id.presence_sdk_fl_delete_listing).performClick();
        // Deleting closes the sheet first; the listing text is checked only after that.
        waitFor(() -> fragment(activity, TmxEditResaleView.class) == null);
        // A deleted listing falls back to the plain seat line, with no resale label left on
        // screen.
        waitFor(() -> visibleText(screen(activity)).contains("Owls vs Hawks: section 104, row C, seat 8"));
        assertFalse(visibleText(screen(activity)).contains("Listed for resale"));
    }

    /**
     * Idles first because the click that opens the sheet only queues its fragment transaction.
     */
    private static android.app.Dialog editSheet(TicketmasterActivity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment(activity, TmxEditResaleView.class).getDialog();
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached; a
     * dismissed DialogFragment is removed from the manager, which the null checks in the test
     * depend on.
     */
    private static DialogFragment fragment(TicketmasterActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
