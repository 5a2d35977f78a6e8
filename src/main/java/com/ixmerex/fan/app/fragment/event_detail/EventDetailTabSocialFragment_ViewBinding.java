/*
 * Binds the social tab's web view, empty-state text and refresh row, and routes taps on the
 * refresh row to refreshWebview. unbind clears the three fields, detaches that listener and then
 * calls the base unbind; a second call throws.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

public class EventDetailTabSocialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventDetailTabSocialFragment target;

  /**
   * Kept so unbind can remove the listener after target.refresh has been nulled.
   */
  private View refreshView;

  @UiThread
  public EventDetailTabSocialFragment_ViewBinding(EventDetailTabSocialFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.tweetWebView, "field 'webView'", WebView.class);
    target.noTweetsAvailable = Utils.findRequiredViewAsType(source, R.id.noTweetsAvailable, "field 'noTweetsAvailable'", RobotoTextView.class);
    // One lookup feeds both the field cast and the listener; a missing id fails with a message
    // naming both.
    View refresh = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refreshWebview'");
    target.refresh = Utils.castView(refresh, R.id.refresh, "field 'refresh'", RelativeLayout.class);
    refreshView = refresh;
    refresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refreshWebview();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailTabSocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noTweetsAvailable = null;
    target.refresh = null;

    // Detaching drops the anonymous listener's reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;

    super.unbind();
  }
}
