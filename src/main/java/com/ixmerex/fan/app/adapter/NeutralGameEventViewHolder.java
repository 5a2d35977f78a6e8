/*
 * Renders one game row in an event list. bind takes an Event that must be a Game. It first clears
 * every view with reset, because holders are reused. It then fills in logos, names, labels and
 * roundy buttons, and finally calls updateFromState to decide what the date, time, score and
 * status slots show. The bound game and its sport are kept in fields, so updateFromState and the
 * private helpers for possession, clock, yard line and timeouts read them without parameters; bind
 * must therefore run before any of them. Football games get extra live detail, while other sports
 * show only the live label and score. Tapping the row opens the event detail screen.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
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
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.List;

public class NeutralGameEventViewHolder extends NeutralGameHolder {
    /**
     * Compared against the current yard line; at midfield no territory arrow is drawn.
     */
    private static final String MID_YARD_LINE = "50";
    /**
     * Shown in the vs slot of a finished game that has a game state.
     */
    private static final String FINAL = "FINAL";
    private static final String VS = "vs";
    private static final long EVENT_GENERAL_TIME_DURATION = 300 * 60;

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
    @BindView(R.id.vs)
    RobotoTextView vs;
    @BindView(R.id.period)
    RobotoTextView period;
    @BindView(R.id.clock)
    RobotoTextView clock;
    @BindView(R.id.leftTeamScore)
    RobotoTextView leftTeamScoreView;
    @BindView(R.id.leftTeamPossession)
    ImageView leftTeamPossession;
    @BindView(R.id.leftTeamTimeoutWrapper)
    LinearLayout leftTeamTimeoutWrapper;
    @BindView(R.id.leftTeamLogo)
    ImageView leftTeamLogo;
    @BindView(R.id.leftTeamName)
    RobotoTextView leftTeamName;

    @BindView(R.id.rightTeamScore)
    RobotoTextView rightTeamScoreView;
    @BindView(R.id.rightTeamPossession)
    ImageView rightTeamPossession;
    @BindView(R.id.rightTeamTimeoutWrapper)
    LinearLayout rightTeamTimeoutWrapper;
    @BindView(R.id.rightTeamLogo)
    ImageView rightTeamLogo;
    @BindView(R.id.rightTeamName)
    RobotoTextView rightTeamName;

    @BindView(R.id.social_home_roundy)
    ImageButton socialButton;
    @BindView(R.id.audio_home_roundy)
    ImageButton audioButton;
    @BindView(R.id.video_home_roundy)
    ImageButton videoButton;
    @BindView(R.id.button_container)
    LinearLayout buttonContainer;
    @BindView(R.id.logo_sport)
    ImageView logoSport;
    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;

    /**
     * Each list holds three icons in TO1, TO2, TO3 order, and setTimeouts lights them from the
     * front, so this order decides which icons stay bright.
     */
    @BindViews({R.id.leftTeamTO1, R.id.leftTeamTO2, R.id.leftTeamTO3})
    protected List<ImageView> leftTeamTimeouts;

    @BindViews({R.id.rightTeamTO1, R.id.rightTeamTO2, R.id.rightTeamTO3})
    protected List<ImageView> rightTeamTimeouts;

    /**
     * Set by bind and read by updateFromState and every helper below; a game that is null leaves
     * the previous value untouched because bind returns early.
     */
    protected Game game;
    protected boolean teamIsAtHome;
    protected Team awayTeam;
    protected Team homeTeam;
    protected SportEnum sport;
    /**
     * Used for string resources and image loading, while navigation goes through
     * adapter.getActivity().
     */
    protected Activity activity;

    public NeutralGameEventViewHolder(final Activity activity, final ViewGroup parent, final LayoutInflater layoutInflater, final EventAdapter adapter,
                                      final int layoutId) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView; binding comes
        // after super so that itemView already exists.
        super(layoutInflater.inflate(layoutId, parent, false), adapter);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    public NeutralGameEventViewHolder(final Activity activity, final ViewGroup parent, final LayoutInflater layoutInflater, final EventAdapter adapter) {
        // Uses the default neutral game layout; the other constructor allows any layout that has
        // all the bound ids.
        this(activity, parent, layoutInflater, adapter, R.layout.slice_game_neutral);
    }

    @Override
    protected void reset() {
        eventDate.setVisibility(View.GONE);
        eventToday.setVisibility(View.GONE);
        eventTime.setVisibility(View.GONE);
        eventResult.setVisibility(View.GONE);
        vs.setVisibility(View.GONE);
        // FINAL may have replaced this text for a finished game, so the default label is put back.
        vs.setText("vs");
        period.setVisibility(View.GONE);
        clock.setVisibility(View.GONE);

        leftTeamScoreView.setVisibility(View.GONE);
        leftTeamPossession.setVisibility(View.GONE);
        leftTeamTimeoutWrapper.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space the names take while they are empty.
        leftTeamName.setVisibility(View.INVISIBLE);
        leftTeamName.setText(null);
        leftTeamLogo.setImageDrawable(null);

        rightTeamScoreView.setVisibility(View.GONE);
        rightTeamPossession.setVisibility(View.GONE);
        rightTeamTimeoutWrapper.setVisibility(View.GONE);
        rightTeamName.setVisibility(View.INVISIBLE);
        rightTeamName.setText(null);
        rightTeamLogo.setImageDrawable(null);

        itemView.setOnClickListener(null);
        socialButton.setOnClickListener(null);
        audioButton.setOnClickListener(null);
        audioButton.setVisibility(View.GONE);

        leftTeamLogo.clearColorFilter();
        rightTeamLogo.clearColorFilter();
        logoSport.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener newOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Drops rapid repeat taps, so the detail screen is not launched twice.
                if(adapter.clickTooSoon()) {
                    return;
                }

                // The tag is the EventTag that bind stores on itemView, which carries the game id,
                // team id and sport for the detail context.
                EventTag tag = (EventTag) v.getTag();
                AppContext context = new AppContext(ViewType.GAME, tag.getId(), Game.class.getName());
                context.setParentId(tag.getTeamId());
                context.setSport(tag.getSport());
                // The search bar and keyboard are only hidden when the host is the home screen.
                if (adapter.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) adapter.getActivity()).hideSearchBarAndKeyboard();
                }
                EventDetailActivity.launch(adapter.getActivity(), context);
                RemoteLogger.logEventTappedEvent((EventTag) v.getTag(), adapter.getScreen(), true);
            }
        };
    }

    @Override
    protected void bind(Event event, Binding binding) {
        // The cast assumes the adapter only routes games to this holder; a null event binds
        // nothing and leaves the views as they were.
        game = (Game)event;
        if(game != null) {
            reset();

            itemView.setOnClickListener(getOnClickListener());
            itemView.setTag(new EventTag(game));

            homeTeam = getTeam(game.getHomeTeamId());
            awayTeam = getTeam(game.getAwayTeamId());
            // Resolved before the logos, names and roundies are set up, since those calls read the
            // game and the teams that are resolved here.
            teamIsAtHome = determineHomeTeam(game);
            sport = SportEnum.getSport(game.getSport());

            // Computed once from the game epoch and handed to updateFromState for the date and
            // time labels.
            final DisplayableDate date = UiUtil.getDate(game.getEpoch());

            setupSportLogo();
            setTeamLogos(sport ,rightTeamLogo, leftTeamLogo, game, activity);

            setOtherEventsLabels(binding, event, moreEvents, nextEvent, tournamentName);
            setTeamNames(homeTeam, awayTeam, rightTeamName, leftTeamName, game);
            HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton, null, moreEvents, null, activity, game, this, adapter);
            setVisibility(tournamentName, game.getTournamentName());

            // Runs last so the status-driven views are set after reset and after the static
            // content.
            updateFromState(date);
        }
    }

    @Override
    protected void updateFromState(DisplayableDate date) {
        // The status is derived from the game and then chooses a branch of the switch below.
        final UiUtil.RelativeDate currentGameStatus = getCurrentGameStatus(game);

        // Cases when event time is set to something other than HH:MM (e.g. TBD, Postponed, etc)
        String eventTimeNotice = game.getEventTimeNotice();
        // A notice means the game has no normal start time. The date or "today" label is still
        // shown, and the time slot shows the notice.
        if (eventTimeNotice != null) {

            if(currentGameStatus == UiUtil.RelativeDate.TODAY) {
                setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
            } else {
                setVisibility(eventDate, date.getDate());
            }

            // Matching ignores case; for example "Postponed" shows the postponed string, and any
            // notice not in this list falls back to all-day.
            if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                setVisibility(eventTime, activity.getString(R.string.tbd));
            } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                setVisibility(eventTime, activity.getString(R.string.canceled));
            } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                setVisibility(eventTime, activity.getString(R.string.postponed));
            } else if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                setVisibility(eventTime, activity.getString(R.string.delayed));
            } else if (eventTimeNotice.equalsIgnoreCase("suspended")) {
                setVisibility(eventTime, activity.getString(R.string.suspended));
            } else {
                setVisibility(eventTime, activity.getString(R.string.all_day));
            }
        }

        // With no time notice, or a "delayed" one, the game is also rendered from its epoch-based status.
        // Any other notice is fully handled above.
        if (eventTimeNotice == null || eventTimeNotice.equalsIgnoreCase("delayed")) {
            // For a delayed game this switch runs after the notice branch and acts on the same
            // views. In the LIVE case the date the notice branch showed is hidden again, leaving
            // only the live label.
            switch (currentGameStatus) {
                case FUTURE:
                    setVisibility(eventDate, date.getDate());
                    setVisibility(eventTime, date.getTime(false));
                    break;

                // Possession and clock details are only drawn for football; every sport gets the
                // live label and score.
                case LIVE:
                    if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("delayed")) {
                        eventDate.setVisibility(View.GONE);
                    }
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.live));
                    togglePossession(game);
                    displayClockAndPeriodStats(game);
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    break;

                case COMPLETE:
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    // Without a game state the plain vs label stays in place of FINAL.
                    if (game.getGameState() != null) {
                        setVisibility(vs, FINAL);
                    } else {
                        setVisibility(vs, true);
                    }
                    break;

                case PAST_GAME:
                    setVisibility(eventDate, date.getDate());
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    if(game.getGameState() != null) {
                        setVisibility(vs, FINAL);
                    } else {
                        setVisibility(vs, true);
                    }
                    break;

                case TODAY:
                    // The status from the game itself decides between the today label and the full
                    // date, even though the epoch already places the game today.
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    } else {
                        setVisibility(eventDate, date.getDate());
                    }
                    setVisibility(eventTime, date.getTime(false));
                    break;
            }
        }
    }

    private void displayClockAndPeriodStats(Game game) {
        GameState gameState = game.getGameState();

        // Without a game state there is nothing to show, and period and clock stay hidden from
        // reset.
        if(gameState == null) {
            return;
        }

        if (sport.isFootball()) {
            String periodText = String.format(activity.getString(R.string.gd_football_period_text),
                    sport.getPeriodDesc(activity, gameState.getPeriod()), gameState.getClock());
            // The value stays 0 when yards-to-go is empty or not a number. A parse error is
            // printed and then treated the same as no yardage.
            int yardsToGo = 0;
            String clockText;
            try {
                if (!Strings.isNullOrEmpty(gameState.getYardsToGo()))
                    yardsToGo = Integer.parseInt(gameState.getYardsToGo());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            // For example, yards-to-go "3" gives the full down-and-distance text, while "" or
            // "abc" leaves 0 and only the yard line is shown.
            if (yardsToGo > 0) {
                clockText = String.format(activity.getString(R.string.gd_football_clock_text),
                        UiUtil.getNumericSuffix(activity, gameState.getDown()), gameState.getYardsToGo(),
                        getYardLinePossessionMarker(game, activity), gameState.getOnYardLine());
            } else {
                clockText = String.format(activity.getString(R.string.gd_football_clock_text_yl_only),
                        gameState.getOnYardLine(), getYardLinePossessionMarker(game, activity));
            }

            // Show timeouts if available.
            if (gameState.getFootball() != null) {
                if (gameState.getFootball().getTimeoutsRemaining() != null) {
                    // The timeout icons take the place of the team names while they are shown.
                    setVisibility(leftTeamTimeoutWrapper, true);
                    setVisibility(rightTeamTimeoutWrapper, true);
                    setVisibility(leftTeamName, false);
                    setVisibility(rightTeamName, false);

                    Integer awayTeamTimeoutsRemaining = gameState.getFootball().getTimeoutsRemaining().getAwayTeamTimeoutsRemaining();
                    // The left side is the away team and the right side is the home team. A
                    // missing count becomes 0, which dims all three icons.
                    int leftTeamTimeouts = (awayTeamTimeoutsRemaining != null) ? awayTeamTimeoutsRemaining.intValue() : 0;
                    setTimeouts(this.leftTeamTimeouts, leftTeamTimeouts);

                    Integer homeTeamTimeoutsRemaining =  gameState.getFootball().getTimeoutsRemaining().getHomeTeamTimeoutsRemaining();
                    int rightTeamTimeouts = (homeTeamTimeoutsRemaining != null) ? homeTeamTimeoutsRemaining.intValue() : 0;
                    setTimeouts(this.rightTeamTimeouts, rightTeamTimeouts);
                }
            }

            setVisibility(period, periodText);
            setVisibility(clock, clockText);
        }
    }

    private void togglePossession(Game game) {
        // Both arrows are shown, and their alpha marks who has the ball: 1.0 is the side in
        // possession, 0.3 is dimmed.
        if (sport.isFootball()) {
            setVisibility(leftTeamPossession, true);
            setVisibility(rightTeamPossession, true);
            if(hasPossessionStats()) {
                // "V" (visitor) lights the left arrow; any other value lights the right one.
                // Without possession stats both arrows stay dimmed.
                if (game.getGameState().getHomeVisitorPossession().equals("V")) {
                    leftTeamPossession.setAlpha((float) 1.0);
                    rightTeamPossession.setAlpha((float) 0.3);
                } else {
                    leftTeamPossession.setAlpha((float) 0.3);
                    rightTeamPossession.setAlpha((float) 1.0);
                }
            } else {
                leftTeamPossession.setAlpha((float) 0.3);
                rightTeamPossession.setAlpha((float) 0.3);
            }
        }
    }

    private boolean hasPossessionStats() {
        return game != null && game.getGameState() != null && game.getGameState().getStatTypePossession() != null;
    }

    private String getYardLinePossessionMarker(Game game, Activity activity) {
        // Yields an empty string when the game or its state is null, at the 50, or when the
        // territory is neither "V" nor "H".
        String yardLineMarker = "";
        if (game != null
                && game.getGameState() != null) {

            if (ModelUtil.valueOf(game.getGameState().getOnYardLine()).equalsIgnoreCase(MID_YARD_LINE)) {
                yardLineMarker = "";
            } else if (game.getGameState().getHomeVisitorTerritory().equalsIgnoreCase("V")) {
                yardLineMarker = activity.getString(R.string.uni_black_leftwards_arrow);
            } else if (game.getGameState().getHomeVisitorTerritory().equalsIgnoreCase("H")) {
                yardLineMarker = activity.getString(R.string.uni_black_rightwards_arrow);
            }
        }
        return yardLineMarker;
    }

    private void setTimeouts(List<ImageView> timeouts, int count) {
        // Icons are dimmed one by one as the count runs down. For example, count 2 over three
        // icons gives alphas 1.0, 1.0, 0.3. A count of 0 dims all three, and counts of 3 or more
        // light all of them.
        if(timeouts != null && sport.isFootball()) {
            for(final ImageView timeout : timeouts) {
                timeout.setAlpha(count > 0 ? (float) 1.0 : (float) 0.3);
                --count;
            }
        }
    }

    /**
     * The sport icon comes from the home team, or from the away team when the home id is null or
     * empty. With no team found the placeholder is set directly; otherwise the loader shows it
     * until the icon arrives.
     */
    private void setupSportLogo() {
        logoSport.setVisibility(View.VISIBLE);
        Team team = null;
        if (!Strings.isNullOrEmpty(game.getHomeTeamId())) {
            team = App.dataService().fetchTeam(game.getHomeTeamId());
        } else {
            team = App.dataService().fetchTeam(game.getAwayTeamId());
        }
        if (team != null) {
            ImageUriLoaderFactory.configure()
                    .source(team.getSportIconImage())
                    .placeholder(R.drawable.logo_special_event)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(logoSport);

        } else {
            logoSport.setImageResource(R.drawable.logo_special_event);
        }
    }
}
