/*
 * Shows one merged, time-sorted feed of news, custom news, Twitter and Instagram items that arrive
 * from Firestore, narrowed by the teams and source types the user picks in a filter menu. onCreate
 * picks the starting teams, either from the app context or from the subscriptions saved in shared
 * preferences, and splits all teams into followed and other lists. onResume registers four
 * Firestore listeners and onPause unregisters them. Each batch a listener delivers is appended to
 * data, the menu's team lists are cut down to teams that have items, and doSort rebuilds the
 * visible list. The menu's listeners change selectedTeams and sourcesFilter and then call doSort
 * again.
 */
package com.ixmerex.fan.app.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.SegmentsActivity;
import com.ixmerex.fan.app.activity.aggregatedfeed.twitter.AggregatedFeedCallback;
import com.ixmerex.fan.app.adapter.OnSelectedListener;
import com.ixmerex.fan.app.adapter.TeamListAdapter;
import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedAdapter;
import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedItem;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.TopLevelFragment;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentManager;
import com.ixmerex.fan.app.model.TeamItem;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.AggregatedFeedFilterMenu;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.firestore.FirestoreService;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import logging.AppLogger;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AggregatedFeedFragment extends BaseFragment implements BaseActivity.OnVenueMenuIconClickListener, AggregatedFeedCallback, TopLevelFragment {

    /**
     * Type strings matched against item.getType(); note that NEWS holds "SIDEARM_NEWS" while
     * CUSTOM_NEWS holds "NEWS", so they are two separate types that the menu switches together.
     */
    public static final String NEWS = "SIDEARM_NEWS";
    public static final String TWITTER = "TWITTER";
    public static final String INSTAGRAM = "INSTAGRAM";
    public static final String CUSTOM_NEWS = "NEWS";
    public static final String SMALL_AD = "SMALL_AD";
    public static final String LARGE_AD = "LARGE_AD";

    private static final int MAX_STORIES = 20;
    private static final int ENABLED_SOURCES = 4;

    @BindView(R.id.news_list)
    RecyclerView newsList;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.no_news_container)
    RelativeLayout noNewsContainer;

    @BindView(R.id.message)
    RobotoTextView noResultsMessage;

    SharedPreferences sharedPreferences;

    private LinearLayoutManager layoutManager;
    private AggregatedFeedAdapter adapter;
    private FirestoreService firestoreService;

    /**
     * Every item received from any listener in this fragment's life; it is only appended to here,
     * and doSort reads it afresh each time.
     */
    private ArrayList<AggregatedFeedItem> data;
    /**
     * The list handed to the adapter, rebuilt from data on every doSort.
     */
    private ArrayList<AggregatedFeedItem> filteredData;


    private AggregatedFeedFilterMenu filterMenu;
    private AppContext appContext;
    private TeamListAdapter subcribedTeamListAdapter;
    private TeamListAdapter nonSubscribedTeamListAdapter;

    /**
     * Followed and other teams as menu rows, built once by prepareTeamItems from subscribedTeams.
     */
    private ArrayList<TeamItem> subscribedTeamItems;
    private ArrayList<TeamItem> nonSubcribedTeamItems;
    private ArrayList<String> subscribedTeams;
    private ArrayList<String> nonSubscribedTeams;

    /**
     * Team ids whose items are shown; when empty, doSort shows only items with a null team id.
     */
    private ArrayList<String> selectedTeams;
    /**
     * Item types allowed through filterBySource; it starts with all four feed types.
     */
    private ArrayList<String> sourcesFilter;

    /**
     * Stay null until the first batch arrives; after that they hold only the teams that have at
     * least one item in data.
     */
    private ArrayList<TeamItem> filteredSubscribedTeamItems;
    private ArrayList<TeamItem> filteredNonSubcribedTeamItems;

    private FilterType scheduleFilterType = FilterType.MY_TEAMS;

    private int returnedCount = 0;
    /**
     * Set once the app context or the user has chosen teams, so setupTeamsOnFilter stops replacing
     * selectedTeams with the followed teams that have items.
     */
    private boolean changedSelectedTeams = false;

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        newsList.setLayoutManager(layoutManager);
        newsList.setHasFixedSize(true);
        // A pool size of 0 for these view types keeps no spare holders of them, so every such row
        // gets a fresh view holder.
        newsList.getRecycledViewPool().setMaxRecycledViews(AggregatedFeedAdapter.DFP_AD_SMALL, 0);
        newsList.getRecycledViewPool().setMaxRecycledViews(AggregatedFeedAdapter.DFP_AD_LARGE, 0);
        newsList.getRecycledViewPool().setMaxRecycledViews(AggregatedFeedAdapter.NEWS_ITEM, 0);

        adapter = new AggregatedFeedAdapter(getBaseActivity(), newsList, getChildFragmentManager());
        newsList.setAdapter(adapter);
        firestoreService = new FirestoreService(getActivity());
        setNoResultsMessage();
        RemoteLogger.logNewsPageView();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects dependencies before any of them are used below.
        MainApplication.component().inject(this);
        // Registering here routes the activity's menu icon taps to onVenueMenuClick, which opens
        // the filter menu.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).setOnVenueMenuIconClickListener(this);
        }

        appContext = getAppContext();

        data = new ArrayList<>();
        filteredData = new ArrayList<>();

        selectedTeams = new ArrayList<>();
        sourcesFilter = new ArrayList<>();
        sourcesFilter.add(NEWS);
        sourcesFilter.add(INSTAGRAM);
        sourcesFilter.add(TWITTER);
        sourcesFilter.add(CUSTOM_NEWS);

        // Must run before the branch below and before prepareTeamItems, which both read
        // subscribedTeams.
        subscribedTeams = getSubscribedTeams();

        // An app context id other than "news" (any case) pins the feed to that one team and marks
        // the selection as chosen, so the first batch won't replace it; otherwise every followed
        // team starts selected.
        if (appContext != null && !Strings.isNullOrEmpty(appContext.getId()) && !appContext.getId().equalsIgnoreCase("news")) {
            selectedTeams.add(appContext.getId());
            changedSelectedTeams = true;
        } else {
            selectedTeams.addAll(subscribedTeams);
        }

        // prepareTeamItems fills nonSubcribedTeamItems, which getNonSubscribedTeams then loops
        // over, so this order is required.
        prepareTeamItems();
        nonSubscribedTeams = getNonSubscribedTeams();

    }

    @Override
    protected void setTitle(CharSequence title) {
        // The passed title is ignored; the leading-name string is used when it is non-empty,
        // otherwise the app name, each followed by the news ending.
        if (Strings.isNullOrEmpty(getString(R.string.news_title_leading_name))) {
            super.setTitle(getString(R.string.app_name) + " " + getString(R.string.news_title_ending));
        } else {
            super.setTitle(getString(R.string.news_title_leading_name) + " " + getString(R.string.news_title_ending));
        }
    }

    @Override
    public void onVenueMenuClick(View view, Menu menu) {
        if (view == null || menu == null) {
            return;
        }
        showFilterMenu(view, menu);
    }

    /**
     * Listeners are registered on every resume and dropped in onPause, so items arrive only while
     * the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        firestoreService.registerForCustomNews(this);
        firestoreService.registerForInstagram(this);
        firestoreService.registerForNews(this);
        // Each registration reports back through handleNewItem, handleError or handleNoItems.
        firestoreService.registerForTwitter(null, this, true);

        // Re-read on each resume so subscriptions saved while the fragment was paused are picked
        // up.
        subscribedTeams = getSubscribedTeams();
        nonSubscribedTeams = getNonSubscribedTeams();

        // Clearing the menu makes showFilterMenu build a new one with fresh adapters on the next
        // tap.
        filterMenu = null;
        // data survives a pause, so the kept items are shown at once; items the new listeners
        // deliver again are appended, and removeDuplicates drops them by source id.
        if (data.size() > 0) {
            doSort();
        }
        RemoteLogger.logNewsSession(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        firestoreService.unregisterForFirestoreCustomNews();
        firestoreService.unregisterForFirestoreInstagram();
        firestoreService.unregisterForFirestoreNews();
        firestoreService.unregisterForFirestoreTwitter();
        RemoteLogger.endNewsSession();
        // Only non-zero view counts from the adapter are logged, one event per source type.
        if (adapter != null) {
            if (adapter.getTwitterStoriesViewed() != 0)
                RemoteLogger.logNewsTotalsViews(RemoteLogger.RemoteLogEvent.news_total_tweets_viewed, adapter.getTwitterStoriesViewed());
            if (adapter.getSidearmStoriesViewed() != 0)
                RemoteLogger.logNewsTotalsViews(RemoteLogger.RemoteLogEvent.news_total_sidearm_viewed, adapter.getSidearmStoriesViewed());
            if (adapter.getInstagramStoriesViewed() != 0)
                RemoteLogger.logNewsTotalsViews(RemoteLogger.RemoteLogEvent.news_total_instagram_viewed, adapter.getInstagramStoriesViewed());
            if (adapter.getCustomStoriesViewed() != 0)
                RemoteLogger.logNewsTotalsViews(RemoteLogger.RemoteLogEvent.news_total_articles_viewed, adapter.getCustomStoriesViewed());
        }
        adapter.pause();
    }

    /**
     * Rebuilds the visible list from data in four steps: filter by team, filter by source, sort by
     * epoch, drop items with a repeated source id. For example, with selectedTeams [A] and items
     * (A, TWITTER), (B, NEWS), (null, NEWS) and (A, SMALL_AD), the team step keeps the first,
     * third and fourth, and the source step drops the SMALL_AD item, leaving two rows.
     */
    public void doSort() {
        ArrayList<AggregatedFeedItem> baseData;
        ArrayList<AggregatedFeedItem> dataForSource = new ArrayList<>();
        filteredData.clear();

        // get all data filtered by teams or if no team selected general news
        if (selectedTeams.size() == 0) {
            baseData = filterByGeneralNews();
        } else {
            baseData = filterByTeamIds(selectedTeams);
        }

        // get set of data filtered by source
        dataForSource = filterBySource(baseData);

        // Sorting before the duplicates are removed decides which copy survives: the first copy in
        // epoch order is kept.
        Collections.sort(dataForSource, new AggregatedFeedItem.EpochComparitor());

        // remove dups if any
        filteredData = removeDuplicates(dataForSource);

        Collections.sort(filteredData, new AggregatedFeedItem.EpochComparitor());
        // The contents were replaced, so the list is moved back to the top.
        newsList.scrollToPosition(0);
        adapter.setData(filteredData);
        adapter.notifyDataSetChanged();

        // An empty result shows the no-news message instead of a blank list.
        if (filteredData.size() > 0) {
            showNewsList();
        } else {
            hideNewsList();
        }
    }

    /**
     * Keeps the first item for each source id, in list order; a null source id is treated as one
     * id, so only the first null-id item stays.
     */
    private ArrayList<AggregatedFeedItem> removeDuplicates(ArrayList<AggregatedFeedItem> list) {
        ArrayList<AggregatedFeedItem> resultList = new ArrayList<>();
        ArrayList <String> idList = new ArrayList<>();
        for (AggregatedFeedItem i : list) {
            if (!idList.contains(i.getSourceId())){
                resultList.add(i);
                idList.add(i.getSourceId());
            }
        }
        return resultList;
    }

    /**
     * Items with a null or empty team id pass whatever teams are selected, so general items show
     * alongside team items.
     */
    private ArrayList<AggregatedFeedItem> filterByTeamIds(List<String> selectedTeams) {
        ArrayList<AggregatedFeedItem> dataForTeam = new ArrayList<>();
        for (AggregatedFeedItem item : data) {
            if (selectedTeams.contains(item.getTeamId())) {
                dataForTeam.add(item);
            } else if (Strings.isNullOrEmpty(item.getTeamId())) {
                dataForTeam.add(item);
            }
        }
        return dataForTeam;
    }

    /**
     * Only a null team id counts here; an item whose team id is an empty string shows in team mode
     * but not in this mode.
     */
    private ArrayList<AggregatedFeedItem> filterByGeneralNews() {
        ArrayList<AggregatedFeedItem> dataForTeam = new ArrayList<>();
        for (AggregatedFeedItem item : data) {
            if (item.getTeamId() == null) {
                dataForTeam.add(item);
            }
        }
        return dataForTeam;
    }

    /**
     * filterBySource
     * select types of source to display in the view
     */
    private ArrayList<AggregatedFeedItem> filterBySource(ArrayList<AggregatedFeedItem> dataForTeam) {
        ArrayList<AggregatedFeedItem> dataForSource = new ArrayList<>();
        for (AggregatedFeedItem item : dataForTeam) {
            if (sourcesFilter.contains(item.getType())) {
                dataForSource.add(item);
            }
        }
        return dataForSource;
    }

    /**
     * Get the current user's subscribed teams from shared preferences.
     */
    private ArrayList<String> getSubscribedTeams() {
        // Stored entries are read as "prefix:id", and the part after the first colon is kept; an
        // entry with no colon yields the whole string, since indexOf returns -1.
        String eventTypesKey = getActivity().getString(R.string.pref_segment_eventtypes);
        SharedPreferences pref = getActivity().getSharedPreferences(getActivity().getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE);

        Set<String> myEventTypeSegments = new HashSet<>();
        if (pref.contains(eventTypesKey)) {
            // The entries are copied into a HashSet, so the order of the returned ids is not
            // fixed.
            myEventTypeSegments.addAll(pref.getStringSet(eventTypesKey, Sets.<String>newCopyOnWriteArraySet()));
        }

        ArrayList<String> ids = new ArrayList<>();
        for (String eventTypeID : myEventTypeSegments) {
            String teamId = eventTypeID.substring(eventTypeID.indexOf(":") + 1);
            // Entries whose id part is "EVENT" (any case) are not teams and are skipped.
            if (!teamId.equalsIgnoreCase("EVENT")) {
                ids.add(teamId);
            }
        }
        return ids;
    }

    /**
     * Strips the part up to the first colon from each other-team id, the same way as
     * getSubscribedTeams; it needs prepareTeamItems to have run first.
     */
    private ArrayList<String> getNonSubscribedTeams() {
        ArrayList<String> ids = new ArrayList<>();
        for (TeamItem item : nonSubcribedTeamItems) {
            String teamId = item.getId().substring(item.getId().indexOf(":") + 1);
            ids.add(teamId);
        }
        return ids;
    }

    private void showFilterMenu(View view, Menu menu) {
        // Before the first Firestore response the progress bar is still showing, and the menu does
        // not open.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // Serves the followed-teams list and also the menu's general actions, since it is passed
        // to setListener as well.
        final OnSelectedListener onTeamSelectedListener = new OnSelectedListener() {
            @Override
            public void onSelected(int position, FilterType type) {
                switch (type) {
                    // Restores all four sources and selects every team in both shown lists.
                    case ALL:
                        scheduleFilterType = type;
                        sourcesFilter.clear();
                        sourcesFilter.add(NEWS);
                        sourcesFilter.add(INSTAGRAM);
                        sourcesFilter.add(TWITTER);
                        sourcesFilter.add(CUSTOM_NEWS);
                        filterMenu.dismiss();
                        selectedTeams.clear();
                        for (TeamItem item : shownSubscribedTeamItems()) {
                            selectedTeams.add(item.getId());
                        }
                        for (TeamItem item : shownNonSubscribedTeamItems()) {
                            selectedTeams.add(item.getId());
                        }
                        changedSelectedTeams = true;
                        doSort();
                        break;

                    // News and custom news are turned off and on together.
                    case REMOVE_NEWS:
                        sourcesFilter.remove(NEWS);
                        sourcesFilter.remove(CUSTOM_NEWS);
                        doSort();
                        break;

                    case REMOVE_TWITTER:
                        sourcesFilter.remove(TWITTER);
                        doSort();
                        break;

                    case REMOVE_INSTAGRAM:
                        sourcesFilter.remove(INSTAGRAM);
                        doSort();
                        break;

                    case NEWS:
                        sourcesFilter.add(CUSTOM_NEWS);
                        sourcesFilter.add(NEWS);
                        doSort();
                        break;

                    case TWITTER:
                        sourcesFilter.add(TWITTER);
                        doSort();
                        break;

                    case INSTAGRAM:
                        sourcesFilter.add(INSTAGRAM);
                        doSort();
                        break;

                    // position indexes shownSubscribedTeamItems, the same list the followed-teams
                    // adapter was built on, and a tap toggles that team in or out of the
                    // selection.
                    case TEAM:
                        scheduleFilterType = type;
                        TeamItem item = shownSubscribedTeamItems().get(position);
                        if (selectedTeams.contains(item.getId())) {
                            selectedTeams.remove(item.getId());
                        } else {
                            selectedTeams.add(item.getId());
                        }
                        changedSelectedTeams = true;
                        doSort();
                        break;

                    // Selects only the shown followed teams and leaves the source filter as it is.
                    case MY_TEAMS:
                        scheduleFilterType = type;
                        selectedTeams.clear();
                        for (TeamItem teamItem : shownSubscribedTeamItems()) {
                            selectedTeams.add(teamItem.getId());
                        }
                        filterMenu.dismiss();
                        changedSelectedTeams = true;
                        doSort();
                        break;

                    case NONE:
                    default:
                        break;
                }
            }
        };

        // The other-teams list responds only to TEAM taps; position indexes
        // shownNonSubscribedTeamItems.
        final OnSelectedListener onNotMyTeamSelectedListener = new OnSelectedListener() {
            @Override
            public void onSelected(int position, FilterType type) {
                switch (type) {

                    case NONE:
                    case REMOVE_NEWS:
                    case REMOVE_TWITTER:
                    case REMOVE_INSTAGRAM:
                    case MY_TEAMS:
                    case ALL:
                    case NEWS:
                    case INSTAGRAM:
                    case TWITTER:
                        break;

                    case TEAM:
                        scheduleFilterType = type;
                        TeamItem item = shownNonSubscribedTeamItems().get(position);

                        if (selectedTeams.contains(item.getId())) {
                            selectedTeams.remove(item.getId());
                        } else {
                            selectedTeams.add(item.getId());
                        }
                        changedSelectedTeams = true;
                        doSort();
                        break;
                }
            }
        };

        // Adapters and the menu are built once per menu life; onResume resets filterMenu to force
        // a rebuild.
        if (filterMenu == null) {
            if(filteredSubscribedTeamItems != null)
                subcribedTeamListAdapter = new TeamListAdapter(filteredSubscribedTeamItems, onTeamSelectedListener, null, true , true);
            else
                subcribedTeamListAdapter = new TeamListAdapter(subscribedTeamItems, onTeamSelectedListener, null, true, true);

            // Only the followed-teams adapter gets the current selection checked.
            for (String teamId : selectedTeams) {
                subcribedTeamListAdapter.checkItemById(teamId);
            }
            if(filteredNonSubcribedTeamItems != null)
                nonSubscribedTeamListAdapter = new TeamListAdapter(filteredNonSubcribedTeamItems, onNotMyTeamSelectedListener, null, false , true);
            else
                nonSubscribedTeamListAdapter = new TeamListAdapter(nonSubcribedTeamItems, onNotMyTeamSelectedListener, null, false, true);

            scheduleFilterType = FilterType.MY_TEAMS;
            // A source toggle is offered only when data holds at least one item of that type,
            // compared ignoring case; the news toggle counts both news types.
            boolean showTwitter = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(TWITTER)) {
                    showTwitter = true;
                    break;
                }
            }

            boolean showNews = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(NEWS)) {
                    showNews = true;
                    break;
                } else if (item.getType().equalsIgnoreCase(CUSTOM_NEWS)) {
                    showNews = true;
                    break;
                }
            }

            boolean showInstagram = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(INSTAGRAM)) {
                    showInstagram = true;
                    break;
                }
            }

            AggregatedFeedFilterMenu.AggregatedFeedFilterMenuBuilder builder = new AggregatedFeedFilterMenu.AggregatedFeedFilterMenuBuilder(getActivity(), view)
                    .setTeamListAdapter(subcribedTeamListAdapter)
                    .setNotMyTeamsListAdapter(nonSubscribedTeamListAdapter)
                    .setListener(onTeamSelectedListener)
                    .setExtended(true)
                    .setToolbar(((BaseActivity) getActivity()).getToolbar())
                    .setShowInstagram(showInstagram)
                    .setShowNews(showNews)
                    .setShowTwitter(showTwitter);
            // Any non-empty app context id, "news" included, is passed to the menu.
            if (appContext != null && !Strings.isNullOrEmpty(appContext.getId())) {
                builder.setTeamId(appContext.getId());
            }
            filterMenu = builder.build();

        } else {
            boolean showTwitter = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(TWITTER)) {
                    showTwitter = true;
                    break;
                }
            }

            boolean showNews = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(NEWS)) {
                    showNews = true;
                    break;
                } else if (item.getType().equalsIgnoreCase(CUSTOM_NEWS)) {
                    showNews = true;
                    break;
                }
            }

            boolean showInstagram = false;
            for (AggregatedFeedItem item: data) {
                if (item.getType().equalsIgnoreCase(INSTAGRAM)) {
                    showInstagram = true;
                    break;
                }
            }

            filterMenu.setShowTwitter(showTwitter);
            filterMenu.setShowNews(showNews);
            filterMenu.setShowInstagram(showInstagram);

        }
        filterMenu.show(getContext());
    }

    /**
     * Fetches all teams in ascending displayOrder and puts each one in exactly one list, according
     * to whether its id is in subscribedTeams.
     */
    private void prepareTeamItems() {
        if (subscribedTeamItems == null) {
            subscribedTeamItems = Lists.newArrayList();
        } else {
            subscribedTeamItems.clear();
        }

        if (nonSubcribedTeamItems == null) {
            nonSubcribedTeamItems = Lists.newArrayList();
        } else {
            nonSubcribedTeamItems.clear();
        }

        List<Team> allTeams = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING);
        for (Team team : allTeams) {
            if (subscribedTeams.contains(team.getId())) {
                subscribedTeamItems.add(new TeamItem(team.getId(), team.getName(), team.getSport(), team.getArenaId(), R.drawable.logo_special_event));
            } else {
                nonSubcribedTeamItems.add(new TeamItem(team.getId(), team.getName(), team.getSport(), team.getArenaId(), R.drawable.logo_special_event));
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_news;
    }

    /**
     * Each listener batch is appended. setupTeamsOnFilter runs before doSort so that a default
     * selection is refreshed before filtering.
     */
    @Override
    public void handleNewItem(ArrayList<AggregatedFeedItem> items) {
        data.addAll(items);
        returnedCount++;
        setupTeamsOnFilter();
        showNewsList();
        doSort();
    }

    /**
     * If earlier batches already filled data, the shown list is left as it is.
     */
    @Override
    public void handleError() {
        AppLogger.log("Firestore Error");
        returnedCount++;
        if (data.size() == 0) {
            hideNewsList();
        }
    }

    @Override
    public void handleNoItems() {
        AppLogger.log("Firestore no items");
        // Hidden here in every case, because showNewsList may not run.
        progressBar.setVisibility(View.GONE);
        returnedCount++;
        if (data.size() == 0) {
            hideNewsList();
        }
    }

    private void showNewsList() {
        progressBar.setVisibility(View.GONE);
        newsList.setVisibility(View.VISIBLE);
        noNewsContainer.setVisibility(View.GONE);
    }

    private void hideNewsList() {
        progressBar.setVisibility(View.GONE);
        newsList.setVisibility(View.GONE);
        noNewsContainer.setVisibility(View.VISIBLE);
    }

    /** The followed teams that the filter menu lists: those with items once the items have come, else all. */
    private ArrayList<TeamItem> shownSubscribedTeamItems() {
        return filteredSubscribedTeamItems != null ? filteredSubscribedTeamItems : subscribedTeamItems;
    }

    /** The other teams that the filter menu lists, chosen the same way. */
    private ArrayList<TeamItem> shownNonSubscribedTeamItems() {
        return filteredNonSubcribedTeamItems != null ? filteredNonSubcribedTeamItems : nonSubcribedTeamItems;
    }

    /**
     * Rebuilds both menu team lists from the team ids present in data. For example, with ids {A,
     * B, null}, followed [A, C] and other [B, D], the lists become [A] and [B], and unless
     * changedSelectedTeams is set, selectedTeams becomes [A].
     */
    private void setupTeamsOnFilter() {

        if (filteredSubscribedTeamItems == null) {
            filteredSubscribedTeamItems = new ArrayList<TeamItem>();
        }
        filteredSubscribedTeamItems.clear();
        if (filteredNonSubcribedTeamItems == null) {
            filteredNonSubcribedTeamItems = new ArrayList<TeamItem>();
        }
        filteredNonSubcribedTeamItems.clear();

        Collection<String> teamIDs = Collections2.transform(data, new Function<AggregatedFeedItem, String>() {
            @Override
            public String apply(AggregatedFeedItem item) {
                return item.getTeamId();
            }
        });

        // Two of the lookups below use this set; the other-teams loop checks the transformed view,
        // which gives the same result because it holds the same ids.
        Set<String> uniqueIds = new HashSet<>(teamIDs);

        for (TeamItem item : subscribedTeamItems) {
            if (uniqueIds.contains(item.getId())) {
                filteredSubscribedTeamItems.add(item);
            }
        }

        if (!changedSelectedTeams) {
            selectedTeams.clear();
            for (TeamItem item : filteredSubscribedTeamItems) {
                selectedTeams.add(item.getId());
            }
        }

        for (TeamItem item : nonSubcribedTeamItems) {
            if (teamIDs.contains(item.getId())) {
                filteredNonSubcribedTeamItems.add(item);
            }
        }

        // These adapters exist only once the menu has been built; they are updated in place so an
        // open or reused menu lists the new teams.
        if (subcribedTeamListAdapter != null) {
            subcribedTeamListAdapter.setTeamList(filteredSubscribedTeamItems);
        }

        if (nonSubscribedTeamListAdapter != null) {
            nonSubscribedTeamListAdapter.setTeamList(filteredNonSubcribedTeamItems);
        }
    }


    @OnClick(R.id.back_button)
    public void backHome() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.settings_button)
    public void preferences() {
        // The settings screen opens after a 200 ms delay. It gets a Segment for event types as the
        // "segment" parcelable extra and slides in from the bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Segment segment = (new SegmentManager(getActivity())).buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES, true);

                Bundle bundle = new Bundle();
                bundle.putParcelable("segment", segment);

                Intent intent = new Intent(getActivity(), SegmentsActivity.class);
                intent.putExtras(bundle);

                ActivityCompat.startActivity(getActivity(), intent, null);
                getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);
                RemoteLogger.logPreferencesButtonTap();
            }
        }, 200);

    }

    /**
     * The first "$" in the message is drawn as the filter icon, with an ImageSpan covering that
     * one character; without a "$" the text is shown plain.
     */
    private void setNoResultsMessage() {
        String text = getString(R.string.tap_to_select_filter);
        int symbolStart = text.indexOf("$");
        SpannableString spannable = new SpannableString(text);
        if (symbolStart != -1) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_filter);
            // ImageSpan draws the drawable at its bounds, so they are set to its natural size
            // before the span is built.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setTint(getActivity().getResources().getColor(android.R.color.black));
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannable.setSpan(span, symbolStart, symbolStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        noResultsMessage.setText(spannable);
    }
    
}
