/*
 * Drives the torch and the camera from one main-thread Handler and shared state. Every torch
 * change goes through setTorch, which uses the open camera's flash parameters or, with no camera
 * open, the first camera2 device with a flash. Strobing reposts strobeStep until stopStrobe runs
 * or strobeEnd passes. Camera use follows an order: open, then configure for the texture and
 * rotation, then startPreview, then capturePhoto or startRecording, and finally release to close.
 * The capturing and recorder fields keep a photo and a recording from overlapping.
 */
package com.selrodor.live.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * The camera of the live experience: the torch (on, off, for a time, strobing) for light shows and
 * trivia, and the camera itself for the selfie cam and the light show's photos and videos (preview on
 * a texture, photo capture, video recording). A camera type of 1 is the front camera, any other the
 * back one.
 */
@SuppressWarnings("deprecation")
public class CameraController {
    private static final String TAG = "CameraController";
    private static final long DEFAULT_STROBE_RATE = 100L;

    public interface CameraCallback {
        void onShutter();

        void onPictureTaken(@NonNull byte[] data, int jpegOrientation);
    }

    @NonNull
    private final Context context;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long strobeRate = DEFAULT_STROBE_RATE;
    private boolean strobing;
    private boolean torchOn;
    /**
     * Wall-clock time at which strobeStep ends the strobe; Long.MAX_VALUE means no end, and
     * startStrobe(long) resets it to that.
     */
    private long strobeEnd = Long.MAX_VALUE;

    @Nullable
    private Camera camera;
    /**
     * -1 while no camera is open. orientation() looks this id up, so it may run only while a
     * camera is open.
     */
    private int cameraId = -1;
    private boolean hasRecorder;
    @Nullable
    private SurfaceTexture previewTexture;
    private int displayRotation;
    @Nullable
    private MediaRecorder recorder;
    @Nullable
    private Uri lastRecordingUri;
    /**
     * True from takePicture until its JPEG callback or resetCapture; meanwhile it blocks a second
     * photo and any recording.
     */
    private boolean capturing;

    /**
     * Flips the torch once and reposts itself every strobeRate ms. A stopped strobe drops the
     * step, and a step at or past strobeEnd ends the strobe with the torch off.
     */
    private final Runnable strobeStep = new Runnable() {
        @Override
        public void run() {
            if (!strobing) {
                return;
            }
            if (System.currentTimeMillis() >= strobeEnd) {
                stopStrobe();
                return;
            }
            setTorch(!torchOn);
            handler.postDelayed(this, strobeRate);
        }
    };

    public CameraController(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    // ---------------------------------------------------------------- torch

    public void enableTorch() {
        stopStrobe();
        setTorch(true);
    }

    public void disableTorch() {
        stopStrobe();
        setTorch(false);
    }

    public void turnOn() {
        enableTorch();
    }

    public void turnOff() {
        disableTorch();
    }

    /** Torch on now, off again after the duration. */
    public void enableTorchFor(long durationMillis) {
        enableTorch();
        // Posted after enableTorch, so that call's own stopStrobe doesn't clear it. Any later
        // torch or strobe call clears every pending post and so cancels this switch-off.
        handler.postDelayed(this::disableTorch, durationMillis);
    }

    /** Torch off now, on again after the duration. */
    public void disableTorchFor(long durationMillis) {
        disableTorch();
        handler.postDelayed(this::enableTorch, durationMillis);
    }

    /** Time the torch stays in each state while strobing. */
    public void setStrobeRate(long rateMillis) {
        // Zero or negative rates are ignored and the previous rate stays.
        if (rateMillis > 0) {
            strobeRate = rateMillis;
        }
    }

    public void startStrobe(long delayMillis) {
        stopStrobe();
        strobing = true;
        strobeEnd = Long.MAX_VALUE;
        handler.postDelayed(strobeStep, delayMillis);
    }

    public void startStrobe(long delayMillis, long durationMillis, long rateMillis) {
        setStrobeRate(rateMillis);
        startStrobe(delayMillis);
        // The end counts from now, so it includes the delay. With delay 500, duration 2000 and
        // rate 100, the torch toggles every 100 ms from 0.5 s, 20 toggles in all; the step at 2.5
        // s then stops the strobe with the torch off.
        stopStrobeAfter(delayMillis + durationMillis);
    }

    public void stopStrobeAfter(long millis) {
        strobeEnd = System.currentTimeMillis() + millis;
    }

    public void stopStrobe() {
        strobing = false;
        // Clears every pending post on the handler: the strobe step and also the delayed switches
        // of enableTorchFor and disableTorchFor.
        handler.removeCallbacksAndMessages(null);
        if (torchOn) {
            setTorch(false);
        }
    }

    /** Leaves the light as it was before any show: no strobe, torch off. */
    public void resetLight() {
        strobeRate = DEFAULT_STROBE_RATE;
        disableTorch();
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    private void setTorch(boolean on) {
        // The state is recorded before the switch is tried, so isTorchOn reports the request even
        // when no flash responds.
        torchOn = on;
        if (camera != null) {
            // An open camera owns the flash: the torch goes through its parameters.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera that reports a flash is switched; when none does, nothing
            // happens.
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Log.w(TAG, "torch unavailable", e);
        }
    }

    // ---------------------------------------------------------------- camera

    /** Opens the camera of the given type; true when it is open. */
    public boolean open(@NonNull Context context, int cameraType, boolean capture, boolean hasRecorder) {
        // Without capture no camera is opened, and any open one stays as it is.
        if (!capture) {
            return false;
        }
        int facing = cameraType == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera facing the wanted way is used. When none does, the method returns false
        // and leaves any open camera open.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                if (camera != null && cameraId == id) {
                    return true;
                }
                // release also stops the strobe, turns the torch off and ends any recording before
                // the other camera opens. If Camera.open then fails, no camera is left open.
                release();
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    Log.w(TAG, "camera " + id + " unavailable", e);
                    return false;
                }
                cameraId = id;
                this.hasRecorder = hasRecorder;
                return true;
            }
        }
        return false;
    }

    /** Sets the preview texture and the display rotation. */
    public void configure(@Nullable SurfaceTexture texture, int width, int height, int rotation, boolean autoFocus) {
        // Both values are stored before the null check. A camera opened later gets the texture
        // only through another configure call, while the rotation feeds every later orientation
        // computation.
        previewTexture = texture;
        displayRotation = rotation;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Auto focus is set only when it is asked for and the camera lists it; otherwise the focus
        // mode stays as it is.
        if (autoFocus && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(orientation());
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            Log.w(TAG, "preview texture", e);
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void startAutoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    public void capturePhoto(@NonNull final CameraCallback callback) {
        // A photo request is dropped while no camera is open or another photo is still in
        // progress.
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        // Computed from the rotation at press time, before the shot, and handed unchanged to
        // onPictureTaken.
        final int jpegOrientation = captureOrientation();
        // The callbacks reach the caller on the main thread, where a device delivers them
        camera.takePicture(() -> handler.post(callback::onShutter), null, (data, cam) -> handler.post(() -> {
            // Cleared on the main thread just before the caller sees the data, so onPictureTaken
            // can already start another photo.
            capturing = false;
            callback.onPictureTaken(data, jpegOrientation);
        }));
    }

    public boolean isReadyToRecord() {
        // hasRecorder comes from open; recorder is null whenever no recording runs.
        return camera != null && hasRecorder && recorder == null && !capturing;
    }

    public void startRecording(@NonNull File video) {
        if (!isReadyToRecord()) {
            return;
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can take it. The setters then
            // follow MediaRecorder's required order: sources, then profile, orientation and output
            // file, then prepare and start.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            mediaRecorder.setOrientationHint(captureOrientation());
            mediaRecorder.setOutputFile(video.getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Stored only once start has succeeded, so stopRecording only ever stops a started
            // recorder; on failure lastRecordingUri keeps the previous file.
            recorder = mediaRecorder;
            lastRecordingUri = Uri.fromFile(video);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording failed", e);
            // On failure the half-built recorder is released and the camera is locked back for
            // preview and photos.
            mediaRecorder.release();
            camera.lock();
        }
    }

    /** Ends a recording, if one runs, and gives its file. */
    @Nullable
    public Uri getLastRecordingUri() {
        // Reading the file ends any running recording. The result is null until a recording has
        // started, and after that it is the last one started.
        stopRecording();
        return lastRecordingUri;
    }

    /** Ready for the next photo or video: recording stopped, preview running again. */
    public void resetCapture() {
        stopRecording();
        capturing = false;
        startPreview();
    }

    /** Stops strobe, torch and any recording, and closes the camera. */
    public void release() {
        // The strobe and torch go off and the recording stops before the camera is released, since
        // the recorder and the flash parameters both use it.
        stopStrobe();
        setTorch(false);
        stopRecording();
        if (camera != null) {
            camera.release();
            camera = null;
            cameraId = -1;
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws when the recording holds no usable data, such as one stopped right after
            // it started. The recorder is still released and the camera relocked.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.w(TAG, "recording too short", e);
        }
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    private int captureOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // For the front camera, the mirrored display value becomes (sensor + display) % 360. With
        // sensor 270 and display 0, orientation() gives 90 and the capture value is 270. A back
        // camera uses orientation() unchanged.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - orientation()) % 360
                : orientation();
    }

    private int orientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        // Surface rotation constants become degrees; any other value counts as 0.
        switch (displayRotation) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        // Back camera with sensor 90 and display at ROTATION_90: (90 - 90 + 360) % 360 = 0. Front
        // camera with sensor 270 and display 0: (360 - 270) % 360 = 90, which includes the mirror.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
    }
}
