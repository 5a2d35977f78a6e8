/*
 * Builds the pieces used for event-ticket lookups: a Gson-backed Retrofit client, a callback
 * object and a service object. Each method creates a fresh instance on every call and keeps
 * nothing between calls.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TicketMasterModule {

    Retrofit providesRetrofit(){
        // Gson converts response and request bodies, and every call builds a new client pointed at
        // the base URL of the setting ticketmaster_endpoint.
        return new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(MainApplication.component().context().getString(R.string.ticketmaster_endpoint))
                    .build();
    }

    TicketmasterCallback providesTicketmasterCallback(){
        return new TicketmasterCallback();
    }

    TicketmasterService providesTicketMasterService(){
        TicketmasterService client = new TicketmasterService();
        // injectDependencies runs before the client is returned, so callers never receive a
        // TicketmasterService that skipped that step.
        client.injectDependencies();
        return client;
    }
}
