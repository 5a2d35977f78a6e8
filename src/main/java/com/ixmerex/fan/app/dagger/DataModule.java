/*
 * Builds a new EndpointService from the stored Context each time providesEndpointService is
 * called.
 */
package com.ixmerex.fan.app.dagger;

import android.content.Context;

import com.ixmerex.fan.service.EndpointService;

public class DataModule {
    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    EndpointService providesEndpointService() {
        return new EndpointService(context);
    }
}
