/*
 * Gathers the remote resource URLs that selfie cam, light show and trivia models refer to,
 * skipping the ones that point into the app bundle, and then counts how many of a set were made
 * available locally. Results are HashSets, so a URL used by several filters or flashes is fetched
 * only once. countCached sends each URL through ImageResourceUtils.ensureCached, which is marked
 * @WorkerThread and can block on downloads or prefetches, so it must run off the main thread.
 */
package com.selrodor.live.utils.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.selfiecam.Filter;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.model.trivia.TriviaGame;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheUrls {
    public static Set<String> collectSelfieCamUrls(@NonNull Context context,
                                                   @NonNull SelfieCam selfieCam) {
        final Set<String> urls = new HashSet<>();
        // The bottom image URL is added without the empty and bundled checks that the other URLs
        // get.
        urls.add(selfieCam.getBottomImageUrl());

        final List<Filter> filters = selfieCam.getFilters();
        // With no filter list the result holds only the bottom image URL.
        if (filters == null) {
            return urls;
        }

        for (Filter filter : filters) {
            final String url = filter.getUrl();
            if (!ImageResourceUtils.isBundledResource(context, url)) {
                urls.add(url);
            }
        }

        return urls;
    }

    public static Set<String> collectLightShowUrls(@NonNull Context context,
                                                   @NonNull LightShow lightShow) {
        final Set<String> urls = new HashSet<>();

        for (Flash flash : lightShow.getSequence()) {
            final String url = flash.getUrl();
            if (!TextUtils.isEmpty(url) && !ImageResourceUtils.isBundledResource(context, url)) {
                urls.add(url);
            }
        }

        return urls;
    }

    public static Set<String> collectTriviaUrls(@NonNull Context context,
                                                @NonNull TriviaGame triviaGame) {
        final Set<String> urls = new HashSet<>();

        final String sponsorImageUrl = triviaGame.getSponsorImageURL();

        if (!TextUtils.isEmpty(sponsorImageUrl)
                && !ImageResourceUtils.isBundledResource(context, sponsorImageUrl)) {
            urls.add(sponsorImageUrl);
        }

        return urls;
    }

    /**
     * The count includes only URLs for which ensureCached returned true. Bundled URLs and unknown
     * file types return false, so the count can be lower than urls.size(). For example, a set with
     * one bundled png and one remote jpg gives 0 + 1 = 1.
     */
    public static int countCached(@NonNull Context context, @NonNull Set<String> urls) {
        int cnt = 0;
        for (String url : urls) {
            if (ImageResourceUtils.ensureCached(context, url)) {
                ++cnt;
            }
        }
        return cnt;
    }
}
