/*
 * Turns main-thread requests into LiveData loads of CUEData, a JSON download and a single resource
 * prefetch. Each goes through a switchMap, so a new request replaces the result of the previous
 * one. fetch feeds mDataRequest, whose repository result is wrapped with the demo flag and then
 * unwrapped in the constructor. Before reaching the mCueData mediator, the data starts a
 * demo-track prefetch and has its images counted for preloading. The two trigger mappers then
 * derive light shows and trivia games from mCueData. Mediator sources are only observed while the
 * mediator has active observers, so nothing loads until getCueData, getLightShows or
 * getTriviaGames is observed.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.selrodor.live.common.StringPair;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.repository.CueDataFetcher;
import com.selrodor.live.repository.CueDataRepository;
import com.selrodor.live.repository.ImagePreloadRepository;
import com.selrodor.live.repository.prefetch;
import com.selrodor.live.utils.loader.LightShowTriggerMapper;
import com.selrodor.live.utils.loader.TriviaGameTriggerMapper;

import java.util.Map;

@Keep
public class CUEDataViewModel extends AndroidViewModel {
    private static final String TAG = "CUEDataViewModel";
    private static final boolean DEBUG = false;

    @NonNull
    private final CueDataRepository mCueDataRepository;

    @NonNull
    private final CueDataFetcher mDownloadJSONRepository;

    @NonNull
    private final prefetch mDownloadResourceRepository;

    @NonNull
    private final ImagePreloadRepository mPrefetchResourcesRepository;

    @NonNull
    private final LightShowTriggerMapper mLightShowsMapper = new LightShowTriggerMapper();

    @NonNull
    private final TriviaGameTriggerMapper mTriviaGameMapper = new TriviaGameTriggerMapper();
    @NonNull
    private final MutableLiveData<Boolean> mDataRequest = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<StringPair> mJsonRequest = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<String> mResourceRequest = new MutableLiveData<>();


    /**
     * The switchMap functions here and below read repositories that the constructor assigns only
     * after field initializers have run. This works because a function is only called once a
     * request has been set on a constructed instance.
     */
    @NonNull
    private final LiveData<Boolean> mJsonResponse = Transformations.switchMap(mJsonRequest, new Function<StringPair, LiveData<Boolean>>() {
        @Override
        public LiveData<Boolean> apply(@NonNull StringPair pair) {
            return mDownloadJSONRepository.load(pair);
        }
    });
    /**
     * A null url returns null, which makes switchMap drop the previous resource source without
     * adding a new one, so the result keeps its last value.
     */
    @NonNull
    private final LiveData<prefetch.PrefetchResult> mResourceResponse = Transformations.switchMap(mResourceRequest, new Function<String, LiveData<prefetch.PrefetchResult>>() {
        @Override
        public LiveData<prefetch.PrefetchResult> apply(@Nullable String url) {
            return (url == null) ? null : mDownloadResourceRepository.loadResource(url);
        }
    });
    /**
     * Pairs each CUEData emitted by loadData with the isDemo flag of the fetch call that triggered
     * it; a later fetch stops forwarding the earlier load.
     */
    @NonNull
    private final LiveData<Pair<Boolean, CUEData>> mCueDataRequest = Transformations.switchMap(mDataRequest, new Function<Boolean, LiveData<Pair<Boolean, CUEData>>>() {
        @Override
        public LiveData<Pair<Boolean, CUEData>> apply(final Boolean isDemo) {
            return Transformations.map(mCueDataRepository.loadData(), new Function<CUEData, Pair<Boolean, CUEData>>() {
                @Override
                public Pair<Boolean, CUEData> apply(CUEData data) {
                    return new Pair<>(isDemo, data);
                }
            });
        }
    });

    /**
     * Fed only by the source added in the constructor, through postValue, so each value arrives on
     * the main thread after the observer has returned.
     */
    @NonNull
    private final MediatorLiveData<CUEData> mCueData = new MediatorLiveData<>();

    /**
     * Recomputed on every mCueData emission; null data yields a null map instead of calling the
     * mapper.
     */
    @NonNull
    private final LiveData<Map<String, LightShow>> mLightShows = Transformations.map(mCueData, new Function<CUEData, Map<String, LightShow>>() {
        @Override
        public Map<String, LightShow> apply(CUEData cueData) {
            return (cueData == null) ? null : mLightShowsMapper.mapLightShows(cueData);
        }
    });
    @NonNull
    private final LiveData<Map<String, TriviaGame>> mTriviaGames = Transformations.map(mCueData, new Function<CUEData, Map<String, TriviaGame>>() {
        @Override
        public Map<String, TriviaGame> apply(CUEData cueData) {
            return (cueData == null) ? null : mTriviaGameMapper.mapTriviaGames(cueData);
        }
    });


    public CUEDataViewModel(@NonNull Application application) {
        super(application);

        mCueDataRepository = new CueDataRepository(application);
        mDownloadJSONRepository = new CueDataFetcher(application);
        mDownloadResourceRepository = new prefetch(application);
        mPrefetchResourcesRepository = new ImagePreloadRepository(application);
        // Unwraps each pair to its CUEData so the observer and the downstream maps see the data
        // alone.
        mCueData.addSource(Transformations.map(mCueDataRequest, new Function<Pair<Boolean, CUEData>, CUEData>() {
            @Override
            public CUEData apply(Pair<Boolean, CUEData> result) {
                if (result.second != null) {
                    /**
                     * start prefetch of asset file
                     */
                    mResourceRequest.postValue(result.second.getDemoTrackUrl());
                }
                return result.second;
            }
        }), new Observer<CUEData>() {
            @Override
            public void onChanged(@Nullable CUEData data) {

                if (data != null) {
                    // Image counting runs before the data is republished, and only for non-null
                    // data. Null is still forwarded, so the mappers emit null maps.
                    mPrefetchResourcesRepository.countImagesToPreload(data);
                }

                mCueData.postValue(data);
            }
        });


    }

    /**
     * Retrieves map of LightShows from CUEData
     *
     * @return Lightshows
     */
    @Keep
    @NonNull
    public LiveData<Map<String, LightShow>> getLightShows() {
        return mLightShows;
    }


    /**
     * Retrieves map of TriviaGames from CUEData
     *
     * @return TriviaGames
     */
    @Keep
    @NonNull
    public LiveData<Map<String, TriviaGame>> getTriviaGames() {
        return mTriviaGames;
    }

    /**
     * Retrieves CUEData
     *
     * @return CUEData
     */
    @Keep
    @NonNull
    public LiveData<CUEData> getCueData() {
        return mCueData;
    }


    @Keep
    @MainThread
    public void fetch(boolean isDemo) {
        // setValue dispatches even when the flag equals the previous one, so every call runs
        // loadData again.
        mDataRequest.setValue(isDemo);
    }

    @Keep
    @MainThread
    public void downloadJSONToFile(@NonNull StringPair pair) {
        // Each new pair makes getDownloadDataResult stop following the earlier download.
        mJsonRequest.setValue(pair);
    }

    @Keep
    @MainThread
    public void prefetchResource(@NonNull String resourceUrl) {
        mResourceRequest.setValue(resourceUrl);
    }

    @Keep
    @NonNull
    public LiveData<Boolean> getDownloadDataResult() {
        return mJsonResponse;
    }

    @Keep
    @NonNull
    public LiveData<prefetch.PrefetchResult> getPrefetchResource() {
        return mResourceResponse;
    }


}
