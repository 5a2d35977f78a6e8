/*
 * Binds the feedback screen's views and click handler onto a FeedbackActivity. The constructor
 * looks up the subject spinner, the detail field and the rate-us button in the source view, stores
 * the first two in the activity's fields, and routes debounced button clicks to rateUs. unbind
 * undoes all of this, and it may run only once per binding.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoEditText;
import com.ixmerex.fan.app.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View rateUsView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subjectSpinner, "field 'subjectSpinner'", Spinner.class);
    target.feedbackDetail = Utils.findRequiredViewAsType(source, R.id.feedbackDetail, "field 'feedbackDetail'", RobotoEditText.class);
    view = Utils.findRequiredView(source, R.id.card_rate_us_button, "method 'rateUs'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateUs();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call finds the target already nulled and throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectSpinner = null;
    target.feedbackDetail = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it alive.
    rateUsView.setOnClickListener(null);
    rateUsView = null;

    super.unbind();
  }
}
