/*
 * Connects each view field of HomeScreenActEventViewHolder to its view in the inflated card, and
 * disconnects them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's name plus the _ViewBinding suffix and runs its constructor, so the field
 * assignments below happen before the holder's constructor continues.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class HomeScreenActEventViewHolder_ViewBinding implements Unbinder
{
    /**
     * The holder being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private HomeScreenActEventViewHolder target;

    /**
     * Looks up each id under source and assigns it to the matching field. findRequiredViewAsType
     * throws IllegalStateException if an id is absent or its view is of another type, and names
     * the field through the description string. A layout missing any of these nineteen ids
     * therefore fails while the holder is being built.
     */
    @UiThread
    public HomeScreenActEventViewHolder_ViewBinding(HomeScreenActEventViewHolder target, View source)
    {
        this.target = target;

        target.eventToday = Utils.findRequiredViewAsType(source, R.id.eventToday, "field 'eventToday'", RobotoTextView.class);
        target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", RobotoTextView.class);
        target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", RobotoTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RobotoTextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", RobotoTextView.class);
        target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_home_roundy, "field 'audioButton'", ImageButton.class);
        target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_home_roundy, "field 'videoButton'", ImageButton.class);
        target.ticketButton = Utils.findRequiredViewAsType(source, R.id.tickets_home_roundy, "field 'ticketButton'", ImageButton.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'background'", ImageView.class);
        target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_type_icon, "field 'eventIcon'", ImageView.class);
        target.eventTypeTitle = Utils.findRequiredViewAsType(source, R.id.event_type_title, "field 'eventTypeTitle'", RobotoTextView.class);
        target.thirdPartyAudioContainer = Utils.findRequiredViewAsType(source, R.id.third_party_audio_container, "field 'thirdPartyAudioContainer'", RelativeLayout.class);
        target.thirdPartyVideoContainer = Utils.findRequiredViewAsType(source, R.id.third_party_video_container, "field 'thirdPartyVideoContainer'", RelativeLayout.class);
        target.thirdPartyAudioText = Utils.findRequiredViewAsType(source, R.id.third_party_audio_text, "field 'thirdPartyAudioText'", RobotoTextView.class);
        target.thirdPartyVideoText = Utils.findRequiredViewAsType(source, R.id.third_party_video_text, "field 'thirdPartyVideoText'", RobotoTextView.class);
        target.thirdPartyContainer = Utils.findRequiredViewAsType(source, R.id.third_party_container, "field 'thirdPartyContainer'", RelativeLayout.class);
        target.checkInButton = Utils.findRequiredViewAsType(source, R.id.check_in_home_roundy, "field 'checkInButton'", RelativeLayout.class);
        target.socialButton = Utils.findRequiredViewAsType(source, R.id.social_home_roundy, "field 'socialButton'", ImageButton.class);
    }

    /**
     * Clears the stored target first so that a repeat call throws, then nulls every field so the
     * holder no longer references its views.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        HomeScreenActEventViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.eventToday = null;
        target.eventDate = null;
        target.eventTime = null;
        target.name = null;
        target.locationName = null;
        target.audioButton = null;
        target.videoButton = null;
        target.ticketButton = null;
        target.buttonContainer = null;
        target.background = null;
        target.eventIcon = null;
        target.eventTypeTitle = null;
        target.thirdPartyAudioContainer = null;
        target.thirdPartyVideoContainer = null;
        target.thirdPartyAudioText = null;
        target.thirdPartyVideoText = null;
        target.thirdPartyContainer = null;
        target.checkInButton = null;
        target.socialButton = null;
    }
}
