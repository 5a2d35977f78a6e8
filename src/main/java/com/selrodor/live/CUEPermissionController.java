package com.selrodor.live;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Interface for handling permission requests within the SDK.
 */
@Keep
public interface CUEPermissionController {
    /**
     * Called when the SDK needs permissions to start audio capture. Must ask for
     * Manifest.permission.RECORD_AUDIO
     * before SDK can start listening for audio
     * signatures. If you intend to use any other type of Tone i.e: <strong>Selfie Cam and QR
     * Codes</strong>,
     * Manifest.permission.CAMERA
     * permission must be granted too.
     *
     * @param permissions Array of permissions needed by the SDK to continue operating.
     */
    @Keep
    void requestPermissions(@NonNull String[] permissions);

    /**
     * Called from SDK when the operation to acquire auto-requested permissions has succeeded.
     */
    @Keep
    void onPermissionsAccepted();
}
