/*
 * IntentService whose EndpointService is injected through the application's Dagger component when
 * it is constructed; onHandleIntent ignores every intent.
 */
package com.ixmerex.fan.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.service.EndpointService;

import javax.inject.Inject;

public class DataLoaderService extends IntentService {

    private static final String INTENT_SERVICE_NAME = "DataLoaderService";
    @Inject
    EndpointService endpointService;

	public DataLoaderService() {
		super(INTENT_SERVICE_NAME);
		// Injection runs in the constructor, so MainApplication.component() must already exist
		// when the service is created.
		MainApplication.component().inject(this);
	}

	@Override
	public void onHandleIntent(Intent intent) {
        // Intentionally does nothing.
	}

}
