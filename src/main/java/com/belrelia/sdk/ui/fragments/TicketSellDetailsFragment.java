/*
 * Collects the seller's listing details: a price per ticket, an optional message, an email-alert
 * choice, and two spinner choices for how tickets may be split and when the listing expires.
 * onCreateView binds the views and fills the spinners. The spinners' selection listeners turn each
 * chosen position into an integer code held in selectedSplitOption or selectedExpireOption, with
 * -1 meaning no choice. validateForm checks those codes and the price field. setOnChangeListener
 * reruns validateForm whenever the price field changes focus or receives an IME key, and reports
 * the result to the caller, while the getters expose the entered values.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.TicketEditText;
import com.belrelia.sdk.ui.enums.ListExpireOption;
import com.belrelia.sdk.ui.enums.SplitTicketOption;
import com.belrelia.sdk.ui.listeners.OnFormFieldChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TicketSellDetailsFragment extends Fragment {

    private EditText txtMessage;
    private TicketEditText txtPricePerTicket;
    private CheckBox emailAlertsCheckBox;
    private Spinner listExpiresSelector;
    private Spinner splitTicketsSelector;

    /**
     * Each options list starts with a prompt entry, so the matching formats list is one shorter
     * and spinner position n maps to formats index n - 1.
     */
    private List<String> splitTicketsOptions = new ArrayList<>();
    private List<Integer> splitTicketsFormats = new ArrayList<>();
    private List<String> listExpiresOptions = new ArrayList<>();
    private List<Integer> listExpiresFormats = new ArrayList<>();

    /**
     * -1 means the spinner still shows its prompt entry; any other value is a code copied from the
     * formats lists.
     */
    private int selectedExpireOption = -1;
    private int selectedSplitOption = -1;

    public static TicketSellDetailsFragment newInstance() {
        TicketSellDetailsFragment fragment = new TicketSellDetailsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_sell_details, container, false);
        splitTicketsSelector = view.findViewById(R.id.splitTickets_selector);
        listExpiresSelector = view.findViewById(R.id.splitListingExpires_selector);
        txtPricePerTicket = (TicketEditText) view.findViewById(R.id.txtPricePerTicket);
        txtMessage = (EditText) view.findViewById(R.id.txtMessage);
        emailAlertsCheckBox = view.findViewById(R.id.email_alerts_checkBox);
        // Spinners are filled only after every view is bound, since setUpSpinners sets adapters on
        // the selector fields.
        setUpSpinners();
        return view;
    }

    /**
     * Runs every check without stopping early, so both spinners can be marked in one pass. An
     * empty price makes the form invalid but shows no error on the price field.
     */
    public boolean validateForm() {
        boolean isValidated = true;
        if(TextUtils.isEmpty(txtPricePerTicket.getText().toString())) {
            isValidated = false;
        }

        if(selectedExpireOption == -1) {
            showSpinnerSelectionError(listExpiresSelector);
            isValidated = false;
        }
        if(selectedSplitOption == -1) {
            showSpinnerSelectionError(splitTicketsSelector);
            isValidated = false;
        }
        return isValidated;
    }

    /**
     * The dropdown item layout used by the adapters renders each item as a TextView, which is why
     * the cast works. A non-null empty message marks the item with the error icon and no text.
     * Before layout no view is selected, so nothing is marked.
     */
    private void showSpinnerSelectionError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if(selectedView != null) {
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("");
        }
    }

    /**
     * Must be called after onCreateView; before then txtPricePerTicket is null and no listener is
     * attached. Both listeners call validateForm, so each report may also mark unselected spinners
     * with errors.
     */
    public void setOnChangeListener(final OnFormFieldChangeListener onFormFieldChangeListener) {
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires both when the price field gains focus and when it loses it.
                onFormFieldChangeListener.onFieldChange(validateForm());
            }
        };

        TicketEditText.KeyImeChange keyImeChange = new TicketEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                onFormFieldChangeListener.onFieldChange(validateForm());
            }
        };

        if(txtPricePerTicket != null)
        {
            txtPricePerTicket.setOnFocusChangeListener(onFocusChangeListener);
            txtPricePerTicket.setKeyImeChangeListener(keyImeChange);
        }

    }

    private void setUpSpinners() {
        // Clearing first keeps entries from doubling when the view is recreated and onCreateView
        // runs again.
        splitTicketsOptions.clear();
        splitTicketsFormats.clear();
        listExpiresOptions.clear();
        listExpiresFormats.clear();
        // Needs the fragment attached to an activity, both for this string and for the adapters
        // below.
        splitTicketsOptions.add(getActivity().getString(R.string.txt_split_tickets));
        splitTicketsOptions.add(SplitTicketOption.SELLANYNUMBEROFTICKETS.toString());
        splitTicketsOptions.add(SplitTicketOption.SELLALLTICKETSTOGETHER.toString());
        splitTicketsOptions.add(SplitTicketOption.SELLONLYEVENNUMBEROFTICKETS.toString());

        // The codes line up with the three real options above: picking the second one, at spinner
        // position 2, stores splitTicketsFormats.get(1), which is 1.
        splitTicketsFormats.add(Integer.valueOf(4));
        splitTicketsFormats.add(Integer.valueOf(1));
        splitTicketsFormats.add(Integer.valueOf(2));

        ArrayAdapter<String> splitTicketsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, splitTicketsOptions);
        splitTicketsSelector.setAdapter(splitTicketsAdapter);

        splitTicketsSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the prompt, so choosing it resets the selection to -1.
                if (position > 0) {
                    selectedSplitOption = splitTicketsFormats.get(position - 1);
                } else {
                    selectedSplitOption = -1;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        listExpiresOptions.add(getActivity().getString(R.string.txt_listing_expires));
        listExpiresOptions.add(ListExpireOption.ONEDAYFROMNOW.toString());
        listExpiresOptions.add(ListExpireOption.ONEWEEKFROMNOW.toString());
        listExpiresOptions.add(ListExpireOption.ONEDAYBEFOREEVENT.toString());
        listExpiresOptions.add(ListExpireOption.ONEHOURBEFOREEVENT.toString());
        listExpiresOptions.add(ListExpireOption.ATEVENTSTARTTIME.toString());
        listExpiresOptions.add(ListExpireOption.ONEHOURAFTEREVENTSTARTTIME.toString());

        // Six codes for the six expiry options. Position 3, the third real option, yields
        // listExpiresFormats.get(2), which is 5.
        listExpiresFormats.add(Integer.valueOf(1));
        listExpiresFormats.add(Integer.valueOf(4));
        listExpiresFormats.add(Integer.valueOf(5));
        listExpiresFormats.add(Integer.valueOf(6));
        listExpiresFormats.add(Integer.valueOf(8));
        listExpiresFormats.add(Integer.valueOf(9));

        ArrayAdapter<String> listExpiresAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, listExpiresOptions);
        listExpiresSelector.setAdapter(listExpiresAdapter);

        listExpiresSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    selectedExpireOption = listExpiresFormats.get(position - 1);
                } else {
                    selectedExpireOption = -1;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public String getPricePerTicket() {
        return txtPricePerTicket.getText().toString();
    }

    public String getMessage() {
        return txtMessage.getText().toString();
    }

    /**
     * Returns -1 while the prompt entry is selected.
     */
    public int getListExpireOption() {
        return selectedExpireOption;
    }

    public int getSplitOption() {
        return selectedSplitOption;
    }

    public boolean getEmailAlertsOption() {
        return emailAlertsCheckBox.isChecked();
    }
}
