/*
 * Abstract base for view holders that fill game cards: team logos and names, scores, "more events"
 * labels, background, title and sport logo, plus a mapping from a game's stage to a relative-date
 * status. Its own bind, reset and click-listener hooks do nothing, and updateFromState is
 * abstract, so subclasses do the per-event binding and call these helpers with their own views.
 * Teams are looked up through App.dataService(). Images are loaded through the
 * ImageUriLoaderFactory builder, and when no image exists the views fall back to the special-event
 * drawable, usually tinted. The static helpers need no holder instance.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

import org.joda.time.DateTime;

/**
 * Base class for neutral game view holders
 */
public abstract class NeutralGameHolder extends EventViewHolder {

    public NeutralGameHolder(View itemView, EventAdapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Set the team logos
     *
     * @param sportEnum    the sport enum
     * @param homeLogoView the home view
     * @param awayLogoView the away view
     * @param game         the game
     * @param activity     the activity
     */
    protected void setTeamLogos(SportEnum sportEnum, ImageView homeLogoView,
                                ImageView awayLogoView, Game game,
                                Activity activity) {

        // Each side tries, in order: the game's own logo attachment, the fetched team's logo, the
        // team's sport icon (tinted), then the tinted placeholder drawable. The color filter is
        // cleared before untinted loads because holders are recycled, and a tint left from an
        // earlier row would otherwise stay on the view.
        Attachment homeTeamLogoImage = game.getHomeTeamLogoImage();
        Attachment awayTeamLogoImage = game.getAwayTeamLogoImage();
        if (homeTeamLogoImage != null) {
            homeLogoView.setColorFilter(null);
            ImageUriLoaderFactory.configure().source(homeTeamLogoImage).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(homeLogoView);
        } else {
            // A team is fetched only when the home id is non-null; a null id or a failed lookup
            // both lead to the tinted placeholder below.
            Team team = game.getHomeTeamId() != null ? App.dataService().fetchTeam(game.getHomeTeamId()) : null;

            if (team != null) {
                // On the home side, visibility is set only when a team was found; the attachment
                // and no-team paths leave the view's visibility as it was.
                homeLogoView.setVisibility(View.VISIBLE);

                if (team != null && team.getLogoImage() != null) {
                    homeLogoView.setColorFilter(null);
                    ImageUriLoaderFactory.configure().source(team.getLogoImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(homeLogoView);
                } else if (team != null && team.getSportIconImage() != null) {
                    homeLogoView.setColorFilter(null);

                    ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(homeLogoView);
                    // The tint is set after the load call is made, so the sport icon ends up
                    // tinted while a team logo loaded in the branch above does not.
                    homeLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));
                } else {
                    homeLogoView.setImageResource(R.drawable.logo_special_event);
                    homeLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));
                }
            } else {
                homeLogoView.setImageResource(R.drawable.logo_special_event);
                homeLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));
            }
        }

        if (awayTeamLogoImage != null) {
            awayLogoView.setColorFilter(null);
            ImageUriLoaderFactory.configure().source(awayTeamLogoImage).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(awayLogoView);
        } else if (game.getAwayTeamId() != null) {
            Team team = game.getAwayTeamId() != null ? App.dataService().fetchTeam(game.getAwayTeamId()) : null;

            awayLogoView.setVisibility(View.VISIBLE);
            if (team != null && team.getLogoImage() != null) {
                awayLogoView.setColorFilter(null);
                ImageUriLoaderFactory.configure().source(team.getLogoImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(awayLogoView);
            } else if (team != null && team.getSportIconImage() != null) {
                awayLogoView.setColorFilter(null);
                ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(awayLogoView);
                awayLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));

            } else {
                awayLogoView.setImageResource(R.drawable.logo_special_event);
                awayLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));
            }
        } else {
            awayLogoView.setImageResource(R.drawable.logo_special_event);
            awayLogoView.setColorFilter(activity.getResources().getColor(R.color.head_to_head_slice_graphics_icon_tint));
        }
    }

    /**
     * Left empty here; subclasses bind through their own code and these helpers.
     */
    @Override
    protected void bind(Event event, Binding binding) {

    }

    @Override
    protected void reset() {

    }

    /**
     * Supplies no listener; null is returned instead of one.
     */
    @Override
    protected View.OnClickListener newOnClickListener() {
        return null;
    }

    /**
     * Subclasses redraw their status area from the given date state.
     */
    protected abstract void updateFromState(DisplayableDate state);

    /**
     * Set other events label visibility
     *
     * @param binding        the binding
     * @param event          the event
     * @param moreEventsView the more events text view
     * @param nextEventView  the next event text view
     * @param tournamentView the tournament text view
     */
    protected void setOtherEventsLabels(Binding binding, Event event,
                                        TextView moreEventsView, TextView nextEventView, RobotoTextView tournamentView) {

        // GONE rather than INVISIBLE, so a hidden label takes no layout space.
        nextEventView.setVisibility(binding.nextEvent ? View.VISIBLE : View.GONE);

        // The label appears only for two or more events. For example, an eventCount of 3 fills the
        // more_events string with 3 and a day label for this event; a count of 0 or 1 hides it.
        if (binding.eventCount > 1) {
            // The epoch is converted to milliseconds so it shares a unit with
            // System.currentTimeMillis when the day label is worked out relative to now.
            long epoch = ModelUtil.epochToMillis(event.getEpoch());
            String eventDateLabel = adapter.getDateFormatter().getUpcomingDayString(System.currentTimeMillis(), epoch);
            moreEventsView.setText(itemView.getContext().getString(R.string.more_events, binding.eventCount, eventDateLabel));
            moreEventsView.setVisibility(View.VISIBLE);
        } else {
            moreEventsView.setVisibility(View.GONE);
        }

        // The tournament name is passed to the inherited setVisibility helper along with the view.
        setVisibility(tournamentView, event.getTournamentName());
    }

    /**
     * Set team names
     *
     * @param homeTeam     home team
     * @param awayTeam     away team
     * @param homeNameView the home text view
     * @param awayNameView the away text view
     * @param game         the game
     */
    protected void setTeamNames(Team homeTeam, Team awayTeam, TextView homeNameView,
                                TextView awayNameView, Game game) {
        // The fetched team's name wins when it is non-empty; otherwise the name stored on the game
        // is used. INVISIBLE keeps the view's space in the layout when it is hidden.
        if (homeTeam != null && !Strings.isNullOrEmpty(homeTeam.getName())) {
            setVisibility(homeNameView, ModelUtil.valueOf(homeTeam.getName()), View.INVISIBLE);
        } else {
            setVisibility(homeNameView, ModelUtil.valueOf(game.getHomeTeamName()), View.INVISIBLE);
        }
        if (awayTeam != null && !Strings.isNullOrEmpty(awayTeam.getName())) {
            setVisibility(awayNameView, ModelUtil.valueOf(awayTeam.getName()), View.INVISIBLE);
        } else {

            setVisibility(awayNameView, ModelUtil.valueOf(game.getAwayTeamName()), View.INVISIBLE);
        }
    }

    protected UiUtil.RelativeDate getCurrentGameStatus(Game game) {
        // The stage is computed against the current time, so the same game can give a different
        // status on a later bind.
        Game.GameStage stage = game.gameStage(DateTime.now());

        switch (stage) {
            case LIVE: {
                return UiUtil.RelativeDate.LIVE;
            }
            case TODAY: {
                return UiUtil.RelativeDate.TODAY;
            }
            case UPCOMING: {
                return UiUtil.RelativeDate.FUTURE;
            }
            // Both COMPLETE and COMPLETE_NO_STATS map to COMPLETE, so callers cannot tell them
            // apart.
            case COMPLETE: {
                return UiUtil.RelativeDate.COMPLETE;
            }
            case COMPLETE_NO_STATS: {
                return UiUtil.RelativeDate.COMPLETE;
            }
            // PAST and STALE both map to PAST_GAME.
            case PAST: {
                return UiUtil.RelativeDate.PAST_GAME;
            }
            case STALE: {
                return UiUtil.RelativeDate.PAST_GAME;
            }
        }
        // Reached only for a stage that matches none of the cases above. A null stage never gets
        // here, because a Java switch on a null enum throws a NullPointerException.
        return UiUtil.RelativeDate.TODAY;
    }

    /**
     * Display valid scores from the game (not an empty string)
     *
     * @param homeScoreView the home score view
     * @param awayScoreView the away score view
     * @param game          the game
     */
    protected void displayScore(TextView homeScoreView, TextView awayScoreView,
                                Game game) {
        // Each score is turned into a string by ModelUtil.valueOf with the flag set to true. The
        // views are then shown or hidden by the inherited setVisibility based on that string.
        String homeScore = ModelUtil.valueOf(game.getHomeScore(), true);
        String awayScore = ModelUtil.valueOf(game.getAwayScore(), true);
        setVisibility(homeScoreView, homeScore);
        setVisibility(awayScoreView, awayScore);


    }

    protected boolean determineHomeTeam(Game game) {
        // True only when the game's team id equals the home team id. Because equals is called on
        // getTeamId(), that id must be non-null.
        if(game.getTeamId().equals(game.getHomeTeamId())){
            return true;
        } else {
            return false;
        }
    }

    public static AudioResource createAudioResource(Game game,
                                                    Audio audio,
                                                    MainActivity activity) {
        // A new AudioUtil is built for every call, and the game, the audio and the activity are
        // passed straight through.
        AudioUtil audioUtil = new AudioUtil(game, audio, activity);


        return audioUtil.generateAudioResource();
    }

    public static void setupBackground(ImageView backgroundView, Event event) {

        // set up the image
        if (backgroundView != null) {
            // The event is wrapped as the loader's source. Unlike the logo loads, no placeholder
            // or scaling strategy is set.
            HomeSliderImageSource imageSource = new HomeSliderImageSource(event);
            ImageUriLoaderFactory.configure().source(imageSource).load(backgroundView);
        }
    }

    public static void setupTitle(Game game, RobotoTextView titleView, ImageView logoView, Context context) {
        // When no team is found, both the title and the logo are left unchanged.
        Team team = App.dataService().fetchTeam(game.getTeamId());
        if (team != null) {
            // nullToEmpty keeps a team with a null name from failing here; the title then becomes
            // empty.
            titleView.setText(Strings.nullToEmpty(team.getName()).toUpperCase());
            if (team.getSportIconImage() != null) {
                // Both branches apply the general_background tint. Here the tint is set before the
                // image is requested, the reverse of the order used in setTeamLogos.
                logoView.setColorFilter(context.getResources().getColor(R.color.general_background_icon_tint));
                ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(logoView);
            } else {
                logoView.setImageResource(R.drawable.logo_special_event);
                logoView.setColorFilter(context.getResources().getColor(R.color.general_background_icon_tint));
            }

        }
    }

    public static void setupSportLogo(Game game, ImageView logoView) {
        logoView.setVisibility(View.VISIBLE);

        Team team;
        // The home team is used when its id is non-empty. Otherwise the away id is used, even if
        // it is also null or empty.
        if (!Strings.isNullOrEmpty(game.getHomeTeamId())) {
            team = App.dataService().fetchTeam(game.getHomeTeamId());
        } else {
            team = App.dataService().fetchTeam(game.getAwayTeamId());
        }

        if (team != null) {
            // The sport icon is passed as the source even when it is null. The color filter is
            // never changed here, so any tint from a prior bind stays on the view.
            ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(logoView);
        } else {
            logoView.setImageResource(R.drawable.logo_special_event);
        }
    }
}
