/*
 * Static helpers that choose the input source and log what the device and a new AudioRecord
 * report. Nothing here changes audio state; the dump methods only read properties and write log
 * lines.
 */
package com.selrodor.engine.audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

class AudioRecorderUtils {

    private static final String LOG_TAG = AudioRecorderUtils.class.getSimpleName();

    /**
     * Private so the class is never instantiated.
     */
    private AudioRecorderUtils() {
    }

    /**
     * @param fallback true will use the default audio source.
     */
    static int getAudioRecorderSource(boolean fallback) {
        // Without fallback, API 24 (N) and later request UNPROCESSED, the raw input without
        // platform processing, and older releases use MIC; fallback always yields DEFAULT.
        if (fallback) {
            return MediaRecorder.AudioSource.DEFAULT;
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? MediaRecorder.AudioSource.UNPROCESSED
                : MediaRecorder.AudioSource.MIC;
    }

    static void dumpCuriosityValue(@NonNull AudioManager audioManager) {
        // Each property is queried only from the API level where it exists, so older releases log
        // N/A; a null result from getProperty is logged as the text null.
        final String curiosityUnprocessed = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "N/A" :
                audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED);
        final String curiosityMicNearUltrasound = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? "N/A" :
                audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_MIC_NEAR_ULTRASOUND);
        final String curiositySpeakerNearUltrasound = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? "N/A" :
                audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_SPEAKER_NEAR_ULTRASOUND);
        final String outputFramesPerBuffer = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);

        Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED:" + curiosityUnprocessed);
        Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_SUPPORT_MIC_NEAR_ULTRASOUND:" + curiosityMicNearUltrasound);
        Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_SUPPORT_SPEAKER_NEAR_ULTRASOUND:" + curiositySpeakerNearUltrasound);
        Log.i(LOG_TAG, "(getAudioRecord) PROPERTY_OUTPUT_FRAMES_PER_BUFFER:" + outputFramesPerBuffer);
    }

    static void dumpAudioRecord(@NonNull AudioRecord audioRecord) {
        // Indexed directly by the AudioSource constant, so the order must follow
        // MediaRecorder.AudioSource values, from DEFAULT at 0 to UNPROCESSED at 9.
        final String[] names = {
                "DEFAULT",
                "MIC",
                "VOICE_UPLINK",
                "VOICE_DOWNLINK",
                "VOICE_CALL",
                "CAMCORDER",
                "VOICE_RECOGNITION",
                "VOICE_COMMUNICATION",
                "REMOTE_SUBMIX",
                "UNPROCESSED"
        };
        final int audioSource = audioRecord.getAudioSource();
        Log.i(LOG_TAG, "(getAudioRecord) getAudioSource() = " + names[audioSource]);
        final int sampleRate = audioRecord.getSampleRate();
        Log.i(LOG_TAG, "(getAudioRecord) getSampleRate()  = " + sampleRate);
        // getBufferSizeInFrames exists from API 23, so earlier releases log -1.
        final int sampleBufferSize = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? -1 : audioRecord.getBufferSizeInFrames();
        Log.i(LOG_TAG, "(getAudioRecord) getBufferSizeInFrames()  = " + sampleBufferSize);
    }
}
