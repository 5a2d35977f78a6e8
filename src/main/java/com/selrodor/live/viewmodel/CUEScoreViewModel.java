/*
 * Submits game scores and user details through ScoreRepository. Each request is stored in a
 * MutableLiveData and turned by switchMap into a result LiveData, so a new request stops delivery
 * of the previous one's result. The light show and trivia entry points both funnel into
 * postScoreRequest. It builds a submission from the service and this device's id, and a config
 * from the CUEData timing values. Field initializers declared below the constructor still run
 * before its body, and their functions read scoreRepository only once a request is set.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEService;
import com.selrodor.live.repository.ScoreRepository;
import com.selrodor.live.utils.helpers.CueHelper;

import java.util.Random;

public class CUEScoreViewModel extends AndroidViewModel {
    @NonNull
    private final String deviceId;
    @NonNull
    private ScoreRepository scoreRepository;
    @NonNull
    private final Random random;

    public CUEScoreViewModel(@NonNull Application application) {
        super(application);
        // Read once, and attached to every score submission and user details request.
        deviceId = CueHelper.getAndroidId(application);
        scoreRepository = new ScoreRepository(application);
        // Seeded with the current time; it only supplies the light show score.
        random = new Random(System.currentTimeMillis());
    }

    /***********************************************************************
     *
     *                          Score Request
     *
     ************************************************************************/


    @NonNull
    private final MutableLiveData<ScoreRepository.ScoreRequest> scoreRequest = new MutableLiveData<ScoreRepository.ScoreRequest>();

    @NonNull
    private final LiveData<ScoreRepository.ScoreResult> scoreResult = Transformations.switchMap(scoreRequest, new Function<ScoreRepository.ScoreRequest, LiveData<ScoreRepository.ScoreResult>>() {
        @Override
        public LiveData<ScoreRepository.ScoreResult> apply(@NonNull ScoreRepository.ScoreRequest input) {
            return scoreRepository.submitScore(input);
        }
    });

    @NonNull
    public LiveData<ScoreRepository.ScoreResult> getScoreResult() {
        return scoreResult;
    }

    public void start() {
        scoreRepository.startWorker();
    }

    public void stop() {
        scoreRepository.stopWorker();
    }


    /***********************************************************************
     *
     *                          User Details Request
     *
     ************************************************************************/

    @NonNull
    private final MutableLiveData<ScoreRepository.UserDetails> submitRequest = new MutableLiveData<>();


    @NonNull
    private final LiveData<Boolean> submitResult = Transformations.switchMap(submitRequest, new Function<ScoreRepository.UserDetails, LiveData<Boolean>>() {
        @Override
        public LiveData<Boolean> apply(@NonNull ScoreRepository.UserDetails details) {
            return scoreRepository.submitUserDetails(details);
        }
    });

    @NonNull
    public LiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    /**
     * @param duration LightShow duration
     */
    @MainThread
    public void requestLightShowScore(@NonNull CUEData cueData, @NonNull CUEService activationService,
                                      boolean isDemo,
                                      @IntRange(from = 1) int duration
    ) {

        String tag = "lightshow";
        // A light show passes no score, so a random value from 0 up to Integer.MAX_VALUE - 1 is
        // sent in its place. nextInt's bound is exclusive and its result is never negative, which
        // matches the from = 0 range of postScoreRequest.
        int ran = random.nextInt(Integer.MAX_VALUE);
        postScoreRequest(cueData, activationService, isDemo, tag, ran, duration);
    }

    /**
     * @param score    TriviaShow Score
     * @param duration TriviaShow duration
     */
    @MainThread
    public void requestTriviaScore(@NonNull CUEData cueData, @NonNull CUEService activationService,
                                   boolean isDemo,
                                   @IntRange(from = 0) int score,
                                   @IntRange(from = 1) int duration) {
        String tag = "trivia";
        // The caller's score is passed through unchanged, together with the tag that GameConfig
        // carries as its type.
        postScoreRequest(cueData, activationService, isDemo, tag, score, duration);
    }


    @MainThread
    private void postScoreRequest(@NonNull CUEData cueData, @NonNull CUEService activationService,
                                  boolean isDemo,
                                  @NonNull String type,
                                  @IntRange(from = 0) int score,
                                  @IntRange(from = 1) int duration) {


        // The submission ties the score to the service's id and modified date and to deviceId.
        ScoreRepository.ScoreSubmission submission = new ScoreRepository.ScoreSubmission(
                activationService.getId(),
                score,
                deviceId,
                activationService.getModifiedDate());

        // The four timing values come straight from CUEData and are handed to GameConfig without
        // checks or unit conversion.
        long delayTime = cueData.getRankQueryDelayTime();
        long interval = cueData.getRankQueryRetryInterval();
        long maxDelay = cueData.getTriviaMaxDelayTime();
        long timeout = cueData.getRankerQueryTimeout();

        ScoreRepository.GameConfig config = new ScoreRepository.GameConfig(
                isDemo,
                type,
                duration,
                delayTime,
                interval,
                maxDelay,
                timeout
        );

        // setValue requires the main thread; a new request replaces the earlier one in
        // getScoreResult.
        scoreRequest.setValue(new ScoreRepository.ScoreRequest(config, submission));
    }


    @MainThread
    public void submitScore(@NonNull CUEService cueService, @NonNull String nickName,
                            @NonNull String email,
                            @NonNull String phone) {
        // The service id and deviceId travel with the contact fields; the Boolean outcome is read
        // from getSubmitResult.
        submitRequest.setValue(new ScoreRepository.UserDetails(nickName, email, phone, deviceId,
                cueService.getId()));
    }
}
