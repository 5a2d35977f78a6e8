/*
 * Binds the title, description WebView and points views of the prize detail fragment on top of the
 * base RewardsBaseFragment bindings, and nulls them again on unbind.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsPrizeDetailFragment_ViewBinding extends RewardsBaseFragment_ViewBinding {
    private RewardsPrizeDetailFragment target;

    @UiThread
    public RewardsPrizeDetailFragment_ViewBinding(RewardsPrizeDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws at construction if the id is missing or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RobotoTextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        RewardsPrizeDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw; the base bindings are released
        // last.
        this.target = null;

        target.title = null;
        target.description = null;
        target.points = null;

        super.unbind();
    }
}
