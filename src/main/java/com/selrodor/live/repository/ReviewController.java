/*
 * Decides whether to ask the user for a review and handles the rating they give, recording in the
 * "reviews" preferences when the store page was opened. shouldRequestReview keeps returning true
 * until submitRating stores that time.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;
import com.selrodor.live.model.CUEData;

public final class ReviewController {

    private final Context context;

    private final SharedPreferences prefs;

    public ReviewController(final Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("reviews", Context.MODE_PRIVATE);
    }

    /**
     * Features 11 and 5 never get a request. Otherwise the CUE data flag must be on and no
     * timestamp may be stored; the default of 0 means never asked.
     */
    public final boolean shouldRequestReview(final int features, final CUEData cueData) {
        // no review request for these features
        if (features == 11 || features == 5) {
            return false;
        }

        if (!cueData.isRequestReviewEnabled()) {
            return false;
        }

        final long lastRequest = prefs.getLong("pref:review_requested", 0);
        return lastRequest <= 0;
    }

    public final void submitRating(final int rating, final int feature) {
        final AnalyticsEvent event = new AnalyticsEvent.Builder("rating")
                .addParam("service", String.valueOf(feature))
                .addParam("stars", String.valueOf(rating))
                .build();
        Analytics.logEvent(context, event);

        // Ratings 1 to 3 are only logged, so a review can be requested again. A rating of 4 or
        // more opens the Play Store page for this package and then records the time.
        if (rating < 4) {
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.setPackage("com.android.vending");
        context.startActivity(intent);

        prefs.edit()
                .putLong("pref:review_requested", System.currentTimeMillis())
                .apply();
    }

}
