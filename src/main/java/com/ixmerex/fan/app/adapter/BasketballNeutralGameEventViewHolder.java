/*
 * Shows one basketball game as a list row. It inflates the row, binds its widgets, and on each
 * bind clears the previous game's state before filling in teams, logos, labels and action buttons.
 * updateFromState then picks what to show from the game's time notice and its current status: date
 * and time before the game, score, period and clock while it is live, and a final marker
 * afterwards. Team fouls and the bonus state are drawn only for live games, with the away team on
 * the left and the home team on the right. A row tap opens the event detail screen using the tag
 * stored during bind.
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
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Subclass hooks: reset, newOnClickListener, bind and updateFromState, all overridden from
 * NeutralGameHolder.
 */
public class BasketballNeutralGameEventViewHolder extends NeutralGameHolder {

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
    @BindView(R.id.vs)
    RobotoTextView vs;
    @BindView(R.id.period)
    RobotoTextView period;

    @BindView(R.id.rightTeamScore)
    RobotoTextView rightTeamScoreView;
    @BindView(R.id.rightTeamLogo)
    ImageView rightTeamLogo;
    @BindView(R.id.rightTeamName)
    RobotoTextView rightTeamName;
    @BindView(R.id.leftTeamScore)
    RobotoTextView leftTeamScoreView;
    @BindView(R.id.leftTeamLogo)
    ImageView leftTeamLogo;
    @BindView(R.id.leftTeamName)
    RobotoTextView leftTeamName;

    @BindView(R.id.social_home_roundy)
    ImageButton socialButton;
    @BindView(R.id.audio_home_roundy)
    ImageButton audioButton;
    @BindView(R.id.video_home_roundy)
    ImageButton videoButton;
    @BindView(R.id.button_container)
    LinearLayout buttonContainer;

    @BindView(R.id.logo_basketball)
    ImageView logoBasketball;

    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;
    /**
     * The foul rows show for each side a container, a total fouls label and a bonus label with two
     * indicators. Each indicator has an active and an inactive image view, and only one of each
     * pair is meant to be visible.
     */
    @BindView(R.id.leftFoulBonusContainer)
    LinearLayout leftFoulBonusContainer;
    @BindView(R.id.rightFoulBonusContainer)
    LinearLayout rightFoulBonusContainer;

    @BindView(R.id.leftTotalFouls)
    RobotoTextView leftTotalFouls;
    @BindView(R.id.rightTotalFouls)
    RobotoTextView rightTotalFouls;

    @BindView(R.id.leftFoulBonusSingleActive)
    ImageView leftFoulBonusSingleActive;
    @BindView(R.id.leftFoulBonusSingleInactive)
    ImageView leftFoulBonusSingleInactive;
    @BindView(R.id.leftFoulBonusDoubleActive)
    ImageView leftFoulBonusDoubleActive;
    @BindView(R.id.leftFoulBonusDoubleInactive)
    ImageView leftFoulBonusDoubleInactive;

    @BindView(R.id.rightFoulBonusSingleActive)
    ImageView rightFoulBonusSingleActive;
    @BindView(R.id.rightFoulBonusSingleInactive)
    ImageView rightFoulBonusSingleInactive;
    @BindView(R.id.rightFoulBonusDoubleActive)
    ImageView rightFoulBonusDoubleActive;
    @BindView(R.id.rightFoulBonusDoubleInactive)
    ImageView rightFoulBonusDoubleInactive;

    @BindView(R.id.leftFoulBonusText)
    RobotoTextView leftFoulBonusText;
    @BindView(R.id.rightFoulBonusText)
    RobotoTextView rightFoulBonusText;

    /**
     * Set at the start of each bind and read later by the logo, foul and state methods, so those
     * methods depend on bind having run first.
     */
    protected Game game;

    protected Team homeTeam;
    protected Team awayTeam;
    protected SportEnum sport;
    /**
     * Result of determineHomeTeam for the current game, stored for use by code that reads this
     * field.
     */
    protected boolean teamIsAtHome;
    /**
     * Used to look up strings and resources and passed on to the logo and roundies helpers.
     */
    protected Activity activity;

    /**
     * Uses the default basketball row layout.
     */
    public BasketballNeutralGameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter) {
        this(activity, parent, inflater, adapter, R.layout.slice_game_neutral_basketball);
    }

    /**
     * Lets a subclass supply another layout, which must still contain every id bound above or
     * ButterKnife.bind fails.
     */
    public BasketballNeutralGameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter, int layout) {
        // Inflated without attaching to parent, so the caller can add the row to the list itself.
        super(inflater.inflate(layout, parent, false), adapter);
        this.activity = activity;
        // Runs after super because itemView exists only once the base constructor has stored the
        // inflated view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called at the start of each bind so nothing from the previously shown game stays on screen.
     * bind and updateFromState then show only what the new game needs.
     */
    @Override
    protected void reset() {
        eventDate.setVisibility(View.GONE);
        eventToday.setVisibility(View.GONE);
        eventTime.setVisibility(View.GONE);

        vs.setVisibility(View.GONE);
        // Restored because the COMPLETE and PAST_GAME branches replace the vs text with the final
        // text.
        vs.setText(activity.getString(R.string.vs));
        period.setVisibility(View.GONE);

        rightTeamScoreView.setVisibility(View.GONE);
        rightTeamName.setVisibility(View.GONE);
        rightTeamLogo.setImageDrawable(null);
        leftTeamScoreView.setVisibility(View.GONE);
        leftTeamName.setVisibility(View.GONE);
        leftTeamLogo.setImageDrawable(null);

        // Listeners are cleared here and set again in bind, so a row never keeps the previous
        // game's click handling.
        itemView.setOnClickListener(null);
        socialButton.setOnClickListener(null);
        audioButton.setOnClickListener(null);

        logoBasketball.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);

        // Removes any tint that an earlier bind may have applied to the logos.
        rightTeamLogo.clearColorFilter();
        leftTeamLogo.clearColorFilter();

        leftFoulBonusContainer.setVisibility(View.GONE);
        rightFoulBonusContainer.setVisibility(View.GONE);
        leftTotalFouls.setVisibility(View.GONE);
        rightTotalFouls.setVisibility(View.GONE);
    }

    /**
     * Builds the row click handler that bind attaches to itemView. It relies on the EventTag that
     * bind stores as the view's tag.
     */
    @Override
    protected View.OnClickListener newOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that the adapter counts as too close to an earlier click, so a double
                // tap does not open the detail screen twice.
                if (adapter.clickTooSoon()) {
                    return;
                }

                // Tag set by bind from the game. The detail screen gets a game context with the
                // tag's id, team as parent id, and sport.
                EventTag tag = (EventTag) view.getTag();
                AppContext context =
                        new AppContext(ViewType.GAME, tag.getId(), Game.class.getName());
                context.setParentId(tag.getTeamId());
                context.setSport(tag.getSport());

                // Only the home screen has a search bar and keyboard to dismiss before leaving.
                if((adapter.getActivity() instanceof HomeActivity)) {
                    HomeActivity homeActivity = (HomeActivity) (adapter.getActivity());
                    homeActivity.hideSearchBarAndKeyboard();
                }

                EventDetailActivity.launch(adapter.getActivity(), context);

                // Logged after launching, using the same tag and the adapter's screen name.
                RemoteLogger.logEventTappedEvent(((EventTag) view.getTag()), adapter.getScreen(),
                        true);
            }
        };
    }

    /**
     * Casts the event to Game. If the result is null the method does nothing, and the row keeps
     * whatever it showed before.
     */
    @Override
    protected void bind(final Event event, EventViewHolder.Binding binding) {

        game = (Game) event;
        if (game != null) {
            // Reset runs before any new value is set, so values written below are never cleared by
            // it.
            reset();
            itemView.setOnClickListener(getOnClickListener());
            // The click handler reads this tag, so the tag is set in the same step as the
            // listener.
            itemView.setTag(new EventTag(game));

            homeTeam = getTeam(game.getHomeTeamId());
            awayTeam = getTeam(game.getAwayTeamId());

            teamIsAtHome = determineHomeTeam(game);
            sport = SportEnum.getSport(game.getSport());

            // Needs the game field already set, because it reads the team ids from it.
            setupBasketballLogo();

            // Date and time strings computed once from the game's epoch and passed to
            // updateFromState.
            DisplayableDate date = UiUtil.getDate(game.getEpoch());

            setTeamLogos(sport, rightTeamLogo, leftTeamLogo, game, activity);
            setOtherEventsLabels(binding, event, moreEvents, nextEvent, tournamentName);
            setTeamNames(homeTeam, awayTeam, rightTeamName, leftTeamName, game);

            HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton,
                    null, moreEvents, null, activity, game, this, adapter);

            // Update the UI with the current values of this event
            updateFromState(date);

        }
    }

    /**
     * Shows the sport icon of the home team, or of the away team when the home team id is null or
     * empty. Uses the placeholder drawable if that team cannot be fetched.
     */
    protected void setupBasketballLogo() {

        logoBasketball.setVisibility(View.VISIBLE);
        // Holds the fetched Team despite its name; it only supplies the sport icon image.
        Team sport;

        if(!Strings.isNullOrEmpty(game.getHomeTeamId())){
            sport = App.dataService().fetchTeam(game.getHomeTeamId());
        }else{
            sport = App.dataService().fetchTeam(game.getAwayTeamId());
        }

        if(sport != null) {


            ImageUriLoaderFactory.configure()
                    .source(sport.getSportIconImage())
                    .placeholder(R.drawable.logo_special_event)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(logoBasketball);
        }else{
            // Without a team the image loader is skipped and the placeholder resource is set
            // directly.
            logoBasketball.setImageResource(R.drawable.logo_special_event);
        }
    }

    /**
     * Draws the bonus and total fouls for both teams. Called only from the LIVE branch, after both
     * bonus containers have been made visible.
     */
    private void setupFouls(){

        // With no game state, both sides show the bonus label at 30% alpha with both inactive
        // indicators and no foul totals.
        if(game.getGameState() != null){

            Integer homeBonus = game.getGameState().getHomeBonus();
            Integer awayBonus = game.getGameState().getAwayBonus();
            Integer homeFouls = game.getGameState().getHomeFouls();
            Integer awayFouls = game.getGameState().getAwayFouls();

            // If either team has a bonus value both sides are drawn, and a null value is drawn as
            // no bonus. If neither has one, both containers are hidden again.
            if(bonusExist()){

                // Away data goes to the left views and home data to the right views.
                setupFoulBonusIcons(awayBonus, leftFoulBonusContainer, leftFoulBonusSingleActive, leftFoulBonusSingleInactive,
                        leftFoulBonusDoubleActive, leftFoulBonusDoubleInactive, leftFoulBonusText);
                setupFoulBonusIcons(homeBonus, rightFoulBonusContainer, rightFoulBonusSingleActive, rightFoulBonusSingleInactive,
                        rightFoulBonusDoubleActive, rightFoulBonusDoubleInactive, rightFoulBonusText);

            }else {
                leftFoulBonusContainer.setVisibility(View.GONE);
                rightFoulBonusContainer.setVisibility(View.GONE);
            }

            // Totals appear only when both counts are known. They take the place of the team
            // names, which are hidden.
            if(foulsExist(homeFouls, awayFouls)){

                leftTotalFouls.setVisibility(View.VISIBLE);
                rightTotalFouls.setVisibility(View.VISIBLE);

                rightTeamName.setVisibility(View.GONE);
                leftTeamName.setVisibility(View.GONE);

                // The count picks the plural form and also fills the text; for example a count of
                // 1 uses the singular form.
                leftTotalFouls.setText(activity.getResources().getQuantityString(R.plurals.foul_bonus, awayFouls, awayFouls));
                rightTotalFouls.setText(activity.getResources().getQuantityString(R.plurals.foul_bonus, homeFouls, homeFouls));

            }else{
                leftTotalFouls.setVisibility(View.GONE);
                rightTotalFouls.setVisibility(View.GONE);
            }

        }else{

            // Only sets views to visible or dimmed. The active indicators are not hidden here, so
            // this relies on earlier state for them.
            leftFoulBonusText.setVisibility(View.VISIBLE);
            leftFoulBonusText.setAlpha(0.3f);

            rightFoulBonusText.setVisibility(View.VISIBLE);
            rightFoulBonusText.setAlpha(0.3f);

            leftFoulBonusSingleInactive.setVisibility(View.VISIBLE);
            leftFoulBonusDoubleInactive.setVisibility(View.VISIBLE);

            rightFoulBonusSingleInactive.setVisibility(View.VISIBLE);
            rightFoulBonusDoubleInactive.setVisibility(View.VISIBLE);

            leftTotalFouls.setVisibility(View.GONE);
            rightTotalFouls.setVisibility(View.GONE);

        }
    }

    /**
     * True when at least one team's bonus value is non-null. Callers must first check that the
     * game state is non-null.
     */
    private boolean bonusExist(){
        return game.getGameState().getHomeBonus() != null || game.getGameState().getAwayBonus() != null;
    }

    /**
     * Sets one side's two bonus indicators from its bonus value. BONUS_REG lights the first
     * indicator only, BONUS_PLUS lights both, and a null or NONE value shows both as inactive with
     * a dimmed label.
     */
    private void setupFoulBonusIcons(Integer foulBonus, LinearLayout container, ImageView single, ImageView singleInactive,
                                     ImageView doubleActive, ImageView doubleInactive, RobotoTextView foulBonusText){

        // For a value whose type is neither NONE, BONUS_REG nor BONUS_PLUS, neither inner branch
        // runs and the views keep their current state.
        if(foulBonus != null && GameState.getBonusType(foulBonus) != GameState.BonusType.NONE ){
           if(GameState.getBonusType(foulBonus) == GameState.BonusType.BONUS_REG){

                container.setAlpha(1f);
                foulBonusText.setAlpha(1f);

                single.setVisibility(View.VISIBLE);
                doubleInactive.setVisibility(View.VISIBLE);

                singleInactive.setVisibility(View.GONE);
                doubleActive.setVisibility(View.GONE);
                
            }else if(GameState.getBonusType(foulBonus) == GameState.BonusType.BONUS_PLUS){

                container.setAlpha(1f);
                foulBonusText.setAlpha(1f);

                single.setVisibility(View.VISIBLE);
                doubleActive.setVisibility(View.VISIBLE);

                singleInactive.setVisibility(View.GONE);
                doubleInactive.setVisibility(View.GONE);

            }
        }else{

            // The container alpha is left as it is in this branch; only the label is dimmed.
            singleInactive.setVisibility(View.VISIBLE);
            doubleInactive.setVisibility(View.VISIBLE);
            foulBonusText.setAlpha(0.3f);

            single.setVisibility(View.GONE);
            doubleActive.setVisibility(View.GONE);

        }
    }

    /**
     * Runs in two stages. If there is a time notice, it shows today or the date and a status word.
     * Then, only when there is no notice or the notice is "delayed", it switches on the game's
     * current status.
     */
    @Override
    protected void updateFromState(DisplayableDate date) {
        // Update event time status
        String eventTimeNotice = game.getEventTimeNotice();
        // Current time used to tell whether the game falls on today for the notice display.
        DateTime now = new DateTime(Calendar.getInstance().getTimeInMillis());
        Game.GameStage stage = game.gameStage(now);

        // Notices are compared ignoring case. For example "Postponed" shows the postponed string,
        // and any text not in the list shows "all day".
        if (eventTimeNotice != null) {

            if (stage == Game.GameStage.TODAY) {
                setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
            } else {
                setVisibility(eventDate, date.getDate());
            }

            // A "canceled" notice skips the status switch below, so no score or live data is
            // shown; a "delayed" notice goes on to the switch.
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

        if(eventTimeNotice == null || eventTimeNotice.equalsIgnoreCase("delayed")){

            // For example, a delayed live game first shows the delayed text, then the LIVE branch
            // hides the time and date and shows the score and period.
            switch (getCurrentGameStatus(game)) {
                case FUTURE:
                    setVisibility(eventDate, date.getDate());
                    setVisibility(eventTime, date.getTime(false));
                    break;

                case TODAY:
                    if (game.isGameStatus(UiUtil.RelativeDate.TODAY)) {
                        setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    } else {
                        setVisibility(eventDate, date.getDate());
                    }
                    // For a delayed game today, the delayed text set above stays in eventTime
                    // instead of being replaced by the start time.
                    if(eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("delayed")){
                        eventDate.setVisibility(View.GONE);
                    }else{
                        setVisibility(eventTime, date.getTime(false));
                    }

                    break;
                case LIVE:
                    if(eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("delayed")){
                        eventDate.setVisibility(View.GONE);
                    }

                    setVisibility(eventToday, adapter.getActivity().getString(R.string.live));
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    eventTime.setVisibility(View.GONE);
                    eventDate.setVisibility(View.GONE);
                    period.setVisibility(View.VISIBLE);
                    // Combines the basketball period description with the clock, separated by one
                    // space.
                    period.setText(sport.getPeriodDescBasketball(activity, game.getPeriod()) + " " + game.getClock());
                    // Made visible before setupFouls, which may hide them again when neither team
                    // has a bonus value.
                    leftFoulBonusContainer.setVisibility(View.VISIBLE);
                    rightFoulBonusContainer.setVisibility(View.VISIBLE);
                    setupFouls();
                    break;

                case COMPLETE:
                    setVisibility(eventToday, adapter.getActivity().getString(R.string.today));
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    // With a game state the vs label shows the final text. Without one, a
                    // different setVisibility overload is used and the label text is left
                    // unchanged.
                    if (game.getGameState() != null) {
                        setVisibility(vs, activity.getString(R.string.final_text));
                    } else {
                        setVisibility(vs, true);
                    }
                    break;
                // Shows date, time and score together.
                case STALE:
                    setVisibility(eventDate, date.getDate());
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    setVisibility(eventTime, date.getTime(false));
                    break;

                // With a game state the final text replaces the start time.
                case PAST_GAME:
                    setVisibility(eventDate, date.getDate());
                    displayScore(rightTeamScoreView, leftTeamScoreView, game);
                    if (game.getGameState() != null) {
                        setVisibility(vs, activity.getString(R.string.final_text));
                    } else {
                        setVisibility(eventTime, date.getTime(false));
                    }
                    break;
            }
        }
    }

    /**
     * Both counts must be non-null, because each one is unboxed when it is passed to
     * getQuantityString.
     */
    private boolean foulsExist(Integer homeFouls, Integer awayFouls){
        return homeFouls != null && awayFouls != null;
    }



}
