/*
 * Lets the user select tickets from the first product of an order passed as the "selectedOrder"
 * extra and forward them to a recipient by name and email. The recipient fields can be typed or
 * filled from a contact chosen in the contacts picker once READ_CONTACTS is granted. shareTickets
 * validates the selection and fields, checks the network, then issues one TicketAPI.shareTicket
 * call per selected ticket. Each success records the recipient on the Ticket, marks it Forwarded
 * in CacheManager and rebuilds the list. First and last names are both read from a single name
 * field, split at spaces.
 */
package com.belrelia.sdk.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.ticket_api.TicketAPI;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.adapters.TicketSharingAdapter;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;

public class TicketSharingActivity extends BaseActivity {

    private TicketSharingAdapter ticketSharingAdapter;
    private Order selectedOrder;
    /**
     * Request code that ties the contact-picker result back to onActivityResult.
     */
    private final int PICK = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup Analytics
        setTrackPageName("share tickets page");

        setContentView(R.layout.activity_ticket_sharing);
        // getProduct reads this order's first product both for the list and for each TicketAPI.
        selectedOrder = (Order)getIntent().getSerializableExtra("selectedOrder");
        setUpTicketList();
        setUpButtonListeners();
    }

    private void setUpTicketList()  {
        RecyclerView recyclerView = findViewById(android.R.id.list);
        // Called again after every successful share, so a fresh adapter replaces the old one with
        // the tickets as they now stand.
        ArrayList<Ticket> orderTicketList = (ArrayList<Ticket>)getProduct().getTickets();
        ticketSharingAdapter = new TicketSharingAdapter(this, orderTicketList);
        recyclerView.setAdapter(ticketSharingAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setUpButtonListeners() {

        FloatingActionButton shareButton = findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTickets(ticketSharingAdapter.getSelectedTickets());
            }
        });

        ImageButton addressBook = findViewById(R.id.addressbook);
        addressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when permission is granted; a denial does nothing.
                requestPermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if(granted) {

                            final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, PICK);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled, and in that case data carries the picked
        // contact's URI.
        if (requestCode == PICK && resultCode == Activity.RESULT_OK) {
            //the returned uri
            Uri uri = data.getData();

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                // An empty or null display name leaves the name field unchanged. The contact's _ID
                // is then used to look up its email rows.
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if(displayName != null && displayName.length() > 0) {
                    ((EditText) findViewById(R.id.recipient_name)).setText(displayName);

                }
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Selects email rows whose CONTACT_ID equals the picked id, bound through the ?
                // placeholder. Only the first row fills the email field.
                final Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                if(c.moveToFirst()) {
                    String email = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA1));
                    if(email != null && email.length() > 0) {
                        ((EditText) findViewById(R.id.recipient_email)).setText(email);
                    }

                }
                c.close();
            }
            cursor.close();
        }
    }

    private void shareTickets(ArrayList<Ticket> selectedTicketList) {
        AnalyticsManager.getInstance().trackAction("share tickets page", "tapped", "ticket_share");
        String errorMessage = "";
        // Checks run in order and only the first failure is reported: at least one ticket, a
        // non-empty first word, an email matching the pattern, then each name part at most 20
        // characters. For example, a blank name and a blank email show only the name message.
        if(selectedTicketList.size() == 0) {
            errorMessage = getResources().getString(R.string.dialog_selected_tickets_message);
        } else if(!isValidName()){
            errorMessage = getResources().getString(R.string.dialog_invalid_details_name);
        } else if(!isValidEmail()){
            errorMessage = getResources().getString(R.string.dialog_invalid_details_email);
        } else if(!isValidNameLength(getFirstName())) {
            errorMessage = getResources().getString(R.string.dialog_invalid_details_firstname_length);
        } else if(!isValidNameLength(getLastName())) {
            errorMessage = getResources().getString(R.string.dialog_invalid_details_lastname_length);
        }

        // A non-empty message means a check failed. OK only dismisses the dialog, and the return
        // stops sharing.
        if(errorMessage.length() > 0) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.title_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(R.drawable.axs_default).show();
            return;
        }
        // The offline check comes after validation, so field errors are reported first.
        if(!isNetworkAvailable()) {
            handleOfflineScenario();
            return;
        }

        showProgressDialogWithTitle("Sharing Tickets...");
        // The recipient is captured once before the loop, so every callback records the same
        // values even though clearFields empties the inputs.
        final String firstName = getFirstName();
        final String lastName = getLastName();
        final String email = getEmail();


        // One request is made per ticket. Each success hides the progress dialog, so it disappears
        // when the first reply arrives. clearFields runs right after each request is issued,
        // before any reply.
        for (final Ticket ticket: selectedTicketList) {
            TicketAPI ticketAPI =  getTicketAPI(ticket);
            ticketAPI.shareTicket(email, firstName, lastName, new Callback() {
                @Override
                public void onSuccess(Object result) {
                    ticket.setBarcodeForwardedFirstName(firstName);
                    ticket.setBarcodeForwardedLastName(lastName);
                    ticket.setBarcodeForwardedEmail(email);
                    CacheManager.getInstance().setTicketBarcodeStatus(ticket, BarcodeStatus.Forwarded);
                    setUpTicketList();
                    hideProgressDialog();

                }

                @Override
                public void onFailure(Exception error) {
                    hideProgressDialog();
                    showSnackbar(error.getLocalizedMessage(), 0);

                }
            });
            clearFields();

        }
    }

    /**
     * Builds the per-ticket API from the product code, the ticket's item number, its name used as
     * the ticket id, its fulfillment id, and the order's number and ticketing system.
     */
    private TicketAPI getTicketAPI(Ticket ticket) {
        String productCode = getProduct().getProductCode();
        int itemNumber = ticket.getItemNumber();
        String ticketId = ticket.getName();
        String fulfillmentId = ticket.getFulfillmentId();
        String orderNumber = selectedOrder.getOrderNumber();
        String ticketingSystem = selectedOrder.getTicketingSystem();
        return new TicketAPI(productCode, itemNumber, ticketId, fulfillmentId, orderNumber, ticketingSystem);
    }

    private Product getProduct() {
        return selectedOrder.getProducts().get(0);
    }


    /**
     * Returns the trimmed input only if it matches Patterns.EMAIL_ADDRESS; otherwise it returns an
     * empty string, which isValidEmail rejects.
     */
    private String getEmail() {
        String email = ((EditText)findViewById(R.id.recipient_email)).getText().toString().trim();
        if(email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return email;
        }
        return "";
    }

    /**
     * An empty field splits to one empty string, so the first name is empty and isValidName fails.
     * A leading space behaves the same way: " Ann Lee" gives "", "Ann", "Lee".
     */
    private String getFirstName() {
        String[] nameArray = ((EditText)findViewById(R.id.recipient_name)).getText().toString().split(" ");
        if(nameArray.length > 0 ) {
            return nameArray[0];
        }
        return "";
    }

    /**
     * Everything after the first space is rejoined with single spaces: "Mary Ann Smith" gives "Ann
     * Smith". A single word gives an empty last name.
     */
    private String getLastName() {
        String[] nameArray = ((EditText)findViewById(R.id.recipient_name)).getText().toString().split(" ");
        if(nameArray.length > 1 ) {
            return TextUtils.join(" ", Arrays.asList(nameArray).subList(1, nameArray.length));
        }
        return "";
    }

    private boolean isValidEmail() {
        return getEmail().length() > 0;
    }

    private boolean isValidName() {
        return getFirstName().length() > 0;
    }

    /**
     * Inclusive limit: 20 characters pass and 21 fail. An empty last name passes.
     */
    private boolean isValidNameLength(String name) {
        return name.length() <= 20;
    }

    private void clearFields() {
        ((EditText)findViewById(R.id.recipient_name)).setText("");
        ((EditText)findViewById(R.id.recipient_email)).setText("");
    }
}
