/*
 * Background job scheduled by BroadcastJobs. onStartJob starts the manager built in onCreate and
 * returns true to mark the work as still running, and onStopJob shuts it down and returns true to
 * ask for a reschedule.
 */
package com.selrodor.live.broadcast;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class CUEBroadcastReceiverService extends JobService {

    private BleBroadcastManager broadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = new BleBroadcastManager(getApplicationContext());
    }

    @Override
    public boolean onStartJob(@NonNull JobParameters job) {
        broadcastManager.start();
        return true;
    }

    @Override
    public boolean onStopJob(@NonNull JobParameters job) {
        broadcastManager.shutdown();
        return true;
    }
}
