/*
 * Contract for an audio capture source that streams samples to an AudioDataReceivedListener
 * between startRecording and stopRecording, plus a Factory that creates one per context.
 */
package com.selrodor.engine.audio;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * This is high-level entity for audio recording
 */

public interface Recorder {
    interface Factory {

        Recorder newInstance(@NonNull Context context, @NonNull AudioDataReceivedListener listener);

        String getType();

    }

    boolean isRecording();

    void startRecording();

    void stopRecording();

    void release();

    String[] requiredPermissions();

}
