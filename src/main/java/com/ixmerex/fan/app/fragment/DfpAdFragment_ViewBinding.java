/*
 * Assigns the required DFP ad view from a root view into DfpAdFragment.ad, and nulls it on unbind.
 * A second unbind throws IllegalStateException because target is already cleared.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;

public class DfpAdFragment_ViewBinding implements Unbinder {
    private DfpAdFragment target;

    @UiThread
    public DfpAdFragment_ViewBinding(DfpAdFragment target, View source) {
        this.target = target;

        target.ad = Utils.findRequiredViewAsType(source, R.id.dfpAd, "field 'ad'", DFPAd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DfpAdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ad = null;
    }
}
