package com.selrodor.live;

import androidx.annotation.Keep;

/**
 * Controller holder. Used in {@link CUEFragment} to manipulate with the SDK.
 */
@Keep
public interface CUEControllerHolder {

    /**
     * Sets Controller {@link CUEController.Mode}. Stops listening and restarts it in case Tone
     * listening was in progress.
     * <p>
     * Controller is in the {@link CUEController#MODE_DEFAULT} mode by default.
     *
     * @param mode The Mode to apply to the Controller.
     */
    @Keep
    void setMode(@CUEController.Mode int mode);

    /**
     * Starts audio listening. Call this method only when user is onboarded
     * successfully and permissions are given. It is handled in {@link CUEFragment} by default.
     */
    @Keep
    void startToneListening();

    /**
     * Stops audio listening.
     */
    @Keep
    void stopToneListening();
}
