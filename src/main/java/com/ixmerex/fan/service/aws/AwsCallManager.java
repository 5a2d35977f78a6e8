/*
 * Runs a batch of content API calls, by call type ("events", "team detail" with an id, ...), one
 * after the other through EndpointService.doAwsCallByType, which stores what each returns. The
 * callback (may be null) hears onUpdate(call type) after each call that succeeded, then (the time
 * stored as the last update) onSuccess
 * once all have, or onFailure(call type) at the first that failed; the rest of the batch is then
 * dropped. Callbacks come on the main thread. A call added twice with the same parameter runs once.
 * doCalls takes the calls added so far, so the callback may add and start the next batch.
 * Without a connection, or with data calls switched off, the batch fails at once.
 */
package com.ixmerex.fan.service.aws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.service.EndpointService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AwsCallManager {

    public interface CallManagerCallback {
        void onSuccess();

        void onFailure(String callName);

        void onUpdate(String update);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<List<Object>, Object[]> calls = new LinkedHashMap<>();
    private EndpointService endpointService;

    public AwsCallManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public synchronized void addCall(String type) {
        addCall(type, new Object[0]);
    }

    public synchronized void addCall(String type, Object param) {
        addCall(type, new Object[]{param});
    }

    private void addCall(String type, Object[] params) {
        List<Object> key = new ArrayList<>();
        key.add(type);
        key.addAll(Arrays.asList(params));
        calls.put(key, params);
    }

    public synchronized void clear() {
        calls.clear();
    }

    public void doCalls(CallManagerCallback callback) {
        List<Map.Entry<List<Object>, Object[]>> batch;
        synchronized (this) {
            batch = new ArrayList<>(calls.entrySet());
            calls.clear();
        }
        if (!batch.isEmpty() && (!App.isConnected(context) || MainApplication.isDontDoDataCalls())) {
            String type = (String) batch.get(0).getKey().get(0);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure(type);
                }
            });
            return;
        }
        if (endpointService == null) {
            endpointService = new EndpointService(context);
        }
        next(batch, 0, callback);
    }

    private void next(final List<Map.Entry<List<Object>, Object[]>> batch, final int index, final CallManagerCallback callback) {
        if (index == batch.size()) {
            App.dataService().updateLastFetchedTimestamp(System.currentTimeMillis() / 1000);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
            });
            return;
        }
        final String type = (String) batch.get(index).getKey().get(0);
        endpointService.doAwsCallByType(type, new AwsCallback() {
            @Override
            public void onSuccess(AwsResponse response) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onUpdate(type);
                    }
                });
                next(batch, index + 1, callback);
            }

            @Override
            public void onFailure(String failedType, String message) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailure(failedType);
                    }
                });
            }
        }, batch.get(index).getValue());
    }
}
