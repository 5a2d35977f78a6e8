/*
 * Fetches the version file (version.json at the base address of FetchVersionModule's Retrofit):
 * the lowest app version still allowed and the lowest Android API level still supported. The
 * answer goes to a FetchVersionCallback.
 */
package com.ixmerex.fan.service;

import com.ixmerex.fan.app.MainApplication;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class FetchVersionService {

    @Inject
    Retrofit retrofit;

    public void injectDependencies() {
        MainApplication.component().inject(this);
    }

    public void getVersion(FetchVersionCallback callback) {
        retrofit.create(VersionApi.class).getVersion().enqueue(callback);
    }

    interface VersionApi {
        @GET("version.json")
        Call<VersionInfo> getVersion();
    }

    /** The version file. */
    public static class VersionInfo {
        /** Lowest app version (versionName, dotted numbers) that may still run; empty: any. */
        String minimumVersion;
        /** Lowest Android API level still supported; 0: any. */
        int minimumSdkVersion;
    }
}
