/*
 * Home-screen card for a game at a neutral site, built on NeutralGameEventViewHolder with the
 * home_screen_slice_game_neutral layout and sized like the other home cards. bind stores the game,
 * its home and away teams, which side is home and the sport on the holder. It then lays out logos,
 * names, background, title, action buttons, check-in, third-party links and the tournament name.
 * It finishes by updating the state display from the game's date.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;

public class HomeScreenNeutralGameEventViewHolder extends NeutralGameEventViewHolder {
    /**
     * Views specific to the home-screen neutral layout;
     * HomeScreenNeutralGameEventViewHolder_ViewBinding assigns them.
     */
    @BindView(R.id.backgroundImage)
    ImageView background;
    @BindView(R.id.tickets_home_roundy)
    ImageButton ticketButton;
    @BindView(R.id.event_type_icon)
    ImageView eventIcon;
    @BindView(R.id.event_type_title)
    RobotoTextView eventTitle;
    @BindView(R.id.third_party_audio_container)
    RelativeLayout thirdPartyAudioContainer;
    @BindView(R.id.third_party_video_container)
    RelativeLayout thirdPartyVideoContainer;
    @BindView(R.id.third_party_video_text)
    RobotoTextView thirdPartyVideoText;
    @BindView(R.id.third_party_audio_text)
    RobotoTextView thirdPartyAudioText;
    @BindView(R.id.third_party_container)
    RelativeLayout thirdPartyContainer;
    @BindView(R.id.check_in_home_roundy)
    RelativeLayout checkInButton;
    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;

    public HomeScreenNeutralGameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter) {
        super(activity, parent, inflater, adapter, R.layout.home_screen_slice_game_neutral);

        // The width is the parent's measured width less the home_screen_card_adjustment dp value;
        // for example, 1080 px minus 16 dp at 3x (48 px) gives 1032 px.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.width = parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment), activity);
        itemView.setLayoutParams(params);
    }

    @Override
    protected void bind(Event event, Binding binding) {
        // The game goes into an inherited field rather than a local, and bind fills that field
        // before any of the setup calls below.
        game = (Game) event;
        // A null event leaves the card as it was.
        if (game == null) {
            return;
        }

        // Clears what a previous game left on this recycled holder before anything new is set.
        reset();

        itemView.setOnClickListener(getOnClickListener());
        itemView.setTag(new EventTag(game));

        // Teams, home side and sport are resolved first because the logo and name setup below take
        // them as arguments.
        homeTeam = getTeam(game.getHomeTeamId());
        awayTeam = getTeam(game.getAwayTeamId());
        teamIsAtHome = determineHomeTeam(game);
        sport = SportEnum.getSport(game.getSport());

        // Converted once from the game's epoch and passed to updateFromState at the end.
        DisplayableDate date = UiUtil.getDate(game.getEpoch());

        setupSportLogo(game, logoSport);
        setTeamLogos(sport, rightTeamLogo, leftTeamLogo, game, activity);
        setTeamNames(homeTeam, awayTeam, rightTeamName, leftTeamName, game);
        setupBackground(background, game);
        setupTitle(game, eventTitle, eventIcon, activity);
        HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton, ticketButton, null, checkInButton, activity, game, this, adapter);
        // Check-in and third-party setup each get their own EventViewModel of the same game.
        HomeScreenRoundiesUtils.setupCheckInButton(checkInButton, activity, new EventViewModel(game));
        HomeScreenRoundiesUtils.setupThirdParty(new EventViewModel(game), thirdPartyContainer, thirdPartyAudioContainer, thirdPartyAudioText, thirdPartyVideoContainer, thirdPartyVideoText);
        // The label is handed to setVisibility together with the game's tournament name.
        setVisibility(tournamentName, game.getTournamentName());

        // Runs last, after every view has been filled.
        updateFromState(date);
    }
}
