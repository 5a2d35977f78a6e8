/*
 * Defines every kind of screen the app can show and, per kind, how that screen is built and
 * behaves. Each constant overrides a set of defaults declared after the constant list. The
 * defaults cover the fragments for the pager, the card adapter and card images for list screens,
 * banner images and placeholders, toolbar colours, which toolbar menu items appear and how taps on
 * them are handled, what data to request from the server, and what accessibility announcement to
 * make. Most methods take an AppContext carrying the view type, model id, parent id and place
 * subtype, and read models through App.dataService(). The launchActivity overrides adjust that
 * AppContext (title, and sometimes view type and id) before delegating to MainActivity.launch.
 * MODEL_VIEWS maps model kinds to the view type that displays them.
 */
package com.ixmerex.fan.app.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.DrawerActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.MapActivity;
import com.ixmerex.fan.app.activity.RedeemablesActivity;
import com.ixmerex.fan.app.adapter.AttachmentImageSource;
import com.ixmerex.fan.app.adapter.BaseCardViewHolder;
import com.ixmerex.fan.app.adapter.CardAdapter;
import com.ixmerex.fan.app.adapter.CardModelImageSource;
import com.ixmerex.fan.app.adapter.GuideCardViewHolder;
import com.ixmerex.fan.app.adapter.HomeCardViewHolder;
import com.ixmerex.fan.app.adapter.ModelCardViewHolder;
import com.ixmerex.fan.app.adapter.NullImageSource;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.BranchFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.GuideDetailFragment;
import com.ixmerex.fan.app.fragment.HomeEventFragment;
import com.ixmerex.fan.app.fragment.MenuFragment;
import com.ixmerex.fan.app.fragment.PromotionFragment;
import com.ixmerex.fan.app.fragment.PromotionRotateFragment;
import com.ixmerex.fan.app.fragment.PromotionVideoFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.news.AggregatedFeedDetailFragment;
import com.ixmerex.fan.app.fragment.news.AggregatedFeedFragment;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.PromotionShareProcessor;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AccessibilityUtils;
import com.ixmerex.fan.app.utils.AppUtils;
import com.ixmerex.fan.app.utils.YouTubeUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Model;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Sport;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.realm.RealmObject;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each constant passes a numeric id, exposed through getId. Behaviour a constant does not override
 * falls back to the default methods declared after the constant list.
 */
public enum ViewType implements ViewTypeOperations {
    /**
     * Top-level home screen: a single BranchFragment whose cards come from ContextEngine's home
     * card list.
     */
    HOME(1) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            // Fall back to the app name as title when there is no home logo
            if (UiUtil.getDrawableRes(activity, "logo_home_nav_bar") == null) {
                context.setTitle(activity.getString(R.string.app_name));
            }
            return new FragmentList(BaseFragment.newInstance(activity, BranchFragment.class, context));
        }

        // Returns null instead of the default NullImageSource.INSTANCE, so code asking HOME for
        // its main image source gets null.
        @Override
        public ImageSource getMainImageSource(BaseActivity activity, AppContext appContext) {
            // no main image source for branch
            return null;
        }

        @Override
        public CardAdapter getCardAdapter(BaseActivity activity, AppContext context, boolean landscape) {
            // The cards come from ContextEngine.getAllHomeCards and are bound with
            // HomeCardViewHolder; the final argument is true here and false for every other list
            // screen.
            return new CardAdapter(activity, ContextEngine.getAllHomeCards(activity), R.layout.card, HomeCardViewHolder.class, landscape, true);
        }

        @Override
        public <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity activity, AppContext context, CardAdapter<T> adapter) {
            // Each refresh reloads the whole home card list from ContextEngine and replaces the
            // adapter's data.
            adapter.updateAdapter(ContextEngine.getAllHomeCards(activity));
        }

        @Override
        public <T extends BaseFragment> T getBranchDetailFragment(BaseActivity activity, AppContext context) {
            // The generic return is an unchecked cast, so a caller expecting a fragment type
            // incompatible with HomeEventFragment gets a ClassCastException at its assignment
            // rather than here.
            return (T) BaseFragment.newInstance(activity, HomeEventFragment.class, context);
        }

        @Override
        public boolean showMapMenu() {
            // The map item is hidden in high-school builds. HOME is the only constant that
            // overrides this no-argument form.
            return !BuildConfig.IS_HIGH_SCHOOL;
        }

        @Override
        public boolean showMultiArenaMenu() {
            return App.isMultiVenue();
        }

        @Override
        public boolean showArenaName() {
            return App.isMultiVenue();
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            // A map tap is logged first. If a school exists and has a non-empty map URL, that URL
            // opens in the internal webview and the native map is skipped. Otherwise MapActivity
            // opens; for example, with no school record at all the native map is launched.
            if(item.getItemId()==R.id.map){
                RemoteLogger.logMapIconTapEvent();

                School school = App.dataService().fetchSchool();
                if(school!=null) {
                    if (!Strings.isNullOrEmpty(school.getMapUrl())) {
                        UiUtil.openInternalWebview(activity, school.getMapUrl());
                        return true;
                    }
                }

                MapActivity.launch(activity);
                return true;
            } else if (item.getItemId()==R.id.menu_arena) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
                // HOME, TEAMS and PLACES pass false as the second argument to showVenueList, while
                // EVENTS and NEWS pass true.
                activity.showVenueList(activity.findViewById(item.getItemId()), false);
                return true;
            }
            // Items not handled here go to the base method, which returns false so the tap is
            // reported as unhandled.
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.accessibility_home_screen);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }

        @Override
        public int getBannerPlaceholder(BaseActivity activity, AppContext appContext) {
            return R.drawable.ph_home_banner;
        }

        @Override
        public boolean showSearchMenu() {
            // HOME is the only constant that enables the search menu.
            return true;
        }
    },
    /**
     * List of all teams for the default arena, shown as TEAM cards.
     */
    TEAMS(2) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            // Two page-view events are logged each time the fragment list is built, so rebuilding
            // the pager counts as another view.
            RemoteLogger.logPageView(RemoteLogger.Page.teams_page);
            RemoteLogger.logGeneralPageView();
            return new FragmentList(BaseFragment.newInstance(activity, BranchFragment.class, context));
        }

        @Override
        public ImageSource getMainImageSource(BaseActivity activity, AppContext appContext) {
            // Banner choice: if a default arena exists and has a teams image, that image is used.
            // Otherwise the school's teams image is used when a school exists. For example, an
            // arena without a teams image plus a school yields school.getTeamsImage(). With
            // neither, the AttachmentImageSource wraps null.
            Arena arena = App.dataService().fetchDefaultArena();
            School school = App.dataService().fetchSchool();
            Attachment imageAttachment = null;
            if (arena == null) {
                if (school != null)
                    imageAttachment = school.getTeamsImage();
            } else {
                if(arena.getTeamsImage() != null)
                    imageAttachment = arena.getTeamsImage();
                else if (school != null)
                    imageAttachment = school.getTeamsImage();
            }
            return new AttachmentImageSource(imageAttachment);
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext context, ImageView imageView) {
            // Declared final because the anonymous ImageSource below reads it when the loader asks
            // for a URI.
            final Arena arena = App.dataService().fetchDefaultArena();
            School school = App.dataService().fetchSchool();
            // Sources are supplied in this order: the arena's teams card image, then the school's
            // teams card image, then the school's teams banner image. The ph_teams_card
            // placeholder is used for display until an image loads.
            ImageUriLoaderFactory.configure()
                    .source(new ImageSource() {
                        @Override
                        public Uri getImageUri() {
                            // Without a default arena this first source yields a null URI.
                            if (arena == null) {
                                return null;
                            } else {
                                return (new AttachmentImageSource(arena.getTeamsCardImage())).getImageUri();
                            }
                        }
                    })
                    .source(school == null ? null : school.getTeamsCardImage())
                    .source(school == null ? null : school.getTeamsImage())
                    .placeholder(R.drawable.ph_teams_card)
                    .load(imageView);
            // Returns null, unlike TEAM, which returns the id of the team it loaded.
            return null;
        }

        @Override
        public CardAdapter getCardAdapter(BaseActivity activity, AppContext context, boolean landscape) {
            // The first adapter receives cards in getCards order (displayOrder ascending from the
            // fetch). The subscribed-first ordering is applied only when updateCardAdapter runs.
            return new CardAdapter(activity, getCards(), R.layout.card, ModelCardViewHolder.class, landscape, false);
        }

        @Override
        public <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity activity, AppContext context, CardAdapter<T> adapter) {
            // Splits the cards into subscribed and unsubscribed teams, sorts each group by
            // position then title, and puts subscribed teams first. For example, with subscription
            // [B] and cards A(2), B(5), C(999), the result is B, A, C.
            List<Card> cards = getCards();
            List<Card> subscribedCards = new ArrayList<>();
            List<Card> unsubscribedCards = new ArrayList<>();

            // Card ids are matched against the subscribed team ids, which works because TEAM cards
            // are built from Team models.
            List<String> subscribedTeamIds = AppUtils.getSubscribedTeams(activity);
            for (Card card : cards) {
                if (subscribedTeamIds.contains(card.getId())) {
                    subscribedCards.add(card);
                } else {
                    unsubscribedCards.add(card);
                }
            }

            Collections.sort(subscribedCards, new SortTeamCardsByDisplayOrderThenAlpha());
            Collections.sort(unsubscribedCards, new SortTeamCardsByDisplayOrderThenAlpha());

            // The list from getCards is a fresh list on each call, so clearing and refilling it in
            // order only affects the list passed to the adapter.
            cards.clear();
            cards.addAll(subscribedCards);
            cards.addAll(unsubscribedCards);

            adapter.updateAdapter(cards);
        }

        @Override
        public boolean showMultiArenaMenu() {
            return App.isMultiVenue();
        }

        @Override
        public boolean showArenaName() {
            return App.isMultiVenue();
        }

        @Override
        public <T extends MainActivity> void launchActivity(BaseActivity activity, AppContext appContext, View imageView, Class<T> activityClass) {
            // a single team opens straight into its own view
            List<Team> teams = App.dataService().fetchAllTeamsForDefaultArena("displayOrder", Sort.ASCENDING);
            if(teams.size()==1){
                appContext.setViewType(ViewType.TEAM);
                appContext.setId(teams.get(0).getId());
            }
            // The title comes from the context's current card, so getCurrentCard must be set
            // before launch is called.
            appContext.setTitle(appContext.getCurrentCard().getTitle());
            super.launchActivity(activity, appContext, imageView, activityClass);
        }

        @NonNull
        protected List<Card> getCards() {
            // Builds one TEAM card per non-null team. The icon is the icon of the team's arena
            // when its arenaId resolves, and 0 otherwise.
            List<Card> cards = Lists.newArrayList();
            for (Team team : App.dataService().fetchAllTeamsForDefaultArena("displayOrder", Sort.ASCENDING, true)) {
                if (team != null) {
                    Arena arena = null;
                    if(team.getArenaId()!=null) {
                        arena = App.dataService().fetchArenaById(team.getArenaId());
                    }
                    Card card;
                    if (arena != null)
                        card = new Card(ViewType.TEAM, 0, team, arena.getIcon());
                    else
                        card = new Card(ViewType.TEAM, 0, team, 0);
                    // A displayOrder of 0 becomes position 999, so unordered teams sort after
                    // ordered ones. For example, displayOrders 0, 1 and 3 give positions 999, 1
                    // and 3, which sort as 1, 3, 999.
                    if(team.getDisplayOrder()==0){
                        card.setPosition(999);
                    } else {
                        card.setPosition(team.getDisplayOrder());
                    }
                    cards.add(card);
                }
            }
            return cards;
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            if (item.getItemId() == R.id.menu_arena) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
                activity.showVenueList(activity.findViewById(item.getItemId()), false);
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public Class getChildClass() {
            // Team is the model type listed beneath this screen.
            return Team.class;
        }

        @Override
        @Deprecated
        public void getData(Context context, AwsCallback callback, ProgressBar progressBar, int requestOffset) {
            if (requestOffset == 0 && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            (new EndpointService(context)).getTeams(callback);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.accessibility_teams_screen);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }

        @Override
        public int getBannerPlaceholder(BaseActivity activity, AppContext appContext) {
            // Used as the banner drawable when TEAMS needs a placeholder.
            return R.drawable.ph_teams_banner;
        }

        @Override
        public boolean hasChildren() {
            return true;
        }
    },
    /**
     * Detail screen for one team. It supplies the team's card image and requests the team's data
     * once per team id.
     */
    TEAM(3) {
        // Team ids whose server data has already been requested. Enum constants are single
        // instances, so this list lasts as long as the enum is loaded. No shown code removes
        // entries from it.
        ArrayList<String> onceList = new ArrayList<>();

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            // The team is fetched by the context id and its sport chooses the placeholder. The
            // card image is preferred, then the general image, then the sport icon.
            Team team = App.dataService().fetchTeam(appContext.getId());
            SportEnum sportEnum = SportEnum.getSport(team.getSport());
            if (team.getCardImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(team.getCardImage())
                        .placeholder(sportEnum.getSportCardPlaceholder())
                        .load(imageView);
            } else if (team.getImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(team.getImage())
                        .placeholder(sportEnum.getSportCardPlaceholder())
                        .load(imageView);
            } else {
                // Only the sport-icon fallback turns on adjustViewBounds and uses CENTER_INSIDE.
                // Nothing here turns adjustViewBounds off again, so the setting stays on this
                // ImageView.
                imageView.setAdjustViewBounds(true);
                ImageUriLoaderFactory.configure()
                        .source(team.getSportIconImage())
                        .placeholder(sportEnum.getSportCardPlaceholder())
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(imageView);
            }
            return team.getId();
        }

        @Override
        public void getDataCallManager(Context context, AwsCallManager.CallManagerCallback callback, ProgressBar progressBar, int requestOffset, AppContext appContext) {
            // A second request for the same team id does nothing: the progress bar is not shown,
            // no calls are made and the callback is not invoked.
            if (!onceList.contains(appContext.getId())) {
                // The spinner appears only for the first page of a request.
                if (progressBar != null && requestOffset == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // The team detail, school configuration and sponsors calls are batched into one
                // AwsCallManager and run together by doCalls.
                AwsCallManager wsClient = new AwsCallManager(context);
                wsClient.addCall("team detail", appContext.getId());
                wsClient.addCall("school configuration");
                wsClient.addCall("sponsors");
                wsClient.doCalls(callback);
                // The id is recorded right after the calls are started, whatever their outcome.
                onceList.add(appContext.getId());
            }
        }
    },
    /**
     * Declared with no overrides, so every method uses the defaults.
     */
    TEAM_DETAIL(4) {
    },
    /**
     * Uses only the defaults. MODEL_VIEWS maps ModelEnum.PLAYER here.
     */
    PLAYER(5) {
    },
    /**
     * Uses only the defaults. MODEL_VIEWS maps ModelEnum.COACH here.
     */
    COACH(6) {
    },
    /**
     * List of places of the context's PlaceSubTypeEnum, shown as PLACE cards.
     */
    PLACES(7) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            // Logs the concessions page view whatever place subtype the context carries.
            RemoteLogger.logPageView(RemoteLogger.Page.concessions_page);
            RemoteLogger.logGeneralPageView();
            return new FragmentList(BaseFragment.newInstance(activity, BranchFragment.class, context));
        }

        @Override
        public ImageSource getMainImageSource(BaseActivity activity, AppContext appContext) {
            // Banner choice: with no default arena, the school's banner for this subtype is used.
            // With an arena, the arena's banner is used only when it exists and yields a non-null
            // URI; otherwise the banner falls back to the school's. The arena banner source is
            // requested up to three times.
            ImageSource imageSource;
            Arena arena = App.dataService().fetchDefaultArena();
            PlaceSubTypeEnum placeType = appContext.getPlaceSubTypeEnum();
            if(arena == null) {
                imageSource = placeType.getBannerImageSource(App.dataService().fetchSchool());
            } else {
                if (placeType.getBannerImageSource(arena) != null && placeType.getBannerImageSource(arena).getImageUri() != null) {
                    imageSource = placeType.getBannerImageSource(arena);
                } else {
                    imageSource = placeType.getBannerImageSource(App.dataService().fetchSchool());
                }
            }
            return imageSource;
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            // go with selected arena first, then school as a whole
            final PlaceSubTypeEnum placeType = appContext.getPlaceSubTypeEnum();
            // Both sources are anonymous, so the arena and the school are fetched only when the
            // loader asks for their URIs.
            ImageUriLoaderFactory.configure()
                    .source(new ImageSource() {
                        @Override
                        public Uri getImageUri() {
                            Arena arena = App.dataService().fetchDefaultArena();
                            // When there is no default arena this source yields a null URI.
                            return arena == null ? null : placeType.getCardImageSource(arena).getImageUri();
                        }
                    })
                    .source(new ImageSource() {
                        @Override
                        public Uri getImageUri() {
                            return placeType.getCardImageSource(App.dataService().fetchSchool()).getImageUri();
                        }
                    })
                    .placeholder(placeType.getCardPlaceholder())
                    .load(imageView);
            return null;
        }

        @Override
        public CardAdapter getCardAdapter(BaseActivity activity, AppContext context, boolean landscape) {
            // Cards are filtered by the place subtype in the given context.
            return new CardAdapter(activity, getCards(context), R.layout.card, ModelCardViewHolder.class, landscape, false);
        }

        @Override
        public <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity activity, AppContext context, CardAdapter<T> adapter) {
            adapter.updateAdapter(getCards(context));
        }

        @NonNull
        protected List<Card> getCards(AppContext context) {
            List<Card> cards = Lists.newArrayList();
            List<Place> places = App.dataService().fetchPlacesBySubType(context.getPlaceSubTypeEnum(), true,null);
            for (Place place : places) {
                if (place != null) {
                    Arena arena = null;
                    if (place.getArenaId() != null) {
                        arena = App.dataService().fetchArenaById(place.getArenaId());
                    }
                    if (arena != null) {
                        cards.add(new Card(ViewType.PLACE, 0, place, context.getPlaceSubTypeEnum(), arena.getIcon()));
                    } else {
                        cards.add(new Card(ViewType.PLACE, 0, place, context.getPlaceSubTypeEnum(),0));
                    }
                }
            }
            return cards;
        }

        @Override
        public <T extends MainActivity> void launchActivity(BaseActivity activity, AppContext appContext, View imageView, Class<T> activityClass) {
            // With exactly one place of this subtype, the context switches to the PLACE view and
            // that place's id before launching. This count is fetched with the flag false, while
            // getCards passes true.
            List<Place> places = App.dataService().fetchPlacesBySubType(appContext.getPlaceSubTypeEnum(), false, null);
            if(places.size()==1){
                appContext.setViewType(ViewType.PLACE);
                appContext.setId(places.get(0).getId());
            }
            // Like TEAMS, the title is copied from the current card, which must be set.
            appContext.setTitle(appContext.getCurrentCard().getTitle());
            super.launchActivity(activity, appContext, imageView, activityClass);
        }

        @Override
        public boolean showMultiArenaMenu() {
            return App.isMultiVenue();
        }

        @Override
        public boolean showArenaName() {
            return App.isMultiVenue();
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            if (item.getItemId() == R.id.menu_arena) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
                activity.showVenueList(activity.findViewById(item.getItemId()), false);
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public Class getChildClass() {
            return Place.class;
        }

        @Override
        public boolean hasChildren() {
            return true;
        }
    },
    /**
     * Pageable detail screen for places. Every place of the subtype becomes a page, opening on the
     * one selected.
     */
    PLACE(8) {
        @Override
        public FragmentList<MenuFragment> getFragments(BaseActivity activity, AppContext context) {
            // Places are fetched for the context's subtype and arena id. The model-list form of
            // addFragmentsFromModels makes one MenuFragment per place and starts the pager on the
            // place whose id matches the context.
            return addFragmentsFromModels(App.dataService().fetchPlacesBySubType(context.getPlaceSubTypeEnum(), true, context.getArenaId()), Place.class, MenuFragment.class, context, activity);
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            // A missing place is still passed to CardModelImageSource. The method returns the
            // place id, or null when no place was found.
            Place place = App.dataService().fetchPlace(appContext.getId());
            PlaceSubTypeEnum placeType = appContext.getPlaceSubTypeEnum();
            ImageUriLoaderFactory.configure()
                    .source(new CardModelImageSource(place))
                    .placeholder(placeType.getKioskCardPlaceholder())
                    .load(imageView);
            return place == null ? null : place.getId();
        }

        @Override
        public boolean showMapMenu(Place place) {
            if (BuildConfig.IS_HIGH_SCHOOL)
                return false;
            School school = App.dataService().fetchSchool();
            if ((school==null) || Strings.isNullOrEmpty(school.getMapUrl())) {
                return true;
            }
            return (place.getLatitude() != 0 && place.getLongitude() != 0);
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            // Opens the native map with this place's id, even when the school has a web map URL.
            if(item.getItemId()==R.id.map){
                MapActivity.launch(activity, context.getId());
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public void getDataCallManager(Context context, AwsCallManager.CallManagerCallback callback, ProgressBar progressBar, int requestOffset, AppContext appContext) {
            AwsCallManager wsClient = new AwsCallManager(context);
            wsClient.addCall("place by id", appContext.getId());
            wsClient.addCall("school configuration");
            wsClient.addCall("sponsors");
            wsClient.doCalls(callback);
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public boolean isPageable() {
            return true;
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            // Announces the place's name, or a generic place-detail string when the place is not
            // in local data.
            Place place = App.dataService().fetchPlace(appContext.getId());
            if (place == null) {
                AccessibilityUtils.doAnnoucement(context, context.getString(R.string.accessibility_place_detail));
            } else {
                AccessibilityUtils.doAnnoucement(context, place.getName());
            }
        }
    },
    /**
     * Promotion detail. It picks one of three fragment kinds and handles share and redeemables
     * menu taps.
     */
    PROMOTION(9) {
        @Override
        public FragmentList<PromotionFragment> getFragments(BaseActivity activity, AppContext context) {
            // Fragment choice: a missing promotion returns null. A video URL from which
            // YouTubeUtil extracts an id gives PromotionVideoFragment. Animation equal to "ROTATE"
            // gives PromotionRotateFragment. Anything else gives PromotionFragment. For example, a
            // non-YouTube URL with animation ROTATE yields the rotate fragment.
            Promotion promotion = App.dataService().fetchPromotion(context.getId());
            if (promotion == null) {
                return null;
            } else if (!Strings.isNullOrEmpty(promotion.getVideoUrl()) && YouTubeUtil.getVideoId(promotion.getVideoUrl())!=null) {
                return addFragmentFromModel(context.getId(), Promotion.class, PromotionVideoFragment.class, context, activity);
            } else if (Boolean.valueOf("ROTATE".equals(promotion.getAnimation()))) {
                return addFragmentFromModel(context.getId(), Promotion.class, PromotionRotateFragment.class, context, activity);
            } else {
                return addFragmentFromModel(context.getId(), Promotion.class, PromotionFragment.class, context, activity);
            }
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            // The card image is listed before the general image, with ph_promo_card as
            // placeholder. Returns the promotion id, or null without loading anything when the
            // promotion is missing.
            Promotion promotion = App.dataService().fetchPromotion(appContext.getId());
            if (promotion == null) {
                return null;
            } else {
                ImageUriLoaderFactory.configure()
                        .source(promotion.getCardImage(), promotion.getImage())
                        .placeholder(R.drawable.ph_promo_card)
                        .load(imageView);
                return promotion.getId();
            }
        }

        @Override
        public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext context) {
            // Video promotions get the navbar_2 toolbar, status bar and title style. All others
            // get the transparent default from the base method.
            Promotion promotion = App.dataService().fetchPromotion(context.getId());
            if (promotion != null && YouTubeUtil.getVideoId(promotion.getVideoUrl())!=null) {
                toolbar.setBackgroundColor(activity.getResources().getColor(R.color.navbar_2));
                // Window.setStatusBarColor exists only from Lollipop, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_2));
                toolbar.setTitleTextAppearance(activity, R.style.navbar_2_text);
            } else {
                super.setupToolbarColor(activity, toolbar, context);
            }
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            // The redeemables item is checked before the permission logic, so it works without
            // storage permission.
            if (R.id.menu_redeemables == item.getItemId()) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.my_gameday_offers_icon_tap);
                DrawerActivity.launch(activity, RedeemablesActivity.class);
                return true;
            }

            // sharing a promotion needs storage permission; request it first if missing
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                if (!UiUtil.isPermissionEnabled(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String[] permissions = new String[1];
                    permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    ActivityCompat.requestPermissions(activity, permissions, 0);
                    return true;
                } else {
                    // PromotionShareProcessor gets the first chance at the item; if it declines,
                    // the base method returns false.
                    return PromotionShareProcessor.onMenuItemClick(item, activity, App.dataService().fetchPromotion(context.getId())) || super.processToolbarMenuSelection(activity, context, item);
                }
            } else {
                // Below Marshmallow there is no runtime permission step, so the item goes straight
                // to the share processor.
                return PromotionShareProcessor.onMenuItemClick(item, activity, App.dataService().fetchPromotion(context.getId())) || super.processToolbarMenuSelection(activity, context, item);
            }
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            Promotion promotion = App.dataService().fetchPromotion(appContext.getId());
            if (promotion == null) {
                // Falls back to the same generic place-detail string that PLACE uses.
                AccessibilityUtils.doAnnoucement(context, context.getString(R.string.accessibility_place_detail));
            } else {
                AccessibilityUtils.doAnnoucement(context, promotion.getName());
            }
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public boolean showShareMenu() {
            // PROMOTION is the only constant that enables the share menu.
            return true;
        }

        @Override
        public boolean showRedeemablesMenu() {
            // PROMOTION is the only constant that enables the redeemables menu.
            return true;
        }
    },
    /**
     * Schedule screen: a single EventsFragment with the navbar_2 toolbar style.
     */
    EVENTS(10) {
        @Override
        public FragmentList<EventsFragment> getFragments(BaseActivity activity, AppContext context) {
            // The transition-background flag is set on a new AppContext built from the caller's
            // one, not on the context that was passed in.
            AppContext eventsContext = new AppContext(context);
            eventsContext.setTransitionBackground(true);

            return new FragmentList(BaseFragment.newInstance(activity, EventsFragment.class, eventsContext));
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            App.dataService().fetchDefaultArena();
            // The card uses the school's schedule image, or only the placeholder when there is no
            // school.
            School school = App.dataService().fetchSchool();
            Attachment imageAttachment = null;
            if (school != null) {
                imageAttachment = school.getScheduleImage();
            }

            ImageUriLoaderFactory.configure()
                    .source(imageAttachment)
                    .placeholder(R.drawable.ph_events_card)
                    .load(imageView);
            return null;
        }

        @Override
        public boolean showArenaName() {
            return App.isMultiVenue();
        }

        @Override
        public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext context) {
            // EVENTS applies the navbar_2 style directly, with no condition, unlike PROMOTION.
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.navbar_2));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_2));
            toolbar.setTitleTextAppearance(activity, R.style.navbar_2_text);
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            if (item.getItemId() == R.id.menu_arena) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
                activity.showVenueList(activity.findViewById(item.getItemId()), true);
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.schedule);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }

        @Override
        public boolean showMultiArenaMenu() {
            // Returns true without checking App.isMultiVenue, unlike HOME, TEAMS and PLACES.
            return true;
        }
    },
    /**
     * Event detail. MODEL_VIEWS maps ModelEnum.EVENT here.
     */
    GAME(11) {
        @Override
        public FragmentList<EventDetailFragment> getFragments(BaseActivity activity, AppContext context) {
            // Builds one EventDetailFragment from the Game model for the context id.
            return addFragmentFromModel(context.getId(), Game.class, EventDetailFragment.class, context, activity);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            // Announces the game's name. If no game has this id, the id is looked up as an act and
            // that act's name is announced.
            Game game = App.dataService().fetchGame(appContext.getId());
            if (game != null) {
                AccessibilityUtils.doAnnoucement(context, game.getName());
            } else {
                AccessibilityUtils.doAnnoucement(context, App.dataService().fetchAct(appContext.getId()).getName());
            }

        }

        @Override
        public boolean hasChildren() {
            return false;
        }
    },
    /**
     * Act detail, which adds a tickets menu item.
     */
    ACT(12) {
        @Override
        public FragmentList<EventDetailFragment> getFragments(BaseActivity activity, AppContext context) {
            return addFragmentFromModel(context.getId(), Act.class, EventDetailFragment.class, context, activity);
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            // A tickets tap opens the act's tickets URL in the internal webview and logs it. It
            // returns true even when the URL is empty, so the tap counts as handled without any
            // action.
            if (R.id.menu_tickets == item.getItemId()) {
                Act act = App.dataService().fetchAct(context.getId());
                if(!Strings.isNullOrEmpty(act.getTicketsUrl())){
                    UiUtil.openInternalWebview(activity, act.getTicketsUrl());
                    RemoteLogger.logActLinkTicketsTapEvent(act);
                }
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public boolean showTicketsMenu() {
            // ACT is the only constant that enables the tickets menu.
            return true;
        }
    },
    /**
     * Map card. Launching it bypasses MainActivity.
     */
    MAP(13) {
        @Override
        public <T extends MainActivity> void launchActivity(BaseActivity activity, AppContext context, View imageView, Class<T> activityClass) {
            // Opens MapActivity directly; the app context and activity class passed in are not
            // used.
            MapActivity.launch(activity);
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            // The card uses the school's map card image, or only the placeholder when there is no
            // school.
            School school = App.dataService().fetchSchool();
            Attachment attachment = null;
            if (school != null) {
                attachment = school.getMapCardImage();
            }

            ImageUriLoaderFactory.configure()
                    .source(attachment)
                    .placeholder(R.drawable.ph_map_card)
                    .load(imageView);
            return null;
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.accessibity_map);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }
    },
    /**
     * Guide folder: lists its child guides, which may be further folders or detail pages.
     */
    CONTAINER_GUIDE(14) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            // The container page view is logged only when the node exists. The general page view
            // is logged every time.
            ContainerGuide node = App.dataService().fetchContainerGuideNode(context.getId());
            if (node != null) {
                RemoteLogger.logPageView(node.getId(), RemoteLogger.Page.container_guide_page);
            }
            RemoteLogger.logGeneralPageView();
            return new FragmentList(BaseFragment.newInstance(activity, BranchFragment.class, context));
        }

        @Override
        public ImageSource getMainImageSource(BaseActivity activity, AppContext appContext) {
            // Starts from NullImageSource.INSTANCE and switches to the container's image only when
            // both the container and its image exist.
            ImageSource imageSource = NullImageSource.INSTANCE;
            ContainerGuide container = App.dataService().fetchContainerGuideNode(appContext.getId());
            if (container != null) {
                Attachment image = container.getImage();
                if (image != null)
                    imageSource = new AttachmentImageSource(image);
            }

            return imageSource;
        }

        @Override
        public CardAdapter getCardAdapter(BaseActivity activity, AppContext context, boolean landscape) {
            return new CardAdapter(activity, getCards(context), R.layout.card, GuideCardViewHolder.class, landscape, false);
        }

        @Override
        public <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity activity, AppContext context, CardAdapter<T> adapter) {
            adapter.updateAdapter(getCards(context));
        }

        @Override
        public <T extends MainActivity> void launchActivity(BaseActivity activity, AppContext appContext, View imageView, Class<T> activityClass) {
            // The title is copied from the current card, which must be set; the view type and id
            // are left unchanged.
            appContext.setTitle(appContext.getCurrentCard().getTitle());
            super.launchActivity(activity, appContext, imageView, activityClass);
        }

        @NonNull
        protected List<Card> getCards(AppContext context) {
            List<Card> cards = Lists.newArrayList();
            List<String> childIds = App.dataService().fetchContainerChildren(context.getId());
            for (String childId : childIds) {
                ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(childId);
                if (containerGuide != null) {
                    cards.add(new Card(ViewType.CONTAINER_GUIDE, 0, containerGuide.getTitle(), containerGuide.getSubtitle(), childId, context.getId()));
                } else {
                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(childId);
                    if (detailGuide != null)
                        cards.add(new Card(ViewType.DETAIL_GUIDE, 0, detailGuide.getTitle(), detailGuide.getSubtitle(), childId, context.getId()));
                }
            }
            return cards;
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(appContext.getId());
            // A missing container leaves the attachment null, so only the placeholder is shown.
            Attachment attachment = containerGuide != null ? containerGuide.getCardImage() : null;

            ImageUriLoaderFactory.configure()
                    .source(attachment)
                    .placeholder(R.drawable.ph_guide_container_card)
                    .load(imageView);

            return null;
        }

        @Override
        public boolean hasChildren() {
            return true;
        }

        @Override
        public boolean isPageable() {
            // Folders open as a single page, not as a pager of siblings.
            return false;
        }

        @Override
        public void getDataCallManager(Context context, AwsCallManager.CallManagerCallback callback, ProgressBar progressBar, int requestOffset, AppContext appContext) {
            AwsCallManager wsClient = new AwsCallManager(context);
            wsClient.addCall("guide tree nodes");
            wsClient.addCall("container guides");
            wsClient.addCall("detail guides");
            wsClient.doCalls(callback);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            ContainerGuide container = App.dataService().fetchContainerGuideNode(appContext.getId());
            if (container != null) {
                // Nothing is announced when the container is not found locally.
                AccessibilityUtils.doAnnoucement(context, container.getName());
            }
        }

        @Override
        public int getBannerPlaceholder(BaseActivity activity, AppContext appContext) {
            return R.drawable.ph_guide_container_banner;
        }

        @Override
        public boolean showMultiArenaMenu() {
            // Guide screens hide the arena menu and arena name.
            return false;
        }

        @Override
        public boolean showArenaName() {
            return false;
        }
    },
    /**
     * Guide detail page. When opened from a folder it pages through that folder's detail pages.
     */
    DETAIL_GUIDE(15) {
        @Override
        public FragmentList<GuideDetailFragment> getFragments(BaseActivity activity, AppContext context) {
            // Without a parent id, a single fragment is built for this guide. With a parent, one
            // fragment is built per detail child of that parent, and the pager starts on this
            // guide.
            if (context.getParentId() == null) {
                return addFragmentFromModel(context.getId(), DetailGuide.class, GuideDetailFragment.class, context, activity);
            } else {
                // fetch parent and iterate container children and add them.
                List<String> guideTree = App.dataService().fetchContainerChildren(context.getParentId());
                int count = 0;
                int startingFragment = 0;
                FragmentList guideDetail = new FragmentList();
                for (String childId : guideTree) {
                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(childId);
                    // Only detail children get pages and advance count. For example, with children
                    // c1 (container), d1 and d2, opening d2 sets the starting fragment to 1.
                    if (detailGuide != null) {
                        // Each page gets its own AppContext from buildAppContextForModel, carrying
                        // over the view type and place subtype.
                        FragmentList detailGuideFragments = addFragmentFromModel(childId, DetailGuide.class, GuideDetailFragment.class, context, activity);
                        guideDetail.addAll(detailGuideFragments.getFragments());
                        if (childId.equals(context.getId())) {
                            startingFragment = count;
                        }
                        count++;
                    }
                }
                // If the id is not among the detail children, the pager starts at 0.
                guideDetail.setStartingFragment(startingFragment);
                return guideDetail;
            }
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(appContext.getId());
            Attachment attachment = detailGuide != null ? detailGuide.getCardImage() : null;

            ImageUriLoaderFactory.configure()
                    .source(attachment)
                    .placeholder(R.drawable.ph_guide_detail_card)
                    .load(imageView);
            return null;
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(appContext.getId());
            if (detailGuide != null) {
                // Announces the guide's title; GUIDE_NODE announces getName instead.
                AccessibilityUtils.doAnnoucement(context, detailGuide.getTitle());
            }
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public boolean isPageable() {
            return true;
        }

        @Override
        public boolean showMultiArenaMenu() {
            return false;
        }

        @Override
        public boolean showArenaName() {
            return false;
        }
    },
    /**
     * Single detail guide with no sibling paging.
     */
    GUIDE_NODE(16) {
        @Override
        public FragmentList<GuideDetailFragment> getFragments(BaseActivity activity, AppContext context) {
            // Returns null when the detail guide is missing from local data, instead of building a
            // fragment.
            DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(context.getId());
            if (detailGuide != null) {
                return addFragmentFromModel(context.getId(), DetailGuide.class, GuideDetailFragment.class, context, activity);
            }
            return null;
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(appContext.getId());
            if (detailGuide != null) {
                AccessibilityUtils.doAnnoucement(context, detailGuide.getName());
            }
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public boolean isPageable() {
            return false;
        }

        @Override
        public boolean showMultiArenaMenu() {
            return false;
        }

        @Override
        public boolean showArenaName() {
            return false;
        }
    },
    /**
     * News feed: one AggregatedFeedFragment with the navbar_2 toolbar style.
     */
    NEWS(17) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            RemoteLogger.logGeneralPageView();
            return new FragmentList(BaseFragment.newInstance(activity, AggregatedFeedFragment.class, context));
        }

        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            School school = App.dataService().fetchSchool();
            ImageUriLoaderFactory.configure()
                    .source(school==null?null:school.getNewsCardImage())
                    .placeholder(R.drawable.ph_news_card)
                    .load(imageView);
            return null;
        }

        @Override
        public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext context) {
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.navbar_2));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_2));
            toolbar.setTitleTextAppearance(activity, R.style.navbar_2_text);
        }

        @Override
        public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
            if (item.getItemId() == R.id.menu_arena) {
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
                // Passes true to showVenueList, as EVENTS does.
                activity.showVenueList(activity.findViewById(item.getItemId()), true);
                return true;
            }
            return super.processToolbarMenuSelection(activity, context, item);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.news);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }

        @Override
        public boolean showMultiArenaMenu() {
            return true;
        }
    },
    /**
     * Single news item: one AggregatedFeedDetailFragment, with logging and styling matching NEWS.
     */
    NEWS_DETAIL(18) {
        @Override
        public FragmentList<BranchFragment> getFragments(BaseActivity activity, AppContext context) {
            RemoteLogger.logGeneralPageView();
            return new FragmentList(BaseFragment.newInstance(activity, AggregatedFeedDetailFragment.class, context));
        }

        @Override
        public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext context) {
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.navbar_2));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_2));
            toolbar.setTitleTextAppearance(activity, R.style.navbar_2_text);
        }

        @Override
        public void doAccessibilityAnnouncement(Context context, AppContext appContext) {
            String announcement = context.getString(R.string.news_detail);
            AccessibilityUtils.doAnnoucement(context, announcement);
        }
    },
    /**
     * AR card; its only override is the card image, taken from the school when one exists.
     */
    AR(18) {
        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            School school = App.dataService().fetchSchool();
            ImageUriLoaderFactory.configure()
                    .source(school==null?null:school.getAugmentedRealityCardImage())
                    .placeholder(R.drawable.ph_ar_card)
                    .load(imageView);
            return null;
        }
    },
    /**
     * Light show card; MODEL_VIEWS maps ModelEnum.CUE here.
     */
    CUE(19) {
        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            School school = App.dataService().fetchSchool();
            ImageUriLoaderFactory.configure()
                    .source(school==null?null:school.getCueCardImage())
                    .placeholder(R.drawable.ph_lightshow_card)
                    .load(imageView);
            return null;
        }
    },
    /**
     * Tournament bracket card; MODEL_VIEWS maps ModelEnum.TOURNAMENT here.
     */
    TOURNAMENT(19) {
        @Override
        public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
            School school = App.dataService().fetchSchool();
            ImageUriLoaderFactory.configure()
                    .source(school==null?null:school.getTournamentBracketCardImage())
                    .placeholder(R.drawable.ph_bracket_card)
                    .load(imageView);
            return null;
        }
    };

    /**
     * The numeric id passed to the constructor, returned by getId.
     */
    private int id;
    /**
     * Lookup from model kind to the view type that displays it. Kinds not added in the static
     * block map to null.
     */
    public static final Map<ModelEnum, ViewType> MODEL_VIEWS;

    static {
        // Static initialisers run after all constants are constructed, so the constants can be put
        // into the map here.
        MODEL_VIEWS = Maps.newHashMap();
        MODEL_VIEWS.put(ModelEnum.ACT, ACT);
        MODEL_VIEWS.put(ModelEnum.EVENT, GAME);
        MODEL_VIEWS.put(ModelEnum.TEAM, TEAM);
        MODEL_VIEWS.put(ModelEnum.PLAYER, PLAYER);
        MODEL_VIEWS.put(ModelEnum.COACH, COACH);
        MODEL_VIEWS.put(ModelEnum.PROMOTION, PROMOTION);
        MODEL_VIEWS.put(ModelEnum.PLACE, PLACE);
        MODEL_VIEWS.put(ModelEnum.CONTAINER_GUIDE, CONTAINER_GUIDE);
        MODEL_VIEWS.put(ModelEnum.DETAIL_GUIDE, DETAIL_GUIDE);
        MODEL_VIEWS.put(ModelEnum.CUE, CUE);
        MODEL_VIEWS.put(ModelEnum.TOURNAMENT, TOURNAMENT);
    }

    ViewType(int id) {
        this.id = id;
    }

    /**
     * Returns null for model kinds absent from MODEL_VIEWS, such as any kind not added in the
     * static block.
     */
    public static ViewType getViewTypeForModelType(ModelEnum modelType) {
        return MODEL_VIEWS.get(modelType);
    }

    /**
     * The default is a NullImageSource instead of null; only HOME returns null here.
     */
    public ImageSource getMainImageSource(BaseActivity activity, AppContext appContext) {
        return NullImageSource.INSTANCE;
    }

    public <T extends BaseFragment> T getBranchDetailFragment(BaseActivity activity, AppContext context) {
        return null;
    }

    /**
     * Overrides load the card image into imageView and return the shown model's id or null; this
     * default loads nothing.
     */
    public String setCardImage(BaseActivity activity, AppContext appContext, ImageView imageView) {
        return null;
    }

    public void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext context) {
        // The default style is a transparent toolbar and status bar.
        toolbar.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        // The title colour is read from the textColor of the navbar_2_text style, with white used
        // if that attribute is absent.
        int[] attrs = {android.R.attr.textColor};
        TypedArray ta = activity.getApplicationContext().obtainStyledAttributes(R.style.navbar_2_text, attrs);
        int color = ta.getColor(0, Color.WHITE);
        // The TypedArray is recycled once its single value (index 0, matching the one-entry attrs
        // array) has been read.
        ta.recycle();
        toolbar.setTitleTextColor(color);
    }

    public <T extends MainActivity> void launchActivity(BaseActivity activity, AppContext appContext, View imageView, Class<T> activityClass) {
        // Overrides that change the context (TEAMS, PLACES, CONTAINER_GUIDE) finish by calling
        // this method.
        MainActivity.launch(activity, appContext, imageView, activityClass);
    }

    public <F extends BaseFragment> FragmentList<F> getFragments(BaseActivity activity, AppContext context) {
        // A null result means the view type builds no fragments; overrides supply the real lists.
        return null;
    }

    public boolean processToolbarMenuSelection(BaseActivity activity, AppContext context, MenuItem item) {
        // Returning false marks the menu tap as not handled, so overrides delegate here last.
        return false;
    }

    public boolean showMapMenu() {
        // Only HOME overrides this no-argument form.
        return false;
    }

    /**
     * the default getData if a subclass wants to just make an apiCall, instead of making a callManager call
     * @param context
     * @param callback
     * @param progressBar
     * @param requestOffset
     */
    @Deprecated
    public void getData(Context context, AwsCallback callback, ProgressBar progressBar, int requestOffset){}

    /**
     * the default getData method that uses the callManager and passes in the appContext
     * @param context
     * @param callback
     * @param progressBar
     * @param requestOffset
     */
    public void getDataCallManager(Context context, AwsCallManager.CallManagerCallback callback, ProgressBar progressBar, int requestOffset, AppContext appContext){}

    public boolean showCalendarMenu() {
        return false;
    }

    /**
     * The default null means the view type has no card list; HOME, TEAMS, PLACES and
     * CONTAINER_GUIDE supply adapters.
     */
    public <T extends BaseCardViewHolder> CardAdapter<T> getCardAdapter(BaseActivity activity, AppContext appContext, boolean landscape) {
        return null;
    }

    /**
     * Does nothing by default; list screens override it to reload their cards.
     */
    public <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity activity, AppContext appContext, CardAdapter<T> adapter) {
    }

    public boolean hasChildren() {
        // The default is true; detail screens such as PLACE, PROMOTION, GAME and the guide pages
        // return false.
        return true;
    }

    public boolean isPageable() {
        // PLACE and DETAIL_GUIDE are the only constants that return true.
        return false;
    }

    /**
     * TEAMS returns Team and PLACES returns Place; all others return null.
     */
    public Class getChildClass() { return null; }

    public boolean showMultiArenaMenu() { return false; }

    // Just the text on the button (ignore imageView icon)
    public boolean showArenaName() { return false; }

    //Bit more complicated as the place has to be loaded first...
    public boolean showMapMenu(Place place) { return false; }

    public boolean showTicketsMenu() {
        return false;
    }

    public boolean showRedeemablesMenu() {
        return false;
    }

    public boolean showShareMenu() {
        return false;
    }

    public boolean showSearchMenu() {
        return false;
    }

    /**
     * Does nothing by default; most constants announce a screen string or a model name.
     */
    public void doAccessibilityAnnouncement(Context context, AppContext appContext){}

    /**
     * Builds a one-fragment list. The model's AppContext comes from the data service for the given
     * id and class, then gets the caller's view type and place subtype. buildAppContextForModel
     * must not return null.
     */
    public <T extends RealmObject, F extends BaseFragment> FragmentList addFragmentFromModel(String id, Class<T> model, Class<F> modelFragment, AppContext context, BaseActivity activity) {
        FragmentList frags = new FragmentList();
        AppContext modelContext = App.dataService().buildAppContextForModel(id, model);
        modelContext.setViewType(context.getViewType());
        modelContext.setPlaceSubTypeEnum(context.getPlaceSubTypeEnum());
        frags.add(BaseFragment.newInstance(activity, modelFragment, modelContext));
        return frags;
    }

    /**
     * Builds one fragment per prebuilt context, in list order, and writes the caller's view type
     * and subtype into each given context. The starting fragment is the index whose id matches the
     * caller's id; if several match, the last one wins.
     */
    public <F extends BaseFragment> FragmentList addFragmentsFromModels(List<AppContext> contexts, Class<F> clazz, AppContext context, Activity activity) {
        FragmentList frags = new FragmentList();
        Iterator<AppContext> iter = contexts.iterator();
        int pos = 0;
        while(iter.hasNext()){
            AppContext currentContext = iter.next();

            // Each context's id must be non-null, since equals is called on it.
            if(currentContext.getId().equals(context.getId())){
                frags.setStartingFragment(pos);
            }
            currentContext.setViewType(context.getViewType());
            currentContext.setPlaceSubTypeEnum(context.getPlaceSubTypeEnum());
            frags.add(BaseFragment.newInstance(activity, clazz, currentContext));
            pos ++;
        }
        return frags;
    }

    /**
     * Builds one fragment per model with a fresh AppContext holding the model id, class name,
     * title from its name, and the caller's view type and subtype. For example, with models p1, p2
     * and p3 and context id p2, the starting fragment is 1.
     */
    public <M extends Model, T extends Model, F extends BaseFragment> FragmentList addFragmentsFromModels(List<M> modelList, Class<T> model, Class<F> modelFragment, AppContext context, BaseActivity activity) {
        FragmentList frags = new FragmentList();

        Iterator<M> iter = modelList.iterator();
        int fragNum = 0;
        while (iter.hasNext()) {
            Model m = iter.next();
            if(m.getId().equals(context.getId())){
                frags.setStartingFragment(fragNum);
            }

            AppContext frag_bundle = new AppContext(context.getViewType());
            frag_bundle.setId(m.getId());
            frag_bundle.setClassForId(model.getName());
            frag_bundle.setTitle(ModelUtil.valueOf(m.getName()));
            frag_bundle.setPlaceSubTypeEnum(context.getPlaceSubTypeEnum());
            // Models that implement Sport also pass their sport value to the fragment.
            if(m instanceof Sport){
                frag_bundle.setSport(ModelUtil.valueOf(((Sport) m).getSport()));
            }
            frags.add(BaseFragment.newInstance(activity, modelFragment, frag_bundle));
            fragNum++;
        }

        return frags;
    }

    /**
     * Orders cards by position ascending, breaking ties by title. For example, (5,"B") after
     * (5,"A"), and (1,"Z") before (999,"A").
     */
    private class SortTeamCardsByDisplayOrderThenAlpha implements Comparator<Card> {
        @Override
        public int compare(Card c1, Card c2) {
            if(c1.getPosition() == c2.getPosition()){
                // Titles must be non-null for ties, since compareTo is called on c1's title.
                return c1.getTitle().compareTo(c2.getTitle());
            }
            // Boxed Integer.compareTo compares the values directly instead of subtracting them, so
            // no overflow can occur.
            return new Integer(c1.getPosition()).compareTo(new Integer(c2.getPosition()));
        }
    }

    public int getId(){ return id; }

    /**
     * The default 0 means no banner placeholder; HOME, TEAMS and CONTAINER_GUIDE return drawables.
     */
    public int getBannerPlaceholder(BaseActivity activity, AppContext appContext) {
        return 0;
    }
}
