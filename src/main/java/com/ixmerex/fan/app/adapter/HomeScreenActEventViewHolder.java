/*
 * Renders one non-game act as a home screen card in a RecyclerView list and wires up its taps. The
 * constructor inflates the card, narrows it to the parent's width minus a dp margin, and builds a
 * sport-name lookup from two string arrays. bind casts the event to Act, clears the text views
 * through reset, and tags the row with an EventTag. It then fills the date, the time notice, the
 * name and the venue, and hands the action buttons, check-in, title, third-party links and
 * background to helper methods. Every tap path reads the EventTag back from itemView, so bind must
 * run before any click.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.YouTubeActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.app.utils.YouTubeUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.LinkedHashMap;

public class HomeScreenActEventViewHolder extends EventViewHolder
{
    @BindView(R.id.eventToday)
    RobotoTextView eventToday;

    @BindView(R.id.eventDate)
    RobotoTextView eventDate;

    @BindView(R.id.eventTime)
    RobotoTextView eventTime;

    @BindView(R.id.name)
    RobotoTextView name;

    @BindView(R.id.locationName)
    RobotoTextView locationName;

    @BindView(R.id.audio_home_roundy)
    ImageButton audioButton;

    @BindView(R.id.video_home_roundy)
    ImageButton videoButton;

    @BindView(R.id.tickets_home_roundy)
    ImageButton ticketButton;

    @BindView(R.id.button_container)
    LinearLayout buttonContainer;

    @BindView(R.id.backgroundImage)
    ImageView background;

    @BindView(R.id.event_type_icon)
    ImageView eventIcon;

    @BindView(R.id.event_type_title)
    RobotoTextView eventTypeTitle;

    @BindView(R.id.third_party_audio_container)
    RelativeLayout thirdPartyAudioContainer;

    @BindView(R.id.third_party_video_container)
    RelativeLayout thirdPartyVideoContainer;

    @BindView(R.id.third_party_audio_text)
    RobotoTextView thirdPartyAudioText;

    @BindView(R.id.third_party_video_text)
    RobotoTextView thirdPartyVideoText;

    @BindView(R.id.third_party_container)
    RelativeLayout thirdPartyContainer;

    @BindView(R.id.check_in_home_roundy)
    RelativeLayout checkInButton;

    @BindView(R.id.social_home_roundy)
    ImageButton socialButton;

    /**
     * Hosting activity, used for resources, strings and in-app web views; card taps and detail
     * launches go through adapter.getActivity() instead.
     */
    private Activity activity;

    /**
     * Maps sport keys to short names, filled in array order by the constructor; LinkedHashMap
     * keeps that insertion order, and a repeated key keeps its first position but takes the later
     * value.
     */
    private LinkedHashMap<String, String> sportToShortNameMap;
    private boolean debounce = false;

    public HomeScreenActEventViewHolder(final Activity activity, final ViewGroup parent, final LayoutInflater inflater, final EventAdapter adapter)
    {
        // Inflating against parent without attaching gives itemView layout params generated by
        // parent, and the cast below depends on them; the RecyclerView attaches the view itself
        // later.
        super(inflater.inflate(R.layout.home_screen_slice_act, parent, false), adapter);
        // Fills the @BindView fields; every later view access depends on this having run.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Card width is the parent's measured width minus the configured adjustment converted from
        // dp to px; for example, a 1080 px parent and an adjustment that converts to 48 px give a
        // 1032 px card.
        layoutParams.width = (parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment),activity));
        itemView.setLayoutParams(layoutParams);

        String[] sportKeys = activity.getResources().getStringArray(R.array.sport_name_key);
        String[] sportValues = activity.getResources().getStringArray(R.array.sport_name_value);
        sportToShortNameMap = new LinkedHashMap<>();
        // Only pairs present in both arrays are stored; with 5 keys and 4 values, the fifth key is
        // dropped.
        for (int i = 0; i < Math.min(sportKeys.length, sportValues.length); i++)
        {
            sportToShortNameMap.put(sportKeys[i], sportValues[i]);
        }
    }

    /**
     * Hides the date, time, name and location text and drops the row listener, so a recycled card
     * shows none of its previous act's text; bind calls this first and then reveals only what the
     * new act supplies.
     */
    @Override
    public void reset()
    {
        eventToday.setVisibility(View.GONE);
        eventDate.setVisibility(View.GONE);
        eventTime.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        locationName.setVisibility(View.GONE);

        itemView.setOnClickListener(null);
    }

    @Override
    public View.OnClickListener newOnClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The adapter can reject a tap that comes too soon after another; when it does,
                // nothing is launched or logged.
                if (adapter.clickTooSoon())
                {
                    return;
                }

                // The tag is the EventTag set in bind; the act id and its team id become the
                // detail screen's context.
                final EventTag eventTag = (EventTag) v.getTag();
                final AppContext context = new AppContext(ViewType.ACT, eventTag.getId(), Act.class.getName());
                context.setParentId(eventTag.getTeamId());
                EventDetailActivity.launch(adapter.getActivity(), context);
                RemoteLogger.logEventTappedEvent((EventTag) v.getTag(), adapter.getScreen(), true);
            }
        };
    }

    @Override
    protected void bind(final Event event, final Binding binding)
    {
        // The cast throws ClassCastException for any Event that is not an Act; a null event
        // returns before reset, so the card's views are left unchanged.
        final Act act = (Act) event;

        if (act == null)
        {
            return;
        }

        reset();

        // The listener comes from the base class's getOnClickListener; the tag set next is what
        // that listener and handleGotoDetailClick read.
        itemView.setOnClickListener(getOnClickListener());
        itemView.setTag(new EventTag(act));

        final UiUtil.RelativeDate relativeDate = UiUtil.dateRelativeToToday(act.getEpoch());
        final DisplayableDate displayableDate = UiUtil.getDate(act.getEpoch());

        // Default time text comes from the epoch and the TBD flag; any event time notice below
        // overwrites it.
        setVisibility(eventTime, displayableDate.getTime(act.isTbd()));

        final String notice = act.getEventTimeNotice();
        // With a notice, the date line is shown either as the today label or as the formatted
        // date, and the time line carries a notice label.
        if (notice != null)
        {
            if (UiUtil.RelativeDate.TODAY.equals(relativeDate))
            {
                setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
            }
            else
            {
                setVisibility(eventDate, displayableDate.getDate());
            }

            // Matching is case-insensitive, so "Canceled" and "CANCELED" both select the canceled
            // label; any notice not listed, for example "rain", falls through to the all-day
            // label.
            if (notice.equalsIgnoreCase("tbd"))
            {
                setVisibility(eventTime, activity.getString(R.string.tbd));
            }
            else if (notice.equalsIgnoreCase("canceled"))
            {
                setVisibility(eventTime, activity.getString(R.string.canceled));
            }
            else if (notice.equalsIgnoreCase("postponed"))
            {
                setVisibility(eventTime, activity.getString(R.string.postponed));
            }
            else if (notice.equalsIgnoreCase("delayed"))
            {
                setVisibility(eventTime, activity.getString(R.string.delayed));
            }
            else if (notice.equalsIgnoreCase("suspended"))
            {
                setVisibility(eventTime, activity.getString(R.string.suspended));
            } else
            {
                setVisibility(eventTime, activity.getString(R.string.all_day));
            }
        }
        else if (UiUtil.RelativeDate.TODAY.equals(relativeDate))
        {
            // Without a notice, eventToday is only made visible here and its text is not set,
            // while the formatted date stays hidden.
            eventToday.setVisibility(View.VISIBLE);
            eventDate.setVisibility(View.GONE);
        }
        else
        {
            eventToday.setVisibility(View.GONE);
            setVisibility(eventDate, displayableDate.getDate());
        }

        setVisibility(name, act.getName());
        // Venue preference is a stored arena's name when the act has an arena id and that arena
        // has a name, then the act's own location name, then an empty string; an arena id whose
        // lookup returns null falls back to the location name.
        String venueToShow = "";
        Arena arena = null;
        if(!Strings.isNullOrEmpty(act.getArenaId()))
        {
            arena = App.dataService().fetchArenaById(act.getArenaId());
        }
        if(arena != null && !Strings.isNullOrEmpty(arena.getName()))
        {
            venueToShow = arena.getName();
        }
        else if(!Strings.isNullOrEmpty(act.getLocationName()))
        {
            venueToShow = act.getLocationName();
        }
        setVisibility(locationName, venueToShow);

        // One EventViewModel feeds both the check-in setup and the third-party setup.
        EventViewModel model = new EventViewModel(act);
        setupHomeRoundies(act);
        HomeScreenRoundiesUtils.setupCheckInButton(checkInButton, activity, model);
        setupTitle(act);
        HomeScreenRoundiesUtils.setupThirdParty(model, thirdPartyContainer, thirdPartyAudioContainer, thirdPartyAudioText, thirdPartyVideoContainer, thirdPartyVideoText);
        // The background comes from NeutralGameHolder's static helper, which game cards use too.
        NeutralGameHolder.setupBackground(background, act);
    }

    /**
     * Builds the player resource from the act, the chosen audio and the activity through
     * AudioUtil; it is called only when the audio button is tapped.
     */
    private AudioResource createAudioResource(Act creator, Audio audio, MainActivity mainActivity )
    {
        return new AudioUtil(creator, audio, mainActivity).generateAudioResource();
    }

    /**
     * Sets up the audio, video, ticket and social buttons; GONE removes the row when the resource
     * flag is off or the adapter is not the home screen, while INVISIBLE keeps its space for past
     * events.
     */
    private void setupHomeRoundies(Act act)
    {
        //only set up home roundies if as per resource flag and the home screen is the screen
        if(!activity.getResources().getBoolean(R.bool.show_roundies) || adapter.getScreen() != RemoteLogger.Screen.home)
        {
            buttonContainer.setVisibility(View.GONE);
            return;
        }

        Team team = null;
        if(act.getTeamId() != null)
        {
            team = App.dataService().fetchTeam(act.getTeamId());
        }
        long timeAtMidnight = ModelUtil.todayAtMidnightEpoch();

        // Events before today's midnight keep the row's space but show no buttons: an act at 21:00
        // last night is below midnight and hidden, while one at 01:00 today is not.
        if(act.getEpoch() < timeAtMidnight)
        {
            buttonContainer.setVisibility(View.INVISIBLE);
        }
        else
        {
            buttonContainer.setVisibility(View.VISIBLE);
            final Audio audio;
            // A null disabled flag counts as enabled; only an explicit true hides the button.
            if (act.getAudioDisabled() != null && act.getAudioDisabled())
            {
                audioButton.setVisibility(View.GONE);
            }
            else
            {
                // The act's first audio wins, and the team's default audio is the fallback.
                if (act.getAudio() != null && act.getAudio().size() > 0)
                {
                    audio = act.getAudio().first();
                }
                else if (team != null && team.getDefaultAudio() != null)
                {
                    audio = team.getDefaultAudio();
                }
                else
                {
                    audio = null;
                }
                if (audio != null)
                {
                    audioButton.setVisibility(View.VISIBLE);
                    audioButton.setOnClickListener(view ->
                    {
                        // Streaming audio opens in the activity's media player and is the only
                        // logged audio path; BROWSER audio opens in the in-app web view; any other
                        // source type makes the tap do nothing.
                        if ("streaming".equalsIgnoreCase(audio.getSourceType()))
                        {
                            RemoteLogger.logHomeRoundyAudioTap();
                            MainActivity mainActivity = (MainActivity) view.getContext();
                            MediaPlayerPresenter presenter = null;
                            // The presenter comes from the MainActivity hosting the button; with
                            // no presenter the tap is ignored.
                            if (mainActivity != null && mainActivity instanceof MainActivity)
                            {
                                presenter = mainActivity.getMediaPlayerPresenter();
                            }

                            if (presenter != null)
                            {
                                presenter.openAudioPlayer(createAudioResource(act, audio, mainActivity));
                            }
                        }
                        else if ("BROWSER".equalsIgnoreCase(audio.getSourceType()))
                        {
                            UiUtil.openInternalWebview(activity, audio.getUrl());
                        }

                    });
                    audioButton.setContentDescription(activity.getString(R.string.click_here_for_streaming_audio));
                }
                else
                {
                    audioButton.setVisibility(View.GONE);
                }
            }

            final Video video;
            if (act.getVideoDisabled() != null && act.getVideoDisabled())
            {
                videoButton.setVisibility(View.GONE);
            }
            else
            {
                // Chosen the same way as audio: the act's first video, then the team's default
                // video.
                if (act.getVideo() != null && act.getVideo().size() > 0)
                {
                    video = act.getVideo().get(0);
                }
                else if (team != null && team.getDefaultVideo() != null)
                {
                    video = team.getDefaultVideo();
                }
                else
                {
                    video = null;
                }

                if (video != null)
                {
                    // The promo image and sponsor link fall back to the team default video's
                    // values whenever the act lacks them, even when the chosen video is the act's
                    // own.
                    Attachment promoImage = act.getVideoDetailPromoImage();
                    if(promoImage == null && team != null && team.getDefaultVideo() != null)
                    {
                        promoImage = team.getDefaultVideo().getDetailPromoImage();
                    }

                    String sponsorExternalUrl = video.getSponsorExternalUrl();

                    if(Strings.isNullOrEmpty(sponsorExternalUrl) && team != null && team.getDefaultVideo() != null) {
                        sponsorExternalUrl = team.getDefaultVideo().getSponsorExternalUrl();
                    }
                    videoButton.setVisibility(View.VISIBLE);
                    if (video.getSourceType().equalsIgnoreCase("YOUTUBE"))
                    {
                        // Copied into finals because promoImage and sponsorExternalUrl are
                        // reassigned above, so the lambda cannot capture them directly.
                        final Attachment finalPromoImage = promoImage;
                        final String finalSponsorExternalUrl = sponsorExternalUrl;
                        videoButton.setOnClickListener(view ->
                        {
                            RemoteLogger.logHomeRoundyVideoTap();
                            // The YouTube screen receives the id parsed from the video URL, plus
                            // the title, subtitle, promo image and sponsor link.
                            YouTubeActivity.launch( (MainActivity)view.getContext(), YouTubeUtil.getVideoId(video.getUrl()), video.getTitle(), video.getSubtitle(), finalPromoImage, finalSponsorExternalUrl);
                        });
                    }
                    else if (video.getSourceType().equalsIgnoreCase("BROWSER"))
                    {
                        videoButton.setOnClickListener(view ->
                        {
                            RemoteLogger.logHomeRoundyVideoTap();
                            UiUtil.openInternalWebview(activity,video.getUrl() );
                        });
                    }
                    videoButton.setContentDescription(activity.getString(R.string.click_here_to_watch_video));
                }
                else
                {
                    videoButton.setVisibility(View.GONE);
                }
            }

            // The ticket button shows when either the act or its team has a non-empty tickets URL.
            if (!Strings.isNullOrEmpty(act.getTicketsUrl()) || (team !=null && !Strings.isNullOrEmpty(team.getTicketsUrl())))
            {
                ticketButton.setVisibility(View.VISIBLE);
                // team is assigned twice, so the anonymous listener needs a final copy; it is
                // non-null whenever the act URL is empty, because the condition above then
                // required the team's URL.
                Team finalTeam = team;
                ticketButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View view)
                    {
                        // The act's URL is re-read at tap time and takes priority over the team's.
                        if(Strings.isNullOrEmpty(act.getTicketsUrl()))
                        {
                            UiUtil.openInternalWebview(view.getContext(), finalTeam.getTicketsUrl());
                        }
                        else
                        {
                            UiUtil.openInternalWebview(view.getContext(), act.getTicketsUrl());
                        }
                    }
                });
                ticketButton.setContentDescription(activity.getString(R.string.accessibility_click_here_for_tickets));
            }
            else
            {
                ticketButton.setVisibility(View.GONE);
            }
            socialButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    RemoteLogger.logHomeRoundySocialTap();
                    // Reuses the card's tag to open the detail screen on its SOCIAL sub-tab.
                    handleGotoDetailClick(itemView, "SOCIAL");
                }
            });
            socialButton.setContentDescription(activity.getString(R.string.goto_the_twitter_feed));
            socialButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles the card with the team name, or with an upper-cased special-event label when the act
     * has no team id.
     */
    private void setupTitle(final Act act)
    {
        if(Strings.isNullOrEmpty(act.getTeamId()))
        {
            eventTypeTitle.setText(activity.getText(R.string.special_event_home_screen).toString().toUpperCase());
        }
        else
        {
            Team team = App.dataService().fetchTeam(act.getTeamId());
            if(team != null && team.getName() != null)
            {
                eventTypeTitle.setText(team.getName());
                if(team.getSportIconImage() != null)
                {
                    // Clearing the color filter before loading lets the sport icon draw in its own
                    // colors; if the team has no icon image, the icon view keeps whatever it
                    // showed before.
                    eventIcon.setColorFilter(null);
                    ImageUriLoaderFactory.configure().source(team.getSportIconImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(eventIcon);
                }
            }
            else
            {
                // A missing team or team name gives an empty title and the special-event logo.
                eventTypeTitle.setText(null);
                eventIcon.setImageResource(R.drawable.logo_special_event);
            }
        }
    }

    /**
     * Performs the same launch as a card tap, but also puts the sport and the active sub-tab in
     * the context, hides the search bar and keyboard first when hosted by HomeActivity, and does
     * not consult clickTooSoon.
     */
    private void handleGotoDetailClick( View view, final String activeSubTab)
    {
        final EventTag eventTag = (EventTag) view.getTag();
        final AppContext context = new AppContext(ViewType.ACT, eventTag.getId(), Act.class.getName());
        context.setParentId(eventTag.getTeamId());
        context.setSport(eventTag.getSport());
        context.setActiveSubTab(activeSubTab);
        if (adapter.getActivity() instanceof HomeActivity)
        {
            ((HomeActivity) adapter.getActivity()).hideSearchBarAndKeyboard();
        }

        EventDetailActivity.launch(adapter.getActivity(), context);
        RemoteLogger.logEventTappedEvent((EventTag) view.getTag(), adapter.getScreen(), true);
    }
}
