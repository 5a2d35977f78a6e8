package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Base for callback scanners: duty-cycles scanning on the main looper and keeps adapter access
 * shared.
 */
public abstract class BaseScanner implements BleScanner {

    private static final String TAG = BaseScanner.class.getSimpleName();
    public static final Companion Companion = new Companion(null);
    private final BluetoothAdapter bluetoothAdapter;
    private boolean scanning;
    /**
     * Mask 2 selects the default pause, so this runs 10000 ms scans separated by 1000 ms pauses.
     */
    private final ScanHandler timeoutHandler = new ScanHandler(10000L, 0L, 2, null);

    protected abstract void startScan();

    protected abstract void stopScan();

    public BaseScanner() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) defaultAdapter, "BluetoothAdapter.getDefaultAdapter()");
        this.bluetoothAdapter = defaultAdapter;
        // Construction fails at once on devices with no Bluetooth adapter.
        if (this.bluetoothAdapter == null) {
            throw new IllegalStateException("Bluetooth is not available");
        }
    }

    @Override
    public void stop() {
        // Nothing happens unless scanning is already set.
        if (this.scanning) {
            this.timeoutHandler.cancel();
            this.scanning = true;
            Log.d(TAG, "Scanner stopped");
        }
    }

    protected final BluetoothAdapter getBluetoothAdapter() {
        return this.bluetoothAdapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    private final class ScanHandler extends Handler {
        /**
         * Start and stop messages alternate: start waits the scan duration before stop, stop waits
         * the pause before start.
         */
        private final long scanDurationMillis;
        private final long pauseMillis;
        private final int startWhat;
        private final int stopWhat;

        public ScanHandler(long scanDurationMillis, long pauseMillis) {
            super(Looper.getMainLooper());
            this.scanDurationMillis = scanDurationMillis;
            this.pauseMillis = pauseMillis;
            this.startWhat = 1;
            this.stopWhat = 2;
        }

        // Set bits of mask replace the duration (bit 1) or the pause (bit 2) with their defaults
        public ScanHandler(long scanDurationMillis, long pauseMillis, int mask, Object marker) {
            // Example: mask 2 keeps 10000 ms as given and replaces the pause 0 with 1000 ms.
            this((mask & 1) != 0 ? 10000L : scanDurationMillis, (mask & 2) != 0 ? 1000L : pauseMillis);
        }

        public final void cancel() {
            // Pending start and stop messages are dropped first, so no timer can restart the scan
            // after stopScan.
            removeCallbacksAndMessages(null);
            stopScan();
        }

        @Override
        public void handleMessage(Message message) {
            long delay;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "msg");
            int what = message.what;
            if (what == this.startWhat) {
                startScan();
                what = this.stopWhat;
                delay = this.scanDurationMillis;
            } else if (what == this.stopWhat) {
                stopScan();
                what = this.startWhat;
                delay = this.pauseMillis;
            } else {
                // Unknown message codes are ignored and end the cycle.
                return;
            }
            sendEmptyMessageDelayed(what, delay);
        }
    }
}
