/*
 * Home-screen card for a game, built on GameEventViewHolder with the home_screen_slice_game
 * layout. The constructor binds the extra views through ButterKnife and narrows the card to the
 * parent's measured width minus a dp adjustment. bind resets the holder, then fills logos, names,
 * title, background, action buttons, check-in and the third-party audio and video areas from the
 * Game.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;

public class HomeScreenGameEventViewHolder extends GameEventViewHolder {
    /**
     * These fields are filled by HomeScreenGameEventViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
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
    @BindView(R.id.sliceGame)
    RelativeLayout topView;
    @BindView(R.id.third_party_container)
    RelativeLayout thirdPartyContainer;
    @BindView(R.id.check_in_home_roundy)
    RelativeLayout checkInButton;
    /**
     * Kept for the setup helpers that bind calls.
     */
    private Activity activity;

    public HomeScreenGameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter) {
        super(activity, parent, inflater, adapter, R.layout.home_screen_slice_game);
        this.activity = activity;

        // Runs after super has inflated itemView and before bind reads any of the bound fields.
        ButterKnife.bind(this, itemView);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Example: a parent measured at 1080 px with a 16 dp adjustment on a 3x screen gives 1080
        // - 48 = 1032 px.
        params.width = parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment), activity);
        itemView.setLayoutParams(params);
    }

    @Override
    public void reset() {
        super.reset();
        socialButton.setOnClickListener(null);
        audioButton.setOnClickListener(null);
        audioButton.setVisibility(View.GONE);
    }

    @Override
    protected void bind(Event event, Binding binding) {
        Game e = (Game) event;
        if (e == null) {
            return;
        }
        reset();

        // The click listener and EventTag are set on every bind because holders are reused across
        // positions.
        itemView.setOnClickListener(getOnClickListener());

        NeutralGameHolder.setupSportLogo(e, sportLogo);

        setupNamesLogosAndLocation(e);

        itemView.setTag(new EventTag(e));

        // One view model feeds both the check-in and the third-party setup below.
        EventViewModel eventViewModel = new EventViewModel(e);

        NeutralGameHolder.setupTitle(e, eventTitle, eventIcon, activity);
        NeutralGameHolder.setupBackground(background, e);

        HomeScreenRoundiesUtils.setupRoundies(audioButton, videoButton, buttonContainer, socialButton, ticketButton, null, checkInButton, activity, e, this, adapter);
        HomeScreenRoundiesUtils.setupCheckInButton(checkInButton, activity, eventViewModel);
        HomeScreenRoundiesUtils.setupThirdParty(eventViewModel, thirdPartyContainer, thirdPartyAudioContainer, thirdPartyAudioText, thirdPartyVideoContainer, thirdPartyVideoText);

        setupGameInfo(activity, e);
    }
}
