/*
 * Supplies the objects used to fetch version data. These are a Retrofit client with a Gson
 * converter and the base address of the setting fetch_version_endpoint, a FetchVersionCallback bound to the stored Context, and a
 * FetchVersionService. Every method builds a new object on each call.
 */
package com.ixmerex.fan.app.dagger;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.service.FetchVersionCallback;
import com.ixmerex.fan.service.FetchVersionService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FetchVersionModule {
    private final Context context;

    public FetchVersionModule(Context context) {
        this.context = context;
    }

    Retrofit providesRetrofit() {
        // Retrofit rejects a base URL whose path does not end in a slash, so the address in the
        // setting must keep its trailing slash.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(context.getString(R.string.fetch_version_endpoint))
                .build();
    }

    FetchVersionCallback providesFetchVersionCallback() {
        return new FetchVersionCallback(context);
    }

    FetchVersionService providesFetchVersionService() {
        FetchVersionService fetchVersionService = new FetchVersionService();
        // The service is returned only after injectDependencies has run on it.
        fetchVersionService.injectDependencies();
        return fetchVersionService;
    }
}
