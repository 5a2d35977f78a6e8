/*
 * Opens the camera when the fragment resumes and releases it when it pauses. On attach it finds
 * the permission controller and the controller holder through SupportFragmentUtils. Subclasses
 * turn features on by overriding isCaptureEnabled, getCameraType and hasRecorder; all are off by
 * default, so a subclass that overrides none of them never opens the camera. The CameraController
 * is created on first use and kept for the fragment's life; onPause releases it without dropping
 * it.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.CUEControllerHolder;
import com.selrodor.live.CUEPermissionController;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;

/**
 * Base of the screens that a tone starts: gives them the camera (opened on resume when the screen
 * captures and the camera may be used, released on pause), the CUE data, the permission
 * controller and the controller holder that starts and stops tone listening.
 */
public abstract class BaseCUEFragment extends BaseToneFragment {
    protected static final String[] CAPTURE_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private CameraController mCameraController;
    private CUEPermissionController mPermissionController;
    private CUEControllerHolder mControllerHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both are looked up on each attach; the getters and the tone-listening calls depend on
        // this having run first.
        mPermissionController = SupportFragmentUtils.getListener(this, CUEPermissionController.class);
        mControllerHolder = SupportFragmentUtils.getListener(this, CUEControllerHolder.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera opens only when this screen captures and the CAMERA permission is granted.
        if (isCaptureEnabled() && requireContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            getCameraController().open(requireContext(), getCameraType(), true, hasRecorder());
        }
    }

    @Override
    public void onPause() {
        if (mCameraController != null) {
            // Released but kept, so the next onResume reopens a camera through the same
            // controller.
            mCameraController.release();
        }
        super.onPause();
    }

    /** The camera to open: 1 the front one, Integer.MIN_VALUE none. */
    protected int getCameraType() {
        return Integer.MIN_VALUE;
    }

    protected boolean isCaptureEnabled() {
        return false;
    }

    protected boolean hasRecorder() {
        return false;
    }

    protected boolean hasAutoFocus() {
        return false;
    }

    @NonNull
    protected CameraController getCameraController() {
        if (mCameraController == null) {
            mCameraController = new CameraController(requireContext());
        }
        return mCameraController;
    }

    @NonNull
    protected CUEDataViewModel getCueDataViewModel() {
        // Scoped to the activity, so every CUE fragment of the same activity shares one
        // CUEDataViewModel.
        return ViewModelProviders.of(requireActivity()).get(CUEDataViewModel.class);
    }

    @NonNull
    protected CUEPermissionController getPermissionController() {
        return mPermissionController;
    }

    @NonNull
    protected CUEControllerHolder getCueControllerHolder() {
        return mControllerHolder;
    }

    protected void startToneListening() {
        mControllerHolder.startToneListening();
    }

    protected void stopToneListening() {
        mControllerHolder.stopToneListening();
    }
}
