/*
 * Shows the event schedule as a list filtered by team, sport, arena, "my teams", rewardable events
 * or everything, with the filter picked from a venue menu opened by the activity's toolbar icon.
 * onCreate restores the filter state and builds the arena, team and sport item lists. onResume
 * resolves the default arena, picks filter and title, loads events through
 * showEventsForMultiVenue, scrolls, sets up the ad and registers Firestore stats listeners for
 * today's games, which onPause undoes. Update broadcasts reload the list directly when Firestore
 * is enabled, or after AWS detail calls for visible live games. selectedEventId is static, so it
 * is shared by every instance and can be set before one exists.
 */
package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.adapter.ArenaListAdapter;
import com.ixmerex.fan.app.adapter.ArenaListItemViewHolder;
import com.ixmerex.fan.app.adapter.EventScheduleAdapter;
import com.ixmerex.fan.app.adapter.OnSelectedListener;
import com.ixmerex.fan.app.adapter.SportListAdapter;
import com.ixmerex.fan.app.adapter.TeamListAdapter;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.TeamItem;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.app.widget.VenueMenu;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.DfpEventAdHelper;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.ixmerex.fan.service.firestore.FirestoreService;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

public class EventsFragment extends UpdateableFragment implements BaseActivity.OnVenueMenuIconClickListener, TopLevelFragment {

  /**
   * Bundle keys written by onSaveInstanceState and read back in onCreate; SELECTED_ARENA is
   * instead a SharedPreferences key written when an arena is chosen in the venue menu.
   */
  private static final String SELECTED_TEAM_KEY = "selectedTeamKey";
  private static final String DEFAULT_ARENA_KEY = "defaultArenaKey";
  private static final String SELECTED_SPORT_KEY = "selectedSport";
  private static final String SELECTED_SPORT_NAME = "selectedSportName";
  private static final String SCHEDULED_FILTER_TYPE = "selectedFilterType";
  private static final String SELECTED_ARENA = "selectedArena";
  private static final String SELECTED_GAME_ID = "selectedGameId";

  @BindView(R.id.eventsList)
  RecyclerView eventsList;

  @BindView(R.id.noEventsText)
  RobotoTextView noEventsText;

  @BindView(R.id.noEvents)
  View noEvents;

  @BindView(R.id.ad_container)
  RelativeLayout adContainer;

  @BindView(R.id.eventStaticAd)
  StaticAd staticAd;

  @BindView(R.id.eventDfpAd)
  DFPAd dfpContainer;

  /**
   * Created in onCreateView; the update receiver and getGameEventIds read events from it by row
   * position, so they depend on its current contents.
   */
  private EventScheduleAdapter eventAdapter;
  private List<Event> eventsArray;

  private ArenaListAdapter arenaListAdapter;

  private LinearLayoutManager layoutManager;

  /**
   * First fully visible row saved in onPause; scrollToNextEventLabel prefers it when above 0, and
   * every menu selection resets it to 0 so the computed recentEventIndex is used instead.
   */
  private int scrollPosition;
  /**
   * A non-null team makes onResume force the TEAM filter; prepareTeamItems can also set it from
   * the app context id, overriding a restored value.
   */
  private TeamItem selectedTeam;
  private ArrayList<TeamItem> teamItems;
  private TeamListAdapter teamListAdapter;
  private ArrayList<ArenaItem> arenaItems;
  /**
   * Resolved in onResume from the stored default arena; showVenueMenu dereferences it, so it must
   * be set before the menu is first opened.
   */
  private ArenaItem defaultArena;
  private VenueMenu venueMenu;

  /**
   * Chooses which fetch showEventsForMultiVenue runs; onResume and building the venue menu can
   * both overwrite it.
   */
  private FilterType scheduleFilterType = FilterType.MY_TEAMS;

  /**
   * Key from SegmentEventTypesKeys passed to fetchEventBySport, while sport holds the matching
   * display name used as the title.
   */
  private String selectedSport;
  private ArrayList<String> sports;
  private ArrayList<String> sportsKeys;
  private SportListAdapter sportListAdapter;

  @Inject
  SharedPreferences sharedPreferences;

  private String sport;
  /**
   * Static, so its value outlives the instance; onCreate without saved state, onDestroy and every
   * menu selection reset it to null.
   */
  private static String selectedEventId;

  private FirestoreService firestoreService;

  /**
   * Guards the update receiver so broadcasts arriving during a pending AWS refresh are dropped;
   * every completion path sets it back to false.
   */
  private boolean refreshing = false;

  /**
   * Ids registered with Firestore in onResume, kept so onPause unregisters exactly the same ids
   * even if the adapter has changed since.
   */
  private ArrayList<String> registeredGameEventIds;

  /**
   * Row to scroll to when no saved position applies; computed in showEventsForMultiVenue and then
   * replaced by the adapter's own value.
   */
  private int recentEventIndex;

  @Override
  protected void onCreateView(View rootView, Bundle savedInstanceState) {
    super.onCreateView(rootView, savedInstanceState);

    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    eventsList.setLayoutManager(layoutManager);
    eventsList.setHasFixedSize(true);
    // A pool size of 0 for ad rows means their views are never kept for reuse, so each ad row gets
    // a freshly created view.
    eventsList.getRecycledViewPool().setMaxRecycledViews(EventScheduleAdapter.TYPE_AD, 0);

    eventAdapter = new EventScheduleAdapter(getBaseActivity(), RemoteLogger.Screen.schedule);
    eventsList.setAdapter(eventAdapter);

    // Must exist before onResume, since registerForFirestore and removeFirestoreRegistrations both
    // call it.
    firestoreService = new FirestoreService(getActivity());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      selectedTeam = Parcels.unwrap(savedInstanceState.getParcelable(SELECTED_TEAM_KEY));
      defaultArena = Parcels.unwrap(savedInstanceState.getParcelable(DEFAULT_ARENA_KEY));
      selectedSport = Parcels.unwrap(savedInstanceState.getParcelable(SELECTED_SPORT_KEY));
      // Rebuilds the enum from the string saved by onSaveInstanceState, which works as long as
      // toString returns the constant's name.
      scheduleFilterType = FilterType.valueOf(savedInstanceState.getString(SCHEDULED_FILTER_TYPE));
      selectedEventId = savedInstanceState.getString(SELECTED_GAME_ID);
      sport = savedInstanceState.getString(SELECTED_SPORT_NAME);
    } else {
      selectedEventId = null;
    }

    // Injection has to happen before sharedPreferences is used when an arena is picked in the
    // venue menu.
    MainApplication.component().inject(this);

    // Registers for toolbar venue-icon clicks so onVenueMenuClick is called; onDestroy removes
    // this listener again.
    if (getActivity() != null && getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).setOnVenueMenuIconClickListener(this);
    }

    // Arena items must exist before onResume looks up the default arena in them; prepareTeamItems
    // may replace a restored selectedTeam.
    prepareArenaItems();
    prepareTeamItems();
    prepareSportItems();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable(SELECTED_TEAM_KEY, Parcels.wrap(selectedTeam));
    outState.putParcelable(DEFAULT_ARENA_KEY, Parcels.wrap(defaultArena));
    outState.putParcelable(SELECTED_SPORT_KEY, Parcels.wrap(selectedSport));
    outState.putString(SCHEDULED_FILTER_TYPE, scheduleFilterType.toString());
    outState.putString(SELECTED_SPORT_NAME, sport);
    outState.putString(SELECTED_GAME_ID, selectedEventId);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    ((BaseActivity)getActivity()).setOnVenueMenuIconClickListener(null);
    // Cleared so that a later instance does not inherit the highlighted event through the static
    // field.
    selectedEventId = null;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    Arena arena = App.dataService().fetchDefaultArena();
    // With no stored default arena in multi-venue mode the item with id ALL_LOCATIONS is used; in
    // single-venue mode with none stored, defaultArena keeps its previous value.
    if (arena == null && App.isMultiVenue()) {
      defaultArena = ModelUtil.findArenaItemById(arenaItems, "ALL_LOCATIONS");
    } else if (arena != null) {
      defaultArena = ModelUtil.findArenaItemById(arenaItems, arena.getId());
    }
    // Title and filter precedence is team, then sport, then "my teams", then the generic events
    // title; a team or sport selection overrides the saved filter type.
    if (selectedTeam != null) {
      setTitle(selectedTeam.getTitle());
      ((BaseActivity) getActivity()).setArenaTitle(null);
      scheduleFilterType = FilterType.TEAM;
    } else if (selectedSport != null) {
      setTitle(sport);
      scheduleFilterType = FilterType.SPORT;
    } else if (scheduleFilterType == FilterType.MY_TEAMS) {
      setTitle(getString(R.string.my_teams));
    }else {
      setTitle(getString(R.string.event_title));
    }
    // The list is loaded before scrolling and before Firestore registration, because both read
    // what the adapter holds after this call.
    showEventsForMultiVenue(false);
    scrollToNextEventLabel();
    setupAd();
    registerForFirestore();

    getAppContext().getViewType().doAccessibilityAnnouncement(getApplication(), getAppContext());
  }

  /**
   * Uses the DFP ad only when DFP is enabled for the school, a configuration exists and the school
   * disables static sponsors; a null disable flag counts as false, so the static "SCHEDULE" ad is
   * shown otherwise.
   */
  private void setupAd() {
    DfpConfiguration dfpConfig = App.dataService().fetchDfpConfiguration();
    School school = App.dataService().fetchSchool();
    boolean disableStaticSponsors = school != null && school.getDisableStaticSponsors() != null
        ? school.getDisableStaticSponsors() : false;

    if (EnabledFeaturesUtil.isDfpEnabled(school) && dfpConfig != null && disableStaticSponsors) {
      // Falls back to the default DFP server when the schedule-specific server is null or empty.
      if (Strings.isNullOrEmpty(dfpConfig.getEventScheduleDfpServer(getActivity()))) {
        dfpContainer.init(dfpConfig.getDefaultDfpServer(getActivity()));
      } else {
        dfpContainer.init(dfpConfig.getEventScheduleDfpServer(getActivity()));
      }

      dfpContainer.bind();
      dfpContainer.setVisibility(View.VISIBLE);
      adContainer.setVisibility(View.VISIBLE);
    } else {
      staticAd.setParent(adContainer);
      staticAd.setupAd("SCHEDULE");
      staticAd.setActive(true);
    }
  }

  private void scrollToNextEventLabel() {
    // Offset 0 puts the target row at the top. Example: after a pause with row 7 first fully
    // visible, resume shows row 7; a saved 0 or -1 (no fully visible row) falls back to
    // recentEventIndex.
    layoutManager.scrollToPositionWithOffset(scrollPosition > 0 ? scrollPosition : recentEventIndex, 0);
  }

  private void prepareTeamItems() {

    // The list is reused and cleared, so calling this again does not duplicate items.
    if (teamItems == null) {
      teamItems = Lists.newArrayList();
    } else {
      teamItems.clear();
    }

    // go get them from the db
    List<Team> teams = App.dataService()
        .fetchAllTeams("displayOrder", Sort.ASCENDING);

    for (Team team : teams) {
      teamItems.add(new TeamItem(team.getId(), team.getName(), team.getSport(), team.getArenaId(),
          R.drawable.logo_special_event));
    }

    // An extra entry for all concerts and special events is appended after the teams, which are
    // sorted by displayOrder.
    teamItems.add(new TeamItem(getString(R.string.all_concerts_and_special_events),
        R.drawable.logo_special_event));

    // see if we have chosen a focused team
    for (TeamItem item : teamItems) {
      String id = item.getId();
      if (TextUtils.equals(getAppContext().getId(), id)) {
        selectedTeam = item;
      }
    }

    // analytics
    if(selectedTeam != null) {
      RemoteLogger.logPageView(selectedTeam.getId(), RemoteLogger.Page.schedule_page);
    } else {
      RemoteLogger.logPageView(RemoteLogger.Page.schedule_page);
    }
    RemoteLogger.logGeneralPageView();
  }

  private void prepareArenaItems() {
    // In multi-venue mode the "all locations" entry is added first, so named arenas start at index
    // 1; with no arenas the list stays empty, without that entry.
    arenaItems = new ArrayList<>();
    ArrayList<Arena> arenas =
        (ArrayList<Arena>) App.dataService().fetchAllArenas("name", Sort.ASCENDING);
    if (arenas != null && !arenas.isEmpty()) {

      ViewType viewType = getAppContext().getViewType();

      if (App.isMultiVenue()) {
        arenaItems.add(new ArenaItem(getContext(), getString(R.string.all_locations),
            App.dataService()
                .fetchNumberOfChildrenForDefaultArena(
                    viewType == null ? null : viewType.getChildClass())));
      }

      for (Arena arena : arenas) {
        // Each item carries the number of children of the view type's child class at that arena,
        // with a null class when there is no view type.
        arenaItems.add(new ArenaItem(getContext(), arena,
            App.dataService()
                .fetchNumberOfChildrenForArena(viewType == null ? null : viewType.getChildClass(),
                    arena.getId())));
      }
    }
  }

  private void prepareSportItems() {
    // Names and keys are read as parallel lists, so index i of one matches index i of the other
    // when both are handed to SportListAdapter.
    sports = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.SegmentEventTypes)));
    sportsKeys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.SegmentEventTypesKeys)));
  }

  @Override
  public void onPause() {
    super.onPause();
    scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
    staticAd.setActive(false);
    // Mirrors registerForFirestore in onResume so stats listeners only run while the fragment is
    // visible.
    removeFirestoreRegistrations();
  }

  @Override
  public BroadcastReceiver getUpdateReceiver() {
    // Built lazily once and cached in the inherited updateReceiver field.
    if (updateReceiver == null) {
      updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

          // Acts only when the UPDATED or STATS_UPDATED extra is true; the action alone does not
          // trigger a reload.
          if (intent.getBooleanExtra("UPDATED", false) || intent
              .getBooleanExtra("STATS_UPDATED", false)) {

            if (refreshing) {
              return;
            }
            refreshing = true;

            // With Firestore the data is already current, so the list is reloaded at once without
            // logging another page view.
            if (EnabledFeaturesUtil.isFirestoreEnabled(App.dataService().fetchSchool())) {

              refreshing = false;
              showEventsForMultiVenue(true);

            } else {

              final AwsCallManager callManager = new AwsCallManager(getActivity());

              //Refresh Games/Team Events in View
              int startIndex = ((LinearLayoutManager) eventsList.getLayoutManager())
                  .findFirstVisibleItemPosition();
              int endIndex = ((LinearLayoutManager) eventsList.getLayoutManager())
                  .findLastVisibleItemPosition();

              for (int i = Math.max(startIndex, 0); i <= endIndex; i++) {
                Event event = eventAdapter.getEventAt(i);
                if (event instanceof Game) {
                  Game game = (Game) event;
                  // Live games, and games marked today whose start epoch in seconds has passed,
                  // get a "game detail" call; upcoming and finished games are left alone.
                  Game.GameStage stage = game
                      .gameStage(new DateTime(Calendar.getInstance().getTimeInMillis()));
                  if (stage != null && stage == Game.GameStage.LIVE) {
                    callManager.addCall("game detail", event.getId());
                  } else if (stage == Game.GameStage.TODAY && game.getEpoch() <= System.currentTimeMillis() / 1000) {
                    callManager.addCall("game detail", event.getId());
                  }
                }
              }

              // Success reloads the list; failure only releases the refreshing guard, so the
              // current rows stay on screen.
              callManager.doCalls(new AwsCallManager.CallManagerCallback() {

                @Override
                public void onSuccess() {
                  refreshing = false;
                  showEventsForMultiVenue(true);
                }

                @Override
                public void onFailure(String errorMessage) {
                  refreshing = false;
                }

                @Override
                public void onUpdate(String message) {

                }

              });

            }
          }
        }
      };
    }
    return updateReceiver;
  }

  private void showEventsForMultiVenue(boolean skipPageViewLog) {
    BaseActivity activity = getBaseActivity();
    // Returns early when detached from a BaseActivity, since the views and app context below need
    // it.
    if (activity == null) {
      return;
    }

    List<Event> events;
    String key = null;
    boolean scrollToTop = false;

    if (scheduleFilterType == FilterType.TEAM) {

      // TEAM requires selectedTeam to be non-null; the id "ALL" selects acts, any other id loads
      // that team's schedule and sets its sport on the app context.
      if ("ALL".equals(selectedTeam.getId())) {
        events = App.dataService().fetchActs();
        scrollToTop = true;
        getAppContext().setSport(null);
      } else {
        events = App.dataService().fetchScheduleByTeamId(selectedTeam.getId());
        getAppContext().setSport(selectedTeam.getSport());
      }
    } else if (scheduleFilterType == FilterType.SPORT) {
      events = App.dataService().fetchEventBySport(selectedSport);
      scrollToTop = true;
      getAppContext().setSport(null);
    } else {
      // In single-venue mode every filter except TEAM and SPORT shows all events; in multi-venue
      // mode the final branch (such as ARENA) shows the default arena's events.
      if (scheduleFilterType == FilterType.ALL || !App.isMultiVenue()) {
        events = App.dataService().getAllEvents();
        scrollToTop = true;
      } else if (scheduleFilterType == FilterType.MY_TEAMS) {
        events = App.dataService().fetchEventsForMyTeams();
        scrollToTop = true;
      } else if (scheduleFilterType == FilterType.REWARDABLE_EVENTS) {
        events = App.dataService().fetchRewardableEvents();
        scrollToTop = true;
      } else {
        events = App.dataService().fetchDefaultArenaEvents();
        scrollToTop = true;
      }
      getAppContext().setSport(null);
    }

    // Walks events in list order, counting those at or before today's midnight epoch; at the first
    // later event the anchor becomes the last past row and key its id. Example: three past events
    // then tomorrow's give pastEvents 3, recentEventIndex 2, key of row 3; if all are past the
    // anchor stays on the last row, and an empty list gives -1.
    long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();
    int pastEvents = 0;
    recentEventIndex = events.size() - 1;
    for (Event event : events) {
      if (event.getEpoch() <= todayAtMidnight) {
        ++pastEvents;
      } else {
        if (pastEvents > 0) {
          recentEventIndex = pastEvents - 1;
        }
        key = event.getId();
        break;
      }
    }

    // A selected event anchors one row above itself. Example: found at position 5 gives 4, at
    // position 0 gives -1; if it is not found the earlier value stays.
    if(!Strings.isNullOrEmpty(selectedEventId)) {
      int counter = 0;

      for(Event event : events) {
        if(event.getId().equalsIgnoreCase(selectedEventId)) {
          recentEventIndex = counter - 1;
          break;
        }
        ++counter;
      }
    }

    // When the very first event is the upcoming one, pastEvents stayed 0 and the index was left at
    // the last row, so it is forced to 0; this runs after the selected-event search and overrides
    // it.
    if(key != null && events.size() > 0 && key.equals(events.get(0).getId())) {
      recentEventIndex = 0;
    }

    // On an empty result the adapter is not updated and the list is hidden instead; "my teams"
    // gets its own message.
    if (events.isEmpty()) {
      eventsList.setVisibility(View.GONE);
      noEvents.setVisibility(View.VISIBLE);
      if (scheduleFilterType == FilterType.MY_TEAMS) {
        noEventsText.setText(R.string.no_events_my_teams);
      } else {
        noEventsText.setText(getString(R.string.no_events));
      }
    } else {
      eventsList.setVisibility(View.VISIBLE);
      noEvents.setVisibility(View.GONE);
      // The index is handed to the adapter before updating, and the adapter's value afterwards
      // replaces the local one for scrollToNextEventLabel.
      eventAdapter.setRecentEventIndex(recentEventIndex);
      eventAdapter.updateEventAdapter(events, key, scrollToTop);
      recentEventIndex = eventAdapter.getRecentEventIndex();
    }
    this.eventsArray = events;

    UiUtil.setBackground(getAppContext(), getBaseActivity().getBaseLayout(), getActivity());

    // Broadcast-driven reloads pass true so one visit is not logged as several page views.
    if (!skipPageViewLog) {
      // analytics
      if (selectedTeam != null) {
        RemoteLogger.logPageView(selectedTeam.getId(), RemoteLogger.Page.schedule_page);
      } else {
        RemoteLogger.logPageView(RemoteLogger.Page.schedule_page);
      }
    }
  }

  @Override
  protected void setTitle(CharSequence title) {

    // A null or blank title falls back to the generic events title.
    if (title == null || title.toString().trim().length() == 0) {
      title = getString(R.string.event_title);
    }

    super.setTitle(title);

  }

  @Override
  protected void setupPage(BaseFragment page) {
    super.setupPage(page);
    setTitle(getAppContext().getTitle());
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_events;
  }

  @Override
  protected boolean setTitleToNull() {
    return false;
  }

  @Override
  public void onVenueMenuClick(View v, final Menu menu) {
    // Ignores clicks without a view or menu because the popup needs an anchor and the menu icon is
    // changed through it.
    if (v == null || menu == null) {
      return;
    }

    showVenueMenu(v, menu);
  }

  private void showVenueMenu(View v, final Menu menu) {

    OnSelectedListener listener = new OnSelectedListener() {

      // Shared by the team, arena and sport adapters and the menu; index is a position inside
      // whichever list raised the selection.
      @Override
      public void onSelected(int index, FilterType filterType) {

        venueMenu.dismiss();
        scheduleFilterType = filterType;
        // Reset so scrollToNextEventLabel scrolls to the new list's computed row instead of a row
        // saved from the old list.
        scrollPosition = 0;

        if (filterType == FilterType.ALL) {
          venueMenu.setAllEventsSelected(true);
          venueMenu.setMyTeamsSelected(false);
          venueMenu.setRewardableEventsSelected(false);
          teamListAdapter.unCheck();
          arenaListAdapter.unCheck();
          sportListAdapter.unCheck();
          ArenaItem arenaItem = arenaItems.get(index);
          defaultArena = arenaItem;
          setTitle(getString(R.string.event_title));
          ((BaseActivity) getActivity()).setArenaTitle(arenaItem.getArena());
          // The chosen arena is persisted under SELECTED_ARENA; the toolbar icon only changes when
          // the arena menu item exists and the app is multi-venue.
          sharedPreferences.edit().putString(SELECTED_ARENA, arenaItem.getId()).apply();
          if (menu != null && menu.findItem(R.id.menu_arena) != null && App.isMultiVenue()) {
            menu.findItem(R.id.menu_arena).setIcon(
                ContextCompat.getDrawable(getActivity(), arenaItem.getMenuIconResId()));
          }
          selectedEventId = null;
          showEventsForMultiVenue(false);
          scrollToNextEventLabel();
        } else if (filterType == FilterType.TEAM) {
          venueMenu.setAllEventsSelected(false);
          venueMenu.setMyTeamsSelected(false);
          venueMenu.setRewardableEventsSelected(false);
          selectedEventId = null;
          selectedSport = null;
          TeamItem teamItem = teamItems.get(index);
          arenaListAdapter.unCheck();
          sportListAdapter.unCheck();
          selectedTeam = teamItem;
          RemoteLogger.logVenueMenuSelectEvent(teamItem.getTitle());
          setTitle(teamItem.getTitle());
          ((BaseActivity) getActivity()).setArenaTitle(null);
          selectedEventId = null;
          showEventsForMultiVenue(false);
          scrollToNextEventLabel();
        } else if (filterType == FilterType.SPORT) {
          venueMenu.setAllEventsSelected(false);
          venueMenu.setMyTeamsSelected(false);
          venueMenu.setRewardableEventsSelected(false);
          selectedEventId = null;
          selectedTeam = null;
          sport = sportListAdapter.getSportAtIndex(index);
          selectedSport = sportListAdapter.getSportKeyAtIndex(index);
          arenaListAdapter.unCheck();
          teamListAdapter.unCheck();
          RemoteLogger.logVenueMenuSelectEvent(sport);
          setTitle(sport);
          ((BaseActivity) getActivity()).setArenaTitle(null);
          selectedEventId = null;
          showEventsForMultiVenue(false);
          scrollToNextEventLabel();
        } else if (filterType == FilterType.MY_TEAMS) {
          // This branch and the rewardable one do not reload the list directly; the broadcast sent
          // after the branches carries UPDATED true, which the update receiver treats as a reload
          // request.
          venueMenu.setAllEventsSelected(false);
          venueMenu.setMyTeamsSelected(true);
          venueMenu.setRewardableEventsSelected(false);
          teamListAdapter.unCheck();
          arenaListAdapter.unCheck();
          sportListAdapter.unCheck();
          setTitle(getString(R.string.my_teams));
          selectedEventId = null;
          selectedSport = null;
          ((BaseActivity) getActivity()).setArenaTitle(null);
          scrollToNextEventLabel();
        } else if (filterType == FilterType.REWARDABLE_EVENTS) {
          venueMenu.setAllEventsSelected(false);
          venueMenu.setMyTeamsSelected(false);
          venueMenu.setRewardableEventsSelected(true);
          teamListAdapter.unCheck();
          arenaListAdapter.unCheck();
          sportListAdapter.unCheck();
          setTitle(getString(R.string.rewardable_events));
          selectedEventId = null;
          selectedSport = null;
          ((BaseActivity) getActivity()).setArenaTitle(null);
          scrollToNextEventLabel();
        } else {
          venueMenu.setAllEventsSelected(false);
          venueMenu.setMyTeamsSelected(false);
          venueMenu.setRewardableEventsSelected(false);
          selectedEventId = null;
          selectedSport = null;
          // The index is offset by one into arenaItems, which in multi-venue starts with the
          // all-locations entry. Example: index 0 selects arenaItems[1], the first named arena.
          ArenaItem arenaItem = arenaItems.get(index + 1);
          RemoteLogger.logVenueMenuSelectEvent(arenaItem.getName());
          teamListAdapter.unCheck();
          defaultArena = arenaItem;
          selectedTeam = null;
          setTitle(getString(R.string.event_title));
          ((BaseActivity) getActivity()).setArenaTitle(arenaItem.getArena());
          sharedPreferences.edit().putString(SELECTED_ARENA, arenaItem.getId()).apply();
          if (menu != null && menu.findItem(R.id.menu_arena) != null && App.isMultiVenue()) {
            menu.findItem(R.id.menu_arena).setIcon(
                ContextCompat.getDrawable(getActivity(), arenaItem.getMenuIconResId()));
          }
          selectedEventId = null;
          showEventsForMultiVenue(false);
          scrollToNextEventLabel();
        }

        // Sent after every selection so other listeners, and this fragment's receiver, see a data
        // update.
        final Intent scheduleIntent = new Intent("DATALOAD_UPDATE");
        scheduleIntent.putExtra("UPDATED", true);
        getActivity().sendBroadcast(scheduleIntent);
      }
    };

    // The menu and its adapters are built once and cached; later clicks only show the same popup,
    // keeping each adapter's check state.
    if (venueMenu == null) {

      ViewType viewType = null;

      if (getAppContext() != null) {
        viewType = getAppContext().getViewType();
      }

      // Without a team the arena list preselects defaultArena and the filter becomes ARENA; with a
      // team, the team list preselects it and the filter becomes TEAM.
      if (selectedTeam == null) {
        teamListAdapter = new TeamListAdapter(teamItems, listener, null);
        arenaListAdapter = new ArenaListAdapter(arenaItems, listener, defaultArena, getActivity(),
            viewType, ArenaListItemViewHolder.class, R.layout.item_venue_menu,
            R.layout.item_venue_menu_all, true);
        scheduleFilterType = FilterType.ARENA;
        ArrayList<String> sportNames =
            new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.SegmentEventTypes)));
        ArrayList<String> sportKeys = new ArrayList<>(
            Arrays.asList(getResources().getStringArray(R.array.SegmentEventTypesKeys)));

        sportListAdapter = new SportListAdapter(sportNames, sportKeys, listener);
      } else {
        teamListAdapter = new TeamListAdapter(teamItems, listener, selectedTeam);
        arenaListAdapter = new ArenaListAdapter(arenaItems, listener, null, getActivity(),
            viewType, ArenaListItemViewHolder.class, R.layout.item_venue_menu,
            R.layout.item_venue_menu_all, true);
        scheduleFilterType = FilterType.TEAM;
        sportListAdapter = new SportListAdapter(sports, sportsKeys, listener);
      }

      boolean myTeamsSelected = false;

      // defaultArena must be non-null here; on ALL_LOCATIONS the arena list shows no check, and
      // with no team "my teams" appears selected.
      if (defaultArena.getId().equalsIgnoreCase("ALL_LOCATIONS")) {
        arenaListAdapter.unCheck();
        if (selectedTeam == null) {
          myTeamsSelected = true;
        }
      }

      // In single-venue mode "my teams" is always shown as selected.
      if(!App.isMultiVenue() ) {
        myTeamsSelected = true;
      }

      //Check if rewards is enabled
      boolean isRewardsEnabled = AccountManager.getInstance(getActivity()).isRewardsEnabled();
      venueMenu = new VenueMenu.VenueMenuBuilder(getActivity(), v).setArenaListAdapter(arenaListAdapter)
          .setTeamListAdapter(teamListAdapter).setListener(listener)
          .setArena(defaultArena.getArena()).setExtended(true).setAllEventsSelected(false)
              .setToolbar(((BaseActivity) getActivity()).getToolbar())
              .setSportsListAdapter(sportListAdapter).setMyTeamsSelected(myTeamsSelected)
              .setRewardsEnabled(isRewardsEnabled).build();
    }
    venueMenu.show();
  }

  /**
   * Sets the event the next load anchors to; showEventsForMultiVenue matches it case-insensitively
   * against event ids.
   */
  public static void setSelectedEventId(String selectedEventId) {
    EventsFragment.selectedEventId = selectedEventId;
  }

  @Override
  public IntentFilter getIntentFilter() {
    // Both actions reach the same receiver, which decides by extras rather than by action.
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("DATALOAD_UPDATE");
    intentFilter.addAction("STATS_UPDATED");
    return intentFilter;
  }

  private boolean isToday(Event event) {
    long todayAt1159pm = ModelUtil.dayOffsetFromTodayAt1159pm(0);
    long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();

    // Both bounds are exclusive, so an event exactly at the midnight or 11:59pm epoch is not
    // treated as today.
    return (event.getEpoch() > todayAtMidnight && event.getEpoch() < todayAt1159pm);
  }

  private void registerForFirestore() {
    // Ids are stored so the unregistration in onPause matches this registration.
    if (EnabledFeaturesUtil.isFirestoreEnabled(App.dataService().fetchSchool())) {
      registeredGameEventIds = getGameEventIds();
      firestoreService.registerForFirestoreStats(registeredGameEventIds);
    }
  }

  private void removeFirestoreRegistrations() {
    // Unregisters the stored ids, or ids recomputed from the adapter when nothing was stored, such
    // as when Firestore is disabled.
    firestoreService.unregisterForFirestoreStats(
        registeredGameEventIds != null ? registeredGameEventIds : getGameEventIds());
    registeredGameEventIds = null;
  }

  private ArrayList<String> getGameEventIds() {
    long todayAt1159pm = ModelUtil.dayOffsetFromTodayAt1159pm(0);

    ArrayList<String> gameEventIds = new ArrayList<>();

    // Walks rows in order, skipping ad helper rows and collecting today's games; the first
    // non-game or non-today event after tonight's 11:59pm stops the walk, which relies on events
    // being in chronological order.
    for (int i = 0; i < eventAdapter.getItemCount(); i++) {

      Event event = eventAdapter.getEventAt(i);

      if (event instanceof DfpEventAdHelper) {
        continue;
      }

      if (event instanceof Event) {

        if (event instanceof Game && isToday(event)) {
          gameEventIds.add(event.getId());
        } else {
          if (event.getEpoch() > todayAt1159pm) {
            break;
          }
        }
      }
    }

    return gameEventIds;
  }
}
