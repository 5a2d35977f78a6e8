/*
 * Image view that shows an ad chosen by unit key, hides itself and an optional parent when no key
 * matches, and opens the ad's URL on tap. setupAd tries shorter and shorter slash-joined keys
 * built from the given unit stack. On the first ad that has an image, it sets the click listener,
 * logs impressions for newly viewable ids, and loads the image with a fade-in. setParent must be
 * called before setupAd for the parent's visibility to follow, and setActive is forwarded to the
 * impression monitor.
 */
package com.ixmerex.fan.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.model.realm.Ad;
import com.ixmerex.fan.rx.CombinationPair;
import com.ixmerex.fan.rx.Observables;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.collect.Sets;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Set;

public class StaticAd extends ImageView implements View.OnClickListener {
    /**
     * Unit keys. The ones ending in a slash are prefixes that get an id appended, as in
     * TEAM-EVENT/ plus an event id.
     */
    public static final String MAP = "MAP";
    public static final String EVENT = "EVENT";
    public static final String TEAM_EVENT = "TEAM-EVENT/";
    public static final String SCHEDULE = "SCHEDULE";
    public static final String REDEEMABLES = "REDEEMABLES";
    public static final String PLACES = "PLACES";
    public static final String REWARDS = "REWARDS";
    public static final String TEAM_DETAIL = "TEAM-DETAIL/";
    public static final String TEAM_FALLBACK = "TEAM/";

    private Ad ad;
    private final ImpressionMonitor promoImpressionMonitor = new ImpressionMonitor();
    private ViewGroup parent;
    private Disposable impressionSubscription;

    public StaticAd(Context context) {
        super(context);
    }

    public StaticAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void setupAd(String... unitStack) {
        if (unitStack == null || unitStack.length == 0) {
            setVisibility(GONE);
            if (parent != null) parent.setVisibility(GONE);
            return;
        }

        // Each pass of the outer loop drops one trailing element. For {"SCHEDULE","a","b"} it
        // tries SCHEDULE/a/b, then SCHEDULE/a, then SCHEDULE.
        for (int i = unitStack.length; i > 0; i--) {
            String unitToTry = "";

            for (int k =0; k < i; k++) {

                //Given "Event" passed as the first unit, check "team event" first
                //Expecting a passed unit stack like {"EVENT", "event id"} and triggering fast failure with {"EVENT"}
                if (k==0 && i>1 && unitStack[0].equalsIgnoreCase(EVENT)) {
                    // For {"EVENT","42"} the first pass starts with TEAM-EVENT/ and appends 42,
                    // giving TEAM-EVENT/42. The last pass, where i is 1, builds plain EVENT.
                    unitToTry = TEAM_EVENT;
                } else {
                    // A slash is added only between parts, and never after a part that already
                    // ends in one.
                    if (!unitToTry.isEmpty() && !unitToTry.endsWith("/")) unitToTry += "/";
                    unitToTry += unitStack[k];
                }
            }

            ad = App.dataService().fetchAdByUnit(unitToTry);

            // An ad without an image counts as no match, and the search continues with a shorter
            // key.
            if (ad != null && ad.getImage() != null) {
                setVisibility(VISIBLE);
                if (parent != null) parent.setVisibility(VISIBLE);
                setOnClickListener(this);
                // Sets.difference keeps the ids in getNext that are not in getPrevious, so only
                // those trigger a log. The log uses the current ad's fields, not the emitted id.
                if (impressionSubscription != null) impressionSubscription.dispose();
                impressionSubscription = Observables.combinePrevious(promoImpressionMonitor.getImpressions())
                        .flatMapIterable(new Function<CombinationPair<Set<String>>, Iterable<String>>() {
                            @Override
                            public Iterable<String> apply(CombinationPair<Set<String>> pair) {
                                return Sets.difference(pair.getNext(), pair.getPrevious());
                            }
                        })
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String aBoolean) {
                                RemoteLogger.logStaticAdViewed(RemoteLogger.RemoteLogEvent.static_ad_impression, ad.getId(), ad.getUnit(), ad.getAnalyticsKey());
                            }
                        });

                // The monitor is given only this ad's id as viewable.
                Set<String> items = new HashSet<>();
                items.add(ad.getId());
                promoImpressionMonitor.setViewables(items);

                PicassoUtil.LoadWithImageLoader(ad.getImage(), ImageLoadingStrategy.CENTER_INSIDE,
                        com.ixmerex.fan.app.R.drawable.ph_fno, new PicassoSupportCallback() {

                            @Override
                            public void onSuccess() {
                                startFadeIn();
                            }

                            @Override
                            public void onError() {

                            }
                        }, this);

                // The search stops at the first matching unit.
                return;

            }
        }

        setVisibility(GONE);
        if (parent != null) parent.setVisibility(GONE);

        // Reached only when no key matched. For an EVENT or TEAM-DETAIL/ stack, the search
        // restarts with TEAM/ plus the second element, for example TEAM/42 and then TEAM/. That
        // call's first element is TEAM/, so this fallback does not run a second time.
        if (unitStack.length > 1 && (unitStack[0].equalsIgnoreCase(EVENT) || unitStack[0].equalsIgnoreCase(TEAM_DETAIL))) {
            setupAd(TEAM_FALLBACK, unitStack[1]);
        }
    }

    public void setActive(boolean active) {
        promoImpressionMonitor.setActive(active);
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing when the ad has no URL. Otherwise the URL opens in the in-app web
        // view, which casts the view's context to an Activity, and the tap is logged.
        if (ad == null || ad.getUrl() == null || ad.getUrl().isEmpty()) return;
        UiUtil.openInternalWebview((Activity) getContext(), ad.getUrl());
        RemoteLogger.logStaticAdClicked(RemoteLogger.RemoteLogEvent.static_ad_tap, ad.getId(), ad.getUnit(), ad.getAnalyticsKey(), ad.getUrl());
    }


    public void startFadeIn() {
        // Fades from 20% to full opacity over 250 ms and keeps the final state. It is started only
        // after the image loads successfully.
        AlphaAnimation fadeImage = new AlphaAnimation(0.2f, 1.0f);
        fadeImage.setDuration(250);
        fadeImage.setStartOffset(0);
        fadeImage.setFillAfter(true);
        startAnimation(fadeImage);
    }

}
