/*
 * Runs a filter wizard for one event's offer. It looks the offer up by the id in the intent,
 * fetches that event's offer listings, and stores the derived quantity, price and section options
 * in the shared FindTicketOptions instance. The current step is held in currentWizardType. It
 * decides how many list groups selectGroup visits and what the Next button does. The step moves
 * from NONE to QUANTITY when listings arrive and then to PRICERANGE, where Next opens
 * AvailableTicketsActivity with the offer serialized as JSON. Expanding a group or resuming the
 * screen records the page name and event for that step.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnQuantityOfferListingsListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ChangeTicketFilterOptionsAdapter;
import com.belrelia.sdk.ui.enums.WizardType;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class that would be used for finding out the filter options that would
 * be used for showing the available tickets for purchase.
 */
public class FindTicketsWizardActivity extends FlashSeatsActivity {
    private ExpandableListView ticketFilterOptionsView;
    private ChangeTicketFilterOptionsAdapter ticketFilterOptionsAdapter;
    /**
     * The ordinal of this step is the upper bound of the group loop in selectGroup, so changing
     * the step also changes which groups can be expanded or collapsed.
     */
    private WizardType currentWizardType;
    private Button btnNext;
    private Offer offer;
    /**
     * Replaced by each successful listings response and also handed to FindTicketOptions.
     */
    List<OfferList> offerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_tickets_wizard);
        // The offer and its event are used without null checks below, so the id passed as
        // "selectedOffer" must resolve in MarketPlaceManager.
        String offerId = getIntent().getStringExtra("selectedOffer");
        offer = MarketPlaceManager.getInstance().getOffer(offerId);
        Event event = offer.getEvent();

        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null) {
            eventDetailsFragment.setEventData(event.getName(), event.getVenueName(),
                    event.getLocalStartDateTime(), event.getTimeZoneAbbr(), false);
        }

        btnNext = (Button) findViewById(R.id.wizardNext);
        if (btnNext != null) {
            btnNext.setOnClickListener(btnNextOnClickListener);
            // Next stays disabled while the step is NONE; only the listings success callback
            // enables it.
            btnNext.setEnabled(false);
        }
        currentWizardType = WizardType.NONE;
        // Clears the shared options before the listings callback fills them again for this event.
        FindTicketOptions.getInstance().reset();
        getOfferListings(event.getEventId());
        // Creates the adapter that the listings callback later resizes and expands.
        setUpListView();
        // Automatic load tracking is turned off because performWizardTracking records each step
        // itself.
        setTrackingOnLoadEnabled(false);
    }

    final View.OnClickListener btnNextOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleNextBtnTap();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Records the current step again on return to this screen; at NONE nothing is sent.
        performWizardTracking(currentWizardType);
    }

    /**
     * Method handles the next step of the wizard.
     */
    private void handleNextBtnTap() {
        Intent intentNextActivity;
        // QUANTITY moves to PRICERANGE in place. PRICERANGE and SECTION both open the results
        // screen with the offer JSON under "selectedOffer". NONE does nothing, which can only
        // happen if Next is tapped before the listings load.
        switch (currentWizardType) {
            case QUANTITY:
                currentWizardType = WizardType.PRICERANGE;
                // The second row must exist before selectGroup expands group 1 and collapses the
                // groups before it.
                ticketFilterOptionsAdapter.setNumberOfRows(2);
                selectGroup(1, true);
                break;
            case PRICERANGE:
                intentNextActivity = new Intent(this, AvailableTicketsActivity.class);
                intentNextActivity.putExtra("selectedOffer", new Gson().toJson(offer));
                startActivity(intentNextActivity);
                break;
            case SECTION:
                intentNextActivity = new Intent(this, AvailableTicketsActivity.class);
                intentNextActivity.putExtra("selectedOffer", new Gson().toJson(offer));
                startActivity(intentNextActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Method that would be used for making a API call to get all the offer listing
     * @param eventId identifier of the event.
     */
    private void getOfferListings(long eventId) {

        // Blocks user interaction until one of the two callbacks hides the progress bar.
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        MarketPlaceManager.getInstance().getOfferListingsForEvent(eventId, new OnQuantityOfferListingsListener() {
            @Override
            public void onQuantityOfferListingSuccess(List<OfferList> response) {
                // Inside the loop below, the variable offerList refers to each single listing
                // rather than to this field.
                offerList = response;
                List<Float> arrQuantity = new ArrayList<>();
                List<Float> arrPrice = new ArrayList<>();
                // The set drops repeated section names, so listings in sections "A", "B", "A"
                // produce two Section entries.
                Set<String> sectionTitles = new HashSet<>();
                List<Section> sections = new ArrayList<>();
                List<Section> orderedSections = new ArrayList<>();

                //Adding the "all sections" entry.
                Section allSection = new Section();
                // The pre-selected "all sections" entry is added first, so it stays ahead of the
                // sorted named sections.
                allSection.setSectionTitle(getString(R.string.txt_all_section));
                allSection.setIsSelected(true);
                sections.add(allSection);

                for(OfferList offerList : offerList) {
                    arrQuantity.add(offerList.quantityAvailable);
                    arrPrice.add(offerList.askPrice);
                    sectionTitles.add(offerList.sectionName);
                }
                for(String sectionTitle : sectionTitles) {
                    Section section = new Section();
                    section.setSectionTitle(sectionTitle);
                    orderedSections.add(section);
                }
                // Titles are sorted as plain strings, so "10" comes before "9".
                Collections.sort(orderedSections, new SectionComparator());
                //Adding the sorted sections.
                sections.addAll(orderedSections);

                // An empty response gives zeros instead of calling Collections.max or
                // Collections.min on an empty list. For example, quantities 2 and 4 with prices 50
                // and 80 give maxQuantity 4, minPrice 50 and maxPrice 80.
                float maxQuantity = arrQuantity.size() > 0 ? Collections.max(arrQuantity) : 0f;
                float minPrice = arrPrice.size() > 0 ?  Collections.min(arrPrice) : 0f;
                float maxPrice = arrPrice.size() > 0 ? Collections.max(arrPrice) : 0f;

                FindTicketOptions findTicketOptions = FindTicketOptions.getInstance();
                findTicketOptions.setMaxQuantity(maxQuantity);
                findTicketOptions.setMinPrice(minPrice);
                findTicketOptions.setMaxPrice(maxPrice);
                // The selected price starts at the top of the range.
                findTicketOptions.setSelectedPrice(findTicketOptions.getMaxPrice());
                // The options receive their own copy of the sections list.
                findTicketOptions.setSections(new ArrayList<>(sections));
                findTicketOptions.setOfferLists(offerList);

                // Moves the step to QUANTITY, shows one row, expands its group and enables Next.
                currentWizardType = WizardType.QUANTITY;
                ticketFilterOptionsAdapter.setNumberOfRows(1);
                selectGroup(0, true);
                btnNext.setEnabled(true);

                hideProgressBarWithInteraction(R.id.progress_bar);
            }

            @Override
            public void onQuantityOfferListingFailed(BaseResonseModel error) {
                // Shows the first server message if there is one, otherwise a generic text. On
                // failure the step stays NONE and Next stays disabled.
                if (error != null && error.errorMessages != null && error.errorMessages.length > 0) {
                    Toast.makeText(FindTicketsWizardActivity.this,
                            error.errorMessages[0], Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FindTicketsWizardActivity.this,
                            getString(R.string.note_fetching_offers_failed), Toast.LENGTH_LONG).show();
                }
                hideProgressBarWithInteraction(R.id.progress_bar);
            }
        });
    }

    /**
     * Method used for setting up the listview.
     */
    private void setUpListView() {
        ticketFilterOptionsView = (ExpandableListView) findViewById(R.id.filterOptionsList);
        ticketFilterOptionsAdapter = new ChangeTicketFilterOptionsAdapter(this);
        ticketFilterOptionsView.setAdapter(ticketFilterOptionsAdapter);
        ticketFilterOptionsAdapter.setNumberOfRows(1);
        selectGroup(0, true);

        // A group the user opens maps to step position + 1 for tracking. isOnLoad is false, so the
        // other groups are only collapsed, because this group is already expanding.
        ticketFilterOptionsView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                //Performing the wizard tracking.
                performWizardTracking(WizardType.getValue(position + 1));
                selectGroup(position, false);
            }
        });
    }

    /**
     * Method used for expanding or collapsing the given group.
     * @param position Integer that would refer to the group position.
     * @param isOnLoad boolean that would indicate if the method is called on load.
     */
    private void selectGroup(final int position, boolean isOnLoad) {
        // Positions at or past the current step's ordinal are left untouched.
        for (int i = 0; i < currentWizardType.ordinal(); i++) {
            if (i == position) {
                if (isOnLoad) {
                    ticketFilterOptionsView.expandGroup(i);
                }
            } else {
                ticketFilterOptionsView.collapseGroup(i);
            }
        }
    }

    /**
     * Method used for tracking the wizard.
     * @param wizardType the wizard step being tracked.
     */
    public void performWizardTracking(WizardType wizardType) {
        // The event context is merged in on every call, and the "events" key written below
        // replaces any earlier value.
        Map<String, String> offerEventData = AnalyticsUtils.contextDataForEvent(offer.getEvent());
        getTrackContextDataOnLoad().putAll(offerEventData);
        switch (wizardType) {
            case QUANTITY:
                setTrackPageName("fs filter: qty of tickets");
                getTrackContextDataOnLoad().put("events", "event144");
                break;
            case PRICERANGE:
                setTrackPageName("fs filter: price range");
                getTrackContextDataOnLoad().put("events", "event145");
                break;
            case SECTION:
                setTrackPageName("fs filter: section");
                // Prices are formatted to two decimals, so 12.5 is sent as "12.50".
                String minPrice = String.format("%.2f", FindTicketOptions.getInstance().getMinPrice());
                String selectedPrice = String.format("%.2f", FindTicketOptions.getInstance().getSelectedPrice());
                getTrackContextDataOnLoad().put("eVar44", minPrice);
                getTrackContextDataOnLoad().put("eVar45", selectedPrice);
                getTrackContextDataOnLoad().put("events", "event146");
                break;
            default:
                break;
        }

        // NONE sets no page type and sends nothing.
        if (wizardType != WizardType.NONE) {
            setTrackPageType("fs purchase flow");
            performAfterLoadTracking();
        }
    }

    /**
     * Comparator class for comparing the sections that would be used for sorting the sections accordingly.
     */
    public class SectionComparator implements Comparator<Section> {
        public int compare(Section left, Section right) {
            // Comparison is case-sensitive and follows String.compareTo.
            return left.getSectionTitle().compareTo(right.getSectionTitle());
        }
    }
}
