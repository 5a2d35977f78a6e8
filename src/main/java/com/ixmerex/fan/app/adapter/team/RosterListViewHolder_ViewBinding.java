/*
 * Connects a RosterListViewHolder's view fields to the views in its row and later disconnects
 * them, implementing ButterKnife's Unbinder. The constructor does all lookups at once, and unbind
 * nulls the same fields and the holder reference.
 */
package com.ixmerex.fan.app.adapter.team;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RosterListViewHolder_ViewBinding implements Unbinder {
    private RosterListViewHolder target;

    /**
     * Each lookup is optional, so an id absent from the source view leaves its field null instead
     * of failing. This lets one holder class serve layouts that contain only some of these ids.
     * The string names the field in the error raised when a view has the wrong type.
     */
    @UiThread
    public RosterListViewHolder_ViewBinding(RosterListViewHolder target, View source) {
        this.target = target;

        target.headshot = Utils.findOptionalViewAsType(source, R.id.headshot, "field 'headshot'", ImageView.class);
        target.firstName = Utils.findOptionalViewAsType(source, R.id.first_name, "field 'firstName'", RobotoTextView.class);
        target.lastName = Utils.findOptionalViewAsType(source, R.id.last_name, "field 'lastName'", RobotoTextView.class);
        target.playerNumber = Utils.findOptionalViewAsType(source, R.id.player_number, "field 'playerNumber'", RobotoTextView.class);
        target.demographic = Utils.findOptionalViewAsType(source, R.id.demographic, "field 'demographic'", RobotoTextView.class);
        target.homeTown = Utils.findOptionalViewAsType(source, R.id.home_town, "field 'homeTown'", RobotoTextView.class);
        target.titleImage = Utils.findOptionalViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
        target.teamName = Utils.findOptionalViewAsType(source, R.id.team_name, "field 'teamName'", RobotoTextView.class);
        target.sportIcon = Utils.findOptionalViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
        target.titleWinLossRecord = Utils.findOptionalViewAsType(source, R.id.titleWinLossRecord, "field 'titleWinLossRecord'", RobotoTextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        RosterListViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headshot = null;
        target.firstName = null;
        target.lastName = null;
        target.playerNumber = null;
        target.demographic = null;
        target.homeTown = null;
        target.titleImage = null;
        target.teamName = null;
        target.sportIcon = null;
        target.titleWinLossRecord = null;
    }
}
