/*
 * Handles the review and payment step of a ticket purchase. The selected offer comes in as JSON in
 * "selectedOffer", and Flashseats sign-in is checked before any layout is set. After the order
 * summary fragment reports back, the user's payment methods are fetched and the confirm and
 * add-card buttons are wired. Confirming needs at least one kept payment method and then a
 * verified phone; without a verified phone it goes to ConfirmPhoneNumberActivity instead. The
 * purchase takes quantity, total and listing from the FindTicketOptions singleton, plus the id of
 * the chosen settlement method. On success it tracks the sale and moves on to
 * PurchaseConfirmationActivity.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnBuyOfferListener;
import com.belrelia.sdk.core.events.flashseats.OnPaymentMethodsReceivedListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethod;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.enums.AuthType;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.marketplace.PurchaseOrderSummaryFragment;
import com.belrelia.sdk.ui.listeners.PurchaseOrderSummayListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lets the signed-in user review the selected offer, choose a payment method
 * and confirm the ticket purchase.
 */
public class PurchaseTicketsActivity extends FlashSeatsActivity {

  /**
   * Sends the offer on as JSON so the add-card screen gets the same "selectedOffer" extra this
   * screen was started with.
   */
  final View.OnClickListener addCreditCardBtnListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final Intent intent = new Intent(PurchaseTicketsActivity.this, AddCreditCardActivity.class);
      intent.putExtra("selectedOffer", new Gson().toJson(offer));
      startActivity(intent);
    }
  };

  /**
   * An empty list means there is nothing to pay with, either because no methods loaded yet or
   * because groupSettlementMethods dropped the only one, so a toast asks for a credit card
   * instead.
   */
  final View.OnClickListener confirmPurchaseBtnListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (availableSettlementMethods.size() > 0) {
        showNextActivity();
      } else {
        Toast.makeText(PurchaseTicketsActivity.this, getString(R.string.error_add_credit_card), Toast.LENGTH_LONG).show();
      }
    }
  };

  /**
   * Set either by the single-method branch or by the spinner selection; purchaseOffer reads its
   * settlementMethodId.
   */
  private PaymentSettlementMethod selectedSettlementMethod;
  private OfferList offerListing;
  private LinearLayout spinnerContainer;
  private Spinner availableSettlementSelector;
  private TextView cardEndingText;
  private boolean showPhoneNumberVerificationBanner;
  private TextView txtTopBanner;

  private Offer offer;
  /**
   * Starts empty, so a confirm tap before the payment methods arrive shows the add-card toast.
   */
  private List<PaymentSettlementMethod> availableSettlementMethods = new ArrayList<>();

  /**
   * Called when the activity is created, check for user authentication method called.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    offer = new Gson().fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
    // Rebuilds an intent for this same screen carrying the offer, handed to the auth check; when
    // that check returns false, onCreate stops before any layout is set.
    final Intent intent = new Intent(getApplicationContext(), PurchaseTicketsActivity.class);
    intent.putExtra("selectedOffer", new Gson().toJson(offer));

    if (!authenticateRedirectIntent(AuthType.FLASHSEATS, intent)) {
      return;
    }

    setContentView(R.layout.activity_purchase_tickets);

    offerListing = FindTicketOptions.getInstance().getSelectedOfferList();
    // Defaults to false; true swaps the greeting text for the banner container and the extra top
    // confirm button.
    showPhoneNumberVerificationBanner = getIntent().getBooleanExtra("showPhoneNumberVerificationBanner", false);

    this.txtTopBanner = (TextView)findViewById(R.id.txtTopBanner);

    LinearLayout bannerContainer = (LinearLayout)findViewById(R.id.bannerContainer);
    LinearLayout subBannerContainer = (LinearLayout)findViewById(R.id.subBannerContainer);
    LinearLayout topButtonContainer = (LinearLayout)findViewById(R.id.topButtonContainer);


    if (showPhoneNumberVerificationBanner){
      if (txtTopBanner != null) {
        txtTopBanner.setVisibility(View.GONE);
      }

      if (bannerContainer != null){
        bannerContainer.setVisibility(View.VISIBLE);
      }

      if (subBannerContainer != null){
        subBannerContainer.setVisibility(View.GONE);
      }

      if (topButtonContainer != null){
        topButtonContainer.setVisibility(View.VISIBLE);
        // The top button shares the confirm listener, so it runs the same checks as the bottom
        // one.
        Button topBtnPurchase = (Button) findViewById(R.id.btnConfirmPurchaseTop);
        if (topBtnPurchase != null) {
          topBtnPurchase.setOnClickListener(confirmPurchaseBtnListener);
        }
      }
    }
    else{

      if (txtTopBanner != null) {
        txtTopBanner.setVisibility(View.VISIBLE);
        final User user = UserManager.getInstance().getUser();
        // The txt_hi format string receives the user's first name.
        txtTopBanner.setText(String.format(getString(R.string.txt_hi), user.getFirstName()));
      }

      if (bannerContainer != null){
        bannerContainer.setVisibility(View.GONE);
      }

      if (subBannerContainer != null){
        subBannerContainer.setVisibility(View.VISIBLE);
      }

      if (topButtonContainer != null){
        topButtonContainer.setVisibility(View.GONE);
      }
    }


    final Event event = offer.getEvent();

    final EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
    if (eventDetailsFragment != null) {
      eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
    }

    // The progress bar stays up until the summary callback; that callback hides it and
    // setUpPaymentMethods shows it again at once, so payment methods load only after the summary
    // reports, whatever its result.
    showProgressBarWithOutUserInteraction(R.id.progress_bar);

    final PurchaseOrderSummaryFragment orderSummaryFragment =
        (PurchaseOrderSummaryFragment) getSupportFragmentManager().findFragmentById(R.id.orderSummaryFragment);
    if (orderSummaryFragment != null) {

      orderSummaryFragment.setOrderDetails(offerListing, new PurchaseOrderSummayListener() {

        @Override public void onResult(boolean result) {
          hideProgressBarWithInteraction(R.id.progress_bar);
          setUpPaymentMethods();
        }
      });
    }
    // Both the spinner container and the card-ending text start hidden until the payment-method
    // result decides which one to show.
    availableSettlementSelector = (Spinner) findViewById(R.id.availableSettlementOptions);

    spinnerContainer = (LinearLayout) findViewById(R.id.spinnerContainer);

    if (spinnerContainer != null) {
      spinnerContainer.setVisibility(View.GONE);
    }

    cardEndingText = (TextView) findViewById(R.id.cardEndingText);
    if(cardEndingText != null){
      cardEndingText.setVisibility(View.GONE);
    }
    showUserDetails();

    prepareForTracking();
  }

  /*
   * Lookup payment methods for User
   */
  private void setUpPaymentMethods() {
    // Branches on the filtered methods: more than one shows the spinner, exactly one shows the
    // card-ending line and preselects it, and none hides both. The buttons are wired at the end,
    // so they respond only once this method has run.
    showProgressBarWithOutUserInteraction(R.id.progress_bar);

    UserManager.getInstance().getPaymentMethods(new OnPaymentMethodsReceivedListener() {
      @Override public void onPaymentMethodsReceivedSucess(List<PaymentSettlementMethod> models) {

        availableSettlementMethods = groupSettlementMethods(models);

        if (availableSettlementMethods.size() > 1) {
          spinnerContainer.setVisibility(View.VISIBLE);
          cardEndingText.setVisibility(View.GONE);
          // Passes the unfiltered models; with more than one method the filter keeps every entry
          // in the same order, so spinner positions still match.
          setUpAvailableSettlementOptionsList(models);
        } else if (availableSettlementMethods.size() == 1) {
          spinnerContainer.setVisibility(View.GONE);
          cardEndingText.setVisibility(View.VISIBLE);
          final PaymentSettlementMethod paymentMethod = availableSettlementMethods.get(0);

          // displayName is put into the txt_card_ending format and rendered through Html.fromHtml,
          // so markup in that resource is applied.
          String cardEnding = String.format(getString(R.string.txt_card_ending), paymentMethod.displayName);
          cardEndingText.setText(Html.fromHtml(cardEnding));

          selectedSettlementMethod = paymentMethod;
        }
        else {
          availableSettlementMethods = new ArrayList<>();
          spinnerContainer.setVisibility(View.GONE);
          cardEndingText.setVisibility(View.GONE);
        }

        hideProgressBarWithInteraction(R.id.progress_bar);
      }

      @Override public void onPaymentMethodsReceivedFailure(BaseResonseModel responseModel) {
        // On failure the previous list is kept as is and only a toast is shown.
        Toast.makeText(PurchaseTicketsActivity.this, getString(R.string.error_fetching_buyer_fees), Toast.LENGTH_LONG).show();

        hideProgressBarWithInteraction(R.id.progress_bar);
      }
    });

    TextView addCreditCardBtn = (TextView) findViewById(R.id.btnAddCreditCard);
    if (addCreditCardBtn != null) {
      addCreditCardBtn.setOnClickListener(addCreditCardBtnListener);
    }
    Button btnPurchase = (Button) findViewById(R.id.btnConfirmPurchase);
    if (btnPurchase != null) {
      btnPurchase.setOnClickListener(confirmPurchaseBtnListener);
    }
  }

  /*
   * Show logged in User details
   */
  private void showUserDetails() {
    // A null first name becomes empty, and the last name is added after a space only when it is
    // non-empty: "Ana" with no last name gives "Ana", while no first name with "Li" gives " Li". A
    // null email leaves the layout's text unchanged.
    TextView txtBuyerName = (TextView) findViewById(R.id.buyer_name);
    final User user = UserManager.getInstance().getUser();
    if (txtBuyerName != null) {
      String userName;
      String firstName = user.getFirstName();
      String lastName = user.getLastName();
      if (firstName == null) {
        firstName = "";
      }

      userName = firstName;

      if (lastName != null && lastName.length() > 0) {
        userName += " " + lastName;
      }

      txtBuyerName.setText(userName);
    }

    TextView txtBuyerEmail = (TextView) findViewById(R.id.buyer_email);
    if (txtBuyerEmail != null) {
      final String email = user.getEmail();
      if (email != null) {
        txtBuyerEmail.setText(email);
      }
    }
  }

  /*
   * Load available options in spinner
   */
  private void setUpAvailableSettlementOptionsList(List<PaymentSettlementMethod> availableSettlementMethods) {

    // Replaces the field with the given list so that a spinner position indexes the same list the
    // display names were built from.
    this.availableSettlementMethods = availableSettlementMethods;
    List<String> availableSettlementDisplayNames = new ArrayList<>();

    for (PaymentSettlementMethod paymentMethod : availableSettlementMethods) {
      availableSettlementDisplayNames.add(paymentMethod.displayName);
    }

    if (availableSettlementSelector != null) {
      ArrayAdapter<String> dataAdapter =
          new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, availableSettlementDisplayNames);
      availableSettlementSelector.setAdapter(dataAdapter);
      availableSettlementSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          selectedSettlementMethod = PurchaseTicketsActivity.this.availableSettlementMethods.get(position);
        }

        @Override public void onNothingSelected(AdapterView<?> adapterView) {
          // Do nothing for now
        }
      });
    }
  }

  /*
   * Returns no options when the only payment method is a settlement method of type 2
   * with a zero account balance; otherwise returns all payment methods.
   */
  private List<PaymentSettlementMethod> groupSettlementMethods(List<PaymentSettlementMethod> availableSettlementMethods) {
    // Example: a lone method of type 2 with balance 0 yields an empty list, so confirming shows
    // the add-card toast; that same method next to a card yields both.
    List<PaymentSettlementMethod> paymentSettlementMethods = new ArrayList<>();
    boolean showOptions = true;
    if (availableSettlementMethods.size() == 1) {
      if (availableSettlementMethods.get(0).accountBalance == 0 && availableSettlementMethods.get(0).settlementMethodType == 2) {
        showOptions = false;
      }
    }
    if (showOptions) {
      for (PaymentSettlementMethod ticket : availableSettlementMethods) {
        paymentSettlementMethods.add(ticket);
      }
    }
    return paymentSettlementMethods;
  }

  /**
   * Check user verification status, by checking value from {@link com.belrelia.sdk.core.models.flashseats.User#isPhoneVerified()}.
   * The offer is purchased when the phone is verified, otherwise the phone number has to be confirmed first.
   */
  private void showNextActivity() {
    final User user = UserManager.getInstance().getUser();

    // A verified phone goes straight to the purchase; otherwise the offer is passed to the phone
    // confirmation screen, which NO_HISTORY keeps off the back stack.
    if (user.isPhoneVerified()) {
      purchaseOffer();
    } else {
      Intent intent = new Intent(this, ConfirmPhoneNumberActivity.class);
      intent.putExtra("selectedOffer", new Gson().toJson(offer));
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      startActivity(intent);
    }
  }

  /**
   * Purchases the selected offer listing with the chosen settlement method.
   */
  private void purchaseOffer() {
    // Quantity and total come from the shared FindTicketOptions, and the chosen method's id is
    // cast to long. Success hides the bar, tracks the sale, opens the confirmation screen with the
    // offer and finishes this one. Failure shows the server's first error message.
    showProgressBarWithOutUserInteraction(R.id.progress_bar);

    final MarketPlaceManager manager = MarketPlaceManager.getInstance();
    final int quantity = FindTicketOptions.getInstance().getSelectedQuantity();
    final double total = FindTicketOptions.getInstance().getTotalPrice();
    manager.purchaseOfferListing(offerListing, quantity, (long) selectedSettlementMethod.settlementMethodId, total, new OnBuyOfferListener() {
      @Override public void onBuyOfferSuccess(BaseResonseModel baseResonseModel) {
        hideProgressBarWithInteraction(R.id.progress_bar);

        performPostPurchaseTracking();

        final Intent intent = new Intent(PurchaseTicketsActivity.this, PurchaseConfirmationActivity.class);
        intent.putExtra("selectedOffer", new Gson().toJson(offer));
        startActivity(intent);
        finish();
      }

      @Override public void onBuyOfferFailed(BaseResonseModel baseResonseModel) {
        hideProgressBarWithInteraction(R.id.progress_bar);

        String errorMessage = getString(R.string.error_purchase_offer);

        // A null response or an empty errorMessages array falls back to the generic purchase error
        // text.
        if (baseResonseModel != null && baseResonseModel.errorMessages.length > 0) {
          errorMessage = baseResonseModel.errorMessages[0];
        }

        Toast.makeText(PurchaseTicketsActivity.this, errorMessage, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Formats the given total with the txt_total_price resource; nothing happens if the layout has
   * no such view.
   */
  public void setTotalPrice(Double totalOrderPrice) {
    TextView txtTotalOrderPrice = (TextView) findViewById(R.id.txtTotalOrderPrice);
    if (txtTotalOrderPrice != null) {
      String price = String.format(getString(R.string.txt_total_price), totalOrderPrice);
      txtTotalOrderPrice.setText(price);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_fsmy_events, menu);
    return true;
  }

  /*
   * Build the following variables for analytics trackContextDataOnLoad(pageName, pageType)
   *
   */
  private void prepareForTracking() {
    // Marks the review page, adds the event's context data, sets "events" to "event153", and
    // stores the listing's ticket id string under both eVar41 and prop31.
    setTrackPageName("fs purchase review");
    setTrackPageType("fs purchase flow");

    getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));

    getTrackContextDataOnLoad().put("events", "event153");
    getTrackContextDataOnLoad().put("eVar41", FindTicketOptions.getInstance().getSelectedOfferList().ticketIdString());
    getTrackContextDataOnLoad().put("prop31", FindTicketOptions.getInstance().getSelectedOfferList().ticketIdString());
  }

  /*
   * Tracks the completed purchase:
   *
   * events: event3,event137={quantity},event138={purchase_price},event50={total}
   *
   * eVar41 and prop31: the listing ticket ids
   *
   * plus the product context data for the event name, quantity and total.
   */
  private void performPostPurchaseTracking() {
    // For askPrice 25.0, quantity 2 and a total of 57.5, itemPrice is "50.00", totalPrice is
    // "57.50" and the events value is "event3,event137=2,event138=50.00,event50=57.50".
    final String itemQuantity = String.format("%d", FindTicketOptions.getInstance().getSelectedQuantity());
    final String itemPrice = String.format(Locale.US, "%.2f", Float.valueOf(offerListing.askPrice * FindTicketOptions.getInstance().getSelectedQuantity()));
    final String totalPrice = String.format(Locale.US, "%.2f", FindTicketOptions.getInstance().getTotalPrice());
    String eventsValue = String.format("event3,event137=%s,event138=%s,event50=%s", itemQuantity, itemPrice, totalPrice);
    // A new map is used rather than the on-load map, so the review page's load data is not sent
    // with this hit, though the page name set in prepareForTracking is.
    Map<String, String> trackPageContextData = new HashMap<String, String>();
    trackPageContextData.put("events", eventsValue);

    trackPageContextData.put("eVar41", FindTicketOptions.getInstance().getSelectedOfferList().ticketIdString());
    trackPageContextData.put("prop31", FindTicketOptions.getInstance().getSelectedOfferList().ticketIdString());

    // The product entry is given the total, fees included, not the ask price times quantity.
    final Map<String, String> contextData = AnalyticsUtils.contextDataProducts(offer.getEvent().getName(), itemQuantity, totalPrice);
    trackPageContextData.putAll(contextData);

    AnalyticsManager.getInstance().trackPageView(getTrackPageName(), trackPageContextData);
  }
}
