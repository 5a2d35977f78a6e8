/*
 * Shows an advertising card in the home screen's horizontal list. The constructor inflates and
 * binds the card and narrows it like the game cards. It then initialises the ad view with a server
 * from the remote DFP configuration, but only when the current school has the feature enabled and
 * a configuration exists. The screen is captured from the adapter once. Each bind passes that
 * screen and the adapter position to the ad view and asks it to load. The card has no click action
 * and nothing to reset.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.gms.ads.AdSize;
import com.google.common.base.Strings;

public class HomeScreenDfpAdEventViewHolder extends EventViewHolder {
  /**
   * Read from the adapter once at construction and reused on every bind, so it cannot change for
   * this holder.
   */
  private final RemoteLogger.Screen screen;
  @BindView(R.id.dfpAd)
  DFPAd dfpAd;

  public HomeScreenDfpAdEventViewHolder(Activity activity, final ViewGroup parent, LayoutInflater inflater, EventAdapter adapter) {
    super(inflater.inflate(R.layout.home_screen_dfp_ad, parent, false), adapter);
    ButterKnife.bind(this, itemView);

    // dynamically set the width of the card
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    params.width =
        parent.getMeasuredWidth() - UiUtil.dpToPx(activity.getResources().getInteger(R.integer.home_screen_card_adjustment), activity);
    itemView.setLayoutParams(params);

    DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();
    if (EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool()) && dfpConfiguration != null) {
      final String DFPServer;
      // The home-slide server wins when it is non-empty; null or empty falls back to the default
      // server.
      if (!Strings.isNullOrEmpty(dfpConfiguration.getHomeSlideDfpServer(adapter.getActivity()))) {
        DFPServer = dfpConfiguration.getHomeSlideDfpServer(adapter.getActivity());
      } else {
        DFPServer = dfpConfiguration.getDefaultDfpServer(adapter.getActivity());
      }
      // The ad view is set up for the medium rectangle size.
      dfpAd.init(DFPServer, AdSize.MEDIUM_RECTANGLE);
      // A static call on the ad class, made after init each time a holder is built with ads
      // enabled.
      DFPAd.clearAdViewMap();
    }
    screen = adapter.getScreen();
  }

  @Override
  protected void bind(Event event, Binding binding) {
    dfpAd.setScreen(screen);
    // The position comes from the binding, so a recycled holder reports the slot it is currently
    // showing.
    dfpAd.setPosition(binding.position);
    dfpAd.bind();
  }

  /**
   * The ad view keeps its own state, so reset has nothing to clear.
   */
  @Override
  protected void reset() {

  }

  @Override
  public View.OnClickListener newOnClickListener() {
    // A non-null listener that does nothing, so tapping the ad card has no card-level effect.
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    };
  }
}
