/*
 * Connects a RosterListBase to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it, and routes clicks on the sort button to
 * onSortClick. unbind reverses this by clearing the fields and the click listener, and it may run
 * only once per binding.
 */
package com.ixmerex.fan.app.fragment.team;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoEditText;
import com.ixmerex.fan.app.R;

public class RosterListBase_ViewBinding implements Unbinder {
  private RosterListBase target;

  /**
   * Kept so unbind can still remove the click listener after the target's sortTypeButton field has
   * been cleared.
   */
  private View sortTypeButtonView;

  @UiThread
  public RosterListBase_ViewBinding(final RosterListBase target, View source) {
    this.target = target;

    View view;
    target.rosterList = Utils.findRequiredViewAsType(source, R.id.roster_list, "field 'rosterList'", RecyclerView.class);
    target.sortFilterEntry = Utils.findRequiredViewAsType(source, R.id.sort_filter_entry, "field 'sortFilterEntry'", RobotoEditText.class);
    view = Utils.findRequiredView(source, R.id.sort_type_button, "field 'sortTypeButton' and method 'onSortClick'");
    target.sortTypeButton = Utils.castView(view, R.id.sort_type_button, "field 'sortTypeButton'", ImageButton.class);
    sortTypeButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // opens only one sort popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClick();
      }
    });
    target.sortContainer = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sortContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterListBase target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rosterList = null;
    target.sortFilterEntry = null;
    target.sortTypeButton = null;
    target.sortContainer = null;

    sortTypeButtonView.setOnClickListener(null);
    sortTypeButtonView = null;
  }
}
