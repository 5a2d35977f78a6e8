/*
 * Fills one volleyball game card in a RecyclerView and keeps it current while rows are recycled.
 * The constructor picks the home-screen or regular layout and binds its views. bind works on the
 * shared game, teams, sport and refreshed fields: it first clears the row with reset, then wires
 * the click tag, logos, buttons and optional sections, and ends with updateFromState.
 * updateFromState picks which date, time, status and score views to show from the game's relative
 * date. The first bind of a game also starts a game-detail fetch, and on success that fetch binds
 * the same game again.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class NeutralVolleyballEventViewHolder extends NeutralGameHolder {

    /**
     * Shown in the vs view for past or complete games, but only once the game has a game state.
     */
    private static final String FINAL = "FINAL";
    private static final long EVENT_GENERAL_TIME_DURATION = 18000L;

    @BindView(R.id.nextEvent)
    RobotoTextView nextEvent;

    @BindView(R.id.eventDate)
    RobotoTextView eventDate;

    @BindView(R.id.eventToday)
    RobotoTextView eventToday;

    @BindView(R.id.eventTime)
    RobotoTextView eventTime;

    @BindView(R.id.eventResult)
    RobotoTextView eventResult;

    @BindView(R.id.period)
    RobotoTextView period;

    @BindView(R.id.rightTeamSetScore)
    RobotoTextView rightTeamSetScoreView;

    @BindView(R.id.rightTeamGameScore)
    RobotoTextView rightTeamGameScoreView;

    @BindView(R.id.rightTeamLogo)
    ImageView rightTeamLogo;

    @BindView(R.id.leftTeamSetScore)
    RobotoTextView leftTeamSetScoreView;

    @BindView(R.id.leftTeamGameScore)
    RobotoTextView leftTeamGameScoreView;

    @BindView(R.id.leftTeamLogo)
    ImageView leftTeamLogo;

    @BindView(R.id.social_home_roundy)
    ImageButton socialButton;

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

    /**
     * The nullable views below may be absent from the inflated layout; bind checks the container
     * views for null before their setup methods use them.
     */
    @Nullable
    @BindView(R.id.event_type_icon)
    ImageView eventIcon;

    @Nullable
    @BindView(R.id.event_type_title)
    RobotoTextView eventTitle;

    @Nullable
    @BindView(R.id.third_party_audio_container)
    RelativeLayout thirdPartyAudioContainer;

    @Nullable
    @BindView(R.id.third_party_video_container)
    RelativeLayout thirdPartyVideoContainer;

    @Nullable
    @BindView(R.id.third_party_audio_text)
    RobotoTextView thirdPartyAudioText;

    @Nullable
    @BindView(R.id.third_party_video_text)
    RobotoTextView thirdPartyVideoText;

    @Nullable
    @BindView(R.id.third_party_container)
    RelativeLayout thirdPartyContainer;
    @Nullable
    @BindView(R.id.check_in_home_roundy)
    RelativeLayout checkInButton;

    @Nullable
    @BindView(R.id.title_container)
    RelativeLayout titleContainer;

    @Nullable
    @BindView(R.id.bottom_container)
    RelativeLayout bottomContainer;

    @Nullable
    @BindView(R.id.overall_parent)
    RelativeLayout overallParent;

    @BindView(R.id.sport_icon)
    ImageView sportIcon;

    @BindView(R.id.vs)
    RobotoTextView vs;

    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;

    private Activity activity;
    private Game game;
    private Team homeTeam, awayTeam;
    /**
     * Cleared when a different game is bound and set once the game-detail call finishes, whether
     * it succeeds or fails; while it is false, each bind starts that call.
     */
    private boolean refreshed = false;
    private SportEnum sport;
    /**
     * Short sport names keyed by sport name, filled in the constructor from two parallel resource
     * arrays.
     */
    private LinkedHashMap<String, String> sportToShortNameMap;
    private boolean teamIsAtHome;

    public NeutralVolleyballEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter, boolean addLayoutHeight) {
        super(getView(parent, inflater, addLayoutHeight), adapter);
        this.activity = activity;
        // Must run after super, which supplies itemView; every bound field is null before this
        // line.
        ButterKnife.bind(this, itemView);

        if (addLayoutHeight) { //this is for home screen, cards are narrowed by the home screen card adjustment
            // The cast works because the layout was inflated against the RecyclerView parent. For
            // example, a 1080 px parent and an adjustment that converts to 96 px give a 984 px
            // card.
            RecyclerView.LayoutParams recyclerViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            recyclerViewLayoutParams.width = parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment), activity);
            itemView.setLayoutParams(recyclerViewLayoutParams);
        }

        String[] sportNameKeys = activity.getResources().getStringArray(R.array.sport_name_key);
        String[] sportNameValues = activity.getResources().getStringArray(R.array.sport_name_value);
        sportToShortNameMap = new LinkedHashMap<>();

        // Keys and values are paired by index up to the shorter array, so extras in the longer
        // array are dropped; a repeated key keeps its first position but takes the later value.
        for (int i = 0; i < Math.min(sportNameKeys.length, sportNameValues.length); i++) {
            sportToShortNameMap.put(sportNameKeys[i], sportNameValues[i]);
        }
    }

    private static View getView(ViewGroup parent, LayoutInflater inflater, boolean addLayoutHeight) { // addLayoutHeight selects the home screen layout
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row layout params of the parent's type, which the constructor casts.
        return addLayoutHeight ? inflater.inflate(R.layout.home_screen_slice_game_neutral_volleyball, parent, false) : inflater.inflate(R.layout.slice_game_neutral_volleyball, parent, false);
    }

    /**
     * Hides and blanks what the previous game may have shown, so that updateFromState only needs
     * to turn on the views that apply. Game-score views are cleared by text, not hidden, and the
     * period and today texts are left as they were.
     */
    @Override
    protected void reset() {
        eventDate.setVisibility(View.GONE);
        eventToday.setVisibility(View.GONE);
        eventTime.setVisibility(View.GONE);
        eventResult.setVisibility(View.GONE);
        period.setVisibility(View.GONE);

        rightTeamSetScoreView.setVisibility(View.GONE);
        rightTeamLogo.setImageDrawable(null);

        leftTeamSetScoreView.setVisibility(View.GONE);
        leftTeamLogo.setImageDrawable(null);

        itemView.setOnClickListener(null);
        socialButton.setOnClickListener(null);
        audioButton.setOnClickListener(null);
        audioButton.setVisibility(View.GONE);
        rightTeamLogo.clearColorFilter();
        leftTeamLogo.clearColorFilter();
        vs.setVisibility(View.GONE);
        vs.setText("");
        rightTeamGameScoreView.setText("");
        leftTeamGameScoreView.setText("");
    }

    /**
     * The tag on the clicked view must be the EventTag that bind sets on itemView; a tag of any
     * other type fails the cast.
     */
    @Override
    protected View.OnClickListener newOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that the adapter judges too close to the previous one, so a double
                // tap opens only one detail screen.
                if(adapter.clickTooSoon()) {
                    return;
                }
                EventTag eventTag = (EventTag)v.getTag();
                // The detail screen gets the game id, the tag's team id as parent and the sport.
                AppContext appContext = new AppContext(ViewType.GAME, eventTag.getId(), Game.class.getName());

                appContext.setParentId(eventTag.getTeamId());
                appContext.setSport(eventTag.getSport());

                if(adapter.getActivity() instanceof HomeActivity) {
                    ((HomeActivity)adapter.getActivity()).hideSearchBarAndKeyboard();
                }

                EventDetailActivity.launch(adapter.getActivity(), appContext);

                // Logged only after the launch; the tag is read again from the view.
                RemoteLogger.logEventTappedEvent(( (EventTag) v.getTag() ), adapter.getScreen(), true);
            }
        };

    }

    @Override
    protected void bind(final Event event, final EventViewHolder.Binding binding) {
        // Rebinding the same game keeps refreshed, so the rebind from onSuccess does not start
        // another call. For example: first bind of game X starts a call, onSuccess sets refreshed
        // to true and binds X again, and that second bind skips the call.
        if (!isSameGame(this.game, event)) {
            this.refreshed = false;
        }
        // event must be a Game or null; any other Event subtype fails the cast.
        this.game = (Game) event;

        if (this.game != null) {
            // Has to come before the setup calls so that nothing from a recycled row's earlier
            // game stays visible.
            reset();
            itemView.setOnClickListener(getOnClickListener());
            // The click listener reads this tag to build the detail screen's context.
            itemView.setTag(new EventTag(this.game));
            this.homeTeam = getTeam(game.getHomeTeamId());
            this.awayTeam = getTeam(game.getAwayTeamId());

            this.teamIsAtHome = determineHomeTeam(game);
            this.sport = SportEnum.getSport(game.getSport());

            DisplayableDate displayableDate = UiUtil.getDate(game.getEpoch());

            setTeamLogos(sport, rightTeamLogo, leftTeamLogo, game, activity);
            HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton, ticketButton, null,
                    checkInButton, activity, game, this, adapter);
            if (background != null)
            setupBackground(background, game);
            if (titleContainer != null)
            setupTitle(game, eventTitle, eventIcon, activity);
            if (thirdPartyContainer != null)
            setupThirdParty(game, thirdPartyContainer);

            // nextEvent is looked up as optional, so the layout may not contain it.
            if (nextEvent != null) {
                nextEvent.setVisibility(binding.nextEvent ? View.VISIBLE : View.GONE);
            }

            setupSportLogo();
            // Shows or hides the tournament name based on the event's value, through the inherited
            // setVisibility helper.
            setVisibility(tournamentName, event.getTournamentName());
            // Runs last because it turns on the views that reset hid.
            updateFromState(displayableDate);
        }

        if (!this.refreshed && this.game != null) {
            AwsCallManager awsCallManager = new AwsCallManager(this.activity);
            awsCallManager.addCall("game detail", this.game.getId());

            awsCallManager.doCalls(new AwsCallManager.CallManagerCallback() {
                @Override
                public void onUpdate(String msg) {

                }

                @Override
                public void onSuccess() {
                    // The holder may have been recycled to another game before the call returns;
                    // in that case the callback leaves the row alone.
                    if (!isSameGame(NeutralVolleyballEventViewHolder.this.game, event)) {
                        return;
                    }
                    NeutralVolleyballEventViewHolder.this.refreshed = true;
                    NeutralVolleyballEventViewHolder.this.bind(event, binding);
                }

                @Override
                public void onFailure(String msg) {
                    // Marks the game as refreshed even on failure, so later binds of it do not
                    // retry.
                    NeutralVolleyballEventViewHolder.this.refreshed = true;
                }
            });
        }
    }

    /**
     * Looks for a team with a sport icon in this order: the game's team id, then the home team,
     * then the away team, using the first team that exists. When there is no team or it has no
     * icon, the default special-event logo is shown.
     */
    private void setupSportLogo() {
        Team team = App.dataService().fetchTeam(game.getTeamId());
        if (team == null) {
            team = App.dataService().fetchTeam(game.getHomeTeamId());
            if (team == null) {
                team = App.dataService().fetchTeam(game.getAwayTeamId());
            }
        }
        if (team != null && team.getSportIconImage() != null) {
            ImageUriLoaderFactory
                    .configure()
                    .source(team.getSportIconImage())
                    .placeholder(R.drawable.logo_special_event)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(sportIcon);
        } else {
            sportIcon.setImageResource(R.drawable.logo_special_event);
        }
    }

    /**
     * Works in two stages. If the game has a time notice, it shows a today label or the date, plus
     * a notice label matched case-insensitively; an unrecognised notice falls back to the delayed
     * label. The relative-date switch then runs only when there is no notice or the notice is
     * delayed.
     */
    @Override
    protected void updateFromState(DisplayableDate displayableDate) {

        UiUtil.RelativeDate relativeDate = this.getCurrentGameStatus(this.game);
        String eventTimeNotice = game.getEventTimeNotice();

        if (eventTimeNotice != null) {
            if (relativeDate == UiUtil.RelativeDate.TODAY) {
                setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
            } else {
                setVisibility(eventDate, displayableDate.getDate());
            }
            // Matching ignores case, so "TBD" and "tbd" both give the TBD label.
            if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                setVisibility(eventTime, activity.getString(R.string.tbd));
            } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                setVisibility(eventTime, activity.getString(R.string.canceled));
            } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                setVisibility(eventTime, activity.getString(R.string.postponed));
            } else if (eventTimeNotice.equalsIgnoreCase("all_day")) {
                setVisibility(eventTime, activity.getString(R.string.all_day));
            } else if (eventTimeNotice.equalsIgnoreCase("suspended")) {
                setVisibility(eventTime, activity.getString(R.string.suspended));
            } else {
                setVisibility(eventTime, activity.getString(R.string.delayed));
            }
        }

        // Only update from state when there is no event time notice or the event is delayed
        if (eventTimeNotice == null || eventTimeNotice.equalsIgnoreCase("delayed")) {
            switch (relativeDate) {
                case FUTURE:
                    setVisibility(eventDate, displayableDate.getDate());
                    setVisibility(eventTime, displayableDate.getTime(false));
                    break;

                case LIVE:
                    // With a delayed notice, the first stage showed the date, because LIVE is not
                    // TODAY; here it is hidden again so that only the live label remains.
                    if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("delayed")) {
                        eventDate.setVisibility(View.GONE);
                    }
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.live));
                    this.displayClockAndPeriodStats(game);
                    this.displayScore(rightTeamSetScoreView, leftTeamSetScoreView, game);
                    break;

                case TODAY:
                    // The game's own status decides between the today label and a plain date when
                    // the computed relative date is TODAY.
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    } else {
                        setVisibility(eventDate, displayableDate.getDate());
                    }
                    setVisibility(eventTime, displayableDate.getTime(false));
                    break;

                case PAST_GAME:
                    setVisibility(eventDate, displayableDate.getDate());
                    this.displayScore(rightTeamSetScoreView, leftTeamSetScoreView, game);
                    if(game.getGameState() != null) {
                        setVisibility(vs, FINAL);
                    }
                    break;

                case COMPLETE:
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    this.displayScore(rightTeamSetScoreView, leftTeamSetScoreView, game);
                    if(game.getGameState() != null) {
                        setVisibility(vs, FINAL);
                    }
                    break;
            }
        }
    }

    /**
     * Expects a non-null game state. A null or empty period gives an empty status; otherwise the
     * sport's volleyball period description is put into the formatted period string.
     */
    private void displayClockAndPeriodStats(Game game) {
        GameState gameState = game.getGameState();

        String status = Strings.isNullOrEmpty(gameState.getPeriod()) ? "" :
                String.format(activity.getString(R.string.gd_volleyball_period_text), sport.getPeriodDescVolleyball(activity, gameState.getPeriod()));
        setVisibility(period, status);

    }
    /**
     * Games before today's midnight get INVISIBLE, which keeps their space in the layout; today's
     * and later games are shown. Only the first audio and first video entry are checked, and each
     * label appears only when that entry's source type is LABEL_ONLY. The child containers and
     * texts are used without null checks, so they must exist whenever thirdPartyContainer does.
     */
    private void setupThirdParty(Game game, RelativeLayout thirdPartyContainer) {
        long todayEpoch = ModelUtil.todayAtMidnightEpoch();
        if (game.getEpoch() < todayEpoch) {
            thirdPartyContainer.setVisibility(View.INVISIBLE);
        } else {
            thirdPartyContainer.setVisibility(View.VISIBLE);
        }
        if (game.getAudio() != null && game.getAudio().size() > 0) {
            String sourceType = game.getAudio().get(0).getSourceType();
            if (sourceType != null && sourceType.equalsIgnoreCase("LABEL_ONLY")) {
                this.thirdPartyAudioContainer.setVisibility(View.VISIBLE);
                Audio audio = game.getAudio().get(0);
                this.thirdPartyAudioText.setText(audio.getTitle());
            } else {
                this.thirdPartyAudioContainer.setVisibility(View.GONE);
            }
        } else {
            this.thirdPartyAudioContainer.setVisibility(View.GONE);
        }

        if (game.getVideo() != null && game.getVideo().size() > 0) {
            String sourceType = game.getVideo().get(0).getSourceType();
            if (sourceType != null && sourceType.equalsIgnoreCase("LABEL_ONLY")) {
                this.thirdPartyVideoContainer.setVisibility(View.VISIBLE);
                Video video = game.getVideo().get(0);
                this.thirdPartyVideoText.setText(video.getTitle());
            } else {
                this.thirdPartyVideoContainer.setVisibility(View.GONE);
            }
        } else {
            this.thirdPartyVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The right view always gets the home score and the left view the away score. For a live game
     * with current-period stats, the set-score views are overwritten with the period score and the
     * game scores are shown in parentheses. With home 2 and away 1, the game-score views read the
     * formatted 2 and 1 in parentheses. Otherwise the set-score views keep the whole-game score.
     */
    @Override
    protected void displayScore(TextView rightSetScoreView, TextView leftSetScoreView, Game game) {
        String teamAtHome = ModelUtil.valueOf(game.getHomeScore(), false);
        String teamAtAway = ModelUtil.valueOf(game.getAwayScore(), false);

        setVisibility(rightSetScoreView, ModelUtil.valueOf(teamAtHome));
        setVisibility(leftSetScoreView, ModelUtil.valueOf(teamAtAway));

        UiUtil.RelativeDate relativeDate = this.getCurrentGameStatus(game);
        PeriodStat stat = null;
        boolean game_live = relativeDate == UiUtil.RelativeDate.LIVE;

        if (game_live) {
            // Stats come from the local data service, so the period score is only as fresh as the
            // last fetch stored there.
            GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());

            List<PeriodStat> periods = (gameStats != null && gameStats.getTeamStatistics() != null)
                    ? gameStats.getTeamStatistics().getPeriods() : null;
            if (periods != null && !periods.isEmpty()) {
                // Stats of the current period
                stat = ModelUtil.getCurrentPeriodStats(periods);
            }
        }

        if (stat != null && stat != null) {
            // use the current period's score
            rightTeamSetScoreView.setText(ModelUtil.valueOf(stat.getHomeScore().toString()));
            leftTeamSetScoreView.setText(ModelUtil.valueOf(stat.getAwayScore().toString()));
            displayGameScore();
        }  else {
            // use game score.
            rightTeamSetScoreView.setText(ModelUtil.valueOf(game.getHomeScore(), false));
            leftTeamSetScoreView.setText(ModelUtil.valueOf(game.getAwayScore(), false));
        }
    }

    /**
     * False when either side is null. Ids are compared with Objects.equals, so two null ids count
     * as the same game. event must be a Game or the cast fails.
     */
    private static boolean isSameGame(Game current, Event event) {
        return current != null && event != null && Objects.equals(current.getId(), ((Game) event).getId());
    }

    /**
     * Reads the holder's game field rather than a parameter, so bind must already have set it.
     */
    private void displayGameScore() {
        leftTeamGameScoreView.setText("(" + ModelUtil.valueOf(game.getAwayScore(), true) + ")");
        rightTeamGameScoreView.setText("(" + ModelUtil.valueOf(game.getHomeScore(), true) + ")");
    }
}
