package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad slot served by Google Ad Manager (DFP): init names the ad unit (and size, a banner by
 * default), bind shows the unit's ad view, loading it once. Ad views of list slots are kept per
 * unit and position, so a slot scrolled back into view shows the ad it had; clearAdViewMap drops
 * them when a list is rebuilt. A slot without an ad unit, or whose ad fails, stays hidden.
 */
public class DFPAd extends FrameLayout {

    private static final Map<String, PublisherAdView> AD_VIEWS = new HashMap<>();

    private String adUnit;
    private AdSize adSize = AdSize.BANNER;
    private int position = -1;
    private RemoteLogger.Screen screen;

    public DFPAd(Context context) {
        super(context);
    }

    public DFPAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void clearAdViewMap() {
        for (PublisherAdView adView : AD_VIEWS.values()) {
            adView.destroy();
        }
        AD_VIEWS.clear();
    }

    public void init(String adUnit) {
        init(adUnit, AdSize.BANNER);
    }

    public void init(String adUnit, AdSize adSize) {
        this.adUnit = adUnit;
        this.adSize = adSize;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScreen(RemoteLogger.Screen screen) {
        this.screen = screen;
    }

    /** Shows the slot's ad view, creating and loading it the first time. */
    public void bind() {
        removeAllViews();
        if (Strings.isNullOrEmpty(adUnit)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String key = adUnit + '#' + adSize + '#' + position + '#' + screen;
        PublisherAdView adView = AD_VIEWS.get(key);
        if (adView == null) {
            final PublisherAdView newAdView = new PublisherAdView(getContext());
            adView = newAdView;
            adView.setAdUnitId(adUnit);
            adView.setAdSizes(adSize);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (newAdView.getParent() instanceof View) {
                        ((View) newAdView.getParent()).setVisibility(View.GONE);
                    }
                }
            });
            adView.loadAd(new PublisherAdRequest.Builder().build());
            AD_VIEWS.put(key, adView);
        } else if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        addView(adView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
