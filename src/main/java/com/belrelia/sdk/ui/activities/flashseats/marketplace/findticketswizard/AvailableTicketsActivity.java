/*
 * Shows the offer listings for the selected event, filtered by the shared FindTicketOptions
 * singleton and sorted by ask price. The offer arrives as JSON in the "selectedOffer" extra and
 * supplies the event header and the analytics data. onResume rebuilds the filter summary and the
 * list from the singleton, so filter changes applied in ChangeTicketFilterOptionsActivity show up
 * on return. Tapping the price sort header flips the sort direction and rebuilds the list through
 * the same filter path.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.AvailableTicketListAdapter;
import com.belrelia.sdk.ui.fragments.EventDetailsFragment;
import com.belrelia.sdk.ui.utilities.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AvailableTicketsActivity extends FlashSeatsActivity {

    private RecyclerView availableTicketsList;
    private AvailableTicketListAdapter availableTicketListAdapter;
    /**
     * Deserialized from the launching intent in onCreate; its event feeds both the header fragment
     * and prepareForTracking.
     */
    private Offer offer;
    /**
     * Starts ascending; the price sort click flips it, and filteredOffers reads it to pick the
     * comparator.
     */
    private boolean isAscendingSort = true;
    /**
     * Holds the shared singleton itself rather than a copy, so values written back by the filter
     * screen are seen when setUpUI runs again.
     */
    private FindTicketOptions ticketOptions;

    public Offer getOffer() {
        return offer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_tickets);
        ticketOptions = FindTicketOptions.getInstance();

        Gson gson = new Gson();
        // The launching intent must carry "selectedOffer" as Offer JSON, because the next line
        // dereferences the result.
        offer = gson.fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
        Event event = offer.getEvent();
        // The header fragment is optional in the layout, so event data is only pushed when it is
        // found.
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.event_details_fragment);
        if (eventDetailsFragment != null){
            eventDetailsFragment.setEventData(event.getName(),event.getVenueName() ,event.getLocalStartDateTime(),event.getTimeZoneAbbr(),false);
        }
        // Declared final so the anonymous click listener below can capture it.
        final ImageView imgSortIndicator = (ImageView) findViewById((R.id.sortIndicator));
        LinearLayout priceSort = (LinearLayout) findViewById(R.id.priceSort);
        if (priceSort != null && imgSortIndicator != null) {
            priceSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the icon is chosen, so the icon shows the new
                    // direction: up for ascending, down for descending. The list is then
                    // re-filtered and re-sorted rather than reversed in place.
                    isAscendingSort = !isAscendingSort;
                    if (isAscendingSort) {
                        ImageUtils.applyColorTheme(imgSortIndicator, R.drawable.ic_expandable_up_arrow, getResources());
                    } else {
                        ImageUtils.applyColorTheme(imgSortIndicator, R.drawable.ic_expandable_down_arrow, getResources());
                    }
                    setUpAvaliableTicketsList();
                }
            });
        }

        // Must run after offer is set, since tracking reads the offer's event.
        prepareForTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the summary and list reflect filter
        // changes made on the screen opened by the filter button.
        setUpUI();
    }

    private void setUpUI() {
        availableTicketsList = (RecyclerView) findViewById(R.id.offers_list);
        TextView txtFilterOptionsNotes = (TextView) findViewById(R.id.txtFilterOptionsNotes);
        ImageView btnFilter = (ImageView) findViewById(R.id.btnFilter);
        // Passed to String.format together with the prices, in this order: quantity, min price,
        // selected price, section label, section names.
        Float selectedQuantity = (float) this.ticketOptions.getSelectedQuantity();
        Float minPrice = this.ticketOptions.getMinPrice();
        Float selectedPrice = this.ticketOptions.getSelectedPrice();
        String selectedSectionsString = "";
        List<Section> selectedSections = this.ticketOptions.getSelectedSections();
        // Joins selected section titles with commas and no spaces. For example, sections A and B
        // give "A,B", a single section gives its own title, and no sections give an empty string.
        if (selectedSections.size() == 1) {
            selectedSectionsString = selectedSections.get(0).getSectionTitle();
        } else if (selectedSections.size() > 1) {
            for (Section section : selectedSections) {
                if (selectedSectionsString.length() > 0) {
                    selectedSectionsString += "," + section.getSectionTitle();
                } else {
                    selectedSectionsString = section.getSectionTitle();
                }
            }
        }
        String txtSections = "";
        // The "Section" label is skipped when the joined text equals the all-sections entry.
        // Otherwise it gets an "s" when more than one section is selected, plus a trailing space.
        // For example, A and B give the label "Sections " followed by "A,B".
        if (!selectedSectionsString.equals(getResources().getString(R.string.txt_all_section))) {
            txtSections = getResources().getString(R.string.section);
            txtSections = (selectedSections.size() > 1) ? txtSections + "s" : txtSections;
            txtSections += " ";
        }

        txtFilterOptionsNotes.setText(String.format(getString(R.string.note_available_tickets_filter_options), selectedQuantity, minPrice, selectedPrice, txtSections, selectedSectionsString));

        btnFilter.setOnClickListener(filterOptionsListener);
        setUpAvaliableTicketsList();
    }

    /**
     * The first call creates the adapter and layout manager. Later calls, from onResume or a sort
     * click, only swap the items on the same adapter. setUpUI must have assigned
     * availableTicketsList before the first call.
     */
    private void setUpAvaliableTicketsList() {

        if (availableTicketListAdapter == null) {
            availableTicketListAdapter = new AvailableTicketListAdapter(AvailableTicketListAdapter.getAdapterItemList(filteredOffers()), this);

            availableTicketsList.setAdapter(availableTicketListAdapter);
            availableTicketsList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            availableTicketListAdapter.setAdapterItems(AvailableTicketListAdapter.getAdapterItemList(filteredOffers()));
        }
    }

    /**
     * Works in two passes. The first keeps listings whose purchasable quantities contain the
     * selected quantity and whose askPrice lies in the inclusive range from min price to selected
     * price; with min 20 and selected 50, a price of 50 passes and 50.01 fails. The second keeps
     * those whose section matches a selected section title, or all of them when the all-sections
     * entry is selected. The result is then sorted by askPrice.
     */
    private List<OfferList> filteredOffers() {
        List<OfferList> filteredOffers = new ArrayList<>();

        List<OfferList> offers = new ArrayList<>();
        List<OfferList> offerLists = this.ticketOptions.getOfferLists();
        // With null or empty offer lists, filtering and sorting are skipped and an empty list is
        // returned.
        boolean isDataAvailable = (offerLists != null);
        isDataAvailable = isDataAvailable && (offerLists.size() > 0);

        if (isDataAvailable) {
            for (OfferList offerList : offerLists) {
                if (offerList.purchasableQuantity().contains(this.ticketOptions.getSelectedQuantity())
                        && offerList.askPrice >= this.ticketOptions.getMinPrice()
                        && offerList.askPrice <= this.ticketOptions.getSelectedPrice()) {

                    offers.add(offerList);
                }
            }

            for (OfferList offerList : offers) {
                // Each selected section entry is checked on its own, and every match adds the
                // listing to the result.
                for (Section section : this.ticketOptions.getSelectedSections()) {
                    if (section.getSectionTitle().equals(getResources().getString(R.string.txt_all_section))) {
                        filteredOffers.add(offerList);
                    } else if (section.getSectionTitle().equals(offerList.sectionName)) {
                        filteredOffers.add(offerList);
                    }
                }
            }

            // Collections.sort is stable, so listings with equal prices keep the order from the
            // section pass.
            if (isAscendingSort) {
                Collections.sort(filteredOffers, new PriceAscendingComparator());
            } else {
                Collections.sort(filteredOffers, new PriceDecendingComparator());
            }
        }
        return filteredOffers;
    }

    /**
     * Orders by askPrice from low to high; for example, 30 comes before 45, and equal prices
     * compare as 0.
     */
    public class PriceAscendingComparator implements Comparator<OfferList> {
        @Override
        public int compare(OfferList OfferOne, OfferList OfferTwo) {
            return OfferOne.askPrice < OfferTwo.askPrice ? -1 : OfferOne.askPrice == OfferTwo.askPrice ? 0 : 1;
        }
    }

    /**
     * Orders by askPrice from high to low; for example, 45 comes before 30.
     */
    public class PriceDecendingComparator implements Comparator<OfferList> {
        @Override
        public int compare(OfferList OfferOne, OfferList OfferTwo) {
            return OfferOne.askPrice > OfferTwo.askPrice ? -1 : OfferOne.askPrice == OfferTwo.askPrice ? 0 : 1;
        }
    }

    final View.OnClickListener filterOptionsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // No extras are passed, because the filter screen reads the FindTicketOptions
            // singleton directly.
            Intent intent = new Intent(AvailableTicketsActivity.this, ChangeTicketFilterOptionsActivity.class);
            startActivity(intent);
        }
    };

    private void prepareForTracking() {
        // Sets the page name and type, then adds the event's context data and an "events" entry to
        // the on-load tracking data.
        setTrackPageName("fs filter: result");
        setTrackPageType("fs purchase flow");

        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(this.offer.getEvent()));
        getTrackContextDataOnLoad().put("events", "event147");
    }
}
