/*
 * Renders a neutral-site baseball or softball game as a home screen card, reusing the inherited
 * game holder with a home-specific layout. The constructor hands that layout to the parent, binds
 * this class's extra views and narrows the card to the parent's width minus a dp margin, as the
 * act card does. bind stores the game, its home and away teams and its sport in inherited fields.
 * It then fills the logos, names, action buttons, background, title, third-party links and
 * tournament name, and finishes with updateFromState, given the formatted date.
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
import butterknife.ButterKnife;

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

public class HomeScreenBaseballSoftballNeutralGameEventViewHolder extends BaseballSoftballNeutralGameEventViewHolder
{
    private static final String FINAL = "FINAL";
    private static final String VS = "vs";

    @BindView(R.id.tournamentName)
    RobotoTextView tournamentName;

    @BindView(R.id.backgroundImage)
    ImageView background;

    @BindView(R.id.event_type_icon)
    ImageView eventIcon;

    @BindView(R.id.event_type_title)
    RobotoTextView eventTitle;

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

    @BindView(R.id.tickets_home_roundy)
    ImageButton ticketButton;

    public HomeScreenBaseballSoftballNeutralGameEventViewHolder(final Activity activity,
                                                                final ViewGroup parent,
                                                                final LayoutInflater inflater,
                                                                final EventAdapter adapter)
    {
        // The parent inflates this layout, so every field bound below must exist in it.
        super(activity, parent, inflater, adapter, R.layout.home_screen_slice_game_neutral_baseball_softball);

        this.activity = activity;

        // Binds the fields declared in this class against itemView.
        ButterKnife.bind(this, itemView);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = (parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment),activity));
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    protected void bind(final Event event, final Binding binding)
    {
        // game is an inherited field; a non-Game event throws ClassCastException, and null returns
        // before anything is reset.
        game = (Game) event;
        if(game == null) {
            return;
        }

        reset();

        itemView.setOnClickListener(getOnClickListener());
        itemView.setTag(new EventTag(game));

        // Teams and sport go into inherited fields, set before the logo, name and title helpers
        // that follow.
        homeTeam = getTeam(game.getHomeTeamId());
        awayTeam = getTeam(game.getAwayTeamId());

        sport = SportEnum.getSport(game.getSport());

        setupLogo();

        final DisplayableDate displayableDate = UiUtil.getDate(game.getEpoch());

        setTeamLogos(sport, rightTeamLogo, leftTeamLogo, game, activity);
        // The home team is passed alongside the right-hand views and the away team alongside the
        // left.
        setTeamNames(homeTeam, awayTeam, rightTeamName, leftTeamName, game);
        // The buttons come from the shared roundies helper, which this holder calls with itself
        // and the adapter.
        HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton, ticketButton, null, checkInButton, activity, game, this,adapter);
        setupBackground(background, game);
        setupTitle(game, eventTitle, eventIcon, activity);
        HomeScreenRoundiesUtils.setupThirdParty(new EventViewModel(game), thirdPartyContainer, thirdPartyAudioContainer, thirdPartyAudioText, thirdPartyVideoContainer, thirdPartyVideoText);
        setVisibility(tournamentName, event.getTournamentName());

        // Runs last, after every other view is filled, with the date derived from the game's
        // epoch.
        updateFromState(displayableDate);
    }
}
