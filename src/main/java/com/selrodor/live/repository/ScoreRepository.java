/*
 * Submits a game score over HTTP, then polls a leaderboard on a private worker thread until a rank
 * comes back or a time limit passes; it also posts user contact details. startWorker must run
 * before submitScore, because with no worker the call returns the event without posting anything.
 * stopWorker drops pending polls and ends the thread. Every submitScore call returns the same
 * scoreResult event, and every submitUserDetails call returns the same userSubmitResult, so
 * results of overlapping calls share one stream. A rejected or failed submission posts null, while
 * a poll that fails or times out posts an unranked, unqualified result.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrodor.live.R;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.viewmodel.SingleLiveEvent;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ScoreRepository {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    @NonNull
    private final Context appContext;

    private final String submitScoreUrl;
    private final String leaderboardUrl;
    private final String userDetailsUrl;

    /**
     * Null until startWorker runs and again after stopWorker; submitScore and postOnWorker post
     * nothing while it is null.
     */
    @Nullable
    private Handler workerHandler;

    private final SingleLiveEvent<Boolean> userSubmitResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<ScoreResult> scoreResult = new SingleLiveEvent<>();

    private final Gson gson = new Gson();
    /**
     * Seeded from the clock; it supplies the jitter added to the first poll delay.
     */
    private final Random random = new Random(System.currentTimeMillis());

    public ScoreRepository(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.submitScoreUrl = context.getString(R.string.cue_trivia_submit_score_url);
        this.leaderboardUrl = context.getString(R.string.cue_trivia_leaderboard_url);
        this.userDetailsUrl = context.getString(R.string.cue_trivia_user_details_url);
    }

    public void stopWorker() {
        if (workerHandler != null) {
            // Queued submissions and polls are removed before the looper quits, so no pending poll
            // posts a result after stopping.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.getLooper().quit();
            workerHandler = null;
        }
    }

    public void startWorker() {
        // A second startWorker quits the previous thread's looper, which discards its queued
        // tasks, and replaces it with a new thread.
        if (workerHandler != null)
            workerHandler.getLooper().quit();
        HandlerThread workerThread = new HandlerThread("ScoreRepository");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /** Reads the worker once: stopWorker may clear it from the main thread meanwhile. */
    private void postOnWorker(@NonNull Runnable task, long delay) {
        Handler handler = workerHandler;
        if (handler != null)
            handler.postDelayed(task, delay);
    }

    public LiveData<ScoreResult> submitScore(@NonNull ScoreRequest request) {
        // With no worker, no value is posted for this call.
        if (workerHandler == null)
            return scoreResult;
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                String jsonBody;
                try {
                    ScoreSubmission dto = request.submission;
                    GameConfig config = request.config;
                    jsonBody = gson.toJson(dto);
                    Response response = postJson(submitScoreUrl, jsonBody);
                    // The body is not needed, so the response is closed right away. isSuccessful
                    // reads only the status code, which stays available after closing.
                    response.close();
                    if (response.isSuccessful()) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        // The first poll waits out the rest of minDelay plus a random amount below
                        // config.jitter. For example, minDelay 5000, elapsed 1200 and a random 400
                        // give 5000 - 1200 + 400 = 4200 ms. jitter must be positive, as
                        // Random.nextInt throws otherwise, and the Handler treats a negative sum
                        // as no delay.
                        long delay = config.minDelay - elapsed + random.nextInt((int) config.jitter);
                        postOnWorker(leaderboardPoller(dto, config, startTime), delay);
                    } else
                        scoreResult.postValue(null);
                } catch (IOException e) {
                    Log.w("ScoreRepository", "Failed to send score", e);
                    scoreResult.postValue(null);
                }
            }
        });
        return scoreResult;
    }

    /**
     * Builds the polling task. It reposts itself every retryInterval until the leaderboard answers
     * with status 200 or timeout ms have passed since startTime. startTime is taken before the
     * score is sent, so the time spent submitting counts against the timeout.
     */
    private Runnable leaderboardPoller(@NonNull ScoreSubmission dto, @NonNull GameConfig config, long startTime) {
        return new Runnable() {
            @Override
            public void run() {
                String jsonBody;
                try {
                    LeaderboardRequest leaderboardRequest = new LeaderboardRequest(dto.serviceId, dto.deviceId);
                    jsonBody = gson.toJson(leaderboardRequest);
                    Response response = postJson(leaderboardUrl, jsonBody);
                    // Only status 200 counts; another 2xx such as 204 is treated like a failure
                    // and polled again.
                    if (response.isSuccessful() && response.code() == 200) {
                        jsonBody = response.body().string();
                        Ranking ranking = gson.fromJson(jsonBody, Ranking.class);
                        // A lower rank is better: with threshold 10, rank 3 qualifies and rank 11
                        // does not.
                        boolean qualified = ranking.rank <= config.threshold;
                        scoreResult.postValue(new ScoreResult(ranking, qualified));
                    } else {
                        response.close();
                        // For example, timeout 30000 allows retries until about 30 s after the
                        // submit began. Only trivia mode reports the timeout to analytics, with an
                        // event name chosen by the demo flag and the service id as a parameter.
                        if (System.currentTimeMillis() - startTime > config.timeout) {
                            if (config.mode.equals("trivia")) {
                                Analytics.track(appContext, new AnalyticsEvent.Builder(config.demo ? "trivia_timeout_demo" : "trivia_timeout")
                                        .addParam("service", String.valueOf(dto.serviceId)).build());
                            }
                            scoreResult.postValue(new ScoreResult(Ranking.unranked(), false));
                        } else
                            postOnWorker(this, config.retryInterval);
                    }

                } catch (IOException e) {
                    Log.w("ScoreRepository", "Failed to send score", e);
                    scoreResult.postValue(new ScoreResult(Ranking.unranked(), false));
                }
            }
        };
    }

    public LiveData<Boolean> submitUserDetails(@NonNull UserDetails details) {
        // Runs on the shared network pool rather than the worker, so it works without startWorker.
        // It posts whether the server accepted the details, or false on a network error.
        AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String jsonBody = null;
                try {
                    jsonBody = gson.toJson(details);
                    Response response = postJson(userDetailsUrl, jsonBody);
                    response.close();
                    userSubmitResult.postValue(response.isSuccessful());
                } catch (IOException e) {
                    Log.w("ScoreRepository", "Failed to send user data", e);
                    userSubmitResult.postValue(false);
                }
            }
        });
        return userSubmitResult;
    }

    /**
     * Builds a new client for each request, with 30-second connect, read and write timeouts, and
     * posts json synchronously on the calling thread. The caller must close or fully read the
     * returned response.
     */
    @NonNull
    private Response postJson(@NonNull String url, @NonNull String json) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().post(body).url(url).build();
        return client.newCall(request).execute();
    }

    // DTO objects ------------------------------------------------------------

    public static class UserDetails {
        /**
         * Gson serializes these fields under their own names, so renaming them changes the JSON
         * sent.
         */
        private final String name, email, phone, deviceId;
        private final int serviceId;

        public UserDetails(@NonNull String name,
                           @NonNull String email,
                           @NonNull String phone,
                           @NonNull String deviceId,
                           @NonNull int serviceId) {
            this.name = name; this.email = email; this.phone = phone; this.deviceId = deviceId; this.serviceId = serviceId;
        }
    }

    public static class ScoreResult {

        @NonNull
        private final Ranking ranking;
        private final boolean qualified;

        ScoreResult(@NonNull Ranking ranking, boolean qualified) {
            this.ranking = ranking;
            this.qualified = qualified;
        }

        @NonNull
        public Ranking getRanking() {
            return ranking;
        }

        public boolean isQualified() {
            return qualified;
        }
    }

    public static class Ranking {

        /**
         * Gson fills rank and total from the response keys rank and of.
         */
        @SerializedName("rank")
        private final int rank;

        @SerializedName("of")
        private final int total;

        public Ranking(int rank, int total) {
            this.rank = rank;
            this.total = total;
        }

        /**
         * Marks a missing ranking with rank Integer.MIN_VALUE and total 0. Each use here pairs it
         * with qualified false, since that rank would otherwise pass any threshold.
         */
        public static Ranking unranked() {
            return new Ranking(Integer.MIN_VALUE, 0);
        }

        public int getRank() {
            return rank;
        }

        public int getTotal() {
            return total;
        }
    }

    private static class LeaderboardRequest {
        private final int serviceId;
        private final String deviceId;

        LeaderboardRequest(@NonNull int serviceId,
                           @NonNull String deviceId) {
            this.serviceId = serviceId; this.deviceId = deviceId;
        }
    }

    /**
     * Body of the submit request; score and dateModified are sent under their field names.
     */
    public static class ScoreSubmission {

        @SerializedName("serviceId")
        @NonNull
        private final int serviceId;

        @SerializedName("deviceId")
        @NonNull
        private final String deviceId;

        private final int score;
        private final long dateModified;

        public ScoreSubmission(@NonNull int serviceId,
                               @IntRange(from = 0) int score,
                               @NonNull String deviceId,
                               @IntRange(from = 0) long now) {
            this.serviceId = serviceId;
            this.deviceId = deviceId;
            this.score = score; this.dateModified = now;

        }
    }

    /**
     * Times are in milliseconds, as they feed Handler delays and clock differences. threshold is
     * the highest rank that still qualifies, and mode and demo only affect the timeout analytics
     * event.
     */
    public static class GameConfig {
        private boolean demo;
        private final String mode;
        private final int threshold;
        private final long minDelay;
        private final long retryInterval;
        private final long jitter;
        private final long timeout;

        public GameConfig(boolean demo, @NonNull String mode, int threshold, long minDelay, long retryInterval, long jitter, long timeout) {
            this.demo = demo;
            this.mode = mode;
            this.threshold = threshold;
            this.minDelay = minDelay;
            this.retryInterval = retryInterval;
            this.jitter = jitter;
            this.timeout = timeout;
        }
    }

    public static class ScoreRequest {
        private final GameConfig config;
        private final ScoreSubmission submission;

        public ScoreRequest(GameConfig config, ScoreSubmission submission) {
            this.config = config;
            this.submission = submission;
        }
    }

}
