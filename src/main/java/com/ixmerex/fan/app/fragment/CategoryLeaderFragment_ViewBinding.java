/*
 * Binds seven views of a category-leader layout into the fields of a CategoryLeaderFragment, then
 * clears them again. The constructor finds each id in the given root view, checks that it has the
 * expected widget type, and assigns it to the fragment. unbind nulls the same fields, and it can
 * be called only once.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class CategoryLeaderFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private CategoryLeaderFragment target;

    @UiThread
    public CategoryLeaderFragment_ViewBinding(CategoryLeaderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or has another type; the
        // quoted field name is used in that error message.
        target.headshot = Utils.findRequiredViewAsType(source, R.id.headshot, "field 'headshot'", ImageView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", RobotoTextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", RobotoTextView.class);
        target.playerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'playerNumber'", RobotoTextView.class);
        target.demographic = Utils.findRequiredViewAsType(source, R.id.demographic, "field 'demographic'", RobotoTextView.class);
        target.homeTown = Utils.findRequiredViewAsType(source, R.id.home_town, "field 'homeTown'", RobotoTextView.class);
        target.categoryLeaderHeader = Utils.findRequiredViewAsType(source, R.id.categoryLeaderHeader, "field 'categoryLeaderHeader'", RobotoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryLeaderFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headshot = null;
        target.firstName = null;
        target.lastName = null;
        target.playerNumber = null;
        target.demographic = null;
        target.homeTown = null;
        target.categoryLeaderHeader = null;
    }
}
