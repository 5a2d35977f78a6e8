/*
 * Plays short trivia feedback sounds through one static SoundPool that all callers share. init
 * must run before play or stopAll. Until then soundPool is null and both of those calls throw a
 * NullPointerException. init loads the four raw clips under sound types 1 to 4 and remembers the
 * pool's sample ids. play and stopAll keep the most recent stream id for each type so that it can
 * be stopped later.
 */
package com.selrodor.live.utils.helpers;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.selrodor.live.R;

public class CueFeedbackUtils {
    private static final int[] soundIds = {1, 2, 3, 4};
    private static final SparseIntArray soundResIds = new SparseIntArray();

    static {
        soundResIds.put(1, R.raw.cue_rules_countdown);
        soundResIds.put(2, R.raw.cue_question_countdown);
        soundResIds.put(3, R.raw.cue_answer_correct);
        soundResIds.put(4, R.raw.cue_answer_incorrect);
    }

    private static SoundPool soundPool = null;
    private static SparseIntArray loadedSoundIds = new SparseIntArray();
    private static SparseIntArray playingStreamIds = new SparseIntArray();

    public static void init(@NonNull Context context) {
        // Calling init more than once is a no-op, so the sounds are loaded only once per process.
        if (soundPool != null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(14)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new android.media.SoundPool.Builder().setAudioAttributes(attr).build();
        } else {
            // The maximum of one stream means that, on these versions, starting a sound cuts off
            // any other that is playing.
            soundPool =
                    new android.media.SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        }

        for (int soundType : soundIds) {
            final int soundResId = soundResIds.get(soundType);

            // SoundPool loads asynchronously, so a play call right after init can fail and return
            // stream id 0.
            final int loadedSoundId = soundPool.load(context, soundResId, 1);
            loadedSoundIds.put(soundType, loadedSoundId);
        }
    }

    public static void play(int soundType, boolean repeat) {
        final int loadedSoundId = loadedSoundIds.get(soundType);
        // A missing entry reads as 0. Stream ids start above 0, so 0 means nothing is recorded for
        // this type.
        final int playingStreamId = playingStreamIds.get(soundType);

        if (playingStreamId > 0) {
            soundPool.stop(playingStreamId);
        }

        // A loop value of -1 repeats until the sound is stopped, and 0 plays it once. Volume,
        // priority and rate are fixed.
        final int streamId = soundPool.play(loadedSoundId, 1.0f, 1.0f, 1, repeat ? -1 : 0, 1);
        playingStreamIds.put(soundType, streamId);
    }

    public static void stopAll() {
        for (int soundType : soundIds) {
            final int playingStreamId = playingStreamIds.get(soundType);
            if (playingStreamId > 0) {
                soundPool.stop(playingStreamId);
            }
        }
    }
}
