/*
 * Drives BLE trigger listening from the whole-process lifecycle: start registers this observer,
 * foregrounding starts the manager and cancels the background job, backgrounding schedules that
 * job, and stop undoes all three. The manager is built once in the constructor, and the background
 * job builds its own separate manager.
 */
package com.selrodor.live.broadcast;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Initializes CUE Broadcast receiving
 * <p>
 * This works by calling {@link CUEBroadcastLifecycle#start()} and {@link CUEBroadcastLifecycle#stop()} accordingly
 * </p>
 *
 */
public class CUEBroadcastLifecycle implements LifecycleObserver {

    private static final String TAG = "CUEBroadcastLifecycle";
    private static final boolean DEBUG = false;

    @NonNull
    private final Context mContext;
    private final BleBroadcastManager mBroadcastManager;

    public CUEBroadcastLifecycle(@NonNull Context context) {
        mContext = context.getApplicationContext();
        mBroadcastManager = new BleBroadcastManager(mContext);
    }

    public String[] getPermissions() {
        return mBroadcastManager.getPermissions();
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        BroadcastJobs.schedule(mContext);
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        mBroadcastManager.start();

        // After the app is foregrounded, prevented the JobScheduler from needing to run
        BroadcastJobs.cancel(mContext);
    }

    public void start() {
        // If the process is already started, the lifecycle replays ON_START to the new observer,
        // so onForeground runs at once.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void stop() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        mBroadcastManager.shutdown();
        BroadcastJobs.cancel(mContext);
    }
}
