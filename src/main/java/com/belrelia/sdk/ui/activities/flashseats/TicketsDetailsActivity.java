/*
 * Shows the rotating mobile ID barcode and a seat summary for one order's available tickets, with
 * actions to transfer, sell, boost brightness, and read info or gate notes. onCreate looks the
 * order up by id in UserManager, caches the views, starts the barcode load and a refresh timer
 * thread, then wires the buttons and fills the seat summary. The barcode is fetched on a worker
 * thread and posted back with runOnUiThread. The timer thread counts down from 60 once per second
 * and starts a new fetch each time it reaches zero. The sell and transfer buttons are shown only
 * when the marketplace setting and the tickets' own permissions allow them.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.TicketSellActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;

public class TicketsDetailsActivity extends FlashSeatsActivity {

    /**
     * The order is looked up once in onCreate. The seat summary, the navigation methods and
     * tracking all read from it.
     */
    private Order order;
    private ImageView barcodeImage;
    private TextView barcodeTimer;
    private CountDownTimer barcodeCountDownTimer;
    private Thread barcodeTimerThread;

    private RelativeLayout quantityContainer;
    private TextView quantity;
    private TextView section;
    private TextView row;
    private TextView seat;
    private LinearLayout seatsContainer;
    private Button sellButton;
    private Button transferButton;

    /**
     * Holds the external seat info of the first available ticket that has a non-empty value, and
     * stays null if none does.
     */
    private String gateInfo;

    //Screen Level Management
    // Current screen brightness value
    float currentBrightnessValue = 0;
    /**
     * This flag is true while the window is set to full brightness by the toggle.
     */
    boolean isScreenBrightnessToggled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_seats_tickets_details);

        // If the extra is missing, the id defaults to 0, which is passed to getOrder unchanged.
        Long orderId = (Long)getIntent().getLongExtra("selectedOrder", 0);
        // The setup methods below read this order without a null check, so the id must match an
        // order that UserManager holds.
        order = UserManager.getInstance().getOrder(orderId);

        barcodeImage = (ImageView)findViewById(R.id.barcodeImage);
        barcodeTimer = (TextView)findViewById(R.id.barcodeTimer);

        quantityContainer = (RelativeLayout)findViewById(R.id.quantity_Container);
        quantity = (TextView)findViewById(R.id.quantity);

        section = (TextView)findViewById(R.id.section);
        row = (TextView)findViewById(R.id.row);
        seat = (TextView)findViewById(R.id.seats);

        seatsContainer = (LinearLayout)findViewById(R.id.seatsContainer);
        sellButton  = (Button)findViewById(R.id.btnSell);
        transferButton  = (Button)findViewById(R.id.btnTransfer);

        // Both calls start background threads before the rest of the screen is filled, so the
        // first image can arrive at any point after this.
        loadBarcodeImage();
        setupBarcodeTimer();

        //Bottom bar Email information
        TextView userEmailTextView = (TextView) findViewById(R.id.user_email);
        if (userEmailTextView != null) {
            // Shows the email of the user currently held by UserManager.
            userEmailTextView.setText(UserManager.getInstance().getUser().getEmail());
        }

        if (transferButton != null) {
            transferButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoShareTicketsActivity();
                }
            });
        }

        if (sellButton != null) {
            // With the marketplace setting off, the sell button is hidden here. With it on,
            // setupEventDetails can still hide the button if no ticket can be sold.
            if (Settings.getInstance().getEnableFlashSeatsMarketPlace()) {
                sellButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoSellTicketsActivity();
                    }
                });
            } else {
                sellButton.setVisibility(View.GONE);
            }
        }

        setupEventDetails();
        setUpMenuActions();

        //Initialize Screen Level
        try {
            // Reads the system brightness setting; if it is not found, the stack trace is printed
            // and the stored value stays 0.
            currentBrightnessValue = android.provider.Settings.System.getFloat(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        prepareForTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (barcodeTimerThread != null) {
            barcodeTimerThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tickets_page, menu);
        return true;
    }

    /**
     * Makes a single pass over the available tickets. It collects the sell and transfer
     * permissions, whether sections or rows differ, the seat list for one or two tickets, and the
     * gate info.
     */
    private void setupEventDetails() {
        Event event = order.getEvent();

        EventDetailsFragment eventDetailsFragment =
                (EventDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);

        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        String sectionString = "";
        String rowString = "";
        String seatString = "";
        Boolean sectionsDiffer = false;
        Boolean rowsDiffer = false;
        boolean canSellTicket = false;
        boolean canTransferTicket = false;

        // The available-ticket count decides whether seats are listed or a quantity box is shown
        // instead.
        int availableTicketCount = order.getTickets(TicketState.Available).size();

        for(Ticket ticket: order.getTickets(TicketState.Available)) {
            if (ticket.isCanSell()) {
                canSellTicket = true;
            }
            if (ticket.isCanTransfer()) {
                canTransferTicket = true;
            }

            String ticketSection = String.valueOf(ticket.getSection());
            String ticketRow = String.valueOf(ticket.getRow());

            // Each ticket is compared with the section of the ticket before it, and the empty
            // check skips the first ticket. For sections A, A, B, the third ticket differs from
            // "A", so the flag is set.
            if (!sectionString.isEmpty() && !sectionString.equals(ticketSection)) {
                sectionsDiffer = true;
            }

            if (!rowString.isEmpty() && !rowString.equals(ticketRow)) {
                rowsDiffer = true;
            }

            // Seats are listed only for one or two tickets. For example, seats 5 and 6 give "5,6".
            // With more tickets, seatString stays empty and the quantity box is used instead.
            if (availableTicketCount <= 2) {
                if (seatString.length() == 0) {
                    seatString = String.valueOf(ticket.getSeat());
                } else {
                    seatString += "," + ticket.getSeat() ;
                }

                // With exactly two tickets, the seats header switches to the plural sharing title.
                if (availableTicketCount > 1) {
                    TextView seatsHeader = (TextView) findViewById(R.id.seats_header);
                    if (seatsHeader != null) {
                        seatsHeader.setText(getResources().getString(R.string.title_ticket_sharing_seats));
                    }
                }
            }

            //Take gate info from the first ticket that has external seat info
            if (gateInfo == null) {
                // An empty string is treated the same as missing, so the search moves on to later
                // tickets.
                if (ticket.getExternalSeatInfo() != null && !ticket.getExternalSeatInfo().equals("")) {
                    gateInfo = ticket.getExternalSeatInfo();
                }
            }

            // These keep the current values for the next ticket's comparison. After the loop, they
            // hold the last ticket's section and row, which are shown when all tickets match.
            sectionString = ticketSection;
            rowString = ticketRow;
        }

        // The split label uses 20sp, while a single real value uses 25sp; the same applies to rows
        // below.
        if (sectionsDiffer) {
            section.setText(R.string.split_sections);
            section.setTextSize(20.0f);
        } else {
            section.setText(sectionString);
            section.setTextSize(25.0f);
        }

        if (rowsDiffer) {
            row.setText(R.string.multiple);
            row.setTextSize(20.0f);
        } else {
            row.setText(rowString);
            row.setTextSize(25.0f);
        }

        seat.setText(seatString);

        // With more than two tickets, the quantity box replaces the seats box, and tapping it
        // opens the full ticket list.
        if (availableTicketCount > 2) {
            quantityContainer.setVisibility(View.VISIBLE);
            seatsContainer.setVisibility(View.GONE);

            quantityContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTicketListActivity();
                }
            });

            quantity.setText(Integer.toString(availableTicketCount));
        } else {
            seatsContainer.setVisibility(View.VISIBLE);
            quantityContainer.setVisibility(View.GONE);
        }

        // Either permission being false hides its button no matter what the marketplace setting
        // is. With no available tickets, both buttons are hidden.
        if (canSellTicket == false) {
            sellButton.setVisibility(View.GONE);
        }
        if (canTransferTicket == false) {
            transferButton.setVisibility(View.GONE);
        }
    }

    private void setUpMenuActions() {
        ImageView brightnessToggle = (ImageView) findViewById(R.id.btnBrightnessToggle);
        if (brightnessToggle != null) {
            brightnessToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleBrightnessLevel();
                }
            });
        }

        ImageView infoButton = (ImageView) findViewById(R.id.btnInfo);
        if (infoButton != null) {
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView alertMessage = new TextView(TicketsDetailsActivity.this);
                    // The info text is an HTML string resource shown in a padded TextView used as
                    // the dialog's body.
                    alertMessage.setText(Html.fromHtml(getResources().getString(R.string.note_Info)));
                    alertMessage.setPadding(30,30,30,30);

                    AlertDialog showInformation = new AlertDialog.Builder(TicketsDetailsActivity.this)
                            .setTitle("")
                            .setCancelable(false)
                            .setView(alertMessage)
                            .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {}
                            })
                            .show();
                }
            });
        }

        // The location button is made visible and wired only if a ticket has gate info, which
        // setupEventDetails has collected before this method runs.
        if (gateInfo != null) {
            ImageView locationButton = (ImageView) findViewById(R.id.btnLocation);
            if (locationButton != null) {
                locationButton.setVisibility(View.VISIBLE);
                locationButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog showGateInfo = new AlertDialog.Builder(TicketsDetailsActivity.this)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage(gateInfo)
                                .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {}
                                })
                                .show();
                    }
                });
            }
        }
    }

    void loadBarcodeImage() {
        // Each call starts a new thread. It runs once from onCreate and again on every timer
        // refresh.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Asks UserManager for the barcode image, passing 400. Any exception is
                    // printed and the current image stays as it is.
                    final Bitmap bcBitmap = UserManager.getInstance().getMobileIdImage(400);

                    // The ImageView may be changed only on the UI thread, so the bitmap is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            barcodeImage.setImageBitmap(bcBitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    void toggleBrightnessLevel() {
        float brightnessValue;
        // The first tap forces the window to full brightness (1.0); the next tap writes back the
        // stored value scaled to the 0-1 range. Only this window's attributes change, not the
        // system setting.
        if (isScreenBrightnessToggled) {
            brightnessValue = currentBrightnessValue / 255f;
            isScreenBrightnessToggled = false;
        } else {
            brightnessValue = 1.0f;
            isScreenBrightnessToggled = true;
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightnessValue;
        getWindow().setAttributes(lp);
    }
    private void setupBarcodeTimer() {
        barcodeTimerThread = new Thread() {
            // The anonymous thread keeps its own countdown. It starts at 60; the first pass shows
            // 59, and after 59 more one-second passes it reaches 0, resets to 60, starts a new
            // barcode load and shows 60.
            int timeInterval = 60;
            @Override
            public void run() {
                try {
                    // The loop runs until the thread is interrupted; an interrupt during sleep
                    // leaves through the empty catch.
                    while (!isInterrupted()) {
                        timeInterval--;

                        if (timeInterval <= 0) {
                            timeInterval = 60;

                            loadBarcodeImage();
                        }

                        final int secondsLeft = timeInterval;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The label shows the value captured on the timer thread when
                                // this runnable was posted.
                                barcodeTimer.setText(String.format("Mobile Id will refresh in %s seconds", secondsLeft));
                            }
                        });

                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        barcodeTimerThread.start();
    }

    private void gotoTicketListActivity() {
        Intent intent = new Intent(this, TicketListActivity.class);
        // All three navigation methods send the order id as a long under "selectedOrder", the same
        // key and type this screen reads in onCreate.
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void gotoShareTicketsActivity() {
        Intent intent = new Intent(this, ShareTicketsActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void gotoSellTicketsActivity() {
        Intent intent = new Intent(this, TicketSellActivity.class);
        intent.putExtra("selectedOrder", order.getOrderId());
        startActivity(intent);
    }

    private void prepareForTracking() {
        setTrackPageName("fs mobile id");
        setTrackPageType("fs scan");

        // Adds the event's analytics context to the data recorded on page load.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(order.getEvent()));
    }
}
