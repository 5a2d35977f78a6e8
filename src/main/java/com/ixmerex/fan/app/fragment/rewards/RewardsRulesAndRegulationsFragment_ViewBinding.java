/*
 * Binds the four status TextViews of RewardsRulesAndRegulationsFragment after the base binder has
 * handled the shared views, and unbind releases them before handing back to the base binder.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsRulesAndRegulationsFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
    private RewardsRulesAndRegulationsFragment target;

    @UiThread
    public RewardsRulesAndRegulationsFragment_ViewBinding
        (RewardsRulesAndRegulationsFragment target, View source) {
        // The base binder runs first so the shared fields are set before these.
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type.
        target.notificationAction1 = Utils.findRequiredViewAsType
            (source, R.id.notification_action_1, "field 'notificationAction1'", RobotoTextView.class);
        target.notificationAction2 = Utils.findRequiredViewAsType
            (source, R.id.notification_action_2, "field 'notificationAction2'", RobotoTextView.class);
        target.locationAction1 = Utils.findRequiredViewAsType
            (source, R.id.location_action_1, "field 'locationAction1'", RobotoTextView.class);
        target.locationAction2 = Utils.findRequiredViewAsType
            (source, R.id.location_action_2, "field 'locationAction2'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        RewardsRulesAndRegulationsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationAction1 = null;
        target.notificationAction2 = null;

        target.locationAction1 = null;
        target.locationAction2 = null;

        super.unbind();
    }
}
