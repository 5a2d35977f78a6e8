/*
 * Sends the app's requests to its backend through a Retrofit interface and reports each result to
 * an AwsCallback, AuthenticationCallback or SearchCallback. The constructor wires OkHttp, Retrofit
 * and one Gson so that responses arrive on the main thread. The authentication, prize, profile,
 * team, search and typed calls each go through a private overload that carries a retry count; a
 * 429 status, a 5xx status or a socket timeout is retried with exponential back-off via
 * retryAfter, up to MAX_RETRIES extra attempts. doAwsCallByType picks most read endpoints from a
 * type string, tags the response with that string and prunes stored records through
 * cleanUpOldRecords before passing the body on. Feedback posting, data-load broadcasts and the
 * last fetch timestamp complete the class.
 */
package com.ixmerex.fan.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationInfo;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.DoubleTypeAdapter;
import com.ixmerex.fan.model.IntTypeAdapter;
import com.ixmerex.fan.model.LongTypeAdapter;
import com.ixmerex.fan.model.RealmIntegerListAdapter;
import com.ixmerex.fan.model.RealmStringListAdapter;
import com.ixmerex.fan.model.aws.FeedbackData;
import com.ixmerex.fan.model.aws.FeedbackDiagnostics;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.ixmerex.fan.model.realm.RealmString;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.aws.AccountProfileSerializer;
import com.ixmerex.fan.service.aws.AwsApi;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.ixmerex.fan.service.aws.AwsResponseDeserializer;
import com.ixmerex.fan.service.aws.SearchCallback;
import com.ixmerex.fan.service.aws.SearchResponse;
import com.ixmerex.fan.service.aws.SearchResponseDeserializer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import logging.AppLogger;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance builds its own Retrofit client and keeps its own search-call slot, so
 * cancelCurrentSearchCall only reaches searches started through the same instance.
 */
public class EndpointService {

    /**
     * Counts retries, not attempts: retryCnt runs from 0 to 5, so a call is sent at most 1 + 5 = 6
     * times before the failure is reported.
     */
    private static final int MAX_RETRIES = 5;

    /**
     * In seconds, and applied separately to connect, read and write, so one slow call is not
     * capped at 60 seconds in total.
     */
    private static final int TIMEOUT = 60;

    /**
     * Call-type keys. doAwsCallByType matches them ignoring case to pick an endpoint. The same
     * strings tag successful response bodies and name the call in onFailure. cleanUpOldRecords
     * switches on them exactly.
     */
    public static final String EVENTS_CALL_TYPE = "events";
    public static final String TEAMS_CALL_TYPE = "teams";
    public static final String PROMO_CALL_TYPE  = "promotions";
    public static final String ACT_DETAIL_CALL_TYPE  = "act detail";
    public static final String PROMO_DETAILS_CALL_TYPE  = "promo detail";
    public static final String GAME_DETAIL_CALL_TYPE  = "game detail";
    public static final String TEAM_DETAIL_CALL_TYPE = "team detail";
    public static final String PLAYER_BY_ID_CALL_TYPE = "player detail";
    public static final String GUIDE_TREE_NODES = "guide tree nodes";
    public static final String CONTAINER_GUIDES = "container guides";
    public static final String DETAIL_GUIDE_NODES = "detail guides";
    public static final String REWARDS_CONFIGURATION_TYPE = "rewards configuration";
    public static final String ACCOUNT_PROFILE_UPDATE = "update account profile";
    public static final String ACCOUNT_PROFILE_CALL_TYPE = "account profile";
    public static final String REWARDS_INVENTORY_CALL_TYPE = "rewards inventory";
    public static final String REWARDS_LEADER_BOARD_CALL_TYPE = "rewards leader board";
    public static final String REWARDS_TRANSACTIONS_CALL_TYPE = "rewards transactions";
    public static final String SCHOOL_CALL_TYPE = "school configuration";
    public static final String POST_GENERAL_FEEDBACK = "post general feedback";
    public static final String FAN_GUIDE_INFO_CALL_TYPE = "fan guide cards";
    public static final String REWARDS_CHECK_IN_CALL_TYPE = "rewards checkin";
    public static final String REWARDS_OPPORTUNITY = "rewards opportunity";
    public static final String PLACES_CALL_TYPE = "places";
    public static final String PLACE_BY_ID_CALL_TYPE = "place by id";
    public static final String SECTIONS_CALL_TYPE = "sections";
    public static final String SPONSORS_CALL_TYPE = "sponsors";
    public static final String ARENAS_CALL_TYPE = "arenas";
    public static final String INVENTORY_CALL_TYPE = "inventories";
    public static final String REWARDS_REDEEM_PRIZE = "redeem a prize";
    public static final String REWARDABLE_POINTS_CALL_TYPE = "rewards point sources";
    public static final String SOCIAL_MEDIA_CONFIGURATION_TYPE = "social media configuration";
    public static final String ALTERNATE_REALITY_CONFIG_CALL_TYPE = "alternate reality configuration";
    public static final String CUE_CONFIG_CALL_TYPE = "light show configuration";
    public static final String DFP_CONFIG_CALL_TYPE = "dfp configuration";


    /**
     * Error codes looked for in error bodies: the insufficient-points code in a top-level code
     * field in redeemPrize, and the duplicate code among the entries of an errors array in
     * redeemPrizeDuplicateError.
     */
    public static final String INSUFFICENT_POINTS_ERROR = "InsufficientPointsException";
    public static final String DUPLICATE_REDEMPTION_ERROR = "DuplicatePrizeRedemptionException";
    /**
     * Has no branch in doAwsCallByType; searches go through doSearch instead.
     */
    public static final String SEARCH_CALL_TYPE = "search";

    /**
     * Scales the exponential back-off in getWaitTimeExp: 2^r seconds times 0.2.
     */
    private static final double RETRY_WAIT = .2;

    private final Context context;
    private final AwsApi awsApi;

    /**
     * Holds the most recent search call. Each attempt, including each retry, replaces it, so a
     * cancel targets the latest request.
     */
    private Call currentSearchCall;
    /**
     * Built lazily by buildGsonAdapter and then reused for this instance.
     */
    private Gson gson;

    /**
     * Builds the HTTP stack once. Every API call made by this instance shares the resulting client
     * and the same Gson rules.
     */
    public EndpointService(Context context) {
        this.context = context;

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        List<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.QUIC);

        okBuilder.protocols(protocols);

        // Callbacks are posted to the main looper, so each onResponse and onFailure below runs on
        // the UI thread. Retries posted by retryAfter run there too, so every enqueue after the
        // first also starts on the main thread.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(App.awsServicesEndpoint())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(buildGsonAdapter()));

        // The timeouts must be set before okBuilder.build() below. Settings made on the builder
        // after the build would not reach the client handed to Retrofit.
        okBuilder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        okBuilder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        okBuilder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        builder.client(okBuilder.build());

        Retrofit retrofit = builder.build();

        // Retrofit generates the AwsApi implementation. Each of its methods returns a new Call
        // that is not sent until enqueue is called.
        awsApi = retrofit.create(AwsApi.class);

    }

    /**
     * Unlike the other request methods, this one reports the offline or blocked state through the
     * callback instead of returning silently. The callback may be null here, and every use of it
     * is guarded. Feedback is never retried: there is one attempt, and any failure goes to both
     * the broadcast and the callback.
     */
    public void postFeedback(final String jwt, final String subject, final String comments, boolean includeLogs, final AwsCallback callback) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            if (callback != null) callback.onFailure(POST_GENERAL_FEEDBACK, "Feedback not submitted while offline");
            return;
        }

        // The try covers only building and enqueueing the request. Exceptions thrown later inside
        // the Retrofit callbacks are not caught here.
        try {
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The log data is read before includeLogs is checked, but it is attached only when
            // includeLogs is true.
            String log = DiagnosticLogger.getLogFileData();
            Set<String> segments = UiUtil.getNotificationTags(context);
            // Joins the tags with a comma and a space. For example, tags a and b give "a, b", and
            // an empty set gives an empty string. The order follows the set's iteration order.
            String segmentString = "";
            for (String segment : segments) {
                if (!segmentString.isEmpty()) {
                    segmentString = segmentString + ", ";
                }
                segmentString = segmentString + segment;
            }

            FeedbackData data = new FeedbackData();
            data.setSubject(subject);
            data.setGeneralComments(comments);

            // The school id comes from the APP_ID string resource, not from App.appId(), which is
            // sent separately as a request argument.
            data.setSchoolId(context.getString(R.string.APP_ID));
            data.setAppPlatform("Android");
            data.setAppVersion(App.version());
            data.setOsVersion(Build.VERSION.RELEASE);

            if (includeLogs) {
                data.setLog(log);

                FeedbackDiagnostics diagnostics = new FeedbackDiagnostics();
                // These preferences are stored as booleans but sent as "true" or "false" strings.
                // Missing flags default to false, and missing tokens or ids default to an empty
                // string.
                diagnostics.setLocationStatus(Boolean.toString(sharedPrefs.getBoolean(context.getString(R.string.pref_location), false)));
                diagnostics.setNotificationStatus(Boolean.toString(sharedPrefs.getBoolean(context.getString(R.string.pref_auto_notification), false)));
                diagnostics.setNotificationToken(sharedPrefs.getString(context.getString(R.string.pref_registrationid), ""));
                diagnostics.setNotificationRegistrationId(sharedPrefs.getString(context.getString(R.string.onesignal_user_id), ""));
                diagnostics.setSegments(segmentString);

                data.setDiagnostics(diagnostics);
            }

            awsApi.postFeedback(jwt, App.appId(), App.mobileServicesKey(), data).enqueue(new Callback<AwsResponse>() {
                @Override
                public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                    // Any status below 300 counts as success and the body is passed through
                    // unchanged; 300 and above take the error branch.
                    if (response.code() < 300) {

                        RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.submit_feedback_success);

                        AppLogger.info("Successfully submitted Diagnostic Logs (%s)", response.message());
                        DiagnosticLogger.log("Diagnostic Logs posted successfully");
                        if (callback != null) callback.onSuccess(response.body());
                    } else {

                        RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.submit_feedback_error);

                        AppLogger.error("There was an error submitting Diagnostic Logs.");
                        // The error path sends the DATALOAD_ERROR broadcast first, then reports to
                        // the callback with the HTTP status message.
                        broadcastDataLoadFailure("There was an error submitting feedback", null);
                        DiagnosticLogger.log("Diagnostic Logs failed to post");
                        if (callback != null) callback.onFailure(POST_GENERAL_FEEDBACK, response.message());
                    }
                }

                @Override
                public void onFailure(Call<AwsResponse> call, Throwable t) {

                    RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.submit_feedback_error);

                    AppLogger.logError(t, "There was an error submitting Diagnostic Logs.");
                    // The exception message goes both into the broadcast cause and to the callback
                    // as the failure text.
                    broadcastDataLoadFailure("There was an error submitting feedback: " + t.getMessage(), t);
                    DiagnosticLogger.log("Diagnostic Logs failed to post");
                    if (callback != null) callback.onFailure(POST_GENERAL_FEEDBACK, t.getMessage());
                }
            });
        } catch (Exception e) {

            // Covers any exception thrown while assembling or enqueueing the request. It is logged
            // remotely and reported like a failed post, although no request went out.
            RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.submit_feedback_error);

            AppLogger.logError(e, "There was an error submitting feedback.");
            broadcastDataLoadFailure("There was an error submitting Diagnostic Logs : " + e.getMessage(), e);
            if (callback != null) callback.onFailure(POST_GENERAL_FEEDBACK, e.getMessage());
        }
    }

    /**
     * Wraps the message and its optional cause in a new Throwable so the logged entry carries
     * both. The cause may be null.
     */
    private void broadcastDataLoadFailure(String message, Throwable e) {

        Throwable t = new Throwable(message, e);
        broadcastDataLoadFailure(t);
    }

    /**
     * The broadcast intent carries no extras, so receivers learn only that a load failed; the
     * details reach the log only.
     */
    public void broadcastDataLoadFailure(Throwable t) {
        AppLogger.logThrowable(t);

        Intent intent = new Intent("DATALOAD_ERROR");

        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts with the tag as the intent action and UPDATED as a boolean extra, then runs the
     * optional callback. sendBroadcast returns before receivers run, so the callback does not wait
     * for them.
     */
    public void broadcastDataLoadSuccess(String tag, boolean updated, NotificationCallback callback) {
        Intent intent = new Intent(tag);

        intent.putExtra("UPDATED", updated);

        context.sendBroadcast(intent);

        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * Caches the Gson for this instance. The constructor is its first caller, so every later call
     * returns that same object.
     */
    private Gson buildGsonAdapter() {

        if (gson != null) {
            return gson;
        }

        gson = buildGson();

        return gson;
    }

    /**
     * Builds a new Gson on every call; the per-instance cache lives in buildGsonAdapter.
     */
    public static Gson buildGson() {
        // Gson looks adapters up by exact type, and primitive and boxed types are different keys.
        // So each number adapter is registered for both int and Integer, double and Double, and
        // long and Long. The RealmList adapters are keyed by full generic types from TypeTokens,
        // so they apply only to lists with those element types.
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared on RealmObject itself, which keeps them out
                        // of JSON. Fields declared in model subclasses are still serialized.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No class is skipped as a whole.
                        return false;
                    }
                })
                .registerTypeAdapter(new TypeToken<RealmList<StatTuple>>() {}.getType(), new StatTupleRealmListConverter())
                .registerTypeAdapter(AwsResponse.class, new AwsResponseDeserializer())
                .registerTypeAdapter(AccountProfile.class, new AccountProfileSerializer())
                .registerTypeAdapter(SearchResponse.class, new SearchResponseDeserializer())
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {}.getType(), new RealmIntegerListAdapter())
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(), new RealmStringListAdapter())
                .create();
    }

    /**
     * Returns 0 when no fetch timestamp has been saved yet.
     */
    public long getLastFetchedTimestamp() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getLong(context.getString(R.string.fetch_timestamp), 0);
    }

    /**
     * When offline or when data calls are disabled, returns without calling the callback, so the
     * caller gets no result at all.
     */
    public void authenticate(final AuthenticationInfo info, final AuthenticationCallback callback) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        authenticate(info, callback, 0);
    }

    /**
     * retryCnt starts at 0. The callback must be non-null, because every outcome calls it without
     * a check.
     */
    private void authenticate(final AuthenticationInfo info, final AuthenticationCallback callback, final int retryCnt) {

        try {
            awsApi.authenticate(App.appId(), App.mobileServicesKey(), info).enqueue(new Callback<AuthenticationResponse>() {
                @Override
                public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                    if (response.code() < 300) {
                        callback.onSuccess(response.body());
                    } else {
                        // Only 429 and 5xx are retried. For example, a 503 on the first try gives
                        // r = 1 and a 400 ms wait, then the retry runs with retryCnt 1. Once
                        // retryCnt reaches 5, the next failure goes straight to onFailure with the
                        // HTTP status message.
                        if (shouldRetry(response.code())) {
                            if (retryCnt < MAX_RETRIES) {
                                int r = retryCnt + 1;

                                long sleepTime = getWaitTimeExp(r);

                                // wait before retry
                                retryAfter(sleepTime, () -> authenticate(info, callback, retryCnt + 1));

                            } else {
                                callback.onFailure(response.message());
                            }
                        } else {
                            callback.onFailure(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                    // A socket timeout is retried under the same counter as 429 and 5xx; any other
                    // Throwable is reported at once with its message.
                    if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                        int r = retryCnt + 1;

                        long sleepTime = getWaitTimeExp(r);

                        // wait before retry
                        retryAfter(sleepTime, () -> authenticate(info, callback, retryCnt + 1));

                    } else {
                        callback.onFailure(t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            // Catches failures that happen synchronously while building or enqueueing the call.
            callback.onFailure(t.getMessage());
        }
    }

    /**
     * Like authenticate, returns silently when offline or when data calls are disabled; the
     * callback is not called.
     */
    public void redeemPrize(RedeemPrizeInfo info, AwsCallback callback) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        redeemPrize(info, callback, 0);
    }

    private void redeemPrize(final RedeemPrizeInfo info, final AwsCallback callback, final int retryCnt) {

        try {

            // The token is read again on every attempt, so a retry uses whatever token
            // AccountManager holds at that moment.
            String bearer = "Basic " + AccountManager.getInstance(context).getToken();

            awsApi.redeemPrize(bearer, App.appId(), App.mobileServicesKey(), info).enqueue(new Callback<AwsResponse>() {
                @Override
                public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                    if (response.code() < 300) {
                        // Tagging the body lets a callback shared by several calls tell which call
                        // finished.
                        response.body().setTag(REWARDS_REDEEM_PRIZE);
                        callback.onSuccess(response.body());
                    } else if (redeemPrizeDuplicateError(response.code(), response.errorBody())) {
                        // The duplicate check runs before shouldRetry because a duplicate
                        // redemption arrives as a 429, which would otherwise be retried. Instead,
                        // the user gets the localized recent-redemption message.
                        callback.onFailure(REWARDS_REDEEM_PRIZE, context.getString(R.string.redeemed_error_recent));
                    } else if (shouldRetry(response.code())) {
                        // A 429 that is not a duplicate, or any 5xx, reaches this retry path with
                        // the usual back-off.
                        if (retryCnt < MAX_RETRIES) {
                            int r = retryCnt + 1;

                            long sleepTime = getWaitTimeExp(r);

                            // wait before retry
                            retryAfter(sleepTime, () -> redeemPrize(info, callback, retryCnt + 1));
                        } else {
                            callback.onFailure(REWARDS_REDEEM_PRIZE, response.message());
                        }
                    } else {

                        // Only non-retryable statuses reach this branch. redeemPrizeDuplicateError
                        // reads the error body only for 429, so here the body is still unread and
                        // can be parsed; an OkHttp response body can be read only once.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // A top-level code equal, ignoring case, to
                                // InsufficientPointsException is reported with that constant as
                                // the message, which callers can compare with
                                // INSUFFICENT_POINTS_ERROR. A missing body, unparsable JSON or any
                                // other code falls through to the HTTP status message.
                                if (jsonObject.has("code") && jsonObject.getString("code").equalsIgnoreCase(INSUFFICENT_POINTS_ERROR)) {
                                    callback.onFailure(REWARDS_REDEEM_PRIZE, INSUFFICENT_POINTS_ERROR);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            //do nothing
                        }

                        callback.onFailure(REWARDS_REDEEM_PRIZE, response.message());
                    }
                }

                @Override
                public void onFailure(Call<AwsResponse> call, Throwable t) {
                    // Socket timeouts share the retry counter with the HTTP retries above; other
                    // exceptions are reported under REWARDS_REDEEM_PRIZE at once.
                    if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                        int r = retryCnt + 1;

                        long sleepTime = getWaitTimeExp(r);

                        // wait before retry
                        retryAfter(sleepTime, () -> redeemPrize(info, callback, retryCnt + 1));

                    } else {
                        callback.onFailure(REWARDS_REDEEM_PRIZE, t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailure(REWARDS_REDEEM_PRIZE, t.getMessage());
        }
    }

    /**
     * Returns silently when offline or when data calls are disabled; the callback is not called.
     */
    public void updateUserInfo(AccountProfile info, AwsCallback callback) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        updateUserInfo(info, callback, 0);
    }

    private void updateUserInfo(final AccountProfile info, final AwsCallback callback, final int retryCnt) {

        try {

            // The header is rebuilt on each attempt from the current token.
            String bearer = "Basic " + AccountManager.getInstance(context).getToken();

            awsApi.updateUserData(bearer, App.appId(), App.mobileServicesKey(), info).enqueue(new Callback<AwsResponse>() {
                @Override
                public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                    if (response.code() < 300) {
                        // Tagged ACCOUNT_PROFILE_UPDATE. That type has no branch in
                        // doAwsCallByType and prunes nothing in cleanUpOldRecords.
                        response.body().setTag(ACCOUNT_PROFILE_UPDATE);
                        callback.onSuccess(response.body());
                    } else {
                        // Retryable statuses back off and resend the same profile object; other
                        // statuses fail at once with the status message.
                        if (shouldRetry(response.code())) {
                            if (retryCnt < MAX_RETRIES) {
                                int r = retryCnt + 1;

                                long sleepTime = getWaitTimeExp(r);

                                // wait before retry
                                retryAfter(sleepTime, () -> updateUserInfo(info, callback, retryCnt + 1));
                            } else {
                                callback.onFailure(ACCOUNT_PROFILE_UPDATE, response.message());
                            }
                        } else {
                            callback.onFailure(ACCOUNT_PROFILE_UPDATE, response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AwsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                        int r = retryCnt + 1;

                        long sleepTime = getWaitTimeExp(r);

                        // wait before retry
                        retryAfter(sleepTime, () -> updateUserInfo(info, callback, retryCnt + 1));

                    } else {
                        callback.onFailure(ACCOUNT_PROFILE_UPDATE, t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailure(ACCOUNT_PROFILE_UPDATE, t.getMessage());
        }
    }

    /**
     * Fetches teams through its own path. Unlike doAwsCallByType with TEAMS_CALL_TYPE, this path
     * does not prune stored records through cleanUpOldRecords.
     */
    public void getTeams(AwsCallback callback) {
        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        getTeams(callback, 0);
    }

    private void getTeams(final AwsCallback callback, final int retryCnt) {

        try {

            // The APP_ID string resource and App.appId() are passed as separate arguments to the
            // endpoint.
            String appId = context.getString(R.string.APP_ID);

            awsApi.getTeams(appId, App.appId(), App.mobileServicesKey())
                    .enqueue(new Callback<AwsResponse>() {
                @Override
                public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                    if (response.code() < 300) {
                        // Tagged with TEAMS_CALL_TYPE, the same tag doAwsCallByType uses for
                        // teams, so callbacks cannot tell the two paths apart by tag.
                        response.body().setTag(TEAMS_CALL_TYPE);
                        callback.onSuccess(response.body());
                    } else {
                        if (shouldRetry(response.code())) {
                            if (retryCnt < MAX_RETRIES) {
                                int r = retryCnt + 1;

                                long sleepTime = getWaitTimeExp(r);

                                // wait before retry
                                retryAfter(sleepTime, () -> getTeams(callback, retryCnt + 1));
                            } else {
                                callback.onFailure(TEAMS_CALL_TYPE, response.message());
                            }
                        } else {
                            callback.onFailure(TEAMS_CALL_TYPE, response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AwsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                        int r = retryCnt + 1;

                        long sleepTime = getWaitTimeExp(r);

                        // wait before retry
                        retryAfter(sleepTime, () -> getTeams(callback, retryCnt + 1));

                    } else {
                        callback.onFailure(TEAMS_CALL_TYPE, t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailure(TEAMS_CALL_TYPE, t.getMessage());
        }
    }

    /**
     * Returns silently when offline or when data calls are disabled; the callback is not called.
     */
    public void doSearch(String searchTerm, SearchCallback callback) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        doSearch(searchTerm, callback, 0);
    }

    private void doSearch(final String searchTerm, final SearchCallback callback, final int retryCnt) {

        try {

            String appId = context.getString(R.string.APP_ID);

            // Stored before enqueue so that a cancel issued while the request is in flight reaches
            // it. Each retry overwrites the field with its new call.
            currentSearchCall = awsApi.getSearch(appId, App.appId(), App.mobileServicesKey(), searchTerm);
            currentSearchCall.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    if (response.code() < 300) {
                        // Search results are passed on untagged and without any pruning of stored
                        // records.
                        callback.onSuccess(response.body());
                    } else {
                        if (shouldRetry(response.code())) {
                            if (retryCnt < MAX_RETRIES) {
                                int r = retryCnt + 1;

                                long sleepTime = getWaitTimeExp(r);

                                // wait before retry
                                retryAfter(sleepTime, () -> doSearch(searchTerm, callback, retryCnt + 1));
                            } else {
                                callback.onFailure(response.message());
                            }
                        } else {
                            callback.onFailure(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    // A cancelled search arrives here with an exception that is not a
                    // SocketTimeoutException, so it is reported to onFailure rather than retried.
                    if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                        int r = retryCnt + 1;

                        long sleepTime = getWaitTimeExp(r);

                        // wait before retry
                        retryAfter(sleepTime, () -> doSearch(searchTerm, callback, retryCnt + 1));

                    } else {
                        callback.onFailure(t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailure(t.getMessage());
        }
    }

    /**
     * Does nothing when no search has been started through this instance.
     */
    public void cancelCurrentSearchCall() {

        if (currentSearchCall != null) {
            currentSearchCall.cancel();
        }
    }

    /**
     * type selects the endpoint. params supplies an extra argument for the types that need one: a
     * String id for promo detail, act detail, game detail, team detail, place by id and player
     * detail, and a RewardsCheckInData for rewards check-in. Returns silently, without a callback,
     * when offline or when data calls are disabled.
     */
    public void doAwsCallByType(final String type, final AwsCallback callback, final Object... params) {

        if (!App.isConnected(context) || MainApplication.isDontDoDataCalls()) {
            return;
        }

        doAwsCallByType(type, callback, 0,  params);
    }

    private void doAwsCallByType(final String type, final AwsCallback callback, final int retryCnt, final Object... params) {

        try {

            // Stays null when type matches no branch, for example SEARCH_CALL_TYPE or
            // POST_GENERAL_FEEDBACK. Then nothing is enqueued and the callback is never called.
            Call<AwsResponse> call = null;

            String appId = context.getString(R.string.APP_ID);

            // Matching ignores case, so "Events" selects the events endpoint. The branches are
            // tested in order and the first match wins.
            if (type.equalsIgnoreCase(EVENTS_CALL_TYPE)) {

                call = awsApi.getEvents(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(TEAMS_CALL_TYPE)) {

                call = awsApi.getTeams(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(PROMO_CALL_TYPE)) {

                call = awsApi.getPromos(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(PROMO_DETAILS_CALL_TYPE)) {

                // A missing params[0] throws ArrayIndexOutOfBoundsException and a value of the
                // wrong type throws ClassCastException. Both are caught below and reported as
                // onFailure with the type.
                call = awsApi.getPromoDetail(appId, App.appId(), App.mobileServicesKey(),(String) params[0]);

            } else if (type.equalsIgnoreCase(ACT_DETAIL_CALL_TYPE)) {

                call = awsApi.getEventDetail(appId, App.appId(), App.mobileServicesKey(),(String) params[0]);

            } else if (type.equalsIgnoreCase(GAME_DETAIL_CALL_TYPE)) {

                call = awsApi.getGameDetail(appId, App.appId(), App.mobileServicesKey(),(String) params[0]);

            } else if (type.equalsIgnoreCase(GUIDE_TREE_NODES)) {

                call = awsApi.getTreeNodes(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(CONTAINER_GUIDES)) {

                call = awsApi.getContainerGuides(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(DETAIL_GUIDE_NODES)) {

                call = awsApi.getDetailGuides(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(TEAM_DETAIL_CALL_TYPE)) {

                call = awsApi.getTeamDetail(appId, App.appId(), App.mobileServicesKey(),(String) params[0]);

            } else if (type.equalsIgnoreCase(REWARDS_CONFIGURATION_TYPE)) {

                 call = awsApi.getRewardsConfiguration(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(ACCOUNT_PROFILE_CALL_TYPE)) {

                // User-scoped endpoints get a header built from the current token; retries rebuild
                // it, because the whole dispatch runs again.
                String bearer = "Basic " + AccountManager.getInstance(context).getToken();

                call = awsApi.getUserData(bearer, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(REWARDS_INVENTORY_CALL_TYPE)) {

                String bearer = "Basic " + AccountManager.getInstance(context).getToken();
                call = awsApi.getPrizes(appId, bearer, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(REWARDS_LEADER_BOARD_CALL_TYPE)) {

                String bearer = "Basic " + AccountManager.getInstance(context).getToken();
                call = awsApi.getLeaderBoard(context.getString(R.string.APP_ID), bearer, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(REWARDS_TRANSACTIONS_CALL_TYPE)) {

                String bearer = "Basic " + AccountManager.getInstance(context).getToken();
                call = awsApi.getUserTransactions(bearer, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(FAN_GUIDE_INFO_CALL_TYPE)) {

                call = awsApi.getFanGuideInfo(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(REWARDS_CHECK_IN_CALL_TYPE)) {

                String bearer = "Basic " + AccountManager.getInstance(context).getToken();
                // The check-in body comes from params[0], and a retry sends the same object again.
                call = awsApi.doCheckIn(bearer, App.appId(), App.mobileServicesKey(), (RewardsCheckInData) params[0]);

            } else if (type.equalsIgnoreCase(REWARDS_OPPORTUNITY)) {

                call = awsApi.getRewardableOpportunities(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(PLACES_CALL_TYPE)) {

                call = awsApi.getPlaces(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(PLACE_BY_ID_CALL_TYPE)) {

                call = awsApi.getPlaceById(appId, App.appId(), App.mobileServicesKey(),  (String) params[0]);

            } else if (type.equalsIgnoreCase(SECTIONS_CALL_TYPE)) {

                call = awsApi.getSections(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(PLAYER_BY_ID_CALL_TYPE)) {

                call = awsApi.getPlayerById(appId, App.appId(), App.mobileServicesKey(), (String) params[0]);

            } else if (type.equalsIgnoreCase(SPONSORS_CALL_TYPE)) {

                call = awsApi.getSponsors(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(ARENAS_CALL_TYPE)) {

                call = awsApi.getArenas(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(INVENTORY_CALL_TYPE)) {

                call = awsApi.getInventory(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(REWARDABLE_POINTS_CALL_TYPE)) {

                String bearer = "Basic " + AccountManager.getInstance(context).getToken();
                call = awsApi.getRewardablePoints(appId, bearer, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(SOCIAL_MEDIA_CONFIGURATION_TYPE)) {

                call = awsApi.getSocialMedia(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(ALTERNATE_REALITY_CONFIG_CALL_TYPE)) {

                call = awsApi.getAlternateCallConfig(appId, App.appId(), App.mobileServicesKey());

            } else if (type.equalsIgnoreCase(CUE_CONFIG_CALL_TYPE)) {

                call = awsApi.getCueConfig(appId, App.appId(), App.mobileServicesKey());

            }  else if (type.equalsIgnoreCase(SCHOOL_CALL_TYPE)) {

                call = awsApi.getSchool(appId, App.appId(),  App.mobileServicesKey());

            }  else if (type.equalsIgnoreCase(DFP_CONFIG_CALL_TYPE)) {

                call = awsApi.getDfpConfiguration(appId, App.appId(),  App.mobileServicesKey());

            }

            if (call != null) {
                call.enqueue(new Callback<AwsResponse>() {
                    @Override
                    public void onResponse(Call<AwsResponse> call, Response<AwsResponse> response) {
                        if (response.code() < 300) {
                            // Tag, then prune, then notify: cleanUpOldRecords finishes before
                            // onSuccess runs. An exception thrown while pruning escapes onResponse
                            // before onSuccess is reached.
                            response.body().setTag(type);
                            cleanUpOldRecords(type, response.body());
                            callback.onSuccess(response.body());
                        } else {
                            if (shouldRetry(response.code())) {
                                if (retryCnt < MAX_RETRIES) {
                                    // Retries reuse the original params array and run the dispatch
                                    // again, so the same ids and bodies are sent on a newly built
                                    // call.
                                    int r = retryCnt + 1;

                                    long sleepTime = getWaitTimeExp(r);

                                    // wait before retry
                                    retryAfter(sleepTime, () -> doAwsCallByType(type, callback, retryCnt + 1, params));

                                } else {
                                    callback.onFailure(type, response.message());
                                }
                            } else {

                                int code = response.code();
                                callback.onFailure(type, response.message());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AwsResponse> call, Throwable t) {
                        // Socket timeouts are retried under the same counter; other exceptions are
                        // reported with the type at once.
                        if (t instanceof SocketTimeoutException && retryCnt < MAX_RETRIES) {

                            int r = retryCnt + 1;

                            long sleepTime = getWaitTimeExp(r);

                            // wait before retry
                            retryAfter(sleepTime, () -> doAwsCallByType(type, callback, retryCnt + 1, params));

                        } else {
                            callback.onFailure(type, t.getMessage());
                        }
                    }
                });
            }
        } catch (Throwable t) {
            // Catches synchronous failures in dispatch or enqueue, including bad params, and
            // reports them with the type.
            callback.onFailure(type, t.getMessage());
        }
    }

    /**
     * Runs on the main thread from onResponse. The switch on type is case-sensitive, unlike the
     * dispatch, so a type that matched only when ignoring case reaches default and prunes nothing.
     * For list-type calls, each key of the response's id map names a model, and the ids listed
     * under it are passed to the data service along with that model's class.
     */
    private void cleanUpOldRecords(String type, AwsResponse body) {

        // getIdMap must return a non-null map, because its keys are read before any case is
        // chosen.
        HashMap<String, ArrayList<String>> idMap = body.getIdMap();
        Set<String> keys = idMap.keySet();

        switch (type) {
            case EVENTS_CALL_TYPE:
            case TEAMS_CALL_TYPE:
            case GUIDE_TREE_NODES:
            case CONTAINER_GUIDES:
            case DETAIL_GUIDE_NODES:
            case FAN_GUIDE_INFO_CALL_TYPE:
            case PLACES_CALL_TYPE:
            case REWARDS_INVENTORY_CALL_TYPE:
            case REWARDS_LEADER_BOARD_CALL_TYPE:
            case REWARDS_CONFIGURATION_TYPE:
            case REWARDS_OPPORTUNITY:
            case SECTIONS_CALL_TYPE:
            case SPONSORS_CALL_TYPE:
            case ARENAS_CALL_TYPE:
            case INVENTORY_CALL_TYPE:
            case REWARDABLE_POINTS_CALL_TYPE:
            case SOCIAL_MEDIA_CONFIGURATION_TYPE:
            case ALTERNATE_REALITY_CONFIG_CALL_TYPE:
            case SCHOOL_CALL_TYPE:
            case DFP_CONFIG_CALL_TYPE:
                for (String id : keys) {
                    ModelEnum model = ModelEnum.fromString(id);

                    // Entries that map to SCHOOL are skipped, so school records are never passed
                    // for pruning here.
                    if (model == ModelEnum.SCHOOL) {
                        continue;
                    }

                    ArrayList<String> savedIds = idMap.get(id);

                    App.dataService().deleteByTypeAndNotInList(model.getClazz(), savedIds);
                }
                break;
            case PROMO_CALL_TYPE:
                // Only the PROMOTION list is used and other keys are ignored; a response without a
                // PROMOTION key passes null.
                ArrayList<String> savedIds = idMap.get(ModelEnum.PROMOTION.name());

                App.dataService().deleteByTypeAndNotInList(ModelEnum.PROMOTION.getClazz(), savedIds);

                break;
            case REWARDS_TRANSACTIONS_CALL_TYPE:

                // Credit and debit ids are merged into one list that is passed with the
                // REWARDS_DEBIT class. For example, credits [c1] and debits [d1, d2] give [c1, d1,
                // d2]. A missing credit list starts empty, and a missing debit list adds nothing.
                ArrayList<String> savedCreditIds = idMap.get(ModelEnum.REWARDS_CREDIT.name());
                if (savedCreditIds ==  null) {
                    savedCreditIds = new ArrayList<>();
                }

                if (idMap.get(ModelEnum.REWARDS_DEBIT.name()) != null) {
                    savedCreditIds.addAll(idMap.get(ModelEnum.REWARDS_DEBIT.name()));
                }

                App.dataService().deleteByTypeAndNotInList(ModelEnum.REWARDS_DEBIT.getClazz(), savedCreditIds);

                break;
            case TEAM_DETAIL_CALL_TYPE:

                // Requires a TEAM entry with at least one id; otherwise this throws inside
                // onResponse. The first id is passed with each of the event, coach and player
                // lists, so each deletion call is scoped to that team.
                String teamId = idMap.get(ModelEnum.TEAM.name()).get(0);

                ArrayList<String> eventIds = idMap.get(ModelEnum.EVENT.name());

                App.dataService().deleteByTypeAndNotInListWithTeamId(ModelEnum.EVENT.getClazz(), eventIds, teamId);

                ArrayList<String> coachIds = idMap.get(ModelEnum.COACH.name());

                App.dataService().deleteByTypeAndNotInListWithTeamId(ModelEnum.COACH.getClazz(), coachIds, teamId);

                ArrayList<String> playerIds = idMap.get(ModelEnum.PLAYER.name());

                App.dataService().deleteByTypeAndNotInListWithTeamId(ModelEnum.PLAYER.getClazz(), playerIds, teamId);

                break;
            // Single-record and write calls prune nothing and reach the break unchanged.
            case GAME_DETAIL_CALL_TYPE:
            case PROMO_DETAILS_CALL_TYPE:
            case ACT_DETAIL_CALL_TYPE:
            case PLACE_BY_ID_CALL_TYPE:
            case ACCOUNT_PROFILE_CALL_TYPE:
            case POST_GENERAL_FEEDBACK:
            case REWARDS_CHECK_IN_CALL_TYPE:
            case REWARDS_REDEEM_PRIZE:
            case ACCOUNT_PROFILE_UPDATE:
            default:
                break;
        }
    }

    /** Waits off the main thread, then runs the retry on the main thread, where the calls' callbacks run. */
    private static void retryAfter(long waitTime, Runnable retry) {
        // Each retry gets its own short-lived thread, so several pending retries can wait at the
        // same time.
        new Thread(() -> {
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException e) {
                // An interrupted sleep is logged and the retry is still posted, only earlier than
                // planned.
                AppLogger.error("Unable to sleep thread for some reason");
            }
            new Handler(Looper.getMainLooper()).post(retry);
        }).start();
    }

    /**
     * The wait for retry r is 2^r seconds scaled by RETRY_WAIT. For example, r = 1 gives 2000 ×
     * 0.2 = 400 ms, r = 2 gives 800 ms and r = 5 gives 6400 ms, so the five waits add up to 12400
     * ms.
     */
    private long getWaitTimeExp(int retryCount) {
        long waitTime = ((long)Math.pow(2, retryCount) * 1000L);
        return  (long) (waitTime * RETRY_WAIT);
    }

    /**
     * True only for status 429 with an errors array that holds an entry whose code equals
     * DuplicatePrizeRedemptionException, ignoring case. Reading the body consumes it. Malformed
     * JSON, or an entry without a code string before the match, throws; the exception is logged
     * and the result is false, which leaves the 429 to the retry path.
     */
    private boolean redeemPrizeDuplicateError(int code, ResponseBody errorBody) {
        if (code == 429 && errorBody != null) {
            try {
                JSONObject jObjError = new JSONObject(errorBody.string());

                if (jObjError.has("errors")) {
                    JSONArray ja = jObjError.getJSONArray("errors");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject obj = ja.getJSONObject(i);
                        String code2 = obj.getString("code");
                        if (code2.equalsIgnoreCase(DUPLICATE_REDEMPTION_ERROR)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.error(e.toString());
            }
        }

        return false;
    }

    /**
     * 429 and 500 to 599 are retryable. Every other failing status, including 3xx and the other
     * 4xx codes, is reported at once; for example, 503 retries and 404 fails immediately.
     */
    private boolean shouldRetry(int code) {

        return (code == 429 || (code >= 500 && code < 600));
    }
}
