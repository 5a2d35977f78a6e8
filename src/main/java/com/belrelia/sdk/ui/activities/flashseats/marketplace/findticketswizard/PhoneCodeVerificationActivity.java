/*
 * Checks the phone verification code the user types against TeleSignManager for the offer passed
 * in as JSON. A valid code marks the current user as phone-verified and replaces this screen with
 * PurchaseTicketsActivity. The "different phone" link replaces it with ConfirmPhoneNumberActivity
 * instead. The top banner text is chosen by the verification type passed as an int extra.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.enums.flashseats.PhoneVerificationType;
import com.belrelia.sdk.core.managers.flashseats.TeleSignManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.google.gson.Gson;

/**
 * Class that handles the verification code check for the user's phone number.
 * The top banner text depends on the selected verification type.
 */
public class PhoneCodeVerificationActivity extends FlashSeatsActivity {

    private EditText txtVerificationCode;
    private PhoneVerificationType selectedVerificationType;
    private Offer offer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code_verification);

        // The "selectedOffer" extra must hold the offer JSON, because the offer's event is used
        // without a null check below and again in tracking.
        offer = new Gson().fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
        // A missing extra is read as 0 before PhoneVerificationType.getValue maps it.
        selectedVerificationType = PhoneVerificationType.getValue(getIntent().getIntExtra("phoneCodeVerificationType", 0));

        // selectedVerificationType must be set before this call, since the banner text is chosen
        // from it.
        setUpTopBannerText();

        Event event = offer.getEvent();
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(),
                    event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        txtVerificationCode = (EditText) findViewById(R.id.txtVerificationCode);

        Button btnNext = (Button) findViewById(R.id.btnNext);
        if (btnNext != null) {
            btnNext.setOnClickListener(btnNextClickListener);
        }

        TextView txtUserDifferentPhone = (TextView) findViewById(R.id.txtUserDifferentPhone);
        if (txtUserDifferentPhone != null) {
            txtUserDifferentPhone.setOnClickListener(txtUserDifferentPhoneListener);
        }
        prepareForTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
        return true;
    }

    /**
     * Method used to set up the top banner text based on the verification type.
     */
    private void setUpTopBannerText() {
        TextView txtTopBanner = (TextView) findViewById(R.id.txtTopBanner);
        if (txtTopBanner != null) {
            // Types other than TextMessage and VoiceCall leave the banner empty.
            String topBannerText = "";
            switch (selectedVerificationType) {
                case TextMessage:
                    topBannerText = getResources().getString(R.string.txt_banner_sms);
                    break;
                case VoiceCall:
                    topBannerText = getResources().getString(R.string.txt_banner_voice_call);
                    break;
                default:
                    break;
            }
            txtTopBanner.setText(topBannerText);
        }
    }

    /**
     * Method used to validate the form data.
     * @return bool that would indicate if the data is valid or not
     */
    private boolean validateFormData() {
        boolean isValid = true;
        // Only checks that something was typed; the error text shown comes from the phone-number
        // string resource.
        if (txtVerificationCode.getText().toString().length() == 0) {
            txtVerificationCode.setError(getString(R.string.error_phone_number));
            isValid = false;
        }
        return isValid;
    }

    final View.OnClickListener btnNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validateFormData()) {
                String code = txtVerificationCode.getText().toString();
                // The typed text is parsed to an int before the check. A wrong code shows a toast
                // and keeps the user on this screen.
                if (TeleSignManager.getInstance().isValidCode(Integer.parseInt(code)))
                    showPurchaseTicketsActivity();
                else
                    Toast.makeText(PhoneCodeVerificationActivity.this, getString(R.string.err_invalid_error_code), Toast.LENGTH_LONG).show();
            }
        }
    };

    final View.OnClickListener txtUserDifferentPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intentNextActivity = new Intent(PhoneCodeVerificationActivity.this, ConfirmPhoneNumberActivity.class);
            intentNextActivity.putExtra("selectedOffer", new Gson().toJson(offer));
            // With FLAG_ACTIVITY_NO_HISTORY and finish(), neither this screen nor the phone-number
            // screen stays on the back stack once the user leaves it.
            intentNextActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intentNextActivity);
            finish();
        }
    };

    /**
     * Method that would be called when the phone verification is successful.
     * The purchase tickets activity would be shown.
     */
    private void showPurchaseTicketsActivity() {
        // The user is marked verified before navigating, and the extra tells the purchase screen
        // to show the verification banner.
        UserManager.getInstance().getUser().setPhoneVerified(true);
        Intent intentNextActivity = new Intent(PhoneCodeVerificationActivity.this, PurchaseTicketsActivity.class);
        intentNextActivity.putExtra("selectedOffer", new Gson().toJson(offer));
        intentNextActivity.putExtra("showPhoneNumberVerificationBanner", true);
        intentNextActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intentNextActivity);
        finish();
    }

    private void prepareForTracking() {
        setTrackPageName("fs phone verify");
        setTrackPageType("fs purchase flow");
        // Uses the offer's event context and sends "event152" when the page load is tracked.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));
        getTrackContextDataOnLoad().put("events", "event152");
    }

}
