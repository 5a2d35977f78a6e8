/*
 * Recipient form for sharing: first name, last name, email and an optional message. The host reads
 * the fields through the getters. The host can also register a listener that receives
 * validateForm's result whenever a field loses or gains focus or an IME key event arrives. A
 * contacts button asks for READ_CONTACTS, clears the form and opens the contact picker.
 * onActivityResult then fills the names from the contact's display name and the email from that
 * contact's first email row.
 */
package com.belrelia.sdk.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.flashseats.TicketEditText;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.belrelia.sdk.ui.utilities.FormValidator;

public class ShareRecipientDetailsFragment extends Fragment {
    private static final String[] PROJECTION = {"contact_id", "display_name", "data1"};
    private TicketEditText txtFirstName;
    private TicketEditText txtLastName;
    private TicketEditText txtEmailAddress;
    private EditText txtMessage;
    /**
     * Request code that links the contact picker launch to its result in onActivityResult.
     */
    private final int PICK_CONTACT=1;

    public ShareRecipientDetailsFragment() {
    }

    /**
     * Has effect only after onCreateView, because each field is null before then and is skipped.
     * Every event re-validates the whole form, not just the field that changed.
     */
    public void setOnChangeListener(final OnFormFieldChangeListener onFormFieldChangeListener) {
        // Add listeners for all the content editable fields
        final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onFormFieldChangeListener.onFieldChange(validateForm());
            }
        };
        final TicketEditText.KeyImeChange keyImeListener = new TicketEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                onFormFieldChangeListener.onFieldChange(validateForm());
            }
        };
        if (txtFirstName != null) {
            txtFirstName.setOnFocusChangeListener(focusListener);
            txtFirstName.setKeyImeChangeListener(keyImeListener);
        }
        if (txtLastName != null) {
            txtLastName.setOnFocusChangeListener(focusListener);
            txtLastName.setKeyImeChangeListener(keyImeListener);
        }
        if (txtEmailAddress != null) {
            txtEmailAddress.setOnFocusChangeListener(focusListener);
            txtEmailAddress.setKeyImeChangeListener(keyImeListener);
        }
    }

    public static ShareRecipientDetailsFragment newInstance() {
        return new ShareRecipientDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_share_form, container, false);

        txtFirstName = (TicketEditText) view.findViewById(R.id.txtFirstName);
        txtLastName = (TicketEditText) view.findViewById(R.id.txtLastName);
        txtEmailAddress = (TicketEditText) view.findViewById(R.id.txtEmailAddress);
        txtMessage = (EditText) view.findViewById(R.id.txtMessage);
        TextView btnContactList = (TextView) view.findViewById(R.id.btnContactList);
        btnContactList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        // When the permission is refused nothing happens; when it is granted, all
                        // four fields are cleared first so no data is left over from an earlier
                        // entry.
                        if (allGranted) {
                            txtFirstName.setText("");
                            txtLastName.setText("");
                            txtEmailAddress.setText("");
                            txtMessage.setText("");
                            AnalyticsManager.getInstance().trackPageView("fs add contacts");
                            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(i, PICK_CONTACT);
                        }
                    }
                });
            }
        });
        return view;
    }

    /**
     * True only when the email passes FormValidator and both names are non-empty; the message
     * field is optional.
     */
    public boolean validateForm() {
        boolean result = FormValidator.isValidEmail(txtEmailAddress.getText().toString());
        result = !TextUtils.isEmpty(txtFirstName.getText().toString()) && result;
        result = !TextUtils.isEmpty(txtLastName.getText().toString()) && result;

        return result;
    }

    public String getFirstName() {
        return txtFirstName.getText().toString();
    }

    public String getLastName() {
        return txtLastName.getText().toString();
    }

    public String getEmail() {
        return txtEmailAddress.getText().toString();
    }

    public String getMessage() {
        return txtMessage.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks, so a back press from the picker leaves
        // the cleared form as it is.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();

            // Queries every column of the picked contact's row; only the first row is read.
            Cursor cursor = getContext().getContentResolver().query(contactData, null, null, null, null);
            String contactId = "";
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // estraggo nome e cognome dal contatto e li scrivo nelle apposite caselle
                    String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    // The id is captured before the cursor is closed, because the email lookup
                    // below needs it after the finally block.
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    if (!TextUtils.isEmpty(contactName)) {
                        // Splits on single spaces. "Ann Marie Lee" gives first name "Ann" and last
                        // name "Lee", dropping the middle part. A name made only of spaces splits
                        // to an empty array, so neither field is set.
                        String[] contactNameSplitArr = contactName.split(" ");

                        // With a single token the last-name field keeps the empty text set when
                        // the permission was granted.
                        if (contactNameSplitArr.length == 1) {
                            //Only first name
                            txtFirstName.setText(contactNameSplitArr[0]);
                        } else if (contactNameSplitArr.length > 1) {
                            //Assume first name and last name
                            txtFirstName.setText(contactNameSplitArr[0]);
                            txtLastName.setText(contactNameSplitArr[contactNameSplitArr.length-1]);
                        }
                    }
                } finally {
                    cursor.close();
                }

                // The email lookup runs only when a contact id was read; it matches email rows by
                // that contact's id.
                if (!TextUtils.isEmpty(contactId)) {
                    //fetch contact email using contactId
                    Cursor cursorEmail = getContext().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID+" = ?",
                            new String[]{contactId},
                            null);
                    if (cursorEmail != null && cursorEmail.moveToFirst()) {
                        try {
                            // Only the first email row is used; an empty value leaves the email
                            // field unchanged.
                            String contactEmail = cursorEmail.getString(cursorEmail.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                            if(!TextUtils.isEmpty(contactEmail)){txtEmailAddress.setText(contactEmail);}
                        } finally {
                            cursorEmail.close();
                        }
                    } else if (cursorEmail != null) {
                        cursorEmail.close();
                    }
                }
            }
        }
    }
}
