/*
 * Collects a payment card and billing address during a ticket purchase, registers the card, then
 * opens phone confirmation. onCreate parses the offer passed as JSON and fills the event-details
 * and order-summary fragments. It then wires a dash-formatting watcher on the card number, a
 * card.io scan button, the expiry, country and state spinners, and the Next button. Listeners
 * write into the selected* fields, where 0 or CardType.None means nothing chosen, and
 * validateFormData and getCreditCardModel read those fields back to build the CreditCard sent
 * through UserManager. A scan result arriving in onActivityResult pre-fills the same widgets and
 * fields, so both input paths end in the same state.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.CardType;
import com.belrelia.sdk.core.events.flashseats.OnAddCrediCardListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Country;
import com.belrelia.sdk.core.models.flashseats.CreditCard;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.State;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.marketplace.PurchaseOrderSummaryFragment;
import com.belrelia.sdk.ui.listeners.PurchaseOrderSummayListener;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.google.gson.Gson;

import io.card.payment.CardIOActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in instance fields that the anonymous listeners set; validation and model
 * building only read them, so a field has its value only once its listener has run.
 */
public class AddCreditCardActivity extends FlashSeatsActivity {



    /**
     * IDs
     */
    private static final int MY_SCAN_REQUEST_CODE = 200;


    /**
     * Variables
     */
    private Offer offer;
    /**
     * Taken from the FindTicketOptions singleton rather than the intent, and passed only to the
     * order summary fragment.
     */
    private OfferList offerListing; // the selected offer from UI
    /**
     * Labels shown in the year spinner, with the prompt at index 0; kept as a field so
     * onActivityResult can map a scanned year back to a spinner position.
     */
    private List<String> years;
    /**
     * Equals the month spinner position, which is also the month number because the prompt takes
     * position 0; 0 therefore means no month chosen.
     */
    private int selectedMonth = 0;
    /**
     * 0 while the prompt is selected, otherwise the full year parsed from the chosen label.
     */
    private int selectedYear = 0;
    /**
     * Id of the chosen state, or 0 for the prompt entry; only checked during validation when a
     * state spinner exists.
     */
    private long selectedState = 0L;
    /**
     * Stays 0 until the country spinner listener runs for some position, and validation rejects 0.
     */
    private long selectedCountry = 0L;
    /**
     * Rewritten by updateCCType on every card number change; None when no card pattern matched.
     */
    private CardType selectedCardType = CardType.None;


    /**
     * UI Widgets
     */
    private TextView txtTopBanner;
    private EditText txtCardNumber;
    private EditText txtNameOnTheCard;
    private EditText txtAddressLineOne;
    private EditText txtAddressLineTwo;
    private EditText txtCity;
    private EditText txtZipCode;
    private Spinner monthSpinner;
    private Spinner yearSpinner;
    private Spinner stateSpinner;
    private Spinner countrySpinner;
    /**
     * These four images only act as indicators: updateCCType swaps their backgrounds, and no click
     * listeners are set on them here.
     */
    private ImageView btnAE;
    private ImageView btnVI;
    private ImageView btnMC;
    private ImageView btnDI;
    private Button btnNext;


    /**
     *  Overriden methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        // Get the Intent that started this activity and extract the offer model
        Intent intent = getIntent();

        // Same extra key that showNextActivity writes, so the offer travels between the wizard
        // screens as JSON under "selectedOffer".
        String offerJsonStr = intent.getStringExtra("selectedOffer");
        Gson gson = new Gson();
        // The rest of onCreate and prepareForTracking call methods on offer, so the extra must
        // hold valid Offer JSON.
        offer = gson.fromJson(offerJsonStr, Offer.class);
        offerListing = FindTicketOptions.getInstance().getSelectedOfferList();

        //
        // Configure event details
        Event event = offer.getEvent();
        // Looked up by id after setContentView; skipped when the layout holds no such fragment.
        EventDetailsFragment detailsFragment = (EventDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if(detailsFragment != null){
            detailsFragment.setEventData(event.getName(), event.getVenueName(),
                event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        //
        // Configure order summary
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        // The progress bar just shown blocks input until the summary fragment reports back through
        // the listener below.
        PurchaseOrderSummaryFragment orderSummaryFragment = (PurchaseOrderSummaryFragment)getSupportFragmentManager().findFragmentById(R.id.orderSummaryFragment);
        if(orderSummaryFragment != null){
            // set order details
            orderSummaryFragment.setOrderDetails(offerListing, new PurchaseOrderSummayListener() {
                @Override
                public void onResult(boolean success) {
                    // Hidden on both outcomes; the success flag is ignored.
                    hideProgressBarWithInteraction(R.id.progress_bar);
                }
            });
        }

        //
        // Top Banner
        txtTopBanner = (TextView) findViewById(R.id.txtTopBanner);
        if (txtTopBanner != null) {
            User user = UserManager.getInstance().getUser();
            String text = getString(R.string.txt_hi);
            // txt_hi is a format string whose placeholder receives the user's first name.
            text = String.format(text, user.getFirstName());
            txtTopBanner.setText(text);
        }


        //
        // Card format buttons
        btnAE = (ImageView)findViewById(R.id.btnAE);
        btnVI = (ImageView)findViewById(R.id.btnVI);
        btnMC = (ImageView)findViewById(R.id.btnMC);
        btnDI = (ImageView)findViewById(R.id.btnDI);

        //
        // Card Number
        txtCardNumber = (EditText) findViewById(R.id.txtCardNumber);
        // Keeps the card number in 0000-0000-0000-0000 form and refreshes the card type indicator
        // after every edit.
        txtCardNumber.addTextChangedListener(new TextWatcher() {
            private static final char SPACE_SEPARATOR = '-';

            private static final int TOTAL_DIGITS = 16;
            private static final int TOTAL_SYMBOLS = TOTAL_DIGITS + 3; // size of pattern 0000-0000-0000-0000
            private static final int DIVIDER_MODULO = 5 ; // means divider position is every 5th symbol beginning with 1
            private static final int DIVIDER_POSITION = DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only malformed text is rebuilt. Example: typing a fifth digit gives "12345",
                // index 4 is not '-', so it becomes "1234-5".
                if (!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, SPACE_SEPARATOR)) {
                    // The replace fires afterTextChanged again, but the rebuilt text passes
                    // isInputCorrect, so the recursion stops after one extra call.
                    s.replace(0, s.length(), buildCorrecntString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, SPACE_SEPARATOR));
                }

                // Dashes are stripped because the patterns in updateCCType match digits only.
                String cc = s.toString().replace("-", "");
                updateCCType(cc);
            }

            /**
             * @return true if input is correct
             */
            private boolean isInputCorrect(Editable s, int totalSymbols, int dividerModulo,
            char divider) {
                // Anything longer than 19 symbols fails here, which sends it through the rebuild
                // and trims it to 16 digits.
                boolean isCorrect = s.length() <= totalSymbols; // check size of entered string
                for (int i = 0; i < s.length(); i++) { // chech that every element is correct
                    // With modulo 5 the divider slots are indices 4, 9 and 14; every other index
                    // must hold a digit.
                    if (i > 0 && (i + 1) % dividerModulo == 0) {
                        isCorrect &= divider == s.charAt(i);
                    } else {
                        isCorrect &= Character.isDigit(s.charAt(i));
                    }
                }
                return isCorrect;
            }

            /**
             * @return digits string with divider in his position.
             */
            private String buildCorrecntString(char[] digits, int dividerPosition, char divider) {
                final StringBuilder formatted = new StringBuilder();

                for (int i = 0; i < digits.length; i++) {
                    // Unused slots from getDigitArray keep the char default of zero, so they are
                    // skipped and shorter numbers build without padding.
                    if (digits[i] != 0) {
                        formatted.append(digits[i]);
                        // With dividerPosition 4 a dash follows indices 3, 7 and 11; the i <
                        // length - 1 test blocks a dash after the sixteenth digit, so
                        // "1234567812345678" becomes "1234-5678-1234-5678".
                        if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                            formatted.append(divider);
                        }
                    }
                }
                return formatted.toString();
            }

            /**
             * @return digits array
             */
            private char[] getDigitArray(final Editable s, final int size) {
                // Non-digits are dropped and copying stops at size, so pasting 20 digits keeps
                // only the first 16.
                char[] digits = new char[size];
                int index = 0;
                for (int i = 0; i < s.length() && index < size; i++) {
                    char current = s.charAt(i);
                    if (Character.isDigit(current)) {
                        digits[index] = current;
                        index++;
                    }
                }
                return digits;
            }
        });

        // Only wires the camera button; the scan itself starts on click.
        showCreditCardScanner();

        // Finds the remaining form widgets, which must be assigned before a Next click or a scan
        // result reads them.
        setUpFormUI();

        //
        // Tracking Variables
        //
        prepareForTracking();
    }


    /**
     * Private methods
     */

    /**
     * find the form fields and attach the next button listener
     */
    private void setUpFormUI() {
        // populate dates
        setUpDateSpinners();

        // Populate country data
        setUpCountrySpinner();

        // holder name
        txtNameOnTheCard = (EditText) findViewById(R.id.txtNameOnTheCard);

        // address line one
        txtAddressLineOne = (EditText) findViewById(R.id.txtAddressLineOne);

        // address line two
        txtAddressLineTwo = (EditText) findViewById(R.id.txtAddressLineTwo);

        // city
        txtCity = (EditText) findViewById(R.id.txtCity);

        // Postal code
        txtZipCode = (EditText) findViewById(R.id.txtZipCode);

        //
        // Next button
        //
        btnNext = (Button) findViewById(R.id.btnNext);
        // Optional in the layout; without it the form can never be submitted.
        if(btnNext != null){
            btnNext.setOnClickListener(btnNextListener);
        }
    }


    private void setUpDateSpinners() {
        // Month spinner
        monthSpinner = (Spinner)findViewById(R.id.spinnerMonth);
        if (monthSpinner != null) {
            //add months to the spinner model
            List<String> months = new ArrayList<>();
            months.add(getString(R.string.entry_month));
            // Adds months 1 through 12 after the prompt, so position and month number coincide.
            for(int i=1; i<13; i++){
                String monthValue = String.format("%d", i);
                months.add(monthValue);
            }

            //populate the month spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, months);
            monthSpinner.setAdapter(adapter);

            //handle user selections
            monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the prompt and becomes the "not chosen" value 0.
                    selectedMonth = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // Years
        yearSpinner = (Spinner)findViewById(R.id.spinnerYear);
        if (yearSpinner != null) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // create years array
            years = new ArrayList<>();
            years.add(getString(R.string.entry_year));
            // Offers the current year plus the next ten, 11 entries after the prompt.
            for(int i=year; i<= year + 10; i++){
                String yearValue = String.format("%d", i);
                years.add(yearValue);
            }

            //populate the year spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, years);
            yearSpinner.setAdapter(adapter);

            //handle user selections
            yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The prompt label is not a number, so position 0 maps straight to 0 instead
                    // of being parsed.
                    if(position ==0){
                        selectedYear = position;
                    }else{
                        // The label is parsed back to an int, e.g. position 1 gives the current
                        // year.
                        String yearStr = years.get(position);
                        selectedYear= Integer.parseInt(yearStr);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Configure country spinner
     */
    private void setUpCountrySpinner(){
        countrySpinner = (Spinner)findViewById(R.id.county);
        if (countrySpinner != null) {
            // No prompt entry is added for countries, so a spinner position indexes this list
            // directly.
            final List<Country> countries = MarketPlaceManager.getInstance().getCountries();

            List<String> countryNames = new ArrayList<>();
            for(Country country: countries){
                countryNames.add(country.name);
            }

            // Loads the first country's states up front; with an empty list setUpStateSpinner
            // never runs, stateSpinner stays null and validateFormData skips the state check.
            if(countries.size() > 0){
                Country firstCountry = countries.get(0);
                setUpStateSpinner(firstCountry.countryId);
            }

            //populate the country spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, countryNames);
            countrySpinner.setAdapter(adapter);

            //handle user selections
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // update state list
                    final Country selectedCountry = countries.get(position);
                    // Each country change rebuilds the state spinner with a fresh adapter and
                    // listener for that country's states.
                    setUpStateSpinner(selectedCountry.countryId);
                    AddCreditCardActivity.this.selectedCountry = selectedCountry.countryId;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    private void setUpStateSpinner(final long countryId){
        stateSpinner = (Spinner)findViewById(R.id.stateOrProvince);
        if (stateSpinner != null) {
            // The list is captured final so the listener below can index it for the country it was
            // built for.
            final List<State> states = MarketPlaceManager.getInstance().getStates(countryId);

            List<String> stateNames = new ArrayList<>();
            // The prompt sits at position 0, which shifts every state one place down from its list
            // index.
            stateNames.add(getString(R.string.entry_stateorprovince));
            for(State state: states){
                stateNames.add(state.name);
            }


            //populate the state spinner
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, stateNames);
            stateSpinner.setAdapter(adapter);

            //handle user selections
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(position == 0){
                        // The prompt maps to 0, the value validation treats as "no state".
                        selectedState = 0;
                    }else{
                        // Undoes the prompt offset: spinner position 3 reads states.get(2).
                        State selectedState = states.get(position - 1);
                        AddCreditCardActivity.this.selectedState = selectedState.stateId;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    //
    // Event Listeners
    //

    final View.OnClickListener btnNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every check runs before this result is used, so all empty fields are marked at once
            // and nothing is sent unless the whole form passes.
            if(validateFormData()){
                showProgressBarWithOutUserInteraction(R.id.progress_bar);
                // All looks good, so call the server endpoint and proceed to the next screen
                final CreditCard card = getCreditCardModel();
                // The request is asynchronous; the progress bar is hidden on both callbacks, and
                // trackCCData below runs as soon as the request is issued, before either outcome.
                UserManager.getInstance().addCreditCard(card, new OnAddCrediCardListener(){

                    @Override
                    public void onAddCrediCardSuccess(BaseResonseModel baseResonseModel) {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        // Only reached after the server accepts the card.
                        showNextActivity();
                    }

                    @Override
                    public void onAddCrediCardFailed(BaseResonseModel baseResonseModel) {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        String message = getString(R.string.error_adding_credit_card);
                        // The screen stays open with the form intact, so the user can edit and
                        // press Next again.
                        Toast.makeText(AddCreditCardActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });

                //
                // Tracking
                trackCCData();
            }
        }
    };

    /**
     * Returns false if any text box is empty or any spinner still holds its "not chosen" value;
     * text fields get an inline error and spinners get one through showSpinnerSelectionError.
     */
    private boolean validateFormData(){
        boolean isFormDataValid = true;

        //
        // Card number
        //
        if (txtCardNumber != null && txtCardNumber.getText().length()  != 0) {

        }else{
            txtCardNumber.setError(getString(R.string.error_empty_field));
            isFormDataValid = false;
        }


        //
        // Card holder name
        if (txtNameOnTheCard == null || txtNameOnTheCard.getText().length()  == 0) {
            txtNameOnTheCard.setError(getString(R.string.error_empty_field));
            isFormDataValid = false;
        }

        //
        // Address line
        if (txtAddressLineOne == null || txtAddressLineOne.getText().length()  == 0) {
            txtAddressLineOne.setError(getString(R.string.error_empty_field));
            isFormDataValid = false;
        }


        //
        // City
        if (txtCity == null || txtCity.getText().length()  == 0) {
            txtCity.setError(getString(R.string.error_empty_field));
            isFormDataValid = false;
        }

        //
        // Postal code
        if (txtZipCode == null || txtZipCode.getText().length()  == 0) {
            txtZipCode.setError(getString(R.string.error_empty_field));
            isFormDataValid = false;
        }


        //
        // State
        if(stateSpinner != null){
            // State is required only when a state spinner was built, which depends on the country
            // list being non-empty.
            if (selectedState == 0) {
                showSpinnerSelectionError(stateSpinner);
                isFormDataValid = false;
            }
        }

        //
        // Country
        if (selectedCountry ==  0) {
            // Country, month and year have no prompt guard on the spinner itself; their sentinel 0
            // is checked directly.
            showSpinnerSelectionError(countrySpinner);
            isFormDataValid = false;
        }

        //
        // Month
        if (selectedMonth == 0) {
            showSpinnerSelectionError(monthSpinner);
            isFormDataValid = false;
        }

        //
        // Year
        if (selectedYear == 0) {
            showSpinnerSelectionError(yearSpinner);
            isFormDataValid = false;
        }

        return isFormDataValid;
    }

    private void showSpinnerSelectionError(Spinner spinner) {
        // The selected view is cast to TextView, which the simple_spinner_dropdown_item layout
        // supplies; it is null before the spinner has laid out an item.
        TextView selectedTextView = (TextView) spinner.getSelectedView();
        if (selectedTextView != null) {
            // ensure you can see the error message
            selectedTextView.setError("");
        }
    }

    /**
     * Matches the dash-free number against four prefix patterns and sets selectedCardType plus the
     * four indicator images.
     */
    private void updateCCType(final String cc){
        ArrayList<String> ccFormats = new ArrayList<>();
        ccFormats.add("^3[47][0-9]{5,}$");
        ccFormats.add("^4[0-9]{6,}$");
        ccFormats.add("^5[1-5][0-9]{5,}$");
        ccFormats.add("^6(?:011|5[0-9]{2})[0-9]{3,}$");

        // Patterns are tried in order and the first match wins. Each pattern needs at least seven
        // digits, e.g. "4111111" matches index 1 and selects Visa, while "411111" matches nothing.
        for(int ccIndex=0; ccIndex<ccFormats.size(); ccIndex++){
            String ccFormat = ccFormats.get(ccIndex);
            boolean isMatched = cc.matches(ccFormat);

            // A miss resets everything to None and moves to the next pattern, so after four misses
            // the type stays None and all images are unselected.
            if(isMatched == false){
                selectedCardType = CardType.None;
                applyCCBtnBackground(btnAE, R.drawable.ic_ae_unselected);
                applyCCBtnBackground(btnVI, R.drawable.ic_vi_unselected);
                applyCCBtnBackground(btnMC, R.drawable.ic_mc_unselected);
                applyCCBtnBackground(btnDI, R.drawable.ic_di_unselected);
            }else{
                // The index follows the list order above: 0 Amex, 1 Visa, 2 MasterCard, 3
                // Discover.
                switch (ccIndex){
                    case 0:
                        selectedCardType = CardType.Amex;
                        applyCCBtnBackground(btnAE, R.drawable.ic_ae_selected);
                        applyCCBtnBackground(btnVI, R.drawable.ic_vi_unselected);
                        applyCCBtnBackground(btnMC, R.drawable.ic_mc_unselected);
                        applyCCBtnBackground(btnDI, R.drawable.ic_di_unselected);
                        break;


                    case 1:
                        selectedCardType = CardType.Visa;
                        applyCCBtnBackground(btnAE, R.drawable.ic_ae_unselected);
                        applyCCBtnBackground(btnVI, R.drawable.ic_vi_selected);
                        applyCCBtnBackground(btnMC, R.drawable.ic_mc_unselected);
                        applyCCBtnBackground(btnDI, R.drawable.ic_di_unselected);

                        break;

                    case 2:
                        selectedCardType = CardType.MasterCard;
                        applyCCBtnBackground(btnAE, R.drawable.ic_ae_unselected);
                        applyCCBtnBackground(btnVI, R.drawable.ic_vi_unselected);
                        applyCCBtnBackground(btnMC, R.drawable.ic_mc_selected);
                        applyCCBtnBackground(btnDI, R.drawable.ic_di_unselected);
                        break;

                    case 3:
                        selectedCardType = CardType.Discover;
                        applyCCBtnBackground(btnAE, R.drawable.ic_ae_unselected);
                        applyCCBtnBackground(btnVI, R.drawable.ic_vi_unselected);
                        applyCCBtnBackground(btnMC, R.drawable.ic_mc_unselected);
                        applyCCBtnBackground(btnDI, R.drawable.ic_di_selected);
                        break;

                }

                // exit loop here
                break;
            }

        }
    }

    /**
     * setBackground exists only from API 16 (Jelly Bean); older devices fall back to
     * setBackgroundDrawable.
     */
    private void applyCCBtnBackground(ImageView imageView, int imageId){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setBackground(DrawableUtils.getDrawable(getResources(), imageId));
        }else{
            imageView.setBackgroundDrawable(getResources().getDrawable(imageId));
        }
    }


    /**
     * Reads the widgets and selected* fields directly, so it is meant to run only after
     * validateFormData has passed.
     */
    private CreditCard getCreditCardModel() {
       CreditCard creditCard = new CreditCard();
       creditCard.setFullName(txtNameOnTheCard.getText().toString());
       creditCard.setCardType(selectedCardType);
       String cardNumber = txtCardNumber.getText().toString();
       cardNumber = cardNumber.replace("-", "");
       // After the watcher the text has at most 16 digits, well within the 19-digit range of a
       // long.
       creditCard.setCardNumber(Long.parseLong(cardNumber));
       // selectedMonth is already 1 to 12 here because position equals month number.
       creditCard.setExpMonth(selectedMonth);
       creditCard.setExpYear(selectedYear);
       creditCard.setAddressLineOne(txtAddressLineOne.getText().toString());
       creditCard.setAddressLineTwo(txtAddressLineTwo.getText().toString());
       creditCard.setCity(txtCity.getText().toString());
       // selectedState is 0 when no state spinner was built, as validation skips it then.
       creditCard.setStateId(selectedState);
       creditCard.setCountryId(selectedCountry);
       creditCard.setZipCode(txtZipCode.getText().toString());
       return creditCard;
    }



    /**
     * Marks the phone as unverified before moving on, so the next screen asks for verification.
     */
    private void showNextActivity() {
        // Set the user's phone number to not verified so that they must verify the phone number
        // on the next step.
        MarketPlaceManager.getInstance().getUser().setPhoneVerified(false);

        // Start the next activity
        Intent intent = new Intent(this, ConfirmPhoneNumberActivity.class);
        // Add the offer to the intent.
        Gson gson = new Gson();
        // The offer is re-serialized under the same "selectedOffer" key that onCreate reads,
        // keeping the wizard's hand-off format.
        String offerJsonStr = gson.toJson(offer);
        intent.putExtra("selectedOffer", offerJsonStr);
        // With NO_HISTORY the next activity is dropped from the back stack once the user leaves
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Wires the camera button to card.io; the scan result comes back in onActivityResult under
     * MY_SCAN_REQUEST_CODE.
     */
    private void showCreditCardScanner(){
        Button btnCamera = (Button)findViewById(R.id.btnCamera);
        if(btnCamera != null){
            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Build an Intent to launch CardIO, the result comes back in onActivityResult()
                    Intent scanIntent = new Intent(AddCreditCardActivity.this, CardIOActivity.class);

                    // card.io is asked to collect expiry and postal code as well, which
                    // onActivityResult copies into the form.
                    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
                    scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, true);
                    startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
                }
            });
        }
    }

    // onActivityResult method is used to capture the card.io response after the scan:
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from any other request code are left to the superclass call above.
        if (requestCode == MY_SCAN_REQUEST_CODE) {
            if (data != null
                && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                io.card.payment.CreditCard scanResult
                    = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                // A missing parcelable leaves the form untouched.
                if(scanResult == null){
                    return;
                }


                //
                // Card Number
                if(scanResult.getFormattedCardNumber() != null){
                    // setText runs the card number TextWatcher, which rebuilds the text into dash
                    // groups when it does not already match that pattern and updates the card
                    // type.
                    txtCardNumber.setText(scanResult.getFormattedCardNumber());
                }
                // The raw digits are also matched directly, setting the card type even when
                // formatting changed the text.
                if(scanResult.cardNumber != null){
                    // User cc type button
                    updateCCType(scanResult.cardNumber);
                }

                //
                // Card holder name
                if(scanResult.cardholderName != null){
                    txtNameOnTheCard.setText(scanResult.cardholderName);
                }

                //
                // Postal code
                if(scanResult.postalCode != null){
                    txtZipCode.setText(scanResult.postalCode);
                }


                //
                // Expiry month
                if(scanResult.expiryMonth > 0){
                    // Month number and spinner position coincide, so the month can be selected by
                    // its value.
                    selectedMonth = scanResult.expiryMonth;
                    monthSpinner.setSelection(selectedMonth);
                }

                // Expiry year
                if(scanResult.expiryYear > 0){
                    selectedYear = scanResult.expiryYear;
                    // indexOf is -1 for a year outside the listed range and 0 only for the prompt,
                    // so only index > 0 moves the spinner; selectedYear is still set to the
                    // scanned year in either case.
                    int index = years.indexOf(String.format("%d", scanResult.expiryYear));
                    if(index > 0){
                        yearSpinner.setSelection(index);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }



    //
    // Tracking
    //

    private void trackCCData(){
        //
        // Track credit card type ae, vi, mc, di

        String ccType = "";
        // CardType.None matches no case, so an empty string is sent.
        switch (selectedCardType){
            case Amex:
                ccType = "amex";
                break;

            case Visa:
                ccType = "visa";
                break;

            case MasterCard:
                ccType = "mastercard";
                break;

            case Discover:
                ccType = "discover";
                break;

        }

        Map<String, String> data = new HashMap<>();
        data.put("eVar83", ccType);
        // The card type goes out with the page name set in prepareForTracking.
        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), data);

    }

    private void prepareForTracking(){
        // set the tracking page
        this.setTrackPageName("fs payment method");
        this.setTrackPageType("fs purchase flow");

        // Builds the event's analytics context from the parsed offer, so onCreate must have set
        // offer before this call.
        Map<String, String> data = AnalyticsUtils.contextDataForEvent(offer.getEvent());
        // The on-load context data is filled here; the parent activity, whose code is not part of
        // this class, is what reads it.
        this.getTrackContextDataOnLoad().putAll(data);

        // set the event id
        this.getTrackContextDataOnLoad().put("events", "event151");

    }
}
