/*
 * Confirms a finished ticket purchase: it rebuilds the purchased offer from the JSON in the
 * "selectedOffer" extra and takes the listing from the shared FindTicketOptions singleton. The
 * offer's event fills the event details fragment, and the listing goes to the order summary
 * fragment. The page-view hit is sent from the summary fragment's callback, and only when that
 * callback reports true. prepareForTracking fills the same on-load context map and turns off
 * on-load tracking. The back button restarts My Events in a fresh task.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.MyEventsActivity;
import com.belrelia.sdk.ui.activities.flashseats.WebViewActivity;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.fragments.marketplace.PurchaseOrderSummaryFragment;
import com.belrelia.sdk.ui.listeners.PurchaseOrderSummayListener;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Map;

/**
 * Shows the confirmation of a completed ticket purchase with the event details
 * and the order summary, and leads back to My Events.
 */
public class PurchaseConfirmationActivity extends FlashSeatsActivity {

  private OfferList offerListing;
  private Offer offer;

  /**
   * NEW_TASK together with CLEAR_TASK makes MyEventsActivity the root of a new task, so the
   * screens of the purchase flow drop off the back stack, and finish() ends this screen as well.
   */
  final View.OnClickListener backToMyEventsBtnListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final Intent intent = new Intent(PurchaseConfirmationActivity.this, MyEventsActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }
  };

  /**
   * Called when the activity is created, shows the purchased offer and its order summary.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_purchase_confirmation);

    // Parses the offer JSON that PurchaseTicketsActivity puts in the extra after a successful buy;
    // offerListing is read from the singleton, not from the intent.
    offer = new Gson().fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
    offerListing = FindTicketOptions.getInstance().getSelectedOfferList();

    final Event event = offer.getEvent();

    EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
    if (eventDetailsFragment != null) {
      eventDetailsFragment.setEventData(event.getName(), event.getVenueName(), event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
    }

    PurchaseOrderSummaryFragment orderSummaryFragment = (PurchaseOrderSummaryFragment) getSupportFragmentManager().findFragmentById(R.id.orderSummaryFragment);
    if (orderSummaryFragment != null) {

      // The listener receives a boolean; on true it adds purchase data to the on-load map that
      // prepareForTracking also fills, then sends one page view under the current track page name.
      orderSummaryFragment.setOrderDetails(offerListing, new PurchaseOrderSummayListener() {

        @Override public void onResult(boolean result) {
          if (result) {
            getTrackContextDataOnLoad().put("events", "event154");
            // The price uses Locale.US so the decimal separator is always a dot with two decimals,
            // for example a total of 45.5 becomes "45.50".
            final String itemQuantity = String.format("%s", FindTicketOptions.getInstance().getSelectedQuantity());
            final String itemPrice = String.format(Locale.US, "%.2f", FindTicketOptions.getInstance().getTotalPrice());

            final Map<String, String> contextData = AnalyticsUtils.contextDataProducts(event.getName(), itemQuantity, itemPrice);
            getTrackContextDataOnLoad().putAll(contextData);

            AnalyticsManager.getInstance().trackPageView(getTrackPageName(), getTrackContextDataOnLoad());
          }
        }
      });
    }

    Button backToMyEventsBtn = (Button) findViewById(R.id.btnBackToMyEvents);
    if (backToMyEventsBtn != null) {
      backToMyEventsBtn.setOnClickListener(backToMyEventsBtnListener);
    }
    setUpGettingStartedActions();
    prepareForTracking();
  }

  /**
   * Makes part of the second note clickable: the first place the trimmed link string appears in
   * the note's text is turned into a coloured span that opens WebViewActivity with URL and TITLE
   * extras.
   */
  private void setUpGettingStartedActions() {
    final TextView btnGettingStartedGuide = (TextView) findViewById(R.id.note_purchase_confirmation_Two);
    if (btnGettingStartedGuide != null) {
      final String gettingStartedGuideNoteStr = btnGettingStartedGuide.getText().toString();
      final SpannableString gettingStartedGuide = new SpannableString(gettingStartedGuideNoteStr);
      ClickableSpan gettingStartedGuideClick = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
          final Intent intent = new Intent(PurchaseConfirmationActivity.this, WebViewActivity.class);
          // NO_HISTORY keeps the web view off the back stack once the user leaves it.
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          intent.putExtra("URL", "http://terms.example/mobiletermsandconditions.html");
          intent.putExtra("TITLE", getResources().getString(R.string.link_getting_started_guide));
          startActivity(intent);
        }
      };

      // Trimming lets a resource with padding spaces still match the note text; for a note "Read
      // our guide now" and link text "guide", start is 9 and end is 14.
      final String textToSetLink = getResources().getString(R.string.link_getting_started_guide).trim();
      final int start = gettingStartedGuideNoteStr.indexOf(textToSetLink);
      final int end = start + textToSetLink.length();
      gettingStartedGuide.setSpan(gettingStartedGuideClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      gettingStartedGuide.setSpan(new ForegroundColorSpan(ColorUtils.getColor(getResources(), R.color.axsSdkLinkTextColor)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      btnGettingStartedGuide.setText(gettingStartedGuide);
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
      btnGettingStartedGuide.setMovementMethod(LinkMovementMethod.getInstance());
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
    // Sets the page name and type, then merges the event's context data and the page-load context
    // data into the on-load map; on-load tracking is turned off, leaving the summary callback as
    // the place in this file that sends the page view.
    setTrackPageName("fs purchase complete");
    setTrackPageType("fs purchase flow");

    getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));
    getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForPageLoad(getTrackPageName(), getTrackPageType()));
    setTrackingOnLoadEnabled(false);
  }
}
