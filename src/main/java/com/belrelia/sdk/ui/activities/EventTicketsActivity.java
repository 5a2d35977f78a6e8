/*
 * Shows the tickets of one cached order. On each resume it looks up the order by the id passed in
 * the intent, fills the event header from the order's first product and first event, sets the
 * share button state, and pages through that product's tickets sorted by name. A tap on the pager
 * opens the current ticket full screen, while a swipe is only tracked. The share button either
 * opens ticket sharing or warns about multi-day orders. Revoking a forwarded ticket asks for
 * confirmation, calls the ticket API, marks the cached ticket available on success and rebuilds
 * the whole screen.
 */
package com.belrelia.sdk.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.ticket_api.TicketAPI;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.UIConstants;
import com.belrelia.sdk.ui.fragments.EventTicketFragment;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventTicketsActivity extends BaseActivity {
    /**
     * Index of the only product and event this screen reads. Every lookup assumes the order has at
     * least one product and that product has at least one event; otherwise get(0) throws.
     */
    private static final int FIRST_OBJECT = 0;

    /**
     * Set from the cache in setupTicketScreen, so it is null until onResume has run; nearly every
     * other method reads it.
     */
    private Order selectedOrder;
    private ViewPager eventTicketPager;
    private PagerAdapter eventTicketPagerAdapter;

    /**
     * X positions of the last ACTION_DOWN and ACTION_UP on the pager, used to tell a tap from a
     * swipe.
     */
    private float startLocation;
    private float endLocation;
    /**
     * Holds the product's ticket list as last sorted by getEventTickets; pager positions index
     * into this name order.
     */
    private List<Ticket> eventTickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Track the current page
        setTrackPageName("event tickets page");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_event_tickets, menu);
        return true;
    }

    /**
     * Rebuilds the screen from scratch: setContentView runs again, so every view and listener is
     * recreated from the current cache contents. It runs on every resume and after a successful
     * revoke.
     */
    private void setupTicketScreen() {
        setContentView(R.layout.activity_event_tickets);

        //Get the selected order
        String selectedOrderId = getIntent().getStringExtra("selectedOrder");
        // Must come before the three setup calls below, which all read selectedOrder.
        this.selectedOrder = CacheManager.getInstance().getOrder(selectedOrderId);

        // Set the event details
        setUpEventDetails();

        // Set the share button listener
        setUpButtonListeners();

        //Update the status of share button
        updateShareButtonStatus();

        // Instantiate a ViewPager and a PagerAdapter.
        eventTicketPager = (ViewPager) findViewById(R.id.event_ticket_pager);
        // FragmentStatePagerAdapter keeps only the saved state of off-screen pages rather than
        // their fragments.
        eventTicketPagerAdapter = new EventTicketSlidePagerAdapter(getSupportFragmentManager());
        eventTicketPager.setAdapter(eventTicketPagerAdapter);

        //Add smart pager tab layout
        SmartTabLayout viewPagerTab= (SmartTabLayout)findViewById(R.id.viewPagerTab);
        viewPagerTab.setViewPager(eventTicketPager);

        //Add on swipe track listener
        eventTicketPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startLocation = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        endLocation = event.getX();
                        float deltaX = endLocation - startLocation;
                        // Touch slop is the system distance below which movement counts as a tap.
                        // For example, with a slop of 24 px, a 10 px drift opens the full-screen
                        // ticket, while a 200 px drag is logged as a swipe.
                        int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(deltaX) < touchSlop) {
                            showFullViewTicket();
                        } else {
                            AnalyticsManager.getInstance().trackAction("event tickets page", "swiped", "ticket_barcode");
                        }
                        break;
                    }
                    case MotionEvent.ACTION_SCROLL:{
                        AnalyticsManager.getInstance().trackAction("event tickets page", "swiped", "ticket_barcode");
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the ViewPager still receives it
                // and can change pages.
                return false;
            }
        });
    }

    /**
     * Fills the header from the first event of the first product: ticket count, date parts and
     * time, title and venue name.
     */
    private void setUpEventDetails() {
        Product product = selectedOrder.getProducts().get(FIRST_OBJECT);
        Event event = product.getEvents().get(FIRST_OBJECT);

        TextView ticket_count = (TextView) findViewById(R.id.ticket_count);
        TextView starting_text = (TextView) findViewById(R.id.starting);

        TextView month_text_view = (TextView) findViewById(R.id.month);
        TextView day_number_view = (TextView) findViewById(R.id.day);
        TextView day_name_view = (TextView) findViewById(R.id.weekday);

        TextView title_view = (TextView) findViewById(R.id.title);
        TextView venue_name_view = (TextView) findViewById(R.id.venue_name);
        TextView event_time_view = (TextView) findViewById(R.id.time);

        // The count shown is the first product's ticket count, not a total across all products of
        // the order.
        ticket_count.setText(Integer.toString(product.getTickets().size()));

        Date date = event.getEventStartDate();

        if (date != null) {
            try {
                // Each part uses a fresh SimpleDateFormat set to the venue's time zone, so the
                // day, month and weekday are those at the venue. The default locale decides the
                // names. "LLL" is the stand-alone abbreviated month, shown upper-cased.
                DateFormat format = new SimpleDateFormat("LLL");
                format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                month_text_view.setText(format.format(date).toUpperCase());

                format = new SimpleDateFormat("d");
                format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                day_number_view.setText(format.format(date));

                format = new SimpleDateFormat("EEE");
                format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                day_name_view.setText(format.format(date).toUpperCase());

                format = new SimpleDateFormat("h:mm a");
                format.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                // The zone's long display name is appended after the time, e.g. "7:30 PM" followed
                // by the venue zone's full name.
                event_time_view.setText(format.format(date) + " " + format.getTimeZone().getDisplayName());
            } catch (Exception exp){
                Log.e(this.getClass().getName(), String.valueOf(exp.getMessage()), exp);
            }
        } else {
            day_number_view.setText("TBD");
            month_text_view.setText("");
            day_name_view.setText("");
            event_time_view.setText("");
        }
        title_view.setText(event.getTitle());

        venue_name_view.setText(event.getVenue().getVenueTitle());
    }

    private void setUpButtonListeners() {
        Button share_button = (Button)findViewById(R.id.share_tickets);
        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_share");
                // A multi-day order cannot be shared from here: the button is disabled and an
                // alert is shown. Otherwise the whole Order object goes to the sharing screen as
                // an extra, whereas the full-screen view receives only the order id.
                if(selectedOrder.getIsMultiDay()) {
                    disableShareButton();
                    showMultiDayAlert();
                } else {
                    Intent shareTicketsActivity = new Intent(getApplicationContext(), TicketSharingActivity.class);
                    shareTicketsActivity.putExtra("selectedOrder", selectedOrder);
                    startActivity(shareTicketsActivity);
                }
            }
        });
    }

    /**
     * Re-reads the first product's ticket list and sorts it in place by name on every call. The
     * product's own list is therefore reordered, and the adapter, the tap handler and the share
     * check all see the same order.
     */
    private List<Ticket> getEventTickets() {
        eventTickets = selectedOrder.getProducts().get(FIRST_OBJECT).getTickets();
        Collections.sort(eventTickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket ticket, Ticket t1) {
                return ticket.getName().compareTo(t1.getName());
            }
        });
        return eventTickets;
    }

    /**
     * Pages are created on demand from the position and the order id, and the page count is the
     * first product's ticket count.
     */
    private class EventTicketSlidePagerAdapter extends FragmentStatePagerAdapter {
        public EventTicketSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }



        @Override
        public Fragment getItem(int position) {
            return EventTicketFragment.create(position, selectedOrder.getOrderId());
        }

        @Override
        public int getCount() {
            return getEventTickets().size();
        }
    }

    /**
     * Opens the full-screen view for the ticket under the current page, but only if its barcode is
     * valid and its status id is not the Forwarded ordinal. It passes the order id and the current
     * page index.
     */
    private void showFullViewTicket(){
        Ticket selectedTicket = getEventTickets().get(this.eventTicketPager.getCurrentItem());
        int barcodeStatusId = selectedTicket.getBarcodeStatusId();
        if(selectedTicket.getBarcodeIsValid() &&
                (barcodeStatusId != BarcodeStatus.Forwarded.ordinal())){
            AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_barcode_open");
            Intent barcodeFullScreenView = new Intent(getApplicationContext(), EventTicketFullScreenActivity.class);
            barcodeFullScreenView.putExtra("order", selectedOrder.getOrderId());
            barcodeFullScreenView.putExtra("page", this.eventTicketPager.getCurrentItem());
            startActivity(barcodeFullScreenView);
        }
    }

    /**
     * Starts disabled, then enables the button only if the order status is not "cancel" in any
     * letter case and at least one ticket is sendable. The loop stops at the first match.
     */
    private void updateShareButtonStatus(){
        disableShareButton();
        if(!selectedOrder.getOrderStatus().equalsIgnoreCase("cancel")) {
            for (Ticket ticket : getEventTickets()) {
                if (isTicketSendable(ticket)) {
                    enableShareButton();
                    break;
                }
            }
        }
    }

    /*
     Disables the share ticket button by dimming
     its text color.
    */
    private void disableShareButton(){
        Button shareButton =  (Button)findViewById(R.id.share_tickets);
        if (shareButton != null) {
            // The dimmed look is the secondary color with the disabled alpha applied; enabling
            // sets the secondary text color, a different resource.
            shareButton.setTextColor(
                    ColorUtils.
                            setColorAlpha(
                                    getResources(), R.color.axsSdkSecondaryColor, UIConstants.ButtonSettings.BUTTON_DISABLED_ALPHA));
            shareButton.setEnabled(false);
        }
    }

    /*
     Checks if the ticket is sendable.

     @param ticket Ticket to check sendable state
     @return Sendable state of the ticket
    */
    private boolean isTicketSendable(Ticket ticket){
        // Sendable needs all four conditions: forwarding is allowed, the barcode status is
        // Available, there is no original customer name, and a fulfillment id is present.
        int barcodeStatusId = ticket.getBarcodeStatusId();
        return     ticket.getForwardAllowed() &&
                ( barcodeStatusId == BarcodeStatus.Available.ordinal()
                && ticket.getBarcodeOriginalCustomerName() == null
                &&  ticket.getFulfillmentId() != null);
    }

    /*
     Enables the share ticket button by restoring
     its text color.
    */
    private void enableShareButton(){
        Button shareButton =  (Button)findViewById(R.id.share_tickets);
        if (shareButton != null) {
            shareButton.setTextColor(ColorUtils.getColor(this.getResources(), R.color.axsSdkSecondaryTextColor));
            shareButton.setEnabled(true);
        }
    }

    @Override
    protected void onResume(){
        // The screen is rebuilt before super.onResume, so returning from the sharing or
        // full-screen activities shows the cached order's current state.
        setupTicketScreen();
        super.onResume();
    }

    /**
     * Asks the user to confirm revoking a forwarded ticket. When there is no network, it hands off
     * to handleOfflineScenario and stops.
     */
    public void revokeTicket(final Ticket ticket) {

        if(!isNetworkAvailable()) {
            handleOfflineScenario();
            return;
        }

        AnalyticsManager.getInstance().trackAction("event tickets page", "tapped", "ticket_revoke");

        StringBuilder revokeRecipient = new StringBuilder();
        revokeRecipient.append(ticket.getBarcodeForwardedFirstName());
        revokeRecipient.append(" ");
        revokeRecipient.append(ticket.getBarcodeForwardedLastName());

        String alertTitle = "";
        // The recipient is the forwarded first and last name joined by a space, e.g. first name A
        // and last name B give "A B".
        String alertMessage = String.format(getResources().getString(R.string.dialog_revoke_message), revokeRecipient.toString());

        // The dialog is not cancelable, so the user must pick a button; only the positive one
        // proceeds to the API call, while the negative one just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(alertTitle)
                .setMessage(alertMessage)
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.dialog_revoke_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                performTicketRevoke(ticket);
                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.dialog_revoke_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setIcon(R.drawable.axs_default)
                .show();
    }

    private void performTicketRevoke(final Ticket ticket) {
        // Captured because inside the anonymous Callback, this would refer to the callback, while
        // AlertDialog.Builder needs the activity as its context.
        final EventTicketsActivity activity = this;
        TicketAPI api = getTicketAPI(ticket);
        api.revokeTicket(new Callback() {
            @Override
            public void onSuccess(Object status) {
                // Updating the cache before rebuilding matters, since setupTicketScreen reads the
                // order back from the cache and recomputes the share button from it.
                CacheManager.getInstance().setTicketBarcodeStatus(ticket, BarcodeStatus.Available);
                setupTicketScreen();
            }

            @Override
            public void onFailure(Exception e) {
                // The failure dialog shows the exception's localized message with a single button
                // that only dismisses it.
                new AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(e.getLocalizedMessage())
                        .setCancelable(false)
                        .setPositiveButton(
                                getResources().getString(R.string.dialog_revoke_yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .setIcon(R.drawable.axs_default)
                        .show();

            }
        });
    }

    /**
     * Builds the API client for one ticket. The ticket's name is passed as the item code,
     * alongside the product code, item number, fulfillment id, order number and ticketing system.
     */
    private TicketAPI getTicketAPI(Ticket ticket) {
        String productCode = getProduct().getProductCode();
        int itemNumber = ticket.getItemNumber();
        String itemCode = ticket.getName();
        String fulfillmentId = ticket.getFulfillmentId();
        String orderNumber = selectedOrder.getOrderNumber();
        String ticketingSystem = selectedOrder.getTicketingSystem();

        return new TicketAPI(productCode, itemNumber, itemCode, fulfillmentId, orderNumber, ticketingSystem);
    }

    private Product getProduct() {
        return selectedOrder.getProducts().get(FIRST_OBJECT);
    }

    /**
     * Shown when sharing a multi-day order. The share button stays disabled until the next resume
     * runs updateShareButtonStatus again.
     */
    private void showMultiDayAlert() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(R.string.dialog_multiday_event_message)
                .setCancelable(false)
                .setPositiveButton(
                        getResources().getString(R.string.title_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setIcon(R.drawable.axs_default)
                .show();
    }
}
