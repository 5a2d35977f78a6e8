/*
 * Resolves the demo trigger for a feature (2 light show, 3 selfie cam, 4 trivia), finds the item
 * in the CUE services that carries it, and gathers that item's image URLs for CacheUrls, all on
 * the network executor. loadDemoTrigger is the entry point. It calls getDemoTrigger, then
 * cacheDemoAssets, which uses findTriggerable and hasTrigger, and finally posts that trigger. A
 * feature outside those three yields a posted null.
 */
package com.selrodor.live.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.CUETriggerable;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.helpers.CacheUrls;
import com.selrodor.live.viewmodel.SingleLiveEvent;

import java.util.List;
import java.util.Set;

public class DemoTriggerLoader {

    /**
     * Application context, so the loader does not keep the caller's context alive through the
     * background work.
     */
    private final Context appContext;

    public DemoTriggerLoader(final Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns at once; the value arrives later from the network executor.
     */
    @NonNull
    public LiveData<String> loadDemoTrigger(@NonNull final DemoRequest request) {
        CUEData cueData = request.data;
        int    feature  = request.feature;

        SingleLiveEvent<String> result = new SingleLiveEvent<>();

        AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String triggerId = getDemoTrigger(cueData, feature);
                if (triggerId == null) {
                    result.postValue(null);
                    return;
                }

                // Runs before the trigger is posted, so observers get the value only after
                // cacheDemoAssets has returned.
                cacheDemoAssets(cueData, feature, triggerId);

                result.postValue(triggerId);
            }
        });

        return result;
    }

    private void cacheDemoAssets(@NonNull final CUEData cueData,
                                 final int feature,
                                 @NonNull final String triggerId) {

        // A null result fails every instanceof check below and ends in the final else.
        CUETriggerable triggerable = findTriggerable(cueData, feature, triggerId);

        // Gather all image URLs from the triggerable
        Set<String> urls;
        if (triggerable instanceof LightShow) {
            urls = CacheUrls.collectLightShowUrls(appContext, (LightShow) triggerable);
        } else if (triggerable instanceof SelfieCam) {
            urls = CacheUrls.collectSelfieCamUrls(appContext, (SelfieCam) triggerable);
        } else if (triggerable instanceof TriviaGame) {
            urls = CacheUrls.collectTriviaUrls(appContext, (TriviaGame) triggerable);
        } else {
            return;
        }

        // Passes the collected URL set to CacheUrls.countCached.
        CacheUrls.countCached(appContext, urls);
    }

    /**
     * A non-null demo trigger in cueData wins over the string resource. For example, feature 3
     * with no selfie cam trigger set yields the cue_demo_sc_trigger_03 text. Any feature other
     * than 2, 3 or 4 gives null, which loadDemoTrigger posts as is.
     */
    @Nullable
    private String getDemoTrigger(@NonNull final CUEData cueData, int feature) {
        final String triggerId;

        switch (feature) {
            case CUETriggerable.TYPE_LIGHTSHOW:
                triggerId = cueData.getDemoTriggerLightShow() != null
                        ? cueData.getDemoTriggerLightShow()
                        : appContext.getString(R.string.cue_demo_ls_trigger_03);
                break;

            case CUETriggerable.TYPE_SELFIECAM:
                triggerId = cueData.getDemoTriggerSelfieCam() != null
                        ? cueData.getDemoTriggerSelfieCam()
                        : appContext.getString(R.string.cue_demo_sc_trigger_03);
                break;

            case CUETriggerable.TYPE_TRIVIA:
                triggerId = cueData.getDemoTriggerTrivia() != null
                        ? cueData.getDemoTriggerTrivia()
                        : appContext.getString(R.string.cue_demo_trivia_trigger_03);
                break;

            default:
                return null;
        }

        return triggerId;
    }

    /**
     * Null services, or a null list for the feature, give null. Otherwise the method returns the
     * first triggerable whose service holds the trigger.
     */
    @Nullable
    private CUETriggerable findTriggerable(@NonNull CUEData cueData,
                                            int feature,
                                            @NonNull String triggerId)
    {
        final CUEServices services = cueData.getServices();
        if (services == null) {
            return  null;
        }

        List<? extends CUETriggerable> triggerables;

        switch (feature) {
            case CUETriggerable.TYPE_LIGHTSHOW:
                triggerables = services.getLightShows();
                break;

            case CUETriggerable.TYPE_SELFIECAM:
                triggerables = services.getSelfieCams();
                break;

            case CUETriggerable.TYPE_TRIVIA:
                triggerables = services.getTriviaGames();
                break;

            default:
                return null;
        }

        if (triggerables == null) {
            return null;
        }

        for (CUETriggerable triggerable : triggerables) {
            if (hasTrigger(triggerable.getService(), triggerId)) {
                return triggerable;
            }
        }

        return null;
    }

    /**
     * Matching uses exact, case-sensitive String.equals on each trigger symbol.
     */
    private boolean hasTrigger(@NonNull final CUEService service, @NonNull final String triggerId) {
        for (CUETrigger trigger : service.getTriggers()) {
            if (trigger.getSymbol().equals(triggerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Immutable pair passed to loadDemoTrigger; the enclosing class reads its private fields
     * directly.
     */
    public static class DemoRequest {

        @NonNull
        private final CUEData data;

        private final int feature;

        public DemoRequest(@NonNull CUEData cueData, int feature) {
            this.data = cueData;
            this.feature = feature;
        }
    }
}
