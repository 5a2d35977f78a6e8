package com.selrodor.live;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.selrodor.live.model.CUETone;

/**
 * Interface for receiving callbacks from the Light Show Fragment.
 */
@Keep
public interface LightShowListener {
    /**
     * Called when light show starts.
     *
     * @param tone CUETone object representing the updated state of the light show’s API response.
     */
    @Keep
    void onLightShowStarted(@NonNull CUETone tone);

    /**
     * Called if there is a failure or timeout with the light show’s API response.
     */
    @Keep
    void onLightShowCanceled();

    /**
     * Called if the light show was successful and has since finished.
     */
    @Keep
    void onLightShowEnded();
}
