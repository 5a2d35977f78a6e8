package com.selrodor.live.utils.helpers;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class VolumeUtils {

    /**
     * Set the music volume to a comfortable level
     * @param context the current application context
     * @return the previous music volume
     */
    public static int normalizeMusicVolume(@NonNull Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return -1;
        }
        float volumeFraction = readVolume(context, AudioManager.STREAM_MUSIC)
                / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volumeFraction < 0.3f || volumeFraction > 0.60f) {
            // Set volume to 60%
            return setVolumeFraction(context, AudioManager.STREAM_MUSIC, 0.6f);
        }
        return -1;
    }

    /**
     * Set the music volume back to the previous value
     * @param context the current application context
     * @param oldVolume value to bring back to volume
     * @return always -1
     */
    public static int setMusicVolume(@NonNull Context context, int oldVolume) {
        if (oldVolume != -1) {
            replaceVolume(context, AudioManager.STREAM_MUSIC, oldVolume);
        }
        return -1;
    }

    public static int readVolume(@NonNull Context context, int streamType) {
        AudioManager audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return -1;
        }

        return  audioManager.getStreamVolume(streamType);
    }

    /**
     * Replace the system music volume by a percentage of the maximum value
     * @param context the current application context
     * @param streamType sound stream type values
     * @param volumePercent percentage of the maximum volume to set
     * @return the previous level if the operation was effective, -1 in case of errors
     */
    public static int setVolumeFraction(@NonNull Context context, int streamType, @FloatRange(from = 0.0,to = 1.0) float volumePercent) {
        AudioManager audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return -1;
        }

        // Get max possible volume
        int maxVolume = audioManager.getStreamMaxVolume(streamType);

        // Compute required volume
        int newVolume = (int) (volumePercent * maxVolume / 1f);

        return replaceVolume(context, streamType, newVolume);
    }

    public static int replaceVolume(@NonNull Context context, int streamType, int replacementVolume) {
        AudioManager audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return -1;
        }

        // Remember the current volume to restore later
        int oldVolume = audioManager.getStreamVolume(streamType);

        // Set the required volume for the music stream
        audioManager.setStreamVolume(streamType, replacementVolume /* volume */, 0 /* flags */);
        return oldVolume;
    }
}
