/*
 * Downloads a JSON document with OkHttp and stores it in a file, reporting success through a
 * LiveData<Boolean>. load turns the download into a one-shot LiveData source, reads and validates
 * the body on the network executor, and writes it with IoUtils.writeFile. All calls share one
 * result object. A new call detaches the previous download so that only the latest one reports.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.common.StringPair;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.IoUtils;
import com.selrodor.live.viewmodel.SingleLiveEvent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CueDataFetcher {
    /**
     * Returned by every load call, so an observer sees the outcome of whichever download reports.
     */
    private final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
    private Context context;
    /**
     * The current download source, kept so that the next load can detach it.
     */
    private LiveData<Response> pendingResponse;

    public CueDataFetcher(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Loads data from the pair's URL and saves it under the pair's file name.<p>NOTE:
     * Subsequent calls prevent current call from completion.
     *
     * @param pair URL and destination name for json file
     * @return true if loaded and saved, false otherwise
     */
    public LiveData<Boolean> load(@NonNull final StringPair pair) {
        // Detaching drops a response that has not arrived yet. A response already being read on
        // the executor still posts its outcome.
        if (pendingResponse != null) {
            result.removeSource(pendingResponse);
        }

        pendingResponse = download(pair.getFirst());
        // MediatorLiveData listens to its sources only while it has an active observer, so the
        // download is handled only once the returned LiveData is observed.
        result.addSource(pendingResponse, new Observer<Response>() {
            @Override
            public void onChanged(Response response) {
                if (response == null
                        || !response.isSuccessful()
                        || response.body() == null) {

                    String message = "Fail to download data: " + (response != null ? response.message() : null);
                    Analytics.logMessage(context, message);

                    result.postValue(false);
                } else {

                    // LiveData observers run on the main thread, so the blocking body read moves
                    // to the network executor.
                    AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String json;
                                json = IoUtils.readStream(response.body().byteStream());

                                if (json == null) {
                                    result.postValue(false);
                                } else {
                                    // JSONObject throws JSONException unless the text is a JSON
                                    // object, so a top-level array fails here.
                                    JSONObject   jsonObject = new JSONObject(json);
                                    if (jsonObject.length() == 0) {
                                        // json is empty => something went wrong
                                        String message = "JSON is empty from " + pair.getFirst();
                                        Analytics.logMessage(context, message);
                                        result.postValue(false);
                                    } else {
                                        // The posted result is IoUtils.writeFile's own success
                                        // flag.
                                        boolean written = IoUtils.writeFile(context, json, pair.getSecond());
                                        result.postValue(written);
                                    }
                                }
                            } catch (IllegalStateException e) {
                                String message = "Fail to load JSON from " + pair.getFirst() + " to " + pair.getSecond();
                                Analytics.logException(context, message, e);
                                result.postValue(false);
                            } catch (JSONException e) {
                                String message = "Fail to parse JSON from " + pair.getFirst();
                                Analytics.logException(context, message, e);
                                result.postValue(false);
                            } catch (Exception e) {
                                String message = "Fail to load JSON from " + pair.getFirst();
                                Analytics.logException(context, message, e);
                                result.postValue(false);
                            }
                        }
                    });
                }

                // Removing the source after its first value makes each download report at most
                // once.
                result.removeSource(pendingResponse);
            }
        });
        return result;
    }

    /**
     * Never returns null. An empty or null URL, a network failure and an unsuccessful status all
     * post a null Response, which load treats as failure.
     */
    @NonNull
    private LiveData<Response> download(@Nullable String url) {
        SingleLiveEvent<Response> event = new SingleLiveEvent<>();

        if (!TextUtils.isEmpty(url)) {
            OkHttpClient  client  = new OkHttpClient();
            final Request request = new Request.Builder()
                    .addHeader("Accept-Encoding:", "gzip")
                    .url(url)
                    .build();
            // enqueue runs the callback on an OkHttp thread, hence postValue rather than setValue.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    event.postValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        response.close();
                    }
                    event.postValue(response.isSuccessful() ? response : null);
                }
            });
        } else {
            event.postValue(null);
        }

        return event;
    }
}
