/*
 * Receives a versioned data bundle ({"version": "<fetch timestamp>", "data": [records]}) and stores
 * it through DataService.updateData, which broadcasts DATALOAD_UPDATE and then runs the given
 * NotificationCallback after the given delay. A failed fetch is broadcast as DATALOAD_ERROR.
 */
package com.ixmerex.fan.service.fetchversion;

import com.google.gson.JsonObject;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.NotificationCallback;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchDataCallback implements Callback<JsonObject> {

    @Inject
    EndpointService endpointService;

    private final NotificationCallback notificationCallback;
    private final int delayMillis;

    public FetchDataCallback(NotificationCallback notificationCallback, int delayMillis) {
        this.notificationCallback = notificationCallback;
        this.delayMillis = delayMillis;
        MainApplication.component().inject(this);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (!response.isSuccessful() || body == null || !body.has("data")) {
            endpointService.broadcastDataLoadFailure(new Throwable("Data fetch failed: " + response.code() + " " + response.message()));
            return;
        }
        String version = body.has("version") ? body.get("version").getAsString() : null;
        App.dataService().updateData(body.getAsJsonArray("data"), version, notificationCallback, delayMillis);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        endpointService.broadcastDataLoadFailure(t);
    }
}
