/*
 * Binds the events list screen's views (the list, the empty-state view and text, and the ad
 * containers) onto EventsFragment fields, on top of the base fragment's bindings. unbind clears
 * these fields and then lets the base binding clear its own.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;

public class EventsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    // The base binding runs first, so its fields are already set when this class binds the
    // events-specific views.
    super(target, source);
    this.target = target;

    target.eventsList = Utils.findRequiredViewAsType(source, R.id.eventsList, "field 'eventsList'", RecyclerView.class);
    // The view is bound as a plain View with no cast, so any view type under this id is accepted.
    target.noEvents = Utils.findRequiredView(source, R.id.noEvents, "field 'noEvents'");
    target.staticAd = Utils.findRequiredViewAsType(source, R.id.eventStaticAd, "field 'staticAd'", StaticAd.class);
    target.dfpContainer = Utils.findRequiredViewAsType(source, R.id.eventDfpAd, "field 'dfpContainer'", DFPAd.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.noEventsText = Utils.findRequiredViewAsType(source, R.id.noEventsText, "field 'noEventsText'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind fails here, before super.unbind could run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsList = null;
    target.noEvents = null;
    target.staticAd = null;
    target.dfpContainer = null;
    target.adContainer = null;
    target.noEventsText = null;

    // The subclass fields are cleared first, then the base binding releases the fields it set and
    // marks itself cleared.
    super.unbind();
  }
}
