/*
 * Shows the recipient and the chosen tickets for review, then performs the transfer when the user
 * confirms. Recipient name, email and message come from intent extras, and the order and ticket
 * IDs come from the "selectedOrder" and SELECTED_TICKET_IDS extras. Confirm builds a
 * TicketRecipient, blocks input behind a progress bar and calls UserManager.transferTickets. On
 * success it tracks the transfer, shows an alert, marks the local tickets as Forwarded and saves
 * them to the cache; on failure it shows a failure alert. Either alert's OK button returns to
 * MyEventsActivity after a delay.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.events.flashseats.OnTicketTransferListener;
import com.belrelia.sdk.core.managers.flashseats.CacheManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketRecipient;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SelectedTicketsAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareTicketsConfirmationActivity extends FlashSeatsActivity
{
    /**
     * Filled from the intent later in onCreate; the confirm listener and the tracking methods read
     * this field when they run, not when they are set up.
     */
    List<Long> selectedTicketIds;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_share_confirmation);

        TextView txtName = (TextView) findViewById(R.id.txt_name);
        TextView txtEmail = (TextView) findViewById(R.id.txt_email_address);
        TextView txtMessage = (TextView) findViewById(R.id.txt_message);
        ListView ticketsList = findViewById(R.id.tickets_list);

        // The strings are final so the anonymous click listener and recipient initializer below
        // can capture them.
        final String firstName = getIntent().getStringExtra(UIConstants.UserDetails.FIRST_NAME);
        final String lastName = getIntent().getStringExtra(UIConstants.UserDetails.LAST_NAME);
        if ( txtName != null ) {
            txtName.setText(String.format("%s %s", firstName, lastName));
        }
        final String emailAddress = getIntent().getStringExtra(UIConstants.UserDetails.EMAIL_ADDRESS);
        if ( txtEmail != null ) {
            txtEmail.setText(emailAddress);
        }
        final String message = getIntent().getStringExtra(UIConstants.UserDetails.ADDITIONAL_INFO);
        if ( txtMessage != null ) {
            txtMessage.setText(message);
        }


        Button confirmButton = (Button) findViewById(R.id.btnConfirm);
        if ( confirmButton != null ) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     // Confirm does nothing when no ticket IDs were
                                                     // passed.
                                                     if (selectedTicketIds != null && selectedTicketIds.size() > 0) {
                                                         TicketRecipient recipient = new TicketRecipient()
                                                         {{
                                                             setEmailAddress(emailAddress);
                                                             setFirstName(firstName);
                                                             setLastName(lastName);
                                                             setMessage(message);
                                                         }};

                                                         // Input stays blocked until one of the two callbacks
                                                         // hides the progress bar.
                                                         showProgressBarWithOutUserInteraction(R.id.progress_bar);
                                                         UserManager.getInstance().transferTickets(selectedTicketIds, recipient, new OnTicketTransferListener() {
                                                             @Override
                                                             public void onTransferComplete() {
                                                                 performPostTransferTracking();
                                                                 hideProgressBarWithInteraction(R.id.progress_bar);
                                                                 String headerMessage = getBaseContext().getResources().getString(R.string.ticket_transfer_confirmation_header_success);
                                                                 // The body string is filled with the ticket count
                                                                 // and the recipient email, in that order.
                                                                 String bodyMessage = String.format( getBaseContext().getResources().getString(R.string.ticket_transfer_confirmation_body_success),
                                                                         selectedTicketIds.size(), emailAddress );

                                                                 showAlert(headerMessage, bodyMessage);

                                                                 // After a successful transfer the local ticket
                                                                 // models are updated to match: each one gets the
                                                                 // current time, the recipient's details and the
                                                                 // Forwarded state.
                                                                 List<Ticket> tickets = UserManager.getInstance().getTickets(selectedTicketIds);
                                                                 for ( Ticket ticket : tickets) {
                                                                     ticket.setForwardedDate(new Date());
                                                                     ticket.setForwardedEmail(recipient.getEmailAddress());
                                                                     ticket.setForwardedFirstName(recipient.getFirstName());
                                                                     ticket.setForwardedLastName(recipient.getLastName());
                                                                     ticket.setForwardedMessage(recipient.getMessage());
                                                                     ticket.setState(TicketState.Forwarded);
                                                                     // The whole list is passed on every pass of the
                                                                     // loop, so the last save contains every updated
                                                                     // ticket.
                                                                     CacheManager.getInstance().saveTicketData(tickets);
                                                                 }
                                                             }

                                                             @Override
                                                             public void onTransferFailed(Exception ex) {
                                                                 hideProgressBarWithInteraction(R.id.progress_bar);
                                                                 String headerMessage = getBaseContext().getResources().getString(R.string.ticket_transfer_confirmation_header_failed);
                                                                 String bodyMessage = String.format(
                                                                                 getBaseContext().getResources().getString(R.string.ticket_transfer_confirmation_body_failed),  emailAddress);
                                                                 showAlert(headerMessage, bodyMessage);
                                                             }
                                                         });
                                                     }
                                                 }
                                             }
            );
        }

        long orderId = getIntent().getLongExtra("selectedOrder", 0);
        order = UserManager.getInstance().getOrder(orderId);
        Event event = order.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        // For each ID, all of the order's tickets are scanned, so the list shows tickets in the
        // order of the passed IDs. For example, IDs [7, 3] list ticket 7 first, then ticket 3. IDs
        // not found in the order are skipped.
        selectedTicketIds = (List<Long>) getIntent().getSerializableExtra(UIConstants.ticket.SELECTED_TICKET_IDS);
        List<Ticket> selectedTickets = new ArrayList<>();
        for (long ticketId : selectedTicketIds) {
            List<Ticket> allTickets = order.getTickets();
            for ( Ticket ticket : allTickets) {
                if ( ticket.getTicketId() == ticketId ) {
                    selectedTickets.add(ticket);
                }
            }
        }

        SelectedTicketsAdapter adapter = new SelectedTicketsAdapter(this,  selectedTickets);
        if ( ticketsList != null ) {
            ticketsList.setAdapter(adapter);
        }
        TextView lblStepThree = findViewById(R.id.lbl_share_step_three);
        if ( lblStepThree != null ) {
            lblStepThree.setText(Html.fromHtml(getResources().getString(R.string.share_step_three)));
        }
        // Tracking runs last because it joins selectedTicketIds, which is only set above.
        prepareForTracking();

    }

    private void gotoEventsView() {
        Intent intent = new Intent(getApplicationContext(), MyEventsActivity.class);
        // With CLEAR_TOP, an existing MyEventsActivity in the task is brought forward and the
        // activities above it are cleared; finish() also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showAlert(String headerMessage, String bodyMessage ) {
        new android.app.AlertDialog.Builder(this)
                .setTitle(headerMessage)
                .setMessage(bodyMessage)
                // The neutral button returns to the events view after a short delay
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The Handler is bound to the main looper, because this click callback
                        // runs on the main thread.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                gotoEventsView();
                            }
                        };
                        // The delay is 3000 ms.
                        handler.postDelayed(runnable, 3000);
                    }
                })
                .show();
    }

    private void prepareForTracking() {
        setTrackPageName("fs transfer review");
        setTrackPageType("fs transfer flow");
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
        getTrackContextDataOnLoad().put("events", "event161");
        // The IDs are joined with commas, for example [7, 3] gives "7,3", and the same string goes
        // under both eVar41 and prop31.
        getTrackContextDataOnLoad().put("eVar41", android.text.TextUtils.join(",", selectedTicketIds));
        getTrackContextDataOnLoad().put("prop31", android.text.TextUtils.join(",", selectedTicketIds));
    }


    private void performPostTransferTracking() {
        Map<String, String> contextData = new HashMap<>();
        // The count is embedded in the events value; for example, 3 transferred tickets give
        // "event135,event142=3".
        contextData.put("events", String.format("event135,event142=%d", selectedTicketIds.size()));
        contextData.put("eVar41", android.text.TextUtils.join(",", selectedTicketIds));
        contextData.put("prop31", android.text.TextUtils.join(",", selectedTicketIds));
        // The transfer is reported as a page view under this screen's tracking page name, with
        // only this context data.
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), contextData);
    }
}
