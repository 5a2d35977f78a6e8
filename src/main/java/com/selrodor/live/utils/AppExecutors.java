/*
 * Holds one process-wide pair of fixed thread pools: three threads for IO work and two for network
 * work. init must be called before getInstance, which otherwise throws, and repeated init calls
 * keep the first instance.
 */
package com.selrodor.live.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */

public class AppExecutors {

    private static AppExecutors instance;

    private final Executor ioExecutor;

    private final Executor networkExecutor;

    public static AppExecutors getInstance() {
        if (instance == null) {
            throw new RuntimeException("App Executors never called init");
        }

        return instance;
    }

    public static void init(){
        if (instance != null) {
            return;
        }
        instance = new AppExecutors();
    }

    private AppExecutors() {
        // Fixed pools run at most this many tasks at once, and extra tasks wait in the queue.
        this.ioExecutor = Executors.newFixedThreadPool(3);
        this.networkExecutor = Executors.newFixedThreadPool(2);
        new MainThreadExecutor();
    }

    public Executor getIoExecutor() {
        return ioExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    /**
     * Posts each runnable to the main looper's queue.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
