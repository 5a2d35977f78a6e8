/*
 * Builds a mono 16-bit AudioRecord at the device's native output sample rate for a given input
 * source, or returns null. It logs capability properties, rejects native rates below the
 * ultrasonic threshold, sizes the buffer with getMinBufferSize and keeps the record only if it
 * reaches the initialized state.
 */
package com.selrodor.engine.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class AudioRecorderProvider {

    private static final String LOG_TAG = AudioRecorderProvider.class.getSimpleName();

    /**
     * Sampling at 40000 Hz captures frequencies up to 20000 Hz; a device reporting 48000 passes
     * the check below, one reporting 22050 gets null.
     */
    private static final int ULTRASONIC_SAMPLE_RATE = 40000;

    @Nullable
    static AudioRecord newAudioRecord(@NonNull AudioManager audioManager, int audioSource) {
        if (audioManager == null) {
            Log.e(LOG_TAG, "AudioRecord failed to init. Could not instantiate AudioManager.");
            return null;
        }

        AudioRecorderUtils.dumpCuriosityValue(audioManager);
        final String frequencyString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // This parse sits outside the try, so a null or non-numeric property throws
        // NumberFormatException to the caller instead of returning null.
        final int frequency = Integer.parseInt(frequencyString);
        Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_OUTPUT_SAMPLE_RATE:" + frequencyString);

        if (frequency < ULTRASONIC_SAMPLE_RATE) {
            Log.w(LOG_TAG, "Seems your device doesn't support ultrasound (recording)");
            return null;
        }

        int bufferSize;
        try {
            bufferSize = AudioRecord.getMinBufferSize(
                    frequency, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            // getMinBufferSize() returns minimum required recording buffer size
            // or an error code if the hardware parameters are unsupported.
            if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                Log.e(LOG_TAG, "Can not get minimum buffer size for native device sample rate");
            }

            Log.i(LOG_TAG, "(getAudioRecord) AudioRecord.getMinBufferSize() = " + bufferSize);

            AudioRecord audioRecord = configureAudioRecord(frequency, bufferSize, audioSource);
            // A constructed record can still fail to initialize; that case returns null rather
            // than a record callers could not start.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(LOG_TAG, "AudioRecord failed to init");
                audioRecord = null;
            } else {
                Log.i(LOG_TAG, "(getAudioRecord) AudioRecord() SUCCESSFUL!");
                AudioRecorderUtils.dumpAudioRecord(audioRecord);
            }
            return audioRecord;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error creating AudioRecord");
            Log.e(LOG_TAG, "Shouldn't reach here! :| ");
            return null;
        }
    }

    private static AudioRecord configureAudioRecord(int frequency, int bufferSize, int audioSource) {
        return new AudioRecord(
                audioSource,
                frequency,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize);
    }
}
