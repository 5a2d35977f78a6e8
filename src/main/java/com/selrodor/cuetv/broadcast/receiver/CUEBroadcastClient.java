/*
 * Defines a client that listens for cue triggers and reports each one to an OnCueTriggerListener.
 * The factory builds the Bluetooth LE implementation and, when given a lifecycle owner, registers
 * it so the annotated start, stop and release methods follow that owner's ON_START, ON_STOP and
 * ON_DESTROY events.
 */
package com.selrodor.cuetv.broadcast.receiver;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrodor.cuetv.broadcast.receiver.ble.CUEBleBroadcastClientImpl;

import kotlin.jvm.internal.Intrinsics;

@Keep
public interface CUEBroadcastClient extends LifecycleObserver {
    /**
     * Points at the single Companion instance, so callers reach the factory as FACTORY.create(...)
     * without a Companion of their own.
     */
    final Companion FACTORY = Companion.INSTANCE;

    public abstract String[] requiredPermissions();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public abstract void start();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public abstract void stop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void release();

    @Keep
    public interface OnCueTriggerListener {
        void onCueTriggerHeard(String trigger);
    }

    public abstract OnCueTriggerListener getListener();

    public static final class Companion {

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        @Keep
        public final CUEBroadcastClient create(Context context, String uuid, OnCueTriggerListener listener, LifecycleOwner lifecycleOwner) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            CUEBroadcastClient instance = new CUEBleBroadcastClientImpl(context, uuid, listener);
            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(instance);
                }
            }
            return instance;
        }
    }
}
