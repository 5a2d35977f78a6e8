/*
 * Runs on the network executor. It gathers the header image, demo trigger and demo track values,
 * then the URLs of each light show, selfie cam and trivia game through CacheUrls. When
 * CueHelper.hasDefaultApiKey is true, only items that pass the demo trigger check contribute. The
 * finished set goes to CacheUrls.countCached, and its count is posted.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.helpers.CacheUrls;
import com.selrodor.live.utils.helpers.CueHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePreloadRepository {

    private Context context;

    public ImagePreloadRepository(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Collects the unique URLs used by the given CUEData and counts how many of
     * them are already cached.
     *
     * @param data the parsed CUEData.
     * @return a LiveData emitting the number of cached entries.
     */
    public LiveData<Integer> countImagesToPreload(@NonNull final CUEData data) {
        // A new LiveData per call, receiving one count.
        final MutableLiveData<Integer> result = new MutableLiveData<>();

        AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Resources   resources   = context.getResources();
                final boolean     useDemoMode = CueHelper.hasDefaultApiKey(context);
                // A HashSet, so a URL shared by several items or fields is counted once.
                final Set<String> urls        = new HashSet<>();

                final String headerImage = data.getClientImageUrl();
                if (!TextUtils.isEmpty(headerImage)) {
                    urls.add(headerImage);
                }

                final String demoBcn = data.getDemoTriggerLightShow();
                if (!TextUtils.isEmpty(demoBcn)) {
                    urls.add(demoBcn);
                }

                final String demoSc = data.getDemoTriggerSelfieCam();
                if (!TextUtils.isEmpty(demoSc)) {
                    urls.add(demoSc);
                }

                // Reads the same light show value as demoBcn, so the set keeps a single copy.
                final String demoTrigger = data.getDemoTriggerLightShow();
                if (!TextUtils.isEmpty(demoTrigger)) {
                    urls.add(demoTrigger);
                }

                final String demoTrack = data.getDemoTrackUrl();
                if (!TextUtils.isEmpty(demoTrack)) {
                    urls.add(demoTrack);
                }

                // With no services, only the top-level URLs above are counted.
                final CUEServices services = data.getServices();
                if (services != null) {

                    List<LightShow> lightShows = services.getLightShows();
                    if (lightShows != null) {
                        List<String> triggers = buildTriggerList(resources, data.getDemoTriggerLightShow(), R.string.cue_demo_ls_trigger_03);
                        for (LightShow lightShow : lightShows) {
                            // In demo mode an item is skipped when CueHelper.hasAnyTrigger returns
                            // false for it against the list. Outside demo mode every item is
                            // collected.
                            if (useDemoMode && !CueHelper.hasAnyTrigger(lightShow, triggers)) continue;
                            urls.addAll(CacheUrls.collectLightShowUrls(context, lightShow));
                        }
                    }

                    List<SelfieCam> selfieCams = services.getSelfieCams();
                    if (selfieCams != null) {
                        List<String> triggers = buildTriggerList(resources, data.getDemoTriggerSelfieCam(), R.string.cue_demo_sc_trigger_03);
                        for (SelfieCam selfieCam : selfieCams) {
                            if (useDemoMode && !CueHelper.hasAnyTrigger(selfieCam, triggers)) continue;
                            urls.addAll(CacheUrls.collectSelfieCamUrls(context, selfieCam));
                        }
                    }

                    List<TriviaGame> games = services.getTriviaGames();
                    if (games != null) {
                        List<String> triggers = buildTriggerList(resources, data.getDemoTriggerTrivia(), R.string.cue_demo_trivia_trigger_03);
                        for (TriviaGame game : games) {
                            if (useDemoMode && !CueHelper.hasAnyTrigger(game, triggers)) continue;
                            urls.addAll(CacheUrls.collectTriviaUrls(context, game));
                        }
                    }
                }

                // Uses postValue because this runs off the main thread.
                final int count = CacheUrls.countCached(context, urls);
                result.postValue(count);
            }
        });

        return result;
    }

    @NonNull
    private List<String> buildTriggerList(@NonNull Resources resources,
                                          @Nullable String demoTrigger,
                                          @StringRes int defaultTriggerResId)
    {
        // The singleton list is immutable, so it is copied into an ArrayList before the server
        // trigger can be appended.
        List<String> triggers = new ArrayList<>(Collections.singletonList(resources.getString(defaultTriggerResId)));

        // A null demo trigger leaves a one-element list holding the resource default. A non-null
        // value gives two entries, with the default first.
        if (demoTrigger != null) {
            triggers.add(demoTrigger);
        }

        return triggers;
    }
}
