/*
 * Binds the small round action buttons on event rows: audio, video, social, tickets and rewards
 * check-in. setupRoundies is the entry point for one row. It first decides whether the row shows
 * these buttons, from the show_roundies flag, the adapter's screen and whether the event starts
 * before today's midnight. It then picks audio and video from the game or the team's defaults and
 * wires their click handlers. After that it passes the ticket button to setupTicketingRoundy on a
 * freshly injected instance, which uses a stored URL or starts a provider lookup, and the check-in
 * layout to setupCheckInButton, which walks a fixed order of eligibility states. setupThirdParty
 * repeats the audio and video choice for another layout but only sets titles, and the injected
 * service and callback fields are used only by the ticket lookup.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.internal.DebouncingOnClickListener;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.YouTubeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.adapter.EventAdapter;
import com.ixmerex.fan.app.adapter.EventViewHolder;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.rewards.CheckInManager;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Utility for Home screen roundies.
 */
public class HomeScreenRoundiesUtils {
    /**
     * Provider id compared case-insensitively with the team's ticketing provider id to decide
     * whether a ticket lookup runs.
     */
    private static final String TICKETMASTER = "ticketmaster";

    /**
     * Set by the members injector during construction; figureOutTicketUrl gives it the game and
     * asks it for the event id.
     */
    @Inject
    TicketmasterService service;
    /**
     * Receives the row holder, context, button and venue id before the lookup starts, and is then
     * passed to the service as the result callback.
     */
    @Inject
    TicketmasterCallback callback;

    /**
     * Injection happens here, so both fields are set before any ticket setup; setupRoundies builds
     * a new instance for each ticket setup, so each one gets this injection.
     */
    public HomeScreenRoundiesUtils() {
        MainApplication.component().inject(this);
    }

    /**
     * Shows the ticket button only when a URL is known right now, with the game's own tickets URL
     * winning over the team's. When neither URL exists but the team names a ticketing provider, a
     * lookup starts instead and url stays null, so this call ends by hiding the button. A missing
     * team skips both paths; for example, a null team or a team with no URLs and an empty provider
     * id ends with View.GONE.
     */
    public void setupTicketingRoundy(ImageButton ticketButton, Game game, Context context, EventViewHolder holder) {
        String url = null;
        Team team = App.dataService().fetchTeam(game.getTeamId());
        if (team != null && (!Strings.isNullOrEmpty(game.getTicketsUrl()) || !Strings.isNullOrEmpty(team.getTicketsUrl()))) {
            url = game.getTicketsUrl();
            // This branch needs at least one of the two URLs to be non-empty, so the team URL is
            // used only when the game's URL is null or empty.
            if (Strings.isNullOrEmpty(url))
                url = team.getTicketsUrl();
        } else if (team != null && !Strings.isNullOrEmpty(team.getTicketingProviderId()) && Strings.isNullOrEmpty(url)) {
            figureOutTicketUrl(game, team, holder, context, ticketButton);
        }

        if (!Strings.isNullOrEmpty(url)) {
            ticketButton.setVisibility(View.VISIBLE);
            // The lambda cannot capture url because it is reassigned above, so an effectively
            // final copy is taken.
            String finalUrl = url;
            ticketButton.setOnClickListener(view -> UiUtil.openInternalWebview(context, finalUrl));
            ticketButton.setContentDescription(context.getString(R.string.accessibility_click_here_for_tickets));
        } else {
            ticketButton.setVisibility(View.GONE);
        }
    }

    /**
     * Look up the event at the ticketmaster provider to get the ticket button url.
     */
    private void figureOutTicketUrl(Game game, @NonNull Team team, EventViewHolder holder, Context context, ImageButton ticketButton) {
        // A null game, or any provider other than the constant, does nothing and leaves the button
        // as setupTicketingRoundy sets it.
        if (game != null) {
            if (team.getTicketingProviderId() != null && team.getTicketingProviderId().equalsIgnoreCase(TICKETMASTER)) {
                // The callback gets its target views and venue id before the request below is
                // issued with it.
                callback.setHomeRoundiesTicketButtonInfo(holder, context, ticketButton);
                callback.setVenueId(team.getTicketingVenueId());

                // The service is given the game up front, because the request call takes only the
                // callback.
                service.setEvent(game);

                service.getEventIdFromEventDetails(callback);
            }
        }
    }

    /**
     * Adjusts roundies for no child or event. Also handles audio/video click.
     */
    public static void setupRoundies(final ImageButton audioButton, ImageButton videoButton,
                                     LinearLayout layoutParent, final ImageButton socialButton,
                                     ImageButton ticketButton, TextView titleView, RelativeLayout checkInButton, final Context context,
                                     Game game, EventViewHolder holder, EventAdapter eventAdapter) {

        // When the show_roundies resource flag is false, the roundies and title are hidden, but
        // ticket and check-in setup below still run.
        if (context.getResources().getBoolean(R.bool.show_roundies)) {
            // Only hide or show roundies on the home screen, not the team screen.
            if (eventAdapter.getScreen() == RemoteLogger.Screen.home) {
                // Events at or after today's midnight show roundies. For example, a game earlier
                // today still qualifies, while one yesterday evening falls to the hiding branch,
                // which returns early.
                long epochForMidnight = ModelUtil.todayAtMidnightEpoch();
                // Only hide roundies if the event occurs before today.
                if (game.getEpoch() >= epochForMidnight) {
                    String videoSourceType;
                    Audio audio;
                    Video video;

                    // The team is fetched only when the game has a team id; it supplies default
                    // audio and video, plus the default video's promo image and sponsor URL.
                    Team team = null;
                    if (game.getTeamId() != null) {
                        team = App.dataService().fetchTeam(game.getTeamId());
                    }
                    // show the roundies.
                    layoutParent.setVisibility(View.VISIBLE);
                    // watch for the text
                    if (titleView != null)
                        titleView.setVisibility(View.VISIBLE);
                    // Handle audio.
                    audioButton.setVisibility(View.GONE);
                    // A null audioDisabled counts as enabled. The game's first audio item wins
                    // over the team's default; with neither, the button stays hidden from the line
                    // above.
                    if (game.getAudioDisabled() == null || !game.getAudioDisabled()) {
                        if (game.getAudio() != null && game.getAudio().size() > 0)
                            audio = game.getAudio().first();
                        else if (team != null && team.getDefaultAudio() != null)
                            audio = team.getDefaultAudio();
                        else
                            audio = null;

                        if (audio != null) {
                            audioButton.setVisibility(View.VISIBLE);
                            final Audio finalAudio = audio;
                            // Streaming audio opens the player of the hosting activity's media
                            // presenter, BROWSER audio opens its URL in the internal web view, and
                            // any other source type does nothing on tap.
                            audioButton.setOnClickListener(v -> {
                                if (!Strings.isNullOrEmpty(finalAudio.getSourceType()) && finalAudio.getSourceType().equalsIgnoreCase("streaming")) {
                                    // Only streaming taps are logged; BROWSER audio taps are not.
                                    RemoteLogger.logHomeRoundyAudioTap();
                                    // Launch the streaming player.
                                    MainActivity activity = (MainActivity) v.getContext();
                                    MediaPlayerPresenter presenter = null;

                                    if (activity != null && activity instanceof MainActivity)
                                        presenter = activity.getMediaPlayerPresenter();

                                    if (presenter != null) {
                                        // AudioUtil turns the game and the chosen audio into the
                                        // resource the player opens.
                                        AudioUtil util = new AudioUtil(game, finalAudio, activity);
                                        presenter.openAudioPlayer(util.generateAudioResource());
                                    }
                                } else if ("BROWSER".equalsIgnoreCase(finalAudio.getSourceType())) {
                                    // Open internal web view.
                                    UiUtil.openInternalWebview(context, finalAudio.getUrl());
                                }
                            });
                            audioButton.setContentDescription(context.getString(R.string.click_here_for_streaming_audio));
                        }
                    }

                    // Handle social.
                    socialButton.setTag(new EventTag(game));
                    // handleGotoDetailClick reads back the EventTag set just above, so the tag is
                    // in place before any tap can reach it.
                    socialButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RemoteLogger.logHomeRoundySocialTap();
                            // Opens the event detail screen on its SOCIAL sub-tab.
                            handleGotoDetailClick(v, "SOCIAL", eventAdapter);
                        }
                    });
                    socialButton.setContentDescription(context.getString(R.string.goto_the_twitter_feed));

                    // Handle video.
                    videoButton.setVisibility(View.GONE);
                    // Uses the same null-as-enabled rule and the same game-before-team fallback as
                    // audio, but reads the game's video list by index.
                    if (game.getVideoDisabled() == null || !game.getVideoDisabled()) {
                        if (game.getVideo() != null && game.getVideo().size() > 0)
                            video = game.getVideo().get(0);
                        else if (team != null && team.getDefaultVideo() != null)
                            video = team.getDefaultVideo();
                        else
                            video = null;
                        if (video != null) {
                            // LABEL_ONLY means don't show it.
                            if (video.getSourceType() == null || video.getSourceType().equalsIgnoreCase("LABEL_ONLY")) {
                                videoButton.setVisibility(View.GONE);
                            } else {
                                videoButton.setVisibility(View.VISIBLE);
                                // The promo image and the sponsor URL each fall back to the team's
                                // default video on their own, so a game video can be paired with
                                // the team's promo image or sponsor link.
                                Attachment promoImage = game.getVideoDetailPromoImage();
                                if (promoImage == null && team != null && team.getDefaultVideo() != null)
                                    promoImage = team.getDefaultVideo().getDetailPromoImage();
                                String sponsorUrl = video.getSponsorExternalUrl();
                                if (Strings.isNullOrEmpty(sponsorUrl) && team != null && team.getDefaultVideo() != null)
                                    sponsorUrl = team.getDefaultVideo().getSponsorExternalUrl();

                                // Non-null here, because the null source type was handled by the
                                // LABEL_ONLY branch.
                                videoSourceType = video.getSourceType();
                                // Open youtube player.
                                if (videoSourceType.equalsIgnoreCase("YOUTUBE")) {
                                    // Final copies for the lambda, since promoImage and sponsorUrl
                                    // may be reassigned above.
                                    final Video finalVideo = video;
                                    final Attachment finalPromoImage = promoImage;
                                    final String finalSponsorUrl = sponsorUrl;
                                    videoButton.setOnClickListener(v -> {
                                        RemoteLogger.logHomeRoundyVideoTap();
                                        // The video id is extracted from the stored URL, and the
                                        // launch needs the button's context to be a MainActivity.
                                        YouTubeActivity.launch((MainActivity) v.getContext(), YouTubeUtil.getVideoId(finalVideo.getUrl()),
                                                finalVideo.getTitle(), finalVideo.getSubtitle(), finalPromoImage, finalSponsorUrl);
                                    });
                                } else if (videoSourceType.equalsIgnoreCase("BROWSER")) {
                                    final Video finalVideo = video;
                                    videoButton.setOnClickListener(v -> {
                                        RemoteLogger.logHomeRoundyVideoTap();
                                        // Open internal web view.
                                        UiUtil.openInternalWebview(context, finalVideo.getUrl());
                                    });
                                }
                                // Source types other than YOUTUBE and BROWSER still leave the
                                // button visible, but this method sets no listener for them.
                                videoButton.setContentDescription(context.getString(R.string.click_here_to_watch_video));
                            }
                        }
                    } else {
                        // When video is disabled the button stays hidden, the same state set just
                        // before this check.
                        videoButton.setVisibility(View.GONE);
                    }
                } else {
                    // The event occurred before today. Don't show the roundies.
                    layoutParent.setVisibility(View.GONE);
                    if (titleView != null)
                        titleView.setVisibility(View.GONE);
                    // Returning here means past events never reach the ticket or check-in setup
                    // below.
                    return;
                }
            } else {
                // Team screens hide the roundies here, but unlike past events they still fall
                // through to ticket and check-in setup.
                layoutParent.setVisibility(View.GONE);
                if (titleView != null)
                    titleView.setVisibility(View.GONE);
            }
        } else {
            layoutParent.setVisibility(View.GONE);
            if (titleView != null)
                titleView.setVisibility(View.GONE);
        }
        // Both views are optional, and a null ticket button or check-in layout skips its setup.
        if (ticketButton != null)
            new HomeScreenRoundiesUtils().setupTicketingRoundy(ticketButton, game, context, holder);

        if (checkInButton != null)
            setupCheckInButton(checkInButton, context, new EventViewModel(game));
    }

    /**
     * Launch event detail view for respective sub-tab.
     */
    private static void handleGotoDetailClick(View v, String activeSubTab, EventAdapter eventAdapter) {
        // Needs the EventTag that setupRoundies placed on the social button.
        EventTag tag = (EventTag) v.getTag();

        // Builds the context the detail screen opens with: a GAME view for the tag's id, parented
        // to its team, with its sport and the requested starting sub-tab.
        AppContext appContext = new AppContext(ViewType.GAME, tag.getId(), Game.class.getName());
        appContext.setParentId(tag.getTeamId());
        appContext.setSport(tag.getSport());
        appContext.setActiveSubTab(activeSubTab);

        // If we were searching, close which will close the keyboard.
        if (eventAdapter.getActivity() instanceof HomeActivity)
            ((HomeActivity) eventAdapter.getActivity()).hideSearchBarAndKeyboard();

        // Launches from the adapter's activity, then logs the tap together with the adapter's
        // screen.
        EventDetailActivity.launch(eventAdapter.getActivity(), appContext);
        RemoteLogger.logEventTappedEvent((EventTag) v.getTag(), eventAdapter.getScreen(), true);
    }

    /**
     * Sets up the rewards check-in roundy.
     */
    public static void setupCheckInButton(RelativeLayout rewardsCheckIn, Context context, EventViewModel eventViewModel) {
        // Same show_roundies gate as setupRoundies; when the flag is false the layout is left
        // untouched.
        if (!context.getResources().getBoolean(R.bool.show_roundies))
            return;

        // Before authentication is checked, three gates hide the layout: a home event at the home
        // arena that isn't rewardable, a home event at a custom location with no rewardable
        // location, and an away event with no rewardable location.
        CheckInManager checkInManager = CheckInManager.getInstance(context);

        // Don't allow checkin at home if the arena is not rewardable
        if (eventViewModel.isAtHome() && Strings.isNullOrEmpty(eventViewModel.getLocationName()) && eventViewModel.getHomeArena() != null && (eventViewModel.getHomeArena().getRewardable() == null || !eventViewModel.getHomeArena().getRewardable())) {
            // A null rewardable flag on the arena is treated as not rewardable.
            DiagnosticLogger.log("HomeScreenNeutral At Home & Arena is not rewardable");
            rewardsCheckIn.setVisibility(View.GONE);
            return;
        }
        // Don't allow custom checkin at home if no rewardable location exists
        if (eventViewModel.isAtHome() && !Strings.isNullOrEmpty(eventViewModel.getLocationName()) && eventViewModel.getRewardableLocation() == null) {
            DiagnosticLogger.log("HomeScreenNeutral At Home & custom location & No Rewardable Location");
            rewardsCheckIn.setVisibility(View.GONE);
            return;
        }

        // Don't allow nonhome checkin if no rewardable location exists
        if (!eventViewModel.isAtHome() && eventViewModel.getRewardableLocation() == null) {
            DiagnosticLogger.log("HomeScreenNeutral Not At Home & No Rewardable Location");
            rewardsCheckIn.setVisibility(View.GONE);
            return;
        }

        // Only show when the user is authenticated
        if (AccountManager.getInstance(context).isAuthenticated()) {
            // Every authenticated user who passes the gates sees the layout; the states below
            // change only its look and tap behaviour.
            rewardsCheckIn.setVisibility(View.VISIBLE);

            ImageView checkInButtonImage = rewardsCheckIn.findViewById(R.id.check_in_image);
            TextView checkInPoints = rewardsCheckIn.findViewById(R.id.check_in_points);

            // Cleared first because states 1 and 2 attach their listener to the image rather than
            // the layout, so the layout ends those states with no listener of its own.
            rewardsCheckIn.setOnClickListener(null);

            // The points text is written before the state checks. With the pattern below, 1500
            // shows as "1,500" and 1234567 as "1,234,567". Null or zero leaves the text unchanged,
            // and states 1 and 2 then overwrite it with the none string.
            Integer points = CheckInManager.getEventPoints(eventViewModel);
            if (points != null && points != 0) {
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                checkInPoints.setText(formatter.format(points));
            }

            // 1. Postponed/Cancelled
            if (eventViewModel.getEventTimeNotice() != null &&
                    (eventViewModel.getEventTimeNotice().equalsIgnoreCase("postponed")
                            || eventViewModel.getEventTimeNotice().equalsIgnoreCase("canceled")
                            || eventViewModel.getEventTimeNotice().equalsIgnoreCase("delayed")
                            || eventViewModel.getEventTimeNotice().equalsIgnoreCase("suspended"))) {
                // States are checked in a fixed order and each one returns, so a postponed event
                // that carries points still shows as not eligible.
                DiagnosticLogger.log("HomeScreen Postponed/Cancled/Delayed");
                Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.circle_roundy_tertiary_disabled);
                // An alpha of 76 out of 255 draws the disabled circle at about 30% opacity, the
                // dimmed look shared by the ineligible and already-checked-in states.
                buttonDrawable.setAlpha(76);
                rewardsCheckIn.setBackground(buttonDrawable);
                checkInPoints.setText(R.string.none);
                checkInButtonImage.setOnClickListener(b -> showNotEligibleToast(context));
                return;
            }

            // 2. Not Eligible
            if (points == null || points == 0) {
                DiagnosticLogger.log("HomeScreen Zero Points");
                Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.circle_roundy_tertiary_disabled);
                buttonDrawable.setAlpha(76);
                rewardsCheckIn.setBackground(buttonDrawable);
                checkInPoints.setText(R.string.none);
                checkInButtonImage.setOnClickListener(b -> showNotEligibleToast(context));
                return;
            }

            // 3. Already Checked In
            if (App.dataService().getTransactionForId(eventViewModel.getId()) != null) {
                // A stored transaction for this event id means the check-in already happened, so a
                // tap only shows a toast.
                DiagnosticLogger.log("HomeScreen Already Checked in");

                Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.circle_roundy_tertiary_disabled);
                buttonDrawable.setAlpha(76);
                rewardsCheckIn.setBackground(buttonDrawable);
                checkInButtonImage.setImageResource(R.drawable.ic_check_selection);
                rewardsCheckIn.setOnClickListener(v -> Toast.makeText(context, R.string.alread_checked_in, Toast.LENGTH_LONG).show());
                return;
            }

            // Set Enabled regardless of whether or not we have to disable it in a minute.
            Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.circle_roundy_tertiary);
            // Full opacity gives the enabled look; state 5 below then replaces it with the
            // disabled background by resource id.
            buttonDrawable.setAlpha(255);
            rewardsCheckIn.setBackground(buttonDrawable);

            // 4. If within time window, location services on & within geofence, then enable and allow click
            if (checkInManager.isInTimeWindow(eventViewModel.getAsEvent()) && checkInManager.areLocationServicesOn() && checkInManager.isInGeoFence(eventViewModel.getAsEvent())) {
                // The accessibility label includes the point count, and the points text is hidden
                // from accessibility so the count is not read twice.
                rewardsCheckIn.setContentDescription(String.format(context.getString(R.string.check_in_for_x_points), points));
                checkInPoints.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // Debounced, so rapid repeated taps on the layout do not each start a check-in.
                rewardsCheckIn.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {

                        // Users without a validated email are sent to the rewards home screen
                        // instead of checking in.
                        if (AccountManager.getInstance(context).hasValidatedEmail()) {
                            RemoteLogger.logRewardsCheckinQuicknavTap(eventViewModel.getId(), eventViewModel.getName());

                            AwsCallManager callManager = new AwsCallManager(context);
                            RewardsCheckInData rewardsCheckInData = new RewardsCheckInData();
                            // The current location is read at tap time and narrowed to float for
                            // the request.
                            rewardsCheckInData.setLatitude((float) CheckInManager.getInstance(context).getCurrentLocation().getLatitude());
                            rewardsCheckInData.setLongitude((float) CheckInManager.getInstance(context).getCurrentLocation().getLongitude());
                            // Games are sent as EVENT and anything else as ACT, with the event id
                            // used as the location id.
                            if (eventViewModel.isGame()) {
                                rewardsCheckInData.setLocationType("EVENT");
                            } else {
                                rewardsCheckInData.setLocationType("ACT");
                            }
                            rewardsCheckInData.seLocationId(eventViewModel.getId());

                            // The named call is queued, then run by doCalls, which reports back
                            // through the callback.
                            callManager.addCall("rewards checkin", rewardsCheckInData);

                            callManager.doCalls(new AwsCallManager.CallManagerCallback() {
                                @Override
                                public void onUpdate(String message) {

                                }

                                @Override
                                public void onSuccess() {
                                    // After check in is successful, we want to set the ui to checked-in
                                    Drawable buttonDrawable = context.getResources().getDrawable(R.drawable.tertiary_button_selector);
                                    // On success the layout switches to the dimmed checked-in look
                                    // and drops its listener, so it cannot be tapped again.
                                    buttonDrawable.setAlpha(76);
                                    rewardsCheckIn.setBackground(buttonDrawable);
                                    checkInButtonImage.setImageResource(R.drawable.ic_check_selection);
                                    rewardsCheckIn.setOnClickListener(null);

                                    // Refreshes transactions and point sources after the check-in;
                                    // this method ignores their outcome.
                                    AwsCallManager pointsManager = new AwsCallManager(context);
                                    pointsManager.addCall("rewards transactions");
                                    pointsManager.addCall("rewards point sources");

                                    pointsManager.doCalls(new AwsCallManager.CallManagerCallback() {
                                        @Override
                                        public void onUpdate(String message) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onFailure(String errorMessage) {

                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    // The error text is appended directly to the
                                    // unable-to-check-in string.
                                    Toast.makeText(context, context.getString(R.string.unable_to_check_in) + errorMessage, Toast.LENGTH_LONG).show();
                                }
                            });

                        } else {
                            Intent intent = new Intent(context, RewardsHomeActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                return;
            }
            // 5. Not in time window, location services off or outside the geofence
            DiagnosticLogger.log("HomeScreen Not in Time Window/LocationServices on/Geofence");
            // Sets the disabled background by resource id, replacing the full-opacity drawable set
            // above.
            rewardsCheckIn.setBackgroundResource(R.drawable.circle_roundy_tertiary_disabled);

            // One reason is chosen in this order: location services off, then outside the time
            // window, then outside the geofence. For example, services on and the window already
            // over gives the after-window toast.
            if (!checkInManager.areLocationServicesOn()) {
                rewardsCheckIn.setOnClickListener(v -> Toast.makeText(context, context.getString(R.string.enable_location_services), Toast.LENGTH_LONG).show());
            } else if (!checkInManager.isInTimeWindow(eventViewModel.getAsEvent())) {
                String toastText;
                // State 0 means the time window has not started yet.
                if (checkInManager.getTimeWindowState(eventViewModel.getAsEvent()) == 0)
                    toastText = context.getString(R.string.rewards_time_not_started);
                else
                    toastText = context.getString(R.string.rewards_after_time_window);

                // toastText is fixed when the listener is set, so the message reflects the window
                // state at bind time.
                rewardsCheckIn.setOnClickListener(v -> Toast.makeText(context, toastText, Toast.LENGTH_LONG).show());
            } else {
                rewardsCheckIn.setOnClickListener(v -> Toast.makeText(context, R.string.outside_of_check_in_zone, Toast.LENGTH_LONG).show());
            }

            return;

        }
        // if not authenticated, Don't show at all
        else {
            // Unauthenticated users never see the check-in layout.
            DiagnosticLogger.log("HomeScreenNeutral Not Authenticated");
            rewardsCheckIn.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Fills a separate audio/video layout from an EventViewModel, setting titles but no click
     * handlers. Past events make the parent INVISIBLE rather than GONE, so it still takes up its
     * space.
     */
    public static void setupThirdParty(EventViewModel eventViewModel, RelativeLayout layoutParent, RelativeLayout audioLayout,
                                       RobotoTextView audioTitle, RelativeLayout videoLayout,
                                       RobotoTextView videoTitle) {

        long epochForMidnight = ModelUtil.todayAtMidnightEpoch();
        // Only hide roundies if the event occurs before today.
        if (eventViewModel.getAsEvent().getEpoch() < epochForMidnight)
            layoutParent.setVisibility(View.INVISIBLE);
        else
            // show the roundies.
            layoutParent.setVisibility(View.VISIBLE);

        Team team = null;
        if (eventViewModel.getTeamId() != null) {
            team = App.dataService().fetchTeam(eventViewModel.getTeamId());
        }
        // Handle audio.
        Audio audio;
        // Same choice as setupRoundies: disabled means no audio, otherwise the event's first
        // audio, else the team default.
        if (eventViewModel.getAudioDisabled() != null && eventViewModel.getAudioDisabled())
            audio = null;
        else {
            if (eventViewModel.getAudio() != null && eventViewModel.getAudio().size() > 0)
                audio = eventViewModel.getAudio().first();
            else if (team != null && team.getDefaultAudio() != null)
                audio = team.getDefaultAudio();
            else
                audio = null;
        }
        if (audio != null) {
            audioLayout.setVisibility(View.VISIBLE);
            audioTitle.setText(audio.getTitle());
        } else
            audioLayout.setVisibility(View.GONE);

        // Handle video.
        Video video;
        // There is no LABEL_ONLY filter here, so a label-only video still shows its title.
        if (eventViewModel.getVideoDisabled())
            video = null;
        else {
            if (eventViewModel.getVideo() != null && eventViewModel.getVideo().size() > 0)
                video = eventViewModel.getVideo().get(0);
            else if (team != null && team.getDefaultVideo() != null)
                video = team.getDefaultVideo();
            else
                video = null;
        }

        if (video != null) {
            videoTitle.setText(video.getTitle());
            videoLayout.setVisibility(View.VISIBLE);
        } else
            videoLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by states 1 and 2, which attach it to the check-in image.
     */
    private static void showNotEligibleToast(Context context) {
        Toast.makeText(context, R.string.event_not_eligible_for_check_in, Toast.LENGTH_LONG).show();
    }

}
