/*
 * Ties the CUE audio engine to an activity's lifecycle: it starts listening on ON_START, stops on
 * ON_STOP and releases the engine on ON_DESTROY. Shared setup (executors, feedback utilities,
 * optional Fresco) runs once per process behind a static flag, while the API key is saved again on
 * every construction or theme fetch. Engine setup needs RECORD_AUDIO; without it the request is
 * handed to the CUEPermissionController. The API key comes from the stored key in default mode, or
 * from the downloaded CUE data or a string resource in demo mode. The view model field is assigned
 * only in onCreated, so lifecycle callbacks must reach ON_CREATE before anything reads it.
 */
package com.selrodor.live;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.engine.CUEEngine;
import com.selrodor.live.common.StringPair;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.helpers.CueFeedbackUtils;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.utils.helpers.ImageResourceUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Controller object for managing the CUE Engine State
 */
@Keep
public class CUEController implements LifecycleObserver {
    private static final boolean DEBUG = false;
    private static final String TAG = "CUEController";
    /**
     * Sent as a whole to the permission controller when setup fails, but checkPermissions tests
     * only RECORD_AUDIO, so a denied CAMERA permission does not stop listening.
     */
    private static final String[] CAPTURE_PERMISSIONS = new String[] {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    // Default mode, uses the configured API Key.
    @Keep
    public static final int MODE_DEFAULT = 0;

    // Demo mode, uses the demo API Key.
    @Keep
    public static final int MODE_DEMO = 1;

    /**
     * Source-retention IntDef: lint checks callers of setMode, but at run time any int is
     * accepted, and every value other than MODE_DEFAULT takes the demo-key branch in getApiKey.
     */
    @Keep
    @IntDef(value = {MODE_DEFAULT, MODE_DEMO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {}

    /**
     * Callback for when theme data has been downloaded for the given API key.
     */
    public interface ThemeFetchCallback {
        /**
         *
         * @param apiKey API Key that has been fetched for.
         */
        void onThemeFetched(@NonNull String apiKey);
    }

    /**
     * Static, so it is shared by every controller and by fetchCueTheme; it is set once and never
     * cleared in this class.
     */
    private static boolean sIsInitialized;
    /**
     * Null until onCreated runs on ON_CREATE; getApiKey in demo mode and the download observer
     * depend on it.
     */
    private CUEDataViewModel mViewModel;

    @NonNull
    private final FragmentActivity mOwner;
    @NonNull
    private final Context mContext;
    @NonNull
    private final LifecycleOwner mLifecycleOwner;
    @NonNull
    private final CUEPermissionController mPermissionController;
    /**
     * Set as soon as listening is asked for, before engine setup succeeds, so a request whose
     * setup failed still makes isListening true and is retried when new CUE data arrives.
     */
    private boolean isListeningRequested = false;
    /**
     * True only after the engine has actually started; stopListening uses it to skip stopping an
     * engine that never started.
     */
    private boolean isListeningStarted = false;
    private int mMode = MODE_DEFAULT;

    @NonNull
    private final Observer<Boolean> mDownloadDataObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean download) {
            // A null result is ignored; otherwise the boolean is passed straight to fetch.
            if (download != null) mViewModel.fetch(download);
        }
    };

    @NonNull
    private final Observer<CUEData> mCueDataObserver = new Observer<com.selrodor.live.model.CUEData>() {
        @Override
        public void onChanged(@Nullable CUEData data) {
            // New CUE data can change the demo API key, so listening is restarted; startListening
            // sets the engine up again only if it is not ready.
            if (isListening()) startListening();
        }
    };

    /**
     * Registered on the tone view model's trigger in onCreated, tied to this controller's
     * lifecycle owner.
     */
    private final Observer<com.selrodor.live.model.CUETone> mTriggerObserver = LiveDataUtils.createDumbObserver();

    @Keep
    @MainThread
    public CUEController(@NonNull FragmentActivity owner, @NonNull CUEPermissionController permissionController) {
        this(owner, permissionController, null);
    }

    @Keep
    @MainThread
    public CUEController(@NonNull FragmentActivity owner, @NonNull CUEPermissionController permissionController, @Nullable String apiKey) {
        Context applicationContext = owner.getApplicationContext();
        // Runs before the lifecycle observer is added, so the key is saved and the shared setup
        // done before onCreated can run.
        CUEController.init(applicationContext, apiKey);
        mContext = applicationContext;
        mOwner = owner;
        mLifecycleOwner = owner;
        mPermissionController = permissionController;
        // Lifecycle.addObserver immediately replays the events the owner has already passed, so
        // onCreated (and onStart, if started) may run inside this constructor; it must stay last
        // because those callbacks read the fields set above.
        mLifecycleOwner.getLifecycle().addObserver(this);
    }

    private boolean checkPermissions() {
        // Uses only RECORD_AUDIO; CAMERA is requested alongside it but never checked here.
        return mContext.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static method to fetch CUE theme data before instantiating the SDK.
     *
     * @param context  The Context to use.
     */
    public static void fetchCueTheme(@NonNull Context context) {
        fetchCueTheme(context, null);
    }

    /**
     * Static method to fetch CUE data before instantiating the SDK.
     *
     * @param context  The Context to use.
     * @param apiKey   Optional API Key to use to fetch CUE data.
     */
    public static void fetchCueTheme(@NonNull Context context, @Nullable String apiKey) {
        fetchCueTheme(context, apiKey, null);
    }

    /**
     * Static method to fetch CUE data before instantiating the SDK.
     *
     * @param context  The Context to use.
     * @param apiKey   Optional API Key to use to fetch CUE data.
     * @param callback Optional callback to execute after theme data has been fetched.
     */
    public static void fetchCueTheme(@NonNull Context context, @Nullable String apiKey, @Nullable ThemeFetchCallback callback) {
        // Saves the given key, even when it is null, before loading, so the data is fetched with
        // the newest key.
        CUEController.init(context, apiKey);
        LiveData<com.selrodor.live.model.CUEData> cueData = CueHelper.loadCueData(context);
        // observeForever is not bound to a lifecycle, so the observer removes itself after the
        // first non-null value; null emissions leave it registered and waiting.
        cueData.observeForever(new Observer<com.selrodor.live.model.CUEData>() {
            @Override
            public void onChanged(@Nullable com.selrodor.live.model.CUEData data) {
                if (data == null) return;
                cueData.removeObserver(this);
                String clientImageUrl = data.getClientImageUrl();
                if (!TextUtils.isEmpty(clientImageUrl)) {
                    new com.selrodor.live.repository.prefetch(context).loadResource(clientImageUrl);
                }
                if (callback != null) {
                    callback.onThemeFetched(apiKey);
                }
            }
        });
    }

    @MainThread
    private static void init(@NonNull Context applicationContext, @Nullable String apiKey) {
        // Outside the guard on purpose: every call overwrites the stored key, while the block
        // below runs only once per process.
        CueHelper.saveApiKey(applicationContext, apiKey);
        if (!sIsInitialized) {
            AppExecutors.init();
            CueFeedbackUtils.init(applicationContext);
            // Boolean.parseBoolean is true only for "true" in any case; any other resource value,
            // including an empty one, leaves Fresco uninitialized.
            if (Boolean.parseBoolean(applicationContext.getString(R.string.cue_use_fresco))) {
                // Fresco needs no native code: Java decoders, buffer memory, no native libraries to load
                SoLoader.setInTestMode();
                Fresco.initialize(applicationContext, ImagePipelineConfig.newBuilder(applicationContext)
                        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                        .experiment().setNativeCodeDisabled(true).build());
            }
            sIsInitialized = true;
        }
    }

    private String getApiKey(@NonNull Context context) {
        // Example: in MODE_DEMO with no CUE data yet, or with an empty demo key, the key falls
        // back to the cue_demo_api_key resource.
        if (mMode == MODE_DEFAULT) {
            return CueHelper.getApiKey(context);
        } else {
            CUEData data = mViewModel.getCueData().getValue();
            if (data == null || TextUtils.isEmpty(data.getDemoApiKey())) {
                return mContext.getString(R.string.cue_demo_api_key);
            } else {
                return data.getDemoApiKey();
            }
        }
    }

    /**
     * Shares this instance's lock with startListening and stopListening. Without permission it
     * asks the controller and returns false without touching the engine; otherwise it stops the
     * engine before re-keying it, and success means the engine reports ready afterwards.
     */
    private synchronized boolean setupEngine(@NonNull Context context) {
        if (!checkPermissions()) {
            Log.e(TAG, "CUE Engine Setup Failure: RECORD_AUDIO Permission Not Granted");
            mPermissionController.requestPermissions(CAPTURE_PERMISSIONS);
            return false;
        } else {
            CUEEngine engine = CUEEngine.getInstance();
            engine.stopListening();
            engine.setupWithAPIKey(context, getApiKey(context));
            if (!engine.isReady()) {
                Log.e(TAG, "CUE Engine Setup Failure");
                return false;
            }
            return true;
        }
    }

    public boolean isListening() {
        return isListeningRequested || isListeningStarted;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated() {
        // Scoped to the activity, so CUEFragment gets the same CUEDataViewModel instance when it
        // asks the same activity.
        mViewModel = ViewModelProviders.of(mOwner).get(CUEDataViewModel.class);
        LiveDataUtils.reObserve(mViewModel.getCueData(), mLifecycleOwner, mCueDataObserver);
        LiveDataUtils.reObserve(mViewModel.getDownloadDataResult(), mLifecycleOwner, mDownloadDataObserver);

        LiveDataUtils.reObserve(ViewModelProviders.of(mOwner, new CUEViewModelFactory(mViewModel)).get(CUEToneViewModel.class).getTrigger(), mLifecycleOwner, mTriggerObserver);

        // Starts with fetch(true); when the JSON download reports its result,
        // mDownloadDataObserver calls fetch again with that value.
        mViewModel.fetch(true);
        mViewModel.downloadJSONToFile(new StringPair(CueHelper.getEndpointUrl(mContext), mContext.getString(R.string.cue_data_json_file)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Releases the process-wide engine singleton and unregisters this controller so it
        // receives no further events.
        CUEEngine.getInstance().release();
        mLifecycleOwner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // If RECORD_AUDIO is missing, startListening just returns false; the permission request
        // happens only through setupEngine.
        startListening();
        mViewModel.downloadJSONToFile(new StringPair(CueHelper.getEndpointUrl(mContext), mContext.getString(R.string.cue_data_json_file)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        stopListening();
    }

    /**
     * Setting the same mode does nothing. isListening is read before stopListening clears the
     * request flag. Example: listening in MODE_DEFAULT, then setMode(MODE_DEMO) stops listening,
     * re-keys the engine with the demo key and restarts; startListening then skips setup because
     * the engine is ready.
     */
    public void setMode(@Mode int mode) {
        if (mMode == mode) {
            return;
        }
        mMode = mode;
        boolean isListening = isListening();
        stopListening();
        setupEngine(mContext);
        if (isListening) {
            startListening();
        }
    }

    @Keep
    public synchronized boolean startListening() {
        // Without permission it returns false and leaves both flags as they were. With permission,
        // a failed setup returns false but leaves the request flag set.
        if (checkPermissions()) {
            isListeningRequested = true;
            if (!CUEEngine.getInstance().isReady() && !setupEngine(mContext)) {
                return false;
            }
            CUEEngine.getInstance().startListening();
            isListeningStarted = true;
            return true;
        }
        return false;
    }

    @Keep
    public synchronized void stopListening() {
        // The request is always cleared, but the engine is stopped only if it was actually
        // started.
        isListeningRequested = false;
        if (!isListeningStarted) {
            return;
        }
        CUEEngine.getInstance().stopListening();
        isListeningStarted = false;
    }
}
