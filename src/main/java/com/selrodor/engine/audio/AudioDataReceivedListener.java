package com.selrodor.engine.audio;

/**
 * Interface for notifying listeners about live audio data (from microphone).
 */

public interface AudioDataReceivedListener {

    /**
     * Called when the new audio data is collected.
     * Called from a separate thread.
     */
    void onAudioDataReceived(float[] audioData, int samplesRead, int sampleRate);

}
