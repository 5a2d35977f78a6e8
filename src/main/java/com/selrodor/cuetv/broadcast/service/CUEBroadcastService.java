package com.selrodor.cuetv.broadcast.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrodor.cuetv.broadcast.service.ble.CUEBroadcastServiceImpl;
import com.selrodor.engine.CUEEngine;

import kotlin.jvm.internal.Intrinsics;

@Keep
public interface CUEBroadcastService extends LifecycleObserver {

    String[] requiredPermissions();

    void broadcast(byte[] bytes);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void release();

    final class Companion {
        private Companion() {
        }

        @Keep
        public boolean isSupported(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        }

        @Keep
        public CUEBroadcastService create(Context context, String uuid, LifecycleOwner lifecycleOwner) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");

            if (!isSupported(context)) {
                throw rethrow(new IllegalAccessException("Current device doesn't support CUE broadcast service"));
            }
            CUEBroadcastService service = new CUEBroadcastServiceImpl(context, uuid, 0, 4, null);

            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(service);
                }
            }
            return service;
        }

        @Keep
        public void registerBroadcastService(CUEBroadcastService broadcastService, CUESymbolsCallback symbolsCallback) {
            Intrinsics.checkParameterIsNotNull(broadcastService, "broadcastService");

            CUEEngine cueEngine = CUEEngine.getInstance();
            cueEngine.setReceiverCallback(new SymbolsReceiver(symbolsCallback, broadcastService));
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    Companion Companion = new Companion();
}
