/*
 * Renders one game in an event list row and opens the game's detail screen when the row is tapped.
 * bind() clears the row with reset(), then fills in the sport logo, opponent name and logo, and
 * venue, the next/more-events labels, and a tag that the click handler reads back. setupGameInfo()
 * then chooses date, time, notice, live and score text from the game's status and its time notice.
 * For games that are not in the future, setupGameInfo() stores score strings in fields, and
 * displayScore() reads those fields, so setupGameInfo() must run before displayScore().
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.ixmerex.fan.app.service.ImageLoader;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class GameEventViewHolder extends EventViewHolder {

    @BindView(R.id.nextEvent)
    RobotoTextView nextEvent;

    @BindView(R.id.moreEvents)
    RobotoTextView moreEvents;

    @BindView(R.id.eventDate)
    RobotoTextView eventDate;

    @BindView(R.id.eventToday)
    RobotoTextView eventToday;

    @BindView(R.id.eventTime)
    RobotoTextView eventTime;

    @BindView(R.id.eventResult)
    RobotoTextView eventResult;

    @BindView(R.id.leftScore)
    RobotoTextView leftScore;

    @BindView(R.id.dash)
    RobotoTextView dash;

    @BindView(R.id.rightScore)
    RobotoTextView rightScore;

    @BindView(R.id.rightName)
    RobotoTextView rightName;

    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;

    @BindView(R.id.rightLogo)
    ImageView rightLogo;

    @BindView(R.id.venueLocation)
    RobotoTextView venueLocation;

    @BindView(R.id.sportLogo)
    ImageView sportLogo;

    @BindView(R.id.scoreLayout)
    View scoreLayout;

    @BindView(R.id.volleyballSetScoreLayout)
    RelativeLayout volleyballSetScoreLayout;

    @BindView(R.id.rightSetScore)
    RobotoTextView rightSetScore;

    @BindView(R.id.leftSetScore)
    RobotoTextView leftSetScore;

    @BindView(R.id.social_home_roundy)
    ImageButton socialButton;

    @BindView(R.id.audio_home_roundy)
    ImageButton audioButton;

    @BindView(R.id.video_home_roundy)
    ImageButton videoButton;

    @BindView(R.id.button_container)
    LinearLayout buttonContainer;

    @BindView(R.id.eventScore)
    RobotoTextView eventScore;

    /**
     * Home and away score strings shared between setupGameInfo() and displayScore(); reset() does
     * not clear them, so each bind that reaches displayScore() writes them first.
     */
    private String awayTeamScore;
    private String homeTeamScore;
    /**
     * Holds a View visibility constant such as View.GONE or View.VISIBLE, passed directly to
     * volleyballSetScoreLayout.setVisibility().
     */
    private int showSetScoreLayout;
    /**
     * Set-score strings are written only in the live volleyball branch; in other branches the
     * set-score layout is hidden.
     */
    private String homeTeamSetScore;
    private String awayTeamSetScore;

    /**
     * Used to look up the notice and status strings in setupGameInfo().
     */
    private Activity activity;


    /**
     * Uses the standard game row layout; the five-argument constructor lets callers supply a
     * different layout that has the same view ids.
     */
    public GameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater
            , EventAdapter adapter) {
        this(activity, parent, inflater, adapter, R.layout.slice_game);
    }

    public GameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter, int layout) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        super(inflater.inflate(layout, parent, false), adapter);
        this.activity = activity;
        // Binding must come after super() so that itemView exists; views that are required but
        // missing fail here, not later during bind.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void reset() {
        eventDate.setVisibility(View.GONE);
        eventToday.setVisibility(View.GONE);
        eventTime.setVisibility(View.GONE);
        eventResult.setVisibility(View.GONE);
        leftScore.setVisibility(View.GONE);
        dash.setVisibility(View.GONE);
        rightScore.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        volleyballSetScoreLayout.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        eventScore.setVisibility(View.GONE);
        socialButton.setOnClickListener(null);
        audioButton.setOnClickListener(null);
        audioButton.setVisibility(View.GONE);
    }

    @Override
    public View.OnClickListener newOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when the adapter reports it came too soon after an earlier one.
                if (adapter.clickTooSoon()) return;
                handleGotoDetailClick(v, null);
            }
        };
    }

    private void handleGotoDetailClick(View v, String activeSubTab) {
        // Requires the tag to be an EventTag, which bind() sets on itemView before the row can be
        // tapped.
        EventTag eventTag = (EventTag)v.getTag();
        AppContext context = new AppContext(ViewType.GAME, eventTag.getId(), Game.class.getName());
        context.setParentId(eventTag.getTeamId());
        context.setSport(eventTag.getSport());
        context.setActiveSubTab(activeSubTab);
        // Hides the search bar and keyboard only when the host is the home screen, before the
        // detail screen opens.
        if (adapter.getActivity() instanceof HomeActivity) {
            ((HomeActivity) adapter.getActivity()).hideSearchBarAndKeyboard();
        }
        EventDetailActivity.launch(adapter.getActivity(), context);
        // Reads the tag again to log the tap together with the adapter's screen.
        RemoteLogger.logEventTappedEvent((EventTag) v.getTag(), adapter.getScreen(), true);
    }

    @Override
    protected void bind(Event event, EventViewHolder.Binding binding) {
        Game game = (Game) event;

        // The null check runs after the cast, which does not throw on null, so a null event
        // returns without touching the views.
        if (game == null)
            return;

        // Must come before any setup so that views from the previous game start out hidden.
        reset();

        itemView.setOnClickListener(getOnClickListener());

        NeutralGameHolder.setupSportLogo(game, sportLogo);

        setupNamesLogosAndLocation(game);

        if (nextEvent != null) {
            nextEvent.setVisibility(binding.nextEvent ? View.VISIBLE : View.GONE);
        }
        // The click handler depends on this tag to build the detail context.
        itemView.setTag(new EventTag(game));
        buttonContainer.setVisibility(View.GONE);
        moreEvents.setVisibility(View.GONE);

        if (moreEvents != null) {
            // Shown only when the row stands for more than one event; for example, with eventCount
            // 3 the text is R.string.more_events formatted with 3 and the day string for the
            // event's epoch relative to now.
            if (binding.eventCount > 1) {
                long sortTimestamp = ModelUtil.epochToMillis(event.getEpoch());
                long currentTimestamp = System.currentTimeMillis();
                String upcomingDate = adapter.getDateFormatter().getUpcomingDayString(currentTimestamp, sortTimestamp);
                String mouseOverText = itemView.getContext().getString(
                        R.string.more_events,
                        binding.eventCount,
                        upcomingDate);
                moreEvents.setText(mouseOverText);
                moreEvents.setVisibility(View.VISIBLE);
            } else {
                moreEvents.setVisibility(View.GONE);
            }
        }

        // Runs last because it may call displayScore(), which relies on the views reset above.
        setupGameInfo(activity, game);

    }


    private void setTeamNames(Game game) {
        // The prefix depends only on isAtHome(); it is joined to the opponent name with two
        // spaces.
        String prepositionText = game.isAtHome() ? adapter.VS : adapter.AT;
        String awayTeamName = ModelUtil.valueOf(game.getOpponentName());
        String vsAt = prepositionText + "  " + awayTeamName;
        rightName.setText(vsAt);

    }

    /**
     * Check to see if the game has any existing period stats
     * @param game Game to check for period stats
     * @return boolean value; true if the game has period stats
     */
    private boolean gameHasPeriodStats(Game game) {
        // Both checks are needed because a game can have statistics with no periods list.
        return game.getGameStatistics() != null && game.getGameStatistics().getPeriods() != null;
    }

    private void displayScore(Game game, SportEnum sport, DisplayableDate date) {
        // Soccer puts the home score on the left; every other sport puts the away score on the
        // left.
        if(sport.isSoccer()){
            if (gameHasPeriodStats(game)) {
                // With exactly five periods the fifth (index 4) supplies the penalty score, which
                // is merged with the full score for each side.
                if (game.getGameStatistics().getPeriods().size() == 5) {
                    PeriodStat periodStat = game.getGameStatistics().getPeriods().get(4);
                    Spanned homeScore = ModelUtil.formatPenaltyScore(ModelUtil.valueOf(game.getHomeScore(), false), periodStat.getHomeScore().toString());
                    Spanned awayScore = ModelUtil.formatPenaltyScore(ModelUtil.valueOf(game.getAwayScore(), false), periodStat.getAwayScore().toString());
                    setVisibility(leftScore, homeScore);
                    setVisibility(rightScore, awayScore);
                }else{
                    setVisibility(leftScore, homeTeamScore);
                    setVisibility(rightScore, awayTeamScore);
                }
            } else{
                setVisibility(leftScore, homeTeamScore);
                setVisibility(rightScore, awayTeamScore);
            }
        } else if (sport.isVolleyball()) {
            // Live volleyball shows the current set's points, which are fetched fresh from the
            // data service and not read from the game object.
            Game.GameStage gameStage = game.gameStage(DateTime.now());
            if (gameStage == Game.GameStage.LIVE) {
                // Retrieve the game's stats, and hence the team's period stats
                GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());
                List<PeriodStat> periodStats = null;

                if (gameStats != null && gameStats.getTeamStatistics() != null) {
                    periodStats = gameStats.getTeamStatistics().getPeriods();
                }

                PeriodStat currentPeriodStat = null;
                if (periodStats != null && !periodStats.isEmpty()) {
                    currentPeriodStat = ModelUtil.getCurrentPeriodStats(periodStats);
                }

                if (currentPeriodStat != null) {
                    // Keeps the away-left order here as well, even though setupGameInfo() may
                    // already have set the fields from the current period.
                    setVisibility(leftScore, ModelUtil.valueOf(currentPeriodStat.getAwayScore().toString()));
                    setVisibility(rightScore, ModelUtil.valueOf(currentPeriodStat.getHomeScore().toString()));
                } else {
                    setVisibility(leftScore, awayTeamScore);
                    setVisibility(rightScore, homeTeamScore);
                }
            } else if (gameStage == Game.GameStage.COMPLETE ||
                    gameStage == Game.GameStage.COMPLETE_NO_STATS ||
                    gameStage == Game.GameStage.PAST ||
                    gameStage == Game.GameStage.STALE) {
                setVisibility(leftScore, awayTeamScore);
                setVisibility(rightScore, homeTeamScore);
            }
        } else {
            setVisibility(leftScore, awayTeamScore);
            setVisibility(rightScore, homeTeamScore);
        }

        // The set-score row follows the visibility that setupGameInfo() chose just before this
        // call.
        volleyballSetScoreLayout.setVisibility(showSetScoreLayout);
        setVisibility(leftSetScore, awayTeamSetScore);
        setVisibility(rightSetScore, homeTeamSetScore);
        // The score block appears only when both sides have a non-empty score.
        if (!Strings.isNullOrEmpty(homeTeamScore) && !Strings.isNullOrEmpty(awayTeamScore)) {
            setVisibility(scoreLayout, true);
        } else {
            setVisibility(scoreLayout, false);
        }
        setVisibility(dash, true, View.GONE);

        // The time is shown only when there is no score or result of any kind, so it does not
        // compete with a result.
        if (hasNoScoreAndResult(game)) {
            setVisibility(eventTime, date.getTime(game.isTbd()));
        }
        // Precedence: a win/loss/tie value comes first, then a custom outcome and score, and
        // otherwise an empty result.
        if (!Strings.isNullOrEmpty(game.getWinLossTie())) {
            setVisibility(eventResult, game.getWinLossTie());
        } else if (!Strings.isNullOrEmpty(game.getCustomOutcome()) || !Strings.isNullOrEmpty(
                game.getCustomScore())) {
            setVisibility(eventResult, game.getCustomOutcome());
            setVisibility(eventScore, game.getCustomScore());
        } else {
            setVisibility(eventResult, "");
        }
    }

    private boolean hasNoScoreAndResult(Game game) {
        // Checks both stored score fields and the three result strings on the game; all five must
        // be null or empty.
        return Strings.isNullOrEmpty(homeTeamScore) &&
               Strings.isNullOrEmpty(awayTeamScore) &&
               Strings.isNullOrEmpty(game.getWinLossTie()) &&
               Strings.isNullOrEmpty(game.getCustomScore()) &&
               Strings.isNullOrEmpty(game.getCustomOutcome());
    }

    public void setupNamesLogosAndLocation(Game game) {
        // Runs on every bind because reset() does not hide these views.
        setVisibility(tournamentName, game.getTournamentName());

        Attachment attachment = game.getOpponentLogoImage();
        if (attachment != null) {
            rightLogo.setVisibility(View.VISIBLE);
            ImageLoader.load(attachment, rightLogo, ImageLoadingStrategy.CENTER_INSIDE);
        } else {
            rightLogo.setVisibility(View.GONE);
        }

        setTeamNames(game);


        // Venue precedence: the game's own location name, then for home games an arena lookup, and
        // otherwise empty text so a recycled row does not keep the previous venue.
        if (game.getLocationName() != null && !game.getLocationName().isEmpty()) {
            // Get location name
            venueLocation.setText(ModelUtil.valueOf(game.getLocationName()));
        } else if (game.isAtHome()) {
            // Get arena name
            Arena arena;
            // With multiple venues the arena is found by the game's team id; otherwise the first
            // stored arena is used.
            if (App.isMultiVenue()){
                arena = App.dataService().fetchArenaByTeamId(game.getTeamId());
            } else {
                arena = App.dataService().fetchFirstArena();
            }
            if( arena != null){ venueLocation.setText(ModelUtil.valueOf(arena.getName()));
            }
            else{ venueLocation.setText(""); }
        } else{ venueLocation.setText(""); }
    }

    public void setupGameInfo(Context context, Game game) {
        // The sport decides how scores are arranged in displayScore().
        SportEnum sport = SportEnum.getSport(game.getSport());
        DisplayableDate date = UiUtil.getDate(game.getEpoch());
        String eventTimeNotice = game.getEventTimeNotice();

        // Future games show only a date and a time or notice and never reach displayScore().
        if (game.isGameStatus(UiUtil.RelativeDate.FUTURE)) {
            if (eventTimeNotice != null) {
                setVisibility(eventDate, date.getDate());

                // Notices are matched case-insensitively; any other non-null notice is shown as
                // all day.
                if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                    setVisibility(eventTime, activity.getString(R.string.tbd));
                } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                    setVisibility(eventTime, activity.getString(R.string.canceled));
                } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                    setVisibility(eventTime, activity.getString(R.string.postponed));
                } else if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                    setVisibility(eventTime, activity.getString(R.string.delayed));
                } else {
                    setVisibility(eventTime, activity.getString(R.string.all_day));
                }
            } else {
                setVisibility(eventDate, date.getDate());
                setVisibility(eventTime, date.getTime(game.isTbd()));
            }
        } else {

            // Stored before the branches below so that displayScore() and hasNoScoreAndResult()
            // can read them.
            homeTeamScore = ModelUtil.valueOf(game.getHomeScore(), false);
            awayTeamScore = ModelUtil.valueOf(game.getAwayScore(), false);

            Calendar calendar = Calendar.getInstance();
            DateTime today = new DateTime(calendar.getTimeInMillis());
            Game.GameStage gameStage = game.gameStage(today);
            // With a notice, the notice label replaces the time; "suspended" is recognised only
            // for games that are not in the future.
            if(eventTimeNotice != null){
                if(gameStage == Game.GameStage.TODAY){
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                } else{
                    setVisibility(eventDate, date.getDate());
                }
                if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                    setVisibility(eventTime, context.getString(R.string.tbd));
                } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                    setVisibility(eventTime, context.getString(R.string.canceled));
                } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                    setVisibility(eventTime, context.getString(R.string.postponed));
                } else if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                    setVisibility(eventTime, activity.getString(R.string.delayed));
                } else if (eventTimeNotice.equalsIgnoreCase("suspended")) {
                    setVisibility(eventTime, activity.getString(R.string.suspended));
                } else {
                    setVisibility(eventTime, activity.getString(R.string.all_day));
                }
            }
            // Any other notice, such as "canceled", stops here, so no score is shown for that
            // game.
            if (eventTimeNotice == null || eventTimeNotice.equalsIgnoreCase("delayed")) {
                if (game.isGameStatus(UiUtil.RelativeDate.COMPLETE)) {
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    } else {
                        setVisibility(eventDate, date.getDate());
                    }

                    // Finished games hide the set-score row before displayScore() reads
                    // showSetScoreLayout.
                    showSetScoreLayout = View.GONE;
                    displayScore(game, sport, date);
                } else if (game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
                    if (eventTimeNotice != null) {
                        // A delayed live game hides the date that the notice branch above may have
                        // shown.
                        if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                            eventDate.setVisibility(View.GONE);
                        }
                    }

                    // For live volleyball the game totals move to the set-score row, and the
                    // current period's points become the main scores.
                    if (sport.isVolleyball() && gameHasPeriodStats(game)) {
                        showSetScoreLayout = View.VISIBLE;
                        homeTeamSetScore = ModelUtil.valueOf(game.getHomeScore(), false);
                        awayTeamSetScore = ModelUtil.valueOf(game.getAwayScore(), false);

                        PeriodStat currentPeriodStat = ModelUtil.getCurrentPeriodStats(game.getGameStatistics().getPeriods());
                        if (currentPeriodStat != null) {
                            homeTeamScore = ModelUtil.valueOf(currentPeriodStat.getHomeScore().toString());
                            awayTeamScore = ModelUtil.valueOf(currentPeriodStat.getAwayScore().toString());
                        } else {
                            homeTeamScore = ModelUtil.valueOf(game.getHomeScore(), false);
                            awayTeamScore = ModelUtil.valueOf(game.getAwayScore(), false);
                        }

                    } else {
                        homeTeamScore = ModelUtil.valueOf(game.getHomeScore(), false);
                        awayTeamScore = ModelUtil.valueOf(game.getAwayScore(), false);
                        showSetScoreLayout = View.GONE;
                    }

                    // The live label takes the place of the today label or the date.
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.live));
                    displayScore(game, sport, date);
                } else if (game.isGameStatus(UiUtil.RelativeDate.COMPLETE) || game.isGameStatus(UiUtil.RelativeDate.PAST_GAME)) {
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    } else {
                        setVisibility(eventDate, date.getDate());
                    }

                    showSetScoreLayout = View.GONE;
                    displayScore(game, sport, date);
                } else if (game.isGameStatus(UiUtil.RelativeDate.PAST_GAME)) {
                    setVisibility(eventDate, date.getDate());
                    showSetScoreLayout = View.GONE;
                    displayScore(game, sport, date);
                } else {
                    // Games in any other state show today or the date, plus the formatted time
                    // only when no notice already fills that slot.
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                        showSetScoreLayout = View.GONE;
                    } else {
                        setVisibility(eventDate, date.getDate());
                        showSetScoreLayout = View.GONE;
                    }
                    if (eventTimeNotice == null) {
                        setVisibility(eventTime, date.getTime(false));
                    }
                }

            }

        }
    }

}
