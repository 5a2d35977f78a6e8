/*
 * Turns Bluetooth adapter state broadcasts into one boolean callback that a subclass implements.
 * When the class is attached as a lifecycle observer, start runs on ON_START: it registers for
 * state changes and reports the current state at once. stop runs on ON_STOP and unregisters.
 * Between the two, onReceive reports each change through isEnabled.
 */
package com.selrodor.cuetv.broadcast.utils.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BluetoothStateListener extends BroadcastReceiver
		implements LifecycleObserver {

	public static final Companion Companion = new Companion();

	private static final String TAG = BluetoothStateListener.class.getSimpleName();

	private final Context context;
	/**
	 * Lets start register the receiver at most once and lets stop unregister only while
	 * registered; the framework throws when a receiver that is not registered is unregistered.
	 */
	private AtomicBoolean isRegistered;

	public BluetoothStateListener(Context context){
		this.context = context;
		this.isRegistered = new AtomicBoolean(false);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	@SuppressLint("MissingPermission")
	public final void start() {
		if (isRegistered.get()) return;
		context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Reports the state immediately because the broadcast fires only on later changes; a
		// device with no adapter reports false.
		isEnabled(adapter != null ? adapter.isEnabled() : false);
		isRegistered.set(true);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public final void stop() {
		if (!isRegistered.get()) return;
		context.unregisterReceiver(this);
		isRegistered.set(false);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) return;
		int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
		Log.d(TAG, "BT state changed: " + state);
		// Only STATE_ON counts as enabled; transitional states such as turning on or off, and a
		// missing extra read as -1, all report false.
		switch (state) {
			case BluetoothAdapter.STATE_ON:
				isEnabled(true);
				break;
			default:
				isEnabled(false);
				break;
		}
	}

	public abstract void isEnabled(boolean enabled);

	public static final class Companion {
		private Companion() {}
	}
}
