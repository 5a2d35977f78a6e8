/*
 * Hosts the home screen: a home fragment, a navigation drawer, a tag-search bar that slides over
 * the toolbar, and tracking of which promotion cards are seen. On every resume it refreshes remote
 * data in two batches. The first batch fetches the school configuration. The second batch is built
 * from the feature flags in that configuration, and its result is broadcast and used to refresh
 * the drawer and the home cards. It also starts geofencing when location is allowed, and on each
 * resume except the first it re-runs a one-shot refresh of the current audio resource through
 * state kept in static fields.
 */
package com.ixmerex.fan.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.app.fragment.BranchFragment;
import com.ixmerex.fan.app.fragment.DrawerFragment;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.TagArrayAdapter;
import com.ixmerex.fan.app.widget.TagTextChangedListener;
import com.ixmerex.fan.app.widget.TagTextView;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.rx.CombinationPair;
import com.ixmerex.fan.rx.Observables;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import timber.log.Timber;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class HomeActivity extends MainActivity implements CardVisibilityConsumingContext,
    AwsCallManager.CallManagerCallback {
  private static final String INITIAL_PREFERENCES = "initialPreferences";
  /**
   * Static, so the audio refresh subscription and its flag are shared by every HomeActivity
   * instance rather than owned by one.
   */
  private static Disposable sub;
  private static boolean isSubscribed;
  /**
   * Stays true until the first onResume, so the audio refresh is skipped on the resume that
   * directly follows creation.
   */
  private boolean initialLoad = true;

  private static final int ACCESS_LOCATION_DATA_PERMISSION_REQUEST = 0;
  private static final String ALL_LOCATIONS = "All Locations";

  /**
   * Receives the set of visible promotion ids from getCardVisibilityConsumer and is switched on
   * and off in onResume and onPause.
   */
  private final ImpressionMonitor promoImpressionMonitor = new ImpressionMonitor();

  EndpointService endpointService;

  @BindView(R.id.drawerScrimInsets)
  ScrimInsetsFrameLayout drawerScrimInsets;

  @BindView(R.id.searchContainer)
  RelativeLayout searchContainer;

  @BindView(R.id.searchText)
  TagTextView searchText;

  @BindView(R.id.searchClearIcon)
  ImageView searchClearIcon;

  private TagArrayAdapter searchAdapter;
  private Handler handler = new Handler();
  private AwsCallManager callManager;
  private long schoolLastUpdate = 0L;  // school timestamp before the latest refresh

  /**
   * Starts the home screen with the back stack above it cleared and an explicit HOME app context,
   * for returning here from other screens.
   */
  public static void launch(final Activity activity) {
    final Intent intent = new Intent(activity, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("appContext", Parcels.wrap(new AppContext(ViewType.HOME)));
    ActivityCompat.startActivity(activity, intent, null);
  }

  /**
   * Only the splash screen uses this overload, and it sets the flag that makes onCreate register
   * notification tags on the first launch.
   */
  public static void launch(final SplashActivity activity) {
    final Intent intent = new Intent(activity, HomeActivity.class);
    intent.putExtra(INITIAL_PREFERENCES, true);
    ActivityCompat.startActivity(activity, intent, null);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MainApplication.component().inject(this);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    // The extra defaults to false, so a launch through the other overload never registers tags.
    if (getIntent().getBooleanExtra(INITIAL_PREFERENCES, false)) {
      String gameStartPreference = getResources().getString(R.string.pref_livegame);
      List<String> tags = Lists.newArrayList();
      if (prefs.getBoolean(gameStartPreference, true)) {
        tags.add(gameStartPreference);
      }
      App.mobileService().registerTags(UiUtil.getNotificationTags(this));
    }
    // The location preference defaults to true, so geofencing starts unless the user has turned it
    // off.
    if (prefs.getBoolean(getString(R.string.pref_location), true)) {
      activateGeoFence();
    }

    // log each promotion id that newly became visible
    Observables.combinePrevious(promoImpressionMonitor.getImpressions())
        .flatMapIterable(new Function<CombinationPair<Set<String>>, Iterable<String>>() {
          @Override
          public Iterable<String> apply(final CombinationPair<Set<String>> setCombinationPair) {
            // Passes on only ids present now but not in the previous emission; for example,
            // previous {a, b} and next {b, c} yields just c, so a promotion is logged once each
            // time it comes into view.
            return Sets.difference(setCombinationPair.getNext(), setCombinationPair.getPrevious());
          }
        })
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(final String promotionId) {
            final Promotion promotion = App.dataService().fetchPromotion(promotionId);
            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_impression, promotion, RemoteLogger.Screen.home);
          }
        });
    // Created here and reused on every resume by doAwsCalls, which clears it before adding calls.
    callManager = new AwsCallManager(this);
  }

  @Override
  public Consumer<Iterable<Card>> getCardVisibilityConsumer() {
    return new Consumer<Iterable<Card>>() {
      @Override
      public void accept(final Iterable<Card> cards) {
        // Keeps only PROMOTION cards, so the impression monitor sees promotion ids alone, and an
        // empty card list sets an empty visible set.
        final Set<String> viewables = new HashSet<>();
        for (final Card card : cards) {
          if (card.getViewType() == ViewType.PROMOTION) {
            viewables.add(card.getId());
          }
        }
        promoImpressionMonitor.setViewables(viewables);
      }
    };
  }

  @Override
  protected void injectDependencies() {
    MainApplication.component().inject(this);
    // Injects once from the application component and again from a sub-component that adds this
    // activity's module.
    MainApplication.component()
        .plus(new MainActivityModule(this))
        .inject(this);
  }

  @Override
  public void setupToolbar() {
    if (getSupportActionBar() != null) {
      Drawable light_logo = UiUtil.getDrawableRes(getContext(), "logo_home_nav_bar");
      // When the named drawable is not found, no custom logo view is installed and the default
      // title display is left as it is.
      if (light_logo != null) {
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        View customNav = LayoutInflater.from(this).inflate(R.layout.home_action_bar, null);
        getSupportActionBar().setCustomView(customNav, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView homeSponsorLogo = ImageView.class.cast(getSupportActionBar().getCustomView().findViewById(R.id.home_screen_sponsor));
        homeSponsorLogo.setImageDrawable(light_logo);
        // The logo is clickable only when a sponsor URL is configured; otherwise it is hidden from
        // accessibility services so it is not announced as a control.
        if (!Strings.isNullOrEmpty(getString(R.string.url_logo_home_screen_sponsor))){
          homeSponsorLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              UiUtil.openInternalWebview(HomeActivity.this, getString(R.string.url_logo_home_screen_sponsor));
            }
          });
          homeSponsorLogo.setContentDescription(getString(R.string.accessiblity_home_screen_sponsor));
        } else {
          homeSponsorLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
      }
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      // The drawer cannot be opened by swiping; it opens only through the navigation icon listener
      // set below.
      getDrawerToggle().setDrawerIndicatorEnabled(true);
      getDrawerToggle().syncState();
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      if (toolbar != null) {
        toolbar.setNavigationOnClickListener(navigationOnClickListener);
        toolbar.setNavigationIcon(R.drawable.ic_drawer);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar));  // setStatusBarColor exists only from Lollipop on
      }
    }
  }

  @Override
  protected void setInsetListener() {
    drawerScrimInsets.setOnInsetsCallback(this);
    super.setInsetListener();
  }

  @Override
  protected void handleIntent(final Intent intent) {
    // The incoming intent is not read; the home fragment is always added with a fresh HOME
    // context.
    AppContext appContext = new AppContext(ViewType.HOME);
    addFragment(appContext);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Impressions count only while the screen is in the foreground; onPause switches the monitor
    // off again.
    promoImpressionMonitor.setActive(true);
    RemoteLogger.logPageView(RemoteLogger.Page.home_page);
    RemoteLogger.logGeneralPageView();

    // Safe to call on every resume, because setupTagSearch returns early once the adapter exists.
    setupTagSearch();

    doAwsCalls();

    // On the first resume the flag is only cleared; on later resumes the static audio refresh runs
    // again.
    if (!initialLoad) {
      subscribe();
    }
    else {
      initialLoad = false;
    }
  }

  @Override
  protected void onPause() {
    // Stop tracking promo impressions while paused
    super.onPause();
    promoImpressionMonitor.setActive(false);
    hideSearchBarAndKeyboard();
  }

  public void hideSearchBarAndKeyboard() {
    // Posted to the handler instead of run directly, so the search reset runs after the current
    // pause handling finishes.
    if (searchContainer.getVisibility() == View.VISIBLE) {
      handler.post(hideSearchOnSelection);
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Sync the toggle state after onRestoreInstanceState has occurred.
    getDrawerToggle().syncState();
  }

  @Override
  protected boolean processMenuSelection(final MenuItem item) {
    // The search item force-shows the keyboard, empties any old query, slides the search bar in
    // and fades the toolbar out; the bar and toolbar are swapped back by searchUpIconOnClick or
    // hideSearchOnSelection.
    if (R.id.search == item.getItemId()) {
      InputMethodManager inputMethodManager;
      inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      searchCloseIconOnClick();
      final Animation animation = AnimationUtils.loadAnimation(this, R.anim.pull_in_right_fade_in);
      searchContainer.startAnimation(animation);
      searchContainer.setVisibility(View.VISIBLE);
      searchText.requestFocus();

      // Only multi-venue builds get a location-specific hint.
      if (App.isMultiVenue()) {
        setHintForSearchBar();
      }

      if (toolbar != null) {
        final Animation toolbarAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
        toolbar.startAnimation(toolbarAnimation);
        toolbar.setVisibility(View.INVISIBLE);
      }
      return true;
    }
    return super.processMenuSelection(item);
  }

  private final View.OnClickListener navigationOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      // When the drawer indicator is disabled the icon acts as Up and goes back; otherwise it
      // opens the drawer if it is not already open.
      if (!getDrawerToggle().isDrawerIndicatorEnabled()) {
        onBackPressed();
      }
      else {
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
          drawerLayout.openDrawer(Gravity.START);
        }
      }
    }
  };

  private Runnable hideSearchOnSelection = new Runnable() {
    @Override
    public void run() {
      // Hides the bar without the slide-out animation and clears the query before the toolbar
      // fades back in.
      searchContainer.setVisibility(View.INVISIBLE);
      searchText.setText("");
      if (toolbar != null) {
        final Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.fade_in);
        toolbar.startAnimation(animation);
        toolbar.setVisibility(View.VISIBLE);
      }
    }
  };

  @Override
  public ActionBarDrawerToggle getDrawerToggle() {
    // Created lazily on first use and cached in the inherited field, so later calls and syncState
    // work on the same toggle.
    if (drawerToggle == null) {
      drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer) {
        /**
         * Called when a drawer has settled in a completely open state.
         */
        @Override
        public void onDrawerOpened(View view) {
          super.onDrawerOpened(view);
        }

        /**
         * Called when a drawer has settled in a completely closed state.
         */
        @Override
        public void onDrawerClosed(View view) {
          super.onDrawerClosed(view);
        }
      };
    }
    return drawerToggle;
  }

  @OnClick(R.id.searchUpIcon)
  void searchUpIconOnClick() {
    // The tap is logged under the default arena's name, or under the all-locations label when no
    // arena is set.
    if (defaultArena != null) {
      RemoteLogger.logSearchTapEvent(defaultArena.getName());
    }
    else {
      RemoteLogger.logSearchTapEvent(ALL_LOCATIONS);
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    final Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.push_out_right_fade_out_fast);
    searchContainer.startAnimation(animation);
    searchContainer.setVisibility(View.INVISIBLE);
    // A non-empty query is logged as closed before it is cleared, so an empty bar logs nothing.
    if (!TextUtils.isEmpty(searchText.getText())) {
      RemoteLogger.logSearchClosedEvent(searchText.getText().toString());
      searchCloseIconOnClick();
    }
    if (toolbar != null) {
      final Animation toolbarAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.fade_in);
      toolbar.startAnimation(toolbarAnimation);
      toolbar.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.searchClearIcon)
  void searchCloseIconOnClick() {
    searchText.setText("");
  }

  private void setupTagSearch() {
    // The adapter doubles as a marker that the listeners are already attached, which keeps
    // repeated resumes from stacking listeners.
    if (searchAdapter != null) {
      return;
    }

    // set the adapter for results
    searchAdapter = new TagArrayAdapter(this, R.layout.search_item);
    searchAdapter.setNotifyOnChange(true);
    searchText.setAdapter(searchAdapter);

    // The text watcher is given the adapter and the clear icon, so typing can refresh suggestions
    // and update the clear icon.
    searchText.addTextChangedListener(new TagTextChangedListener(this, searchText, searchAdapter, searchClearIcon));
    searchText.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Each suggestion row carries its Tags object as the view tag; a tag without a type or
        // with an unknown or non-searchable model type is ignored.
        Tags tag = (Tags) v.getTag();
        if (tag.getType() == null) {
          return;
        }
        ModelEnum modelEnum = ModelEnum.fromString(tag.getType());
        if (modelEnum == null || !modelEnum.isSearchable()) {
          return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

        // log
        RemoteLogger.logSearchSelectedEvent(tag, searchText.getTag().toString());

        final ViewType viewType = ViewType.getViewTypeForModelType(modelEnum);

        // Team results open the team screen directly with the tag id; every other type becomes an
        // app context for the search result screen.
        if (viewType == ViewType.TEAM) { // Goes directly to team
          final Intent intent = new Intent(HomeActivity.this, TeamActivity.class);
          intent.putExtra("team_id", tag.getId());
          startActivity(intent);
        }
        else {
          AppContext appContext = App.dataService().buildAppContextForModel(tag.getId(), modelEnum.getClazz());
          appContext.setViewType(viewType);
          SearchResultActivity.launch(HomeActivity.this, appContext);
        }
      }
    });
  }

  private void setHintForSearchBar() {
    // With an arena whose name is null or empty, the earlier hint is left in place.
    if (defaultArena == null) {
      searchText.setHint(getString(R.string.search_in_hint, getString(R.string.all_locations)));
    }
    else if (!Strings.isNullOrEmpty(defaultArena.getName())) {
      searchText.setHint(getString(R.string.search_in_hint, defaultArena.getName()));
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes the search bar, then the drawer, and only when neither is open leaves the
    // screen.
    if (searchContainer.getVisibility() == View.VISIBLE) {
      searchUpIconOnClick();
    }
    else if (getDrawerLayout().isDrawerOpen(Gravity.START)) {
      getDrawerLayout().closeDrawer(Gravity.START);
    }
    else {
      super.onBackPressed();
    }
  }

  private void activateGeoFence() {
    // Runtime location permission is checked only above Lollipop MR1; older versions turn
    // geofencing on directly.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      // The high-school build flag turns geofencing on even without the location permission.
      if (UiUtil.isPermissionEnabled(this, Manifest.permission.ACCESS_FINE_LOCATION) || BuildConfig.IS_HIGH_SCHOOL) {
        getMainApplication().turnGeofenceOn();
      }
      else {
        ActivityCompat.requestPermissions(this,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
            ACCESS_LOCATION_DATA_PERMISSION_REQUEST);
      }
    }
    else {
      getMainApplication().turnGeofenceOn();
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                         @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case ACCESS_LOCATION_DATA_PERMISSION_REQUEST:
        // After a grant, the existing geofences are also checked, so a user already inside one is
        // detected without waiting for a crossing.
        if (UiUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
          getMainApplication().turnGeofenceOn();
          getMainApplication().checkInsideOfExistingGeofences();
        }
        else {
          Timber.d("Location permission denied.");
        }
        break;
      default:
        Timber.d("Permission result for request = %d is not handled.", requestCode);
        break;
    }
  }

  @Override
  public void showVenueList(final View view, final boolean scrollToRef) {
    super.showVenueList(view, scrollToRef);
  }

  private static void subscribe() {
    // The observable emits a single item and completes, and onComplete resets isSubscribed.
    sub = updateAudioResourceObservable().subscribeWith(updateAudioResourceObserver());
    isSubscribed = true;
  }

  private static void dispose() {
    // The flag guards against disposing a subscription that was never made.
    if (isSubscribed) {
      sub.dispose();
      isSubscribed = false;
    }
  }

  private static Observable<String> updateAudioResourceObservable() {
    // Emits a single item: the current audio resource's event id, or an empty string when there is
    // no audio resource.
    if (getAudioResource() != null) {
      return Observable.fromArray(new String[] {getAudioResource().getEventId()});
    }
    else {
      return Observable.fromArray(new String[] {""});
    }
  }

  private static io.reactivex.observers.DisposableObserver<String> updateAudioResourceObserver() {
    return new io.reactivex.observers.DisposableObserver<String>() {
      @Override
      public void onNext(final String eventId) {
        // The id is looked up both as a game and as an act, and whichever is found refreshes the
        // existing audio resource.
        Game game = App.dataService().fetchGame(eventId);
        Act act = App.dataService().fetchAct(eventId);
        if (game != null) {
          AudioUtil.UpdateExistingAudioResource(game);
        }
        if (act != null) {
          AudioUtil.UpdateExistingAudioResource(act);
        }
      }

      @Override
      public void onError(final Throwable t) {
        // no-op
      }

      @Override
      public void onComplete() {
        // Errors leave isSubscribed set; only normal completion clears it.
        isSubscribed = false;
      }
    };
  }

  private void doAwsCalls() {
    // Snapshots the stored school's timestamp before the refresh; onSuccess and onFailure compare
    // against it to decide whether the drawer needs an update.
    if (App.dataService().fetchSchool() != null) {
      schoolLastUpdate = App.dataService().fetchSchool().get_ts();
    }
    else {
      schoolLastUpdate = 0;  // no school stored yet
    }

    // Clearing first drops calls left over from an earlier resume, so each batch holds only the
    // calls added here.
    callManager.clear();

    callManager.addCall("school configuration");

    // The second batch runs whether the school call succeeds or fails, so stale flags still allow
    // the rest to refresh.
    callManager.doCalls(new AwsCallManager.CallManagerCallback() {
      @Override
      public void onSuccess() {
        doSecondSetOfCalls();
      }

      @Override
      public void onFailure(final String awsCall) {
        doSecondSetOfCalls();
      }

      @Override
      public void onUpdate(final String awsCall) {
        //no-op
      }
    });
  }

  @Override
  public void onSuccess() {
    // Broadcasts the UPDATED action with true here and false in onFailure, so listeners learn how
    // the whole second batch ended.
    Intent intent = new Intent("UPDATED");
    intent.putExtra("UPDATED", true);
    sendBroadcast(intent);

    School aws_school = App.dataService().fetchSchool();
    // For example, a snapshot of 100 and a stored timestamp of 150 refresh the drawer, while 100
    // again skips it; a missing school always refreshes it.
    if (aws_school == null || aws_school.get_ts() > schoolLastUpdate) {
      updateDrawerFragment();
    }

    // refresh the home cards when the branch fragment is shown
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    // The home cards are refreshed only when the branch fragment is what the frame container
    // currently shows.
    if (fragment != null && fragment instanceof BranchFragment) {
      BranchFragment branchFragment = (BranchFragment) fragment;
      if (branchFragment != null) {
        branchFragment.updateHomeCards();
      }
    }
  }

  @Override
  public void onFailure(final String call) {
    Intent intent = new Intent("UPDATED");
    intent.putExtra("UPDATED", false);
    sendBroadcast(intent);

    School aws_school = App.dataService().fetchSchool();
    if (aws_school == null || aws_school.get_ts() > schoolLastUpdate) {
      updateDrawerFragment();
    }
  }

  @Override
  public void onUpdate(final String call) {
    //no-op
  }

  private void updateDrawerFragment() {
    // The drawer fragment may be absent, in which case nothing is updated.
    DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawerFragment);
    if (drawerFragment != null) {
      drawerFragment.updateConfigBasedItems();
    }
  }

  private void doSecondSetOfCalls() {
    School aws_school = App.dataService().fetchSchool();

    // Drops the school call from the first batch before the second batch is built.
    callManager.clear();

    callManager.addCall("sponsors");
    callManager.addCall("arenas");
    // Optional calls are added only when the freshly fetched school enables the matching feature,
    // so the set of calls depends on the first batch.
    if (EnabledFeaturesUtil.isGuideTreeEnabled(aws_school)) {
      callManager.addCall("container guides");
      callManager.addCall("detail guides");
      callManager.addCall("guide tree nodes");
    }

    callManager.addCall("places");
    callManager.addCall("inventories");
    callManager.addCall("events");
    callManager.addCall("teams");
    callManager.addCall("promotions");

    if (EnabledFeaturesUtil.isSocialMediaEnabled(aws_school)) {
      callManager.addCall("social media configuration");
    }

    if (EnabledFeaturesUtil.isAugmentedRealityEnabled(aws_school)) {
      callManager.addCall("alternate reality configuration");
    }

    if (EnabledFeaturesUtil.isDfpEnabled(aws_school)) {
      callManager.addCall("dfp configuration");
    }

    if (EnabledFeaturesUtil.isRewardsEnabled(aws_school)) {
      callManager.addCall("rewards configuration");
    }

    if (EnabledFeaturesUtil.isCueEnabled(aws_school)) {
      callManager.addCall("light show configuration");
    }

    // The activity itself is the callback here, so its onSuccess and onFailure handle the end of
    // the second batch.
    callManager.doCalls(this);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_home;
  }
}
