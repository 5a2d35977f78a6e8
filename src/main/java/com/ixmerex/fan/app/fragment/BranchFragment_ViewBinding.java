/*
 * Binds a BranchFragment's banner image, progress bar and card list from its inflated view after
 * the base fragment's bindings, and clears them again on unbind. The constructor throws when any
 * of the three views is missing or has another type.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class BranchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BranchFragment target;

  @UiThread
  public BranchFragment_ViewBinding(BranchFragment target, View source) {
    super(target, source);
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.branchBanner, "field 'banner'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.branchProgressBar, "field 'progressBar'", ProgressBar.class);
    target.cards = Utils.findRequiredViewAsType(source, R.id.branchCards, "field 'cards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchFragment target = this.target;
    // Only one unbind is allowed: the first sets target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.progressBar = null;
    target.cards = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
