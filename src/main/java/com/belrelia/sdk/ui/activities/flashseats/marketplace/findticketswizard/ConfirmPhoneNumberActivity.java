/*
 * Collects a phone number, a country and a verification method (text message or voice call) for
 * the selected offer. Next validates the phone and country, then asks the TeleSignManager
 * singleton to send a verification. On success it opens PhoneCodeVerificationActivity with the
 * offer JSON and the chosen method; on failure it shows a toast and stays on this screen. The
 * offer is read from the "selectedOffer" JSON extra and also feeds the event header and tracking.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.PhoneVerificationType;
import com.belrelia.sdk.core.events.flashseats.OnPhoneVerificationListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.TeleSignManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Country;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ContactMethodsGridAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.models.flashseats.ContactMethod;
import com.belrelia.sdk.ui.utilities.FormValidator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPhoneNumberActivity extends FlashSeatsActivity {

    private Spinner countrySpinner;
    /**
     * Holds 0 while the spinner's placeholder entry is selected, and the validation check fails on
     * 0.
     */
    private long selectedCountry = 0;
    private EditText txtPhoneNumber;
    private ContactMethodsGridAdapter contactMethodsGridAdapter;
    private Offer offer;
    private GridView contactMethodsGrid;
    private List<ContactMethod> contactMethodOptions;
    /**
     * Defaults to text message, matching the first contact option, which is created already
     * selected.
     */
    private PhoneVerificationType selectedVerificationType = PhoneVerificationType.TextMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_phone_number);
        // The order matters: index 0 is text message and index 1 is voice call. The grid click
        // handler maps the tapped position to a verification type with position + 1.
        contactMethodOptions = new ArrayList<ContactMethod>() {
            {
                add(new ContactMethod(getString(R.string.txt_text_message), true));
                add(new ContactMethod(getString(R.string.txt_voice_call), false));
            }
        };

        Gson gson = new Gson();
        offer = gson.fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
        Event event = offer.getEvent();
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        Button btnNext = (Button) findViewById(R.id.btnNext);
        if (btnNext != null) {
            btnNext.setOnClickListener(btnNextListener);
        }

        txtPhoneNumber = (EditText) findViewById(R.id.txtPhoneNumber);

        setUpCountrySpinner();
        setUpSectionsGrid();

        prepareForTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
        return true;
    }

    private void setUpCountrySpinner() {
        countrySpinner = (Spinner) findViewById(R.id.county);
        if (countrySpinner != null) {
            // Position 0 in the spinner is the placeholder prompt, so every country is shifted
            // down by one position.
            final List<Country> countries = MarketPlaceManager.getInstance().getCountries();
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.entry_country));
            for (Country country : countries) {
                names.add(country.name);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
            countrySpinner.setAdapter(dataAdapter);

            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        selectedCountry = 0;
                    } else {
                        // Undoes the placeholder offset; for example, spinner position 3 reads
                        // countries.get(2).
                        Country country = countries.get(position - 1);
                        selectedCountry = country.countryId;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    final View.OnClickListener btnNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both checks always run, so phone and country errors are shown together before
            // anything is sent.
            boolean isFormValid = validateCreateAccountForm();
            if (isFormValid) {
                verifyCodeWithPhone();
            }

        }
    };

    private void setUpSectionsGrid() {
        if (contactMethodsGridAdapter == null) {
            this.contactMethodsGrid = (GridView) findViewById(R.id.contactMethodsGridview);
            this.contactMethodsGridAdapter = new ContactMethodsGridAdapter(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions), this);
            this.contactMethodsGrid.setAdapter(contactMethodsGridAdapter);
            this.contactMethodsGrid.setOnItemClickListener(sectionGridOnItemClickListener);
        } else {
            if (this.contactMethodsGrid != null) {
                contactMethodsGridAdapter.setAdapterItemList(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions));
            }
        }
    }

    final AdapterView.OnItemClickListener sectionGridOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Keeps exactly one method selected by clearing all of them, then marking the tapped
            // one. Tapping the second cell (voice call) gives PhoneVerificationType.getValue(2).
            // The adapter items are then rebuilt so the grid redraws.
            for (int index = 0; index < contactMethodOptions.size(); index++) {
                contactMethodOptions.get(index).setSelected(false);
            }
            contactMethodOptions.get(position).setSelected(true);
            selectedVerificationType = PhoneVerificationType.getValue(position + 1);
            contactMethodsGridAdapter.setAdapterItemList(ContactMethodsGridAdapter.getAdapterItemList(contactMethodOptions));
        }
    };

    private boolean validateCreateAccountForm() {
        boolean valid = true;

        if (!FormValidator.isValidPhone(txtPhoneNumber.getText().toString())) {
            txtPhoneNumber.setError(getString(R.string.error_phone_number));
            valid = false;
        }

        if (selectedCountry == 0) {
            // Errors are only marked on the fields; nothing is sent while valid is false.
            showSpinnerSelectionError(countrySpinner);
            valid = false;
        }

        return valid;
    }

    private void showSpinnerSelectionError(Spinner spinner) {
        // The spinner's selected view can be null before layout, so the empty error is only set
        // when the view exists.
        TextView selectedTextView = (TextView) spinner.getSelectedView();
        if (selectedTextView != null) {
            selectedTextView.setError("");
        }
    }

    private void verifyCodeWithPhone() {
        String phoneNumber = txtPhoneNumber.getText().toString();
        // Adds a leading "1" unless the number already starts with it; for example, "2345678901"
        // becomes "12345678901", while "12345678901" stays unchanged.
        if (txtPhoneNumber.getText().toString().charAt(0) != '1') {
            phoneNumber = "1" + txtPhoneNumber.getText().toString();
        }
        // On success, the next screen opens from the callback. On failure, only a toast appears,
        // and the user stays here to retry.
        TeleSignManager.getInstance().validatePhoneVerificationCode(phoneNumber, selectedVerificationType, new OnPhoneVerificationListener() {
            @Override
            public void onPhoneVerificationSucess() {
                showPhoneCodeVerificationActivity();
            }

            @Override
            public void onPhoneVerificationFailure(BaseResonseModel error) {
                Toast.makeText(ConfirmPhoneNumberActivity.this, getString(R.string.error_verification_code), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showPhoneCodeVerificationActivity() {
        Intent findTicketIntent = new Intent(this, PhoneCodeVerificationActivity.class);
        findTicketIntent.putExtra("selectedOffer", new Gson().toJson(offer));
        // Passes the enum's ordinal, not the number given to getValue, so the receiving screen
        // must map it back by ordinal.
        findTicketIntent.putExtra("phoneCodeVerificationType", selectedVerificationType.ordinal());
        // With NO_HISTORY, the code entry screen is not kept in the back stack once the user
        // leaves it.
        findTicketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(findTicketIntent);
    }

    private void prepareForTracking() {
        // Sets the page name and type, and adds the event's context data to the on-load tracking
        // data; offer must already be deserialized.
        setTrackPageName("fs phone verify confirm");
        setTrackPageType("fs purchase flow");

        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(this.offer.getEvent()));
    }
}
