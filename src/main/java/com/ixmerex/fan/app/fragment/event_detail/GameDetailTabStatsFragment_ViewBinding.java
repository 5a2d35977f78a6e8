/*
 * Looks up the stats tab's views by id in the inflated layout, stores them in the fragment's
 * fields, and routes clicks on the away-stats button to the fragment's clickAwayStatsButton
 * handler. The constructor must run on the UI thread and binds the base fragment's views before
 * its own. Every lookup here is required, so a missing view or one of the wrong type makes
 * construction fail instead of leaving a null field. unbind reverses the binding: it nulls each
 * field, detaches the click listener and then hands over to the base binding.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;
import com.ixmerex.fan.app.widget.StickyScrollView;

public class GameDetailTabStatsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GameDetailTabStatsFragment target;

  private View awayStatsButtonView;

  @UiThread
  public GameDetailTabStatsFragment_ViewBinding(GameDetailTabStatsFragment target, View source) {
    // The base binding fills the inherited fields first, so this class only handles the fields the
    // stats fragment declares.
    super(target, source);

    // Kept so that unbind can reach the fragment; setting it to null later is what marks the
    // bindings as cleared.
    this.target = target;

    target.noStats = Utils.findRequiredViewAsType(source, R.id.noStats, "field 'noStats'", RelativeLayout.class);
    target.gameStart = Utils.findRequiredViewAsType(source, R.id.gameStart, "field 'gameStart'", RobotoTextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", RobotoTextView.class);
    target.checkLater = Utils.findRequiredViewAsType(source, R.id.checkLater, "field 'checkLater'", RobotoTextView.class);
    target.gameStats = Utils.findRequiredViewAsType(source, R.id.gameStats, "field 'gameStats'", LinearLayout.class);
    target.statsLayout = Utils.findRequiredViewAsType(source, R.id.statsLayout, "field 'statsLayout'", LinearLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.statsScroll = Utils.findRequiredViewAsType(source, R.id.statsScroll, "field 'statsScroll'", StickyScrollView.class);
    target.sportRadarLogo = Utils.findRequiredViewAsType(source, R.id.sportRadarLogo, "field 'sportRadarLogo'", ImageView.class);
    target.awayStats = Utils.findRequiredViewAsType(source, R.id.awayStats, "field 'awayStats'", RelativeLayout.class);
    // Looked up once as a plain View so that the same instance can be cast into the field and also
    // given the listener. The description names both the field and the method, for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.awayStatsButton, "field 'awayStatsButton' and method 'clickAwayStatsButton'");
    target.awayStatsButton = Utils.castView(view, R.id.awayStatsButton, "field 'awayStatsButton'", RobotoTextView.class);
    // Kept apart from target.awayStatsButton because unbind nulls that field before it removes the
    // listener.
    awayStatsButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so the handler is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAwayStatsButton();
      }
    });
    target.dateStatusMessage = Utils.findRequiredViewAsType(source, R.id.dateStatusMessage, "field 'dateStatusMessage'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    GameDetailTabStatsFragment target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noStats = null;
    target.gameStart = null;
    target.dateTime = null;
    target.checkLater = null;
    target.gameStats = null;
    target.statsLayout = null;
    target.loadingProgressBar = null;
    target.statsScroll = null;
    target.sportRadarLogo = null;
    target.awayStats = null;
    target.awayStatsButton = null;
    target.dateStatusMessage = null;

    // Removing the listener drops the anonymous listener, which still refers to the fragment.
    awayStatsButtonView.setOnClickListener(null);
    awayStatsButtonView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
