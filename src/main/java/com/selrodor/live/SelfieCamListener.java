package com.selrodor.live;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.selrodor.live.model.CUETone;

/**
 * Interface for receiving callbacks from the Selfie Cam Fragment.
 */
@Keep
public interface SelfieCamListener {
    /**
     * Called when photo is taken. Will provide an Image Uri
     * of the captured photo to the client app so it can perform the necessary actions.
     *
     * @param picture Uri of the captured photo.
     */
    @Keep
    void onSelfieCamResult(@NonNull Uri picture);

    /**
     * Called when the SelfieCam conditions for capturing are met.
     * i.e. Audio signature, QR Code, etc.
     *
     * @param tone Active tone for this triggering SelfieCam.
     */
    @Keep
    void onSelfieCamStarted(@NonNull CUETone tone);

    /**
     * Called when the SelfieCam session has ended. i.e. User opts to discard picture(s)/video(s).
     */
    @Keep
    void onSelfieCamEnded();
}
