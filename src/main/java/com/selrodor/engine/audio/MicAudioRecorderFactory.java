/*
 * Recorder.Factory for the microphone recorder under the type cue:mic; newInstance passes on
 * AudioRecorder's null when no audio service exists.
 */
package com.selrodor.engine.audio;

import android.content.Context;

import androidx.annotation.NonNull;

public class MicAudioRecorderFactory implements Recorder.Factory {

    private static final String RECORDER_NAME = "cue:mic";

    @Override
    public Recorder newInstance(@NonNull Context context, @NonNull AudioDataReceivedListener listener) {
        return AudioRecorder.newInstance(context, listener);
    }

    @Override
    public String getType() {
        return RECORDER_NAME;
    }

}
