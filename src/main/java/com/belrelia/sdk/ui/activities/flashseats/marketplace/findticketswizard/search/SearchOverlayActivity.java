/*
 * Provides a full-screen search over marketplace offers. onCreate first lists every offer from
 * MarketPlaceManager. Each text change or submit in the SearchView then runs a lookup on a
 * background thread and posts the result back to the UI thread. There setUpListView sorts the
 * offers by local start time and passes them to a single SearchOffersListAdapter, which is created
 * once and refilled afterwards. A generation counter lets only the latest query's result reach the
 * list.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchOverlayActivity extends FlashSeatsActivity implements SearchView.OnQueryTextListener  {

	private RecyclerView eventsList;
	private TextView noResultsTextView;
	private TextView cancel;
	private SearchOffersListAdapter offersListAdapter;
	private SearchView searchView;
	private LinearLayoutManager layoutManager;
	/**
	 * Raised for each query; a result that carries an older value belongs to a superseded query
	 * and is dropped.
	 */
	private int searchGeneration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_overlay);
		eventsList = (RecyclerView) findViewById(R.id.offers_list);
		this.noResultsTextView = (TextView) findViewById(R.id.noResultsTextView);
		this.cancel = (TextView) findViewById(R.id.cancel);

		if (cancel != null) {
			this.cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}

		searchView = (SearchView) findViewById(R.id.search_suggest_bar);
		if (searchView != null) {
			searchView.setOnQueryTextListener(this);
			// Shown expanded rather than as an icon, and kept unfocusable so it does not take
			// focus when the screen opens.
			searchView.setFocusable(false);
			searchView.setIconifiedByDefault(false);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.hide();

		// Initial list before any query; setUpListView sorts it in place.
		setUpListView(MarketPlaceManager.getInstance().getOffers());

	}


	public void setUpListView(List<Offer> offers) {

		// Sorts the given list in place, earliest local start first, so each offer needs an event
		// with a start time.
		Collections.sort(offers, new Comparator<Offer>() {
			@Override
			public int compare(Offer o1, Offer o2) {
				return o1.getEvent().getLocalStartDateTime().compareTo(o2.getEvent().getLocalStartDateTime());

			}
		});

		eventsList.setVisibility(View.VISIBLE);
		// Only hides the no-results label; showing it for an empty result is done in
		// loadEventsBySearchText.
		if (offers.size() > 0) {
			this.noResultsTextView.setVisibility(View.GONE);
		}
		// The adapter and layout manager are created once, and later calls only swap the adapter's
		// items.
		if (offersListAdapter == null) {
			offersListAdapter = new SearchOffersListAdapter(SearchOffersListAdapter.getAdapterItemList(offers), this);
			eventsList.setAdapter(offersListAdapter);
			layoutManager = new LinearLayoutManager(this);
			eventsList.setLayoutManager(layoutManager);

		} else {
			offersListAdapter.setAdapterItems(SearchOffersListAdapter.getAdapterItemList(offers));
		}
	}



	@Override
	public boolean onQueryTextChange(String s) {

		loadEventsBySearchText(s);
		// Returning false lets the SearchView keep its default handling.
		return false;
	}



	@Override
	public boolean onQueryTextSubmit(String s) {
		loadEventsBySearchText(s);
		return false;
	}


	private void loadEventsBySearchText(final String searchText) {
		// The value captured here is compared on the UI thread after the lookup ends. For example,
		// typing "a" then "ab" starts generations 1 and 2, and if 1 finishes last it is discarded.
		final int generation = ++searchGeneration;
		new Thread() {
			@Override
			public void run() {
			  // The lookup runs off the UI thread, and its result is touched only inside
			  // runOnUiThread.
			  final List<Offer> searchedOffers = MarketPlaceManager.getInstance().getOffers(searchText);

				runOnUiThread(new Runnable() {
					public void run() {
						if (generation != searchGeneration) {
							return;
						}

						if (searchedOffers.size() > 0) {
							SearchOverlayActivity.this.eventsList.setVisibility(View.VISIBLE);
							noResultsTextView.setVisibility(View.GONE);
						} else {
							SearchOverlayActivity.this.eventsList.setVisibility(View.GONE);
							noResultsTextView.setVisibility(View.VISIBLE);
						}
						setUpListView(searchedOffers);

					}
				});
			}
		}.start();
	}


}
