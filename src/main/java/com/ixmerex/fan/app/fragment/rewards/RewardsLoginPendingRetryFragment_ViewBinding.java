/*
 * Binds the footer text view of the pending-retry fragment on top of the bindings of
 * RewardsLoginPendingFragment's base class, and clears it again on unbind.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsLoginPendingRetryFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
    private RewardsLoginPendingRetryFragment target;

    @UiThread
    public RewardsLoginPendingRetryFragment_ViewBinding(RewardsLoginPendingRetryFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws at construction if check_in_footer is missing or is not a RobotoTextView.
        target.footerText = Utils.findRequiredViewAsType(source, R.id.check_in_footer, "field 'footerText'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        RewardsLoginPendingRetryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of running twice; the
        // parent bindings are released last.
        this.target = null;

        target.footerText = null;

        super.unbind();
    }
}
