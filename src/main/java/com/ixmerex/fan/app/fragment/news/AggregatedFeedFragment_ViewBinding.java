/*
 * Binds the news list fragment's list, empty-state container, progress bar and message text, and
 * wires the back-home and preferences buttons to the fragment's methods. The two clickable views
 * are kept in fields so unbind can detach their listeners. The base class is unbound last.
 */
package com.ixmerex.fan.app.fragment.news;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

public class AggregatedFeedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AggregatedFeedFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View backHomeView;

  private View preferencesView;

  @UiThread
  public AggregatedFeedFragment_ViewBinding(AggregatedFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.newsList = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", RecyclerView.class);
    target.noNewsContainer = Utils.findRequiredViewAsType(source, R.id.no_news_container, "field 'noNewsContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noResultsMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'noResultsMessage'", RobotoTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_home, "method 'backHome'");
    backHomeView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap calls backHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences, "method 'preferences'");
    preferencesView = view;
    // The preferences button gets the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.preferences();
      }
    });
  }

  @Override
  public void unbind() {
    AggregatedFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.noNewsContainer = null;
    target.progressBar = null;
    target.noResultsMessage = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment after unbinding.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    preferencesView.setOnClickListener(null);
    preferencesView = null;

    // The base bindings are cleared after this subclass's.
    super.unbind();
  }
}
