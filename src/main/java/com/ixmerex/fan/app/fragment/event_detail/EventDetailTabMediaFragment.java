/*
 * Builds the media tab of an event detail screen for either a game or an act, looked up by the id
 * in the fragment's AppContext argument. setupMediaPage, run from onCreateView, update() and the
 * update broadcast, fills the shared fields viewModel, team, gameAudio and gameVideo, then lays
 * out the description, the watch and listen rows, the general links and the tickets button.
 * onResume works out rewardsPoints first and then refreshes the name, date and time, the rewards
 * check-in button and status, and the team rows, all of which read those fields. The click
 * handlers use the same fields to open video, audio or ticket pages. For Live or Today audio, an
 * AudioLiveUpdateUtil ticker publishes AudioState values through a PublishSubject, and the
 * fragment uses them to start or stop that ticker.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.YouTubeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.fragment.UpdateableFragment;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.rewards.CheckInManager;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioLiveUpdateUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.YouTubeUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import logging.AppLogger;

import io.realm.RealmList;

import org.parceler.Parcels;

/**
 * Each method reads fields that setupMediaPage fills, so setupMediaPage has to run before the
 * fragment resumes or before any button is tapped.
 */
public class EventDetailTabMediaFragment extends UpdateableFragment {

    /**
     * Built in setupMediaPage from a Game when one exists for the context id, otherwise from an
     * Act; every setup and click method reads it without a null check.
     */
    private EventViewModel viewModel;
    /**
     * Owning team of the game or act, or null for an act with an empty team id; it supplies the
     * default audio and video, the tickets url, the ticketing provider and the single team row.
     */
    private Team team;
    /**
     * First audio of the event, or the team's default audio when the event has none; null hides
     * the listen row.
     */
    private Audio gameAudio;
    private Video gameVideo;
    /**
     * Point value shown on the check-in button: the event's own points, else the rewards
     * configuration's default. Null or zero makes the event ineligible for check-in.
     */
    private Integer rewardsPoints;
    /**
     * Set by determineTicketingUrl or through setTicketsUrl, and opened when the tickets button is
     * tapped.
     */
    private String ticketsUrl;

    @BindView(R.id.rich_description)
    WebView formattedDescription;
    @BindView(R.id.teamInfo)
    RelativeLayout teamInfo;
    @BindView(R.id.teamInfoText)
    RobotoTextView teamInfoText;
    @BindView(R.id.teamInfoIcon)
    ImageView teamInfoIcon;
    @BindView(R.id.teamInfo2)
    RelativeLayout teamInfo2;
    @BindView(R.id.teamInfo2Text)
    RobotoTextView teamInfo2Text;
    @BindView(R.id.teamInfo2Icon)
    ImageView teamInfo2Icon;
    @BindView(R.id.check_in_image)
    ImageView checkInButtonImage;
    @BindView(R.id.check_in_text)
    RobotoTextView checkInButtonText;
    @BindView(R.id.check_in_status)
    RobotoTextView checkInStatus;
    @BindView(R.id.generalLinksContainer)
    LinearLayout generalLinksContainer;
    @BindView(R.id.watchLive)
    RelativeLayout watchLive;
    @BindView(R.id.listenLive)
    RelativeLayout listenLive;
    @BindView(R.id.scrollLayout)
    ScrollView scrollLayout;
    @BindView(R.id.scrollChild)
    RelativeLayout scrollChild;
    @BindView(R.id.rewards_check_in)
    RelativeLayout rewardsCheckIn;
    @BindView(R.id.name)
    RobotoTextView name;
    @BindView(R.id.date)
    RobotoTextView date;
    @BindView(R.id.time)
    RobotoTextView time;
    @BindView(R.id.tickets)
    RelativeLayout getTickets;
    @BindView(R.id.watchLiveText)
    RobotoTextView watchLiveTitle;
    @BindView(R.id.listenLiveText)
    RobotoTextView listenLiveTitle;

    /**
     * Created only when the audio resource is Live or Today, replaced on each such setup and
     * disposed in onDestroy.
     */
    private AudioLiveUpdateUtil audioLiveUpdateUtil;

    /**
     * True while a check-in call is in flight so repeated taps start no second call; both call
     * outcomes reset it.
     */
    private boolean debounce = false;
    /**
     * Set around the receiver's refresh so a broadcast that arrives while a refresh runs is
     * dropped.
     */
    private boolean refreshing = false;
    /**
     * True only between onResume and onPause; the update receiver refreshes the page only in that
     * span.
     */
    private boolean active = false;

    private static final String TICKETMASTER = "ticketmaster";

    /**
     * Not assigned in this class; figureOutTicketUrl uses both after the inject call in
     * onCreateView.
     */
    TicketmasterCallback callback;
    TicketmasterService service;

    /**
     * Built in setupAudioContainer only when the audio has a source type other than LABEL_ONLY; it
     * is what the presenter plays for streaming audio.
     */
    private AudioResource audioResource;
    /**
     * Non-null only when the host activity is MainActivity; without it, streaming audio opens in
     * the internal web view instead.
     */
    private MediaPlayerPresenter mediaPlayerPresenter;

    /**
     * The context is wrapped with Parcels and stored under the AppContext class name;
     * setupMediaPage later uses getAppContext().getId() to find the game or act.
     */
    public static EventDetailTabMediaFragment newInstance(AppContext userSelectedContext) {
        EventDetailTabMediaFragment eventDetailTabMediaFragment = new EventDetailTabMediaFragment();
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(userSelectedContext));
        eventDetailTabMediaFragment.setArguments(args);
        return eventDetailTabMediaFragment;
    }

    @OnClick(R.id.tickets)
    protected void launchTicketmasterWindow() {
        // The tap is logged with the event name and url before the page opens in the in-app web
        // view.
        RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.get_tickets_button_tap, viewModel.getName(), ticketsUrl, null);
        AppLogger.log("Using the following ticket url: %s", ticketsUrl);
        UiUtil.openInternalWebview(getActivity(), ticketsUrl);
    }

    @OnClick(R.id.watchLive)
    protected void launchWatchGameWindow() {
        // A missing video makes the tap do nothing.
        if (gameVideo == null) return;

        // LABEL_ONLY video shows a title only, so the tap is ignored. The constant is on the left,
        // so a null source type does not throw and falls through to the url branch.
        if (!"LABEL_ONLY".equalsIgnoreCase(gameVideo.getSourceType())) {
            RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.watch_button_tap, viewModel.getName(), gameVideo.getUrl(), null);
            AppLogger.log("Using the following video url: %s", gameVideo.getUrl());

            // YouTube sources open the native player with the id taken from the url; the promo
            // image falls back to the team default video's detail image when the event has none.
            if (gameVideo.getSourceType() != null && gameVideo.getSourceType().equalsIgnoreCase("YOUTUBE")) {
                final String videoId = YouTubeUtil.getVideoId(gameVideo.getUrl());

                Attachment detailPromoImage = viewModel.getVideoDetailPromoImage();
                if (detailPromoImage == null && team != null && team.getDefaultVideo() != null) {
                    detailPromoImage = team.getDefaultVideo().getDetailPromoImage();
                }

                YouTubeActivity.launch(getActivity(), videoId, gameVideo.getTitle(), gameVideo.getSubtitle(),
                        detailPromoImage, gameVideo.getSponsorExternalUrl());
            } else if (gameVideo.getUrl() != null) {
                if (gameVideo.getUrl() != null && gameVideo.getUrl().contains("youtube.com")) {
                    UiUtil.openExternalLink(getActivity(), gameVideo.getUrl());
                } else {
                    UiUtil.openInternalWebview(getActivity(), gameVideo.getUrl());
                }
            }
        }
    }

    @OnClick(R.id.listenLive)
    protected void launchListenGameWindow() {
        // No audio means the tap does nothing.
        if (gameAudio == null) {
            return;
        }
        if (!gameAudio.getSourceType().equalsIgnoreCase("LABEL_ONLY")) {
            RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.listen_button_tap, viewModel.getName(), gameAudio.getUrl(), gameAudio.getSourceType());
            // Streaming audio goes to the presenter with the prepared audioResource when the host
            // provides one; all other source types, and streaming without a presenter, open the
            // url in the internal web view.
            if (gameAudio.getSourceType().equalsIgnoreCase("streaming")) {
                if (mediaPlayerPresenter != null) {
                    mediaPlayerPresenter.openAudioPlayer(audioResource);
                } else {
                    UiUtil.openInternalWebview(getActivity(), gameAudio.getUrl());
                }
            } else {
                UiUtil.openInternalWebview(getActivity(), gameAudio.getUrl());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Injection runs before setupMediaPage because that call can reach figureOutTicketUrl,
        // which uses callback and service.
        MainApplication.component().inject(this);
        setupMediaPage();

        // Keeps the parent's pull-to-refresh enabled only while this tab is scrolled to the top.
        // For example, scrollY 0 enables it and scrollY 120 disables it, so a downward drag inside
        // the scrolled list does not trigger a refresh.
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The cast assumes this fragment is always hosted inside an EventDetailFragment.
                EventDetailFragment eventDetailFragment = (EventDetailFragment) getParentFragment();
                int currentPageIndex = eventDetailFragment.getViewPager().getCurrentItem();

                // high school builds shift the page index by one
                if (BuildConfig.IS_HIGH_SCHOOL) {
                    currentPageIndex++;
                }

                // if user touched viewpager, don't change the parent swiperefresh state
                if (currentPageIndex == EventDetailFragment.MEDIA_TAB_POSITION && !eventDetailFragment.isViewPagerTouched()) {
                    eventDetailFragment.getSwipeRefreshLayout().setEnabled(scrollLayout.getScrollY() == 0);
                }
            }
        });

        // hook up presenter if the activity is the main activity
        getMediaPlayerPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Points are worked out again on every resume and before the check-in methods below, which
        // read them. For example, event points null and a default of 50 give 50; with both null it
        // stays null and the button shows not eligible.
        rewardsPoints = viewModel.getRewardPoints();

        if (rewardsPoints == null) {
            RewardsConfiguration rewardsConfiguration = App.dataService().fetchRewardsConfiguration();
            if (rewardsConfiguration != null) {
                rewardsPoints = rewardsConfiguration.getDefaultEventPoints();
            }
        }

        // Rerunning this also rechecks which media rows are visible, since setupNameDateTime ends
        // with the slice checks.
        setupNameDateTime();
        setupCheckInButtonState();
        setupCheckInText();
        setupTeamRow();

        // Set after the refresh so the update receiver starts acting only once the views are
        // filled.
        active = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, update broadcasts are ignored until the next resume.
        active = false;
    }

    private void setupMediaPage() {
        // A game is tried first with the context id; only when none is found is the same id looked
        // up as an act.
        Game game = App.dataService().fetchGame(getAppContext().getId());
        if (game != null) {
            team = App.dataService().fetchTeam(game.getTeamId());
            this.viewModel = new EventViewModel(game);
        } else {
            Act act = App.dataService().fetchAct(getAppContext().getId());
            // An act may have no team; team then stays as it was and the default media and team
            // fallbacks are skipped.
            if (!Strings.isNullOrEmpty(act.getTeamId())) {
                team = App.dataService().fetchTeam(act.getTeamId());
            }
            this.viewModel = new EventViewModel(act);
        }

        if (viewModel != null) {
            // The event's own first audio wins; the team default is used only when the list is
            // null or empty. Video below follows the same rule.
            if (viewModel.getAudio() != null && viewModel.getAudio().size() != 0) {
                gameAudio = viewModel.getAudio().get(0);
            } else if (team != null && team.getDefaultAudio() != null) {
                gameAudio = team.getDefaultAudio();
            }

            if (viewModel.getVideo() != null && viewModel.getVideo().size() != 0) {
                gameVideo = viewModel.getVideo().get(0);
            } else if (team != null && team.getDefaultVideo() != null) {
                gameVideo = team.getDefaultVideo();
            }

            // An empty or null description hides the web view completely.
            if (Strings.isNullOrEmpty(viewModel.getFormattedDescription())) {
                formattedDescription.setVisibility(View.GONE);
            } else {
                // Links tapped inside the description are logged with the event name and id and
                // opened in the internal web view; returning true stops the WebView from loading
                // them itself.
                formattedDescription.setWebViewClient(new StyledWebViewClient(scrollChild) {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        RemoteLogger.logEventLinkTap(viewModel.getName(), viewModel.getId(), url);
                        UiUtil.openInternalWebview(getActivity(), url);
                        return true;
                    }
                });
                formattedDescription.setBackgroundColor(getResources().getColor(R.color.detail_background));

                // The raw description is wrapped in a styled HTML page before loading, with UTF-8
                // named both in the MIME type and as the encoding.
                final String html = StyledWebViewClient.wrapWithHTML(getContext(), viewModel.getFormattedDescription());

                formattedDescription.loadData(html, "text/html; charset=UTF-8", "UTF-8");
                formattedDescription.setVisibility(View.VISIBLE);
            }
        }

        // The containers set titles and hide rows first; setupNameDateTime then makes the final
        // watch and listen visibility call through isVideoValid and isAudioValid, so it must come
        // after them. Ticketing is settled last.
        setupAudioContainer();
        setupVideoContainer();
        setupGeneralLinks();
        setupNameDateTime();
        determineTicketingUrl(viewModel);
    }

    /**
     * Only audio with a source type that is neither null nor LABEL_ONLY gets an AudioResource. The
     * live ticker starts only for Live or Today states, and a non-empty audio title replaces the
     * row's label.
     */
    private void setupAudioContainer() {
        if (gameAudio != null && !viewModel.getAudioDisabled()) {
            if (gameAudio.getSourceType() != null && !gameAudio.getSourceType().equalsIgnoreCase("LABEL_ONLY")) {
                audioResource = createAudioResource();
            }

            if (audioResource != null) {
                if (audioResource.getState() == AudioState.Live || audioResource.getState() == AudioState.Today) {
                    initAudioStateSubject();
                }
            }
            if (!Strings.isNullOrEmpty(gameAudio.getTitle())) {
                listenLiveTitle.setText(gameAudio.getTitle());
            }
        } else {
            // Hides the row when there is no audio or audio is disabled for this event.
            listenLive.setVisibility(View.GONE);
        }
    }

    private void setupVideoContainer() {
        // A video title, when non-empty, replaces the default label; missing or disabled video
        // hides the row.
        if (gameVideo != null && !viewModel.getVideoDisabled()) {
            if (!Strings.isNullOrEmpty(gameVideo.getTitle())) {
                watchLiveTitle.setText(gameVideo.getTitle());
            }
        } else {
            watchLive.setVisibility(View.GONE);
        }
    }

    /**
     * Order of precedence: the event's own tickets url, then the team's url, then a lookup through
     * the team's ticketing provider, otherwise the button is hidden. For example, event url empty
     * and team url set gives the team url and a visible button.
     */
    private void determineTicketingUrl(EventViewModel viewModel) {
        // determine get tickets button visibility & its URL (for game/act)
        if (!Strings.isNullOrEmpty(viewModel.getTicketsUrl())) {
            ticketsUrl = viewModel.getTicketsUrl();
            if (Strings.isNullOrEmpty(ticketsUrl)) {
                ticketsUrl = team.getTicketsUrl();
            }
            enableGetTicketsButton(true);
        } else if (team != null && !Strings.isNullOrEmpty(team.getTicketsUrl())) {
            ticketsUrl = team.getTicketsUrl();
            if (Strings.isNullOrEmpty(ticketsUrl)) {
                ticketsUrl = team.getTicketsUrl();
            }
            enableGetTicketsButton(true);
        } else if (team != null && (!Strings.isNullOrEmpty(team.getTicketingProviderId()))) {
            figureOutTicketUrl(viewModel, team);
        } else {
            enableGetTicketsButton(false);
        }
    }

    /**
     * The provider id is compared with TICKETMASTER case-insensitively; any other provider, or a
     * null view model, hides the button.
     */
    private void figureOutTicketUrl(EventViewModel viewModel, @NonNull Team team) {
        if (viewModel != null) {
            if (team.getTicketingProviderId() != null && team.getTicketingProviderId().equalsIgnoreCase(TICKETMASTER)) {
                // The callback gets this fragment and the venue id before the service starts, and
                // the event is set on the service before getEventIdFromEventDetails, so the lookup
                // has what it needs when it runs.
                callback.setFragment(this);
                callback.setVenueId(team.getTicketingVenueId());
                // pass the event to the ticketmaster service so it knows which event to look up
                Event event = viewModel.getAsEvent();
                service.setEvent(event);

                service.getEventIdFromEventDetails(callback);
            } else {
                enableGetTicketsButton(false);
            }
        } else {
            enableGetTicketsButton(false);
        }
    }

    /**
     * Public so code outside this class can show or hide the tickets button; true sets VISIBLE and
     * false sets GONE.
     */
    public void enableGetTicketsButton(boolean enabled) {
        if (enabled) {
            getTickets.setVisibility(View.VISIBLE);
        } else {
            getTickets.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on the listen or watch row, matched by view id; any other layout passed in is left
     * unchanged. Enabled maps to VISIBLE, disabled to GONE.
     */
    private void enableMediaSlice(RelativeLayout slice, boolean enabled) {
        if (slice.getId() == listenLive.getId()) {
            if (!enabled) {
                slice.setVisibility(View.GONE);
            } else {
                slice.setVisibility(View.VISIBLE);
            }
        } else if (slice.getId() == watchLive.getId()) {
            if (!enabled) {
                slice.setVisibility(View.GONE);
            } else {
                slice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores a url found after the view was built; the tickets button reads it when tapped.
     */
    public void setTicketsUrl(String url) {
        this.ticketsUrl = url;
    }

    /**
     * Despite its name this returns nothing: it stores the host's presenter, and leaves the field
     * as it was when the fragment is detached or hosted elsewhere.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity) getActivity()).getMediaPlayerPresenter();
        }
    }

    /**
     * The AudioUtil constructor is chosen by event kind, Game or Act, and it builds the resource
     * together with the current audio and activity.
     */
    private AudioResource createAudioResource() {
        AudioResource resource;

        if (viewModel.isGame()) {
            final AudioUtil audioUtil = new AudioUtil(viewModel.getGame(),
                    gameAudio,
                    getActivity());
            resource = audioUtil.generateAudioResource();
        } else {
            final AudioUtil audioUtil = new AudioUtil(viewModel.getAct(),
                    gameAudio,
                    getActivity());
            resource = audioUtil.generateAudioResource();
        }

        return resource;
    }

    /**
     * Disabled audio, missing audio or a null source type give false. LABEL_ONLY gives true even
     * without a url, so the label still shows. Otherwise a non-empty url is required; for example,
     * source streaming with url "" gives false and the row is hidden.
     */
    private boolean isAudioValid() {
        if (viewModel.getAudioDisabled()) {
            return false;
        }

        if (gameAudio == null || gameAudio.getSourceType() == null)
            return false;
        else if (gameAudio.getSourceType().equalsIgnoreCase("LABEL_ONLY"))
            return true;
        else if (gameAudio.getUrl() == null || gameAudio.getUrl().isEmpty())
            return false;
        else
            return true;
    }

    /**
     * Unlike audio, a null source type is allowed here and goes on to the url check.
     */
    private boolean isVideoValid() {
        if (viewModel.getVideoDisabled()) {
            return false;
        }

        if (gameVideo == null)
            return false;
        else if (gameVideo.getSourceType() != null && gameVideo.getSourceType().equalsIgnoreCase("LABEL_ONLY"))
            return true;
        else if (gameVideo.getUrl() == null || gameVideo.getUrl().isEmpty())
            return false;
        else
            return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the live audio ticker so it does not keep running after the fragment is gone.
        if (audioLiveUpdateUtil != null) {
            audioLiveUpdateUtil.dispose();
        }
    }

    /**
     * Upcoming and Past stop the ticker; Today and Live keep it ticking. The ticker is always
     * non-null here, because states arrive only through the subject subscribed after it was
     * created.
     */
    private void updateFromState(AudioState state) {

        switch (state) {
            case Upcoming:
                audioLiveUpdateUtil.dispose();
                break;
            case Today:
                audioLiveUpdateUtil.startTicker();
                break;
            case Past:
                audioLiveUpdateUtil.dispose();
                break;
            case Live:
                audioLiveUpdateUtil.startTicker();
                break;
        }


    }

    /**
     * Shared channel: AudioLiveUpdateUtil publishes state changes into it and the observer below
     * reacts to them.
     */
    private PublishSubject<AudioState> audioStatePublishSubject = PublishSubject.create();

    /**
     * Any earlier ticker is disposed first so only one publishes into the shared subject.
     */
    private void initAudioStateSubject() {
        if (audioLiveUpdateUtil != null) {
            audioLiveUpdateUtil.dispose();
        }
        audioLiveUpdateUtil = new AudioLiveUpdateUtil(audioResource, audioStatePublishSubject);
        audioLiveUpdateUtil.startTicker();

        audioStatePublishSubject.subscribe(new Observer<AudioState>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AudioState audioState) {
            // States that arrive after the fragment has lost its activity or been detached are
            // dropped.
            if (getActivity() == null || isDetached()) {
                return;
            }

            // Each state is handed to the UI thread before the ticker is started or stopped.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    updateFromState(audioState);
                }
            });
        }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The checks run in a fixed order and each return leaves the button without a click listener:
     * location not rewardable, then not signed in, then a time notice, zero points, an existing
     * check-in, outside the time window, and outside the geofence. Only when every check passes,
     * or the view model is null, does control reach the click listener at the end.
     */
    private void setupCheckInButtonState() {
        CheckInManager checkInManager = CheckInManager.getInstance(getActivity());
        if (viewModel != null) {
            if (viewModel.isGame()) {
                // is home game and the home arena is not rewardable
                if (viewModel.isAtHome() && Strings.isNullOrEmpty(viewModel.getLocationName()) &&
                        viewModel.getHomeArena() != null &&
                        (viewModel.getHomeArena().getRewardable() == null || !viewModel.getHomeArena().getRewardable())) {

                    DiagnosticLogger.log("HomeScreenNeutral At Home & Arena is not rewardable");
                    rewardsCheckIn.setVisibility(View.GONE);
                    return;
                }

                // is home game and custom location without a rewardable location
                else if (viewModel.isAtHome() && !Strings.isNullOrEmpty(viewModel.getLocationName()) && viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail At Home & custom location & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                }

                // is away game
                else if (!viewModel.isAtHome() && viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail Not At Home & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                }
            } else {
                // is this a nonGame and is there no rewardable location
                if (viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail At Home & custom location & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                }
            }

            // Signed-in users see both views; the old listener is cleared so a listener from a
            // previous run is not left on a button that is now ineligible.
            if (!AccountManager.getInstance(getActivity()).isAuthenticated()) {
                DiagnosticLogger.log("GameDetail Not Authenticated");
                rewardsCheckIn.setVisibility(View.GONE);
                checkInStatus.setVisibility(View.GONE);
                return;
            } else {
                rewardsCheckIn.setVisibility(View.VISIBLE);
                checkInStatus.setVisibility(View.VISIBLE);
                rewardsCheckIn.setOnClickListener(null);
            }

            // game is postponed, canceled, delayed or suspended
            if (viewModel.getEventTimeNotice() != null &&
                    (viewModel.getEventTimeNotice().equalsIgnoreCase("postponed") ||
                            viewModel.getEventTimeNotice().equalsIgnoreCase("canceled") ||
                            viewModel.getEventTimeNotice().equalsIgnoreCase("delayed") ||
                            viewModel.getEventTimeNotice().equalsIgnoreCase("suspended")
                    )
            ) {
                DiagnosticLogger.log("GameDetail Postponed/Cancled/Delayed");
                // Alpha 76 out of the drawable range 0 to 255 is about 30 percent opacity, so the
                // button looks faded. The image is made invisible but keeps its space.
                Drawable shape = getActivity().getResources().getDrawable(R.drawable.tertiary_button_selector);
                shape.setAlpha(76);
                rewardsCheckIn.setBackground(shape);

                setupCheckInButtonText(getResources().getString(R.string.event_not_eligible_for_check_in));
                checkInButtonImage.setVisibility(View.INVISIBLE);
                return;
            }

            // game is 0 points
            if (rewardsPoints == null || rewardsPoints == 0) {
                DiagnosticLogger.log("GameDetail Zero Points");
                Drawable shape = getActivity().getResources().getDrawable(R.drawable.tertiary_button_selector);
                shape.setAlpha(76);
                rewardsCheckIn.setBackground(shape);

                setupCheckInButtonText(getResources().getString(R.string.event_not_eligible_for_check_in));
                checkInButtonImage.setVisibility(View.INVISIBLE);
                return;
            }

            // If transaction already exists, the user has already checked in to this event
            if (App.dataService().getTransactionForId(viewModel.getId()) != null) {
                DiagnosticLogger.log("GameDetail Already Checked in");
                Drawable shape = getResources().getDrawable(R.drawable.tertiary_button_selector);
                shape.setAlpha(76);
                rewardsCheckIn.setBackground(shape);

                // Shows the added label with a check icon; no listener is attached, so the user
                // cannot check in again.
                setupCheckInButtonText(getString(R.string.added));
                checkInButtonImage.setImageResource(R.drawable.ic_check_selection);
                return;
            }

            if (!checkInManager.isInTimeWindow(viewModel.getAsEvent())) {
                // not in time window: before/countdown (0/1) or expired
                int state = checkInManager.getTimeWindowState(viewModel.getAsEvent());
                rewardsCheckIn.setBackgroundResource(R.color.button_tertiary_deactivated_fill_color);
                if (state == CheckInManager.BEFORE_TIME_WINDOW || state == CheckInManager.IN_COUNTDOWN_TIME) {
                    DiagnosticLogger.log("GameDetail Before/Countdown Window");
                    setupCheckInButtonText(getString(R.string.check_in));
                } else {
                    DiagnosticLogger.log("GameDetail Expired");
                    setupCheckInButtonText(getString(R.string.expired));
                }
                return;
            } else {
                if (!checkInManager.isInTimeWindow(viewModel.getAsEvent())) {
                    DiagnosticLogger.log("GameDetail Not In Time Window");
                    rewardsCheckIn.setBackgroundResource(R.drawable.tertiary_button_inactive);
                    int state = checkInManager.getTimeWindowState(viewModel.getAsEvent());
                    rewardsCheckIn.setBackgroundResource(R.color.button_tertiary_deactivated_fill_color);
                    if (state == CheckInManager.BEFORE_TIME_WINDOW || state == CheckInManager.IN_COUNTDOWN_TIME) {
                        setupCheckInButtonText(getString(R.string.check_in));
                    } else if (state == CheckInManager.IN_TIME_WINDOW) {
                        setupCheckInButtonText(getString(R.string.check_in));
                    } else {
                        setupCheckInButtonText(getString(R.string.expired));
                    }
                    return;
                } else if (!viewModel.getGeofenceDisabled() && !checkInManager.isInGeoFence(viewModel.getAsEvent())) {
                    DiagnosticLogger.log("GameDetail Not In Geo Fence");
                    rewardsCheckIn.setBackgroundResource(R.drawable.tertiary_button_inactive);
                    setupCheckInButtonText(getString(R.string.out_of_zone));
                    return;
                } else {
                    // Fully eligible: the label is set and control falls through to attach the
                    // listener.
                    setupCheckInButtonText(getString(R.string.check_in));
                }
            }
        }

        rewardsCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip calls and popup if account is not validated
                if (AccountManager.getInstance(getActivity()).hasValidatedEmail()) {
                    if (debounce) return;

                    RemoteLogger.logRewardsCheckinEventDetailTap(viewModel.getId(), viewModel.getName());

                    debounce = true;
                    AwsCallManager manager = new AwsCallManager(getActivity());
                    RewardsCheckInData data = new RewardsCheckInData();
                    // The current latitude and longitude are narrowed from double to float for the
                    // request.
                    data.setLatitude((float) CheckInManager.getInstance(getActivity()).getCurrentLocation().getLatitude());
                    data.setLongitude((float) CheckInManager.getInstance(getActivity()).getCurrentLocation().getLongitude());
                    // Games are sent as EVENT and acts as ACT, with the view model id as the
                    // location id.
                    if (viewModel.isGame()) {
                        data.setLocationType("EVENT");
                    } else {
                        data.setLocationType("ACT");
                    }
                    data.seLocationId(viewModel.getId());
                    manager.addCall("rewards checkin", data);

                    manager.doCalls(new AwsCallManager.CallManagerCallback() {
                        @Override
                        public void onSuccess() {
                            debounce = false;
                            Drawable shape = getResources().getDrawable(R.drawable.tertiary_button_selector);
                            shape.setAlpha(76);
                            rewardsCheckIn.setBackground(shape);
                            checkInButtonImage.setImageResource(R.drawable.ic_check_selection);
                            rewardsCheckIn.setOnClickListener(null);
                            checkInStatus.setText(R.string.you_checked_in);
                            AwsCallManager manager = new AwsCallManager(getActivity());
                            manager.addCall("rewards transactions");
                            manager.addCall("rewards point sources");
                            manager.doCalls(new AwsCallManager.CallManagerCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onUpdate(String step) {

                                }

                                @Override
                                public void onFailure(String step) {
                                }
                            });
                        }

                        @Override
                        public void onUpdate(String step) {

                        }

                        @Override
                        public void onFailure(String step) {
                            // Resetting debounce lets the user retry. The toast is shown only
                            // while attached, and the step name is appended right after the
                            // message text.
                            debounce = false;
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Unable to check in at this time" + step, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), RewardsHomeActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Messages go by priority: location services off (unless the geofence is disabled), then
     * exactly zero points hides the status, then a postponed, canceled, delayed or suspended
     * notice, then the time window state. Null points do not hide the status here. For example, a
     * countdown with 12 minutes left shows 12 followed by the minutes string.
     */
    private void setupCheckInText() {
        CheckInManager checkInManager = CheckInManager.getInstance(getActivity());
        int state = checkInManager.getTimeWindowState(viewModel.getAsEvent());

        if (!viewModel.getGeofenceDisabled() && !checkInManager.areLocationServicesOn()) {
            checkInStatus.setText(R.string.enable_location_services);
        } else if (rewardsPoints != null && rewardsPoints == 0) {
            // If reward points are not configured do not show any message
            checkInStatus.setVisibility(View.INVISIBLE);
        } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("postponed")) {
            checkInStatus.setText(getString(R.string.checkin_postponed));
        } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("canceled")) {
            checkInStatus.setText(getString(R.string.checkin_cancelled));
        } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("delayed")) {
            checkInStatus.setText(getString(R.string.checkin_delayed));
        } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("suspended")) {
            checkInStatus.setText(getString(R.string.checkin_suspended));
        } else if (state == CheckInManager.BEFORE_TIME_WINDOW) {
            // time window not started
            checkInStatus.setText(R.string.rewards_time_not_started);
        } else if (state == CheckInManager.IN_TIME_WINDOW) {
            // in time window
            checkInStatus.setText(R.string.rewards_in_time_window);
        } else if (state == CheckInManager.IN_COUNTDOWN_TIME) {
            // countdown to time window
            long timeRemaining = checkInManager.getCountDownTimeRemaining(viewModel.getAsEvent());
            String minutesToCheckIn = getString(R.string.minutes_to_check_in);
            checkInStatus.setText(timeRemaining + " " + minutesToCheckIn);
        } else {
            checkInStatus.setText(R.string.rewards_after_time_window);
        }
    }

    private void setupCheckInButtonText(String buttonText) {
        // With points the label becomes points, the pts string, a space and the text as given; for
        // example, 50 and check in gives 50 + pts + " check in". Without points only the text is
        // shown, in upper case.
        StringBuilder checkInText = new StringBuilder();
        if (rewardsPoints != null && rewardsPoints.intValue() != 0) {
            checkInText.append(rewardsPoints)
                    .append(getString(R.string.pts))
                    .append(" ")
                    .append(buttonText);
            checkInButtonText.setText(checkInText.toString());
        } else {
            checkInButtonText.setText(buttonText.toUpperCase());
        }
    }

    /**
     * Public so the visibility can be set directly with any View visibility constant.
     */
    public void setGetTicketsButtonVisibility(int visibility) {
        getTickets.setVisibility(visibility);
    }

    private void setupGeneralLinks() {
        RealmList<GeneralUrl> generalUrls = viewModel.getGeneralUrls();

        // A null list leaves any earlier links in place; an empty list clears them.
        if (generalUrls == null) return;

        // Clearing first means running setupMediaPage again rebuilds the links instead of adding a
        // second copy.
        generalLinksContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < generalUrls.size(); i++) {
            final GeneralUrl url = generalUrls.get(i);

            View generalLinksBox = layoutInflater.inflate(R.layout.general_url_box, null);
            RobotoTextView title = (RobotoTextView) generalLinksBox.findViewById(R.id.title);
            title.setText(url.getTitle());

            // Each box's listener captures its own GeneralUrl, so a tap logs and opens that link.
            generalLinksBox.setOnClickListener(view -> {
                RemoteLogger.logEventGeneralUrlTap(viewModel.getName(), viewModel.getId(), url.getUrl());
                UiUtil.openInternalWebview(getActivity(), url.getUrl());
            });

            generalLinksContainer.addView(generalLinksBox);
        }
    }

    /**
     * Fills the name, date and time from the view model's Event, shows the today string for an
     * event dated today, then makes the final call on the watch and listen rows.
     */
    private void setupNameDateTime() {
        Event event = viewModel.getAsEvent();

        name.setText(event.getName());

        UiUtil.RelativeDate relativeDate = UiUtil.dateRelativeToToday(event.getEpoch());
        DisplayableDate eventDate = UiUtil.getDate(event.getEpoch());
        String dateToUse = eventDate.getDate();
        if (UiUtil.RelativeDate.TODAY.equals(relativeDate)) {
            dateToUse = getString(R.string.today);
        }
        date.setText(dateToUse);

        String eventTimeNotice = event.getEventTimeNotice();
        if (eventTimeNotice != null) {
            // tbd keeps the date and formats the time with the tbd flag set. Canceled, postponed,
            // delayed and suspended hide the date and show the status word. Any other non-null
            // notice hides the date and shows all day. With no notice, the event's own tbd flag
            // drives the time format.
            if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                time.setText(eventDate.getTime(true));
            } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                date.setVisibility(View.GONE);
                time.setText(getActivity().getString(R.string.canceled));
            } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                date.setVisibility(View.GONE);
                time.setText(getActivity().getString(R.string.postponed));
            } else if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                date.setVisibility(View.GONE);
                time.setText(getActivity().getString(R.string.delayed));
            } else if (eventTimeNotice.equalsIgnoreCase("suspended")) {
                date.setVisibility(View.GONE);
                time.setText(getActivity().getString(R.string.suspended));
            } else {
                date.setVisibility(View.GONE);
                time.setText(getActivity().getString(R.string.all_day));
            }
        } else {
            time.setText(eventDate.getTime(event.isTbd()));
        }

        // These checks run after setupAudioContainer and setupVideoContainer and on every resume,
        // so they decide the rows' final visibility.
        enableMediaSlice(watchLive, isVideoValid());
        enableMediaSlice(listenLive, isAudioValid());
    }

    public void setupTeamRow() {
        // A game has both a home and an away team id; if either is missing, only one row is used,
        // built from the fragment's own team.
        boolean hasNoTeamOne = Strings.isNullOrEmpty(viewModel.getHomeTeamId());
        boolean hasNoTeamTwo = Strings.isNullOrEmpty(viewModel.getAwayTeamId());

        // whatever team we have to work with
        if (hasNoTeamOne || hasNoTeamTwo) {
            teamInfo2.setVisibility(View.GONE);
            // A hidden flag of null counts as visible.
            if (team != null && (team.getHidden() == null || !team.getHidden())) {
                if (team.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(team.getSportIconImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(teamInfoIcon);
                }
                teamInfoText.setText(getString(R.string.team_info));
            } else {
                teamInfo.setVisibility(View.GONE);
            }

            // Tapping the row opens the roster for the fragment's team.
            teamInfo.setOnClickListener(v -> gotoTeamRoster(team.getId()));
        } else {
            // Both teams are fetched again on each call, which happens on every resume.
            Team teamOne = App.dataService().fetchTeam(viewModel.getHomeTeamId());
            Team teamTwo = App.dataService().fetchTeam(viewModel.getAwayTeamId());

            if (teamOne == null || (teamOne.getHidden() != null && teamOne.getHidden())) {
                teamInfo.setVisibility(View.GONE);
            } else {
                // The team name is put in front of the label only when the team has a sport icon;
                // otherwise the row keeps whatever text the layout holds.
                if (teamOne.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(teamOne.getSportIconImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(teamInfoIcon);

                    teamInfoText.setText(teamOne.getName() + " " + getString(R.string.team_info));
                }

                teamInfo.setOnClickListener(v -> gotoTeamRoster(teamOne.getId()));
            }

            if (teamTwo == null || (teamTwo.getHidden() != null && teamTwo.getHidden())) {
                teamInfo2.setVisibility(View.GONE);
            } else {
                if (teamTwo.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(teamTwo.getSportIconImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(teamInfo2Icon);

                    teamInfo2Text.setText(teamTwo.getName() + " " + getString(R.string.team_info));
                }

                // The away row opens that team's roster in the same way as the home row.
                teamInfo2.setOnClickListener(v -> gotoTeamRoster(teamTwo.getId()));
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gamedetail_media;
    }

    public void update() {
        // Reruns the whole page setup; the check-in state and team rows are refreshed only on
        // resume.
        setupMediaPage();
    }

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        // Created once and cached in the inherited updateReceiver field, so repeated calls return
        // the same receiver.
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (refreshing) return;

                    refreshing = true;
                    // A refresh runs only while the fragment is resumed and still attached;
                    // otherwise the broadcast is ignored.
                    if (active && !EventDetailTabMediaFragment.this.isDetached()) {
                        setupMediaPage();
                    }
                    refreshing = false;
                }
            };
        }
        return updateReceiver;
    }

    protected void gotoTeamRoster(String teamId) {
        // Opens TeamActivity for the given team with the goto_roster flag set to true.
        Intent rosterIntent = new Intent(getActivity(), TeamActivity.class);
        rosterIntent.putExtra("team_id", teamId);
        rosterIntent.putExtra("goto_roster", true);
        getActivity().startActivity(rosterIntent);
    }
}
