/*
 * Schedules and cancels one recurring background job, tagged "broadcast", that runs
 * CUEBroadcastReceiverService. schedule cancels any existing job first, and cancel is also called
 * when the app returns to the foreground.
 */
package com.selrodor.live.broadcast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

/**
 * Initialize the Background BLE JobScheduler so the scan runs in the background
 */
class BroadcastJobs {

    static void schedule(@NonNull Context context) {
        cancel(context);

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));
        // mustSchedule throws rather than returning an error code if scheduling fails. The window
        // of 5 to 5 seconds asks for runs about five seconds apart, and failed runs back off
        // exponentially.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(CUEBroadcastReceiverService.class)
                .setTag("broadcast")
                .setLifetime(2)
                .setRecurring(true)
                .setReplaceCurrent(true)
                .setConstraints(1)
                .setTrigger(Trigger.executionWindow(5, 5))
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .build());
    }

    static void cancel(@NonNull Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));
        dispatcher.cancel("broadcast");
    }
}
