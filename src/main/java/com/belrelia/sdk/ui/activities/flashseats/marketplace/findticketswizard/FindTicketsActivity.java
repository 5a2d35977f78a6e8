package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.enums.flashseats.EventFilterType;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.OffersListAdapter;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search.SearchOverlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Class that handles the first screen FindTickets. This activity loads all the events fetched from server.
 */
public class FindTicketsActivity extends FlashSeatsActivity {

    private RecyclerView eventsList;
    private SwipeRefreshLayout listRefresh;
    private LinearLayoutManager layoutManager;
    private OffersListAdapter offersListAdapter;
    private Spinner eventTypesSpinner;
    private EventFilterType eventFilterType;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_tickets);

        eventsList = (RecyclerView) findViewById(R.id.offers_list);
        listRefresh = (SwipeRefreshLayout) findViewById(R.id.list_refresh);
        eventTypesSpinner = (Spinner) findViewById(R.id.eventTypesSpinner);
        if (listRefresh != null) {
            listRefresh.setColorSchemeResources(R.color.axsSdkPrimaryColor);
            listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadEvents(false);
                }
            });
        }

        searchView = (SearchView) findViewById(R.id.search_suggest_bar);
        if (searchView != null) {
            searchView.setFocusable(false);
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearchOverlayActivity();
                }
            });
        }

        eventFilterType = EventFilterType.ALLEVENTS;
        loadOffers();
        setUpEventTypeSpinner();
        prepareForTracking();
    }

    /**
     * Method to make a API call to fetch all the ticket listings for events.
     */
    private void loadEvents(boolean isSilentLoad) {
        if (!listRefresh.isRefreshing() && !isSilentLoad) {
            showProgressBar(R.id.progress_bar);
        }
        MarketPlaceManager.getInstance().getOfferListings(new OnRetrieveOfferListingsListener() {
            @Override
            public void onRetrieveOfferListingSuccess(List<Offer> response) {
                System.out.println(response.size());
                showEvents(eventFilterType);
                handleActivityIndicators();
            }

            @Override
            public void onRetrieveOfferListingFailed(BaseResonseModel error) {
                handleActivityIndicators();
                if (error != null && error.errorMessages != null && error.errorMessages.length > 0) {
                    Toast.makeText(FindTicketsActivity.this,
                            error.errorMessages[0], Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FindTicketsActivity.this,
                            getString(R.string.note_fetching_offers_failed), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Method used for setting up the adapter for showing the event listings. After setting up the adapter,
     * we would be populating the data in the list.
     *
     * @param offerList List containing the offer objects for listing
     */
    public void setUpListView(List<Offer> offerList) {
        Collections.sort(offerList, new Comparator<Offer>() {
            public int compare(Offer o1, Offer o2) {
                return o1.getEvent().getLocalStartDateTime().compareTo(o2.getEvent().getLocalStartDateTime());
            }
        });

        eventsList.setVisibility(View.VISIBLE);
        if (offersListAdapter == null) {
            offersListAdapter = new OffersListAdapter(OffersListAdapter.getAdapterItemList(offerList), this);
            eventsList.setAdapter(offersListAdapter);

            layoutManager = new LinearLayoutManager(this);
            eventsList.setLayoutManager(layoutManager);
        } else {
            offersListAdapter.setAdapterItems(OffersListAdapter.getAdapterItemList(offerList));
        }
    }

    /**
     * Method used to handle the activity indicators. We will be hiding the pull to refresh indicator.
     * We will also be hiding the simple progress that would be shown when
     * a api call is made.
     */
    private void handleActivityIndicators() {
        hideProgressBar(R.id.progress_bar);
        listRefresh.setRefreshing(false);
    }

    /**
     * Method responsible for loading all the offers. If data is previously found then the same data will be used
     * or else a API call will be made to get the events data.
     */
    private void loadOffers() {
        List<Offer> offerList = MarketPlaceManager.getInstance().getOffers();
        if (offerList.size() == 0) {
            loadEvents(false);
        } else {
            setUpListView(offerList);
            loadEvents(true);
        }
    }

    /**
     * Method used for setting up the spinner that filters the events by type.
     */
    private void setUpEventTypeSpinner() {
        if (eventTypesSpinner != null) {
            ArrayList<String> filterTypes = new ArrayList<String>() {{
                add(getString(R.string.title_allevents));
                add(getString(R.string.title_sportsevents));
                add(getString(R.string.title_musicevents));
            }};
            ArrayAdapter<String> filterTypesAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    filterTypes);
            eventTypesSpinner.setAdapter(filterTypesAdapter);
            eventTypesSpinner.setSelection(0);
            eventTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    EventFilterType eventFilterType = EventFilterType.getValue(position + 1);
                    showEvents(eventFilterType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Method used for showing the offer listings based on the filter type.
     *
     * @param eventFilterType EventFilterType
     */
    private void showEvents(EventFilterType eventFilterType) {
        List<Offer> offerList;
        this.eventFilterType = eventFilterType;
        switch (eventFilterType) {
            case ALLEVENTS:
                offerList = MarketPlaceManager.getInstance().getOffers();
                setUpListView(offerList);
                break;
            case SPORTSEVENTS:
                offerList = MarketPlaceManager.getInstance().getSportsOffers();
                setUpListView(offerList);
                break;
            case MUSICEVENTS:
                offerList = MarketPlaceManager.getInstance().getMusicOffers();
                setUpListView(offerList);
                break;
            default:
                break;
        }
    }

    private void prepareForTracking() {
        setTrackPageName("fs event listing");
        setTrackPageType("fs event listing");
    }

    /**
     * Method called when user taps on search.
     */
    private void showSearchOverlayActivity() {
        Intent intent = new Intent(getApplicationContext(), SearchOverlayActivity.class);
        startActivity(intent);
    }
}
