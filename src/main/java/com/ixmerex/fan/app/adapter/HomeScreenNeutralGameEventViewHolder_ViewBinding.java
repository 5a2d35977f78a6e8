/*
 * Wires and unwires the ButterKnife view fields of HomeScreenNeutralGameEventViewHolder. The
 * constructor lets the parent binding fill the inherited fields, then looks up each extra view in
 * source by id, tournament name included, and assigns it to the holder. unbind nulls those fields
 * before the parent clears its own, and a second unbind throws.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class HomeScreenNeutralGameEventViewHolder_ViewBinding extends NeutralGameEventViewHolder_ViewBinding {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private HomeScreenNeutralGameEventViewHolder target;

    @UiThread
    public HomeScreenNeutralGameEventViewHolder_ViewBinding(HomeScreenNeutralGameEventViewHolder target, View source) {
        // The parent binds first, so inherited fields are set before this class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
        // view has another type, so the neutral layout must contain every id used here.
        target.ticketButton = Utils.findRequiredViewAsType(source, R.id.tickets_home_roundy, "field 'ticketButton'", ImageButton.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'background'", ImageView.class);
        target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_type_icon, "field 'eventIcon'", ImageView.class);
        target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_type_title, "field 'eventTitle'", RobotoTextView.class);
        target.thirdPartyAudioContainer = Utils.findRequiredViewAsType(source, R.id.third_party_audio_container, "field 'thirdPartyAudioContainer'", RelativeLayout.class);
        target.thirdPartyVideoContainer = Utils.findRequiredViewAsType(source, R.id.third_party_video_container, "field 'thirdPartyVideoContainer'", RelativeLayout.class);
        target.thirdPartyAudioText = Utils.findRequiredViewAsType(source, R.id.third_party_audio_text, "field 'thirdPartyAudioText'", RobotoTextView.class);
        target.thirdPartyVideoText = Utils.findRequiredViewAsType(source, R.id.third_party_video_text, "field 'thirdPartyVideoText'", RobotoTextView.class);
        target.thirdPartyContainer = Utils.findRequiredViewAsType(source, R.id.third_party_container, "field 'thirdPartyContainer'", RelativeLayout.class);
        target.checkInButton = Utils.findRequiredViewAsType(source, R.id.check_in_home_roundy, "field 'checkInButton'", RelativeLayout.class);
        target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournamentName, "field 'tournamentName'", RobotoTextView.class);
    }
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // holder.
        HomeScreenNeutralGameEventViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a later unbind hits the check above.
        this.target = null;

        target.ticketButton = null;
        target.background = null;
        target.eventIcon = null;
        target.eventTitle = null;
        target.thirdPartyAudioContainer = null;
        target.thirdPartyVideoContainer = null;
        target.thirdPartyAudioText = null;
        target.thirdPartyVideoText = null;
        target.thirdPartyContainer = null;
        target.checkInButton = null;
        target.tournamentName = null;

        // Runs last, so the parent clears its fields after this class's, the reverse of binding
        // order.
        super.unbind();
    }
}
