package com.selrodor.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selrodor.engine.audio.AudioDataReceivedListener;
import com.selrodor.engine.audio.MicAudioRecorderFactory;
import com.selrodor.engine.audio.Recorder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A single point object that provides imlemetnation of CUE Engine.
 *
 * To set up the engine first get instance of {@link #getInstance()}. After which,
 * use code:
 * <pre>
 *     CUEEngine engine = CUEEngine.getInstance();
 *     engine.setupWithAPIKey(context, key1);
 *     engine.setupWithAPIKey(context2, key2);
 *     ...
 * </pre>
 * Note: app is allowed to call {@link #setupWithAPIKey} multiple times in the lifetime of the app.
 *
 * To start engine use:
 * <pre>
 *     engine.startListening();
 * </pre>
 *
 * To stop engine to respond on background call
 * <pre>
 *     engine.stopListening();
 * </pre>
 *
 * The native library is loaded once, when the CUEEngine class is initialized.
 */
@Keep
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused", "UnusedReturnValue"})
public class CUEEngine implements LifecycleObserver {
	private static final String LOG_TAG = "CUEEngine";

	static {
		System.loadLibrary("CUEEngine");
	}

	private static CUEEngine sInstance = null;

	@Keep public static final int SUCCESS = 0;
	@Keep public static final int ERROR_ENGINE_INIT_FAILED = -1;
	@Keep public static final int ERROR_PERMISSION_NOT_GRANTED = -2;
	@Keep public static final int ERROR_RECORDER_INIT_FAILED = -3;
	@Keep public static final int ERROR_UNKNOWN_RECORDER_TYPE = -4;

	@IntDef(value = {
			SUCCESS,
			ERROR_ENGINE_INIT_FAILED,
			ERROR_PERMISSION_NOT_GRANTED,
			ERROR_RECORDER_INIT_FAILED,
			ERROR_UNKNOWN_RECORDER_TYPE
	})
	@Retention(RetentionPolicy.SOURCE)
	@Keep
	public @interface SetupResult {}

	@Nullable
	private CUEReceiverCallbackInterface receiverCallback;
	private final OnAudioDataReceivedListener audioDataReceivedListener = new OnAudioDataReceivedListener();

	private final Object setupLock = new Object();

	@Nullable
	private Recorder recorder = null;
	private final String defaultRecorder;
	private final Map<String, Recorder.Factory> recorderFactory = new ConcurrentHashMap<>();

	private boolean isListening;

	private CUEEngine(){
		Recorder.Factory basic = new MicAudioRecorderFactory();
		defaultRecorder = basic.getType();
		recorderFactory.put(basic.getType(), basic);
		transmitingController = new CUETransmittingController() {
			@Override
			public short[] readSoundBuffer(int size, int sampleRate) {
				return getSoundBuf(size, sampleRate);
			}
		};
		userData = null;

		isListening = false;
		this.receiverCallback = null;

		Log.i(LOG_TAG, "Build.BRAND:            " + android.os.Build.BRAND);
		Log.i(LOG_TAG, "Build.MANUFACTURER:     " + android.os.Build.MANUFACTURER);
		Log.i(LOG_TAG, "Build.MODEL:            " + android.os.Build.MODEL);
		Log.i(LOG_TAG, "Build.DEVICE:           " + android.os.Build.DEVICE);
		Log.i(LOG_TAG, "Build.PRODUCT:          " + android.os.Build.PRODUCT);
		Log.i(LOG_TAG, "Build.CPU_ABI:          " + android.os.Build.CPU_ABI);
		Log.i(LOG_TAG, "Build.CPU_ABI2:         " + android.os.Build.CPU_ABI2);
		Log.i(LOG_TAG, "Build.VERSION.SDK_INT:  " + android.os.Build.VERSION.SDK_INT);
		Log.i(LOG_TAG, "Build.VERSION.RELEASE:  " + android.os.Build.VERSION.RELEASE);
		Log.i(LOG_TAG, "Build.TYPE:             " + android.os.Build.TYPE);

	}

	@Keep
	@NonNull
	public static CUEEngine getInstance() {
		if (sInstance == null) sInstance = new CUEEngine();
		return sInstance;
	}

	/**
	 * Function to register additioan Reecorder types
	 *
	 *
	 * @param factory factory instance
	 */
	@SuppressWarnings("WeakerAccess")
	public void registerFactory(@NonNull Recorder.Factory factory){
		recorderFactory.put(factory.getType(), factory);
	}

	/**
	 * Sets up unified callback that would be called on data received from CUE backend.
	 */
	@Keep
	public void setReceiverCallback(@Nullable CUEReceiverCallbackInterface callback) {
		receiverCallback = callback;
	}

	/**
	 * Check is engine is ready for listening and transmitting
	 * @return true if implementation is ready for Listening mode, false otherwise
	 */
	@Keep
	public boolean isReady(){
		synchronized (setupLock) {
			return recorder != null;
		}
	}

	/**
	 * A function to get unique device ID, used as GUID in waterfall service
	 *
	 * @return device id used by implementation to identify it in waterfall service
	 */
	native public String getEngineDeviceId();

	/**
	 * Returns current engine configuration for debug purposes.
	 *
	 * @return current engine configuration in JSON format
	 */
	@SuppressWarnings({"SameReturnValue"})
	native public String getConfig();

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	@Keep
	public void onForeground() {
		Log.d(LOG_TAG, "onForeground");
		refresh();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	@Keep
	public void onBackground() {
		Log.d(LOG_TAG, "onBackground");
	}

	/**
	 * A function to fill in an API key used in setup process.
	 * This function automatically would process default recorder
	 * implemetation (micophone).
	 *
	 * @param apiKey an API key issued by CUE for the customer.
	 *
	 * @return {@link #SUCCESS} in case of successful setup
	 *         {@link #ERROR_RECORDER_INIT_FAILED}
	 *         {@link #ERROR_ENGINE_INIT_FAILED} in case of internal initialization problems
	 */
	@Keep
	public int setupWithAPIKey(@NonNull Context context, @NonNull String apiKey) {
		return setupWithAPIKey(context, apiKey, defaultRecorder);
	}

	/**
	 * A function to fill in an API key for implementation.
	 *
	 * @param apiKey an API key issued by CUE for the customer.
	 * @param recorderType a recorder type  to use for data capturing
	 *
	 * @return {@link #SUCCESS} in case of successful setup
	 *         {@link #ERROR_RECORDER_INIT_FAILED}
	 *         {@link #ERROR_ENGINE_INIT_FAILED} in case of internal initialization problems
	 */
	@Keep
	public int setupWithAPIKey(@NonNull Context context, @NonNull String apiKey, @NonNull String recorderType) {
		Recorder.Factory factory = recorderFactory.get(recorderType);
		if (factory == null) {
			return ERROR_UNKNOWN_RECORDER_TYPE;
		}
		UserData.init(context);
		if (userData == null) {
			userData = new UserData();
		}
		synchronized (setupLock) {
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			recorder = factory.newInstance(context, audioDataReceivedListener);
			if (recorder == null) {
				return ERROR_RECORDER_INIT_FAILED;
			} else {
				String[] permissions = recorder.requiredPermissions();
				for (String permission: permissions) {
					int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
					if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
						Log.e(LOG_TAG, "You don't have permission. Please handle a " + permission + " permission in your application");
						recorder.release();
						recorder = null;
						return ERROR_PERMISSION_NOT_GRANTED;
					}
				}
			}
			int jniSetupResult;
			if ((jniSetupResult = setupJNI(apiKey)) != 0) {
				recorder.release();
				recorder = null;
				return jniSetupResult;
			}
			return 0;
		}
	}

	/**
	 * Start audio listening.
	 * Once called the recording will be started on background thread and data would be processed
	 * after data chunks arrived. Callback provided in setReceiverCallback() method would be
	 * called after data would be processed.
	 */
	@Keep
	public void startListening() {

        synchronized (setupLock) {
			ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
			if (recorder != null) {
				recorder.startRecording();
				isListening = true;
			}
        }
	}

	/**
	 * Feed audio into engine
	 * @param audio gated audio
	 * @param sampleRate audio sampling rate
	 * @param timestamp a feed moment timestamp
	 */
	@Keep
	public void feed(float[] audio, int sampleRate, double timestamp) {
		feedJNI(audio, audio.length, sampleRate);
	}

	/**
	 * Stop audio listening.
	 * Data chunks already submitted for processing would still be processed and result
	 * would be provided using callbacks.
	 */
	@Keep
	public void stopListening() {
        synchronized (setupLock) {
			ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
			if (recorder != null) {
				recorder.stopRecording();
				isListening = false;
			}
        }
	}

	/**
	 * Stops audio recording and releases recorder
	 */
	@Keep
	public void release() {
        synchronized (setupLock) {
			ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
			if (recorder != null) {
				recorder.release();
				recorder = null;
				isListening = false;
			}
		}
	}

	/**
	 * Returns listening state of the recorder.
	 *
	 * @return true if recorder is listening for audio data
	 */
	@Keep
	public boolean isListening() {
		return isListening;
	}

	/**
	 * Reshuffle cached frequencies,
	 * new configuration will be provided by remote server on next request.
	 */
	private native void refresh();

	/**
	 * Called in {@link #setupWithAPIKey} to initialize engine native layer and pass api_key string
	 *
	 *
	 * @param api_key An API key issued by CUE for the customer.
	 * @return int Setup result: from {@link SetupResult}
	 */
	@SetupResult
	native private int setupJNI(String api_key);



	/**
	 * Process audio buffer.
	 *
	 * @param buf Buffer with sound.
	 * @param num_samples Number fo samples in buffer.
	 * @param sample_rate Record sample rate.
	 */
	private native int feedJNI(float[] buf, int num_samples, double sample_rate);

	/**
	 * Silent callback function from native layer
	 */
	@Keep
	private void receiverCallbackJNI(String input) {
		CUEReceiverCallbackInterface callback = receiverCallback;
		if (callback == null) return;
		callback.run(input);
	}

	private final CUETransmittingController transmitingController;

	@Keep
	public int queueLive(String data) {
		if (!isTransmittingEnabled()) {
			throw new IllegalStateException("Transmitting mode should be enabled by setTransmittingEnabled(true) method call before queueLive(*) can be used ");
		}
		return queueLiveJNI(data);
	}

	@Keep
	public int queueTrigger(String data) {
		if (!isTransmittingEnabled()) {
			throw new IllegalStateException("Transmitting mode should be enabled by setTransmittingEnabled(true) method call before queueTrigger(*) can be used ");
		}
		return queueTriggerJNI(data);
	}

	@Keep
	public int queueData(String data) {
		if (!isTransmittingEnabled()) {
			throw new IllegalStateException("Transmitting mode should be enabled by setTransmittingEnabled(true) method call before queueData(*) can be used ");
		}
		return queueDataJNI(data);
	}

	@Keep
	public int queueMessage(String data) {
		if (!isTransmittingEnabled()) {
			throw new IllegalStateException("Transmitting mode should be enabled by setTransmittingEnabled(true) method call before queueMessage(*) can be used ");
		}
		return queueMessageJNI(data);
	}

	/**
	 * Set transmitting mode enabled or disabled.
	 * Note that transmitting is turned off by default to reduce CPU overhead.
	 *
	 * @param enabled boolean flag, true would turn on transmitting mode
	 */
	public void setTransmittingEnabled(boolean enabled) {
		if (enabled) {
			transmitingController.start();
		} else {
			transmitingController.stop();
		}
	}

	/**
	 * Check if transmitting is currently enabled.
	 *
	 * @see #setTransmittingEnabled(boolean)
	 * @return true is transmitting is enabled
	 */
	public boolean isTransmittingEnabled() {
		return transmitingController.isRunning();
	}

	private native int queueLiveJNI(String data);

	private native int queueTriggerJNI(String data);

	private native int queueDataJNI(String data);

	private native int queueMessageJNI(String data);

	private native short[] getSoundBuf(int len, int samplingRate);

	@Nullable
	private UserData userData;

	/**
	 * Data Received Listener. Listens for the data received event
	 */
	private class OnAudioDataReceivedListener implements AudioDataReceivedListener {
		@Override
		public void onAudioDataReceived(float audioData[], int audioDataLength, int samplingRate) {
			feedJNI(audioData, audioDataLength, samplingRate);
		}
	}
}
