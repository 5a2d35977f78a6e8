/*
 * Captures mono 16-bit audio on one audio-priority thread and hands it to the listener as float
 * blocks of up to 128 samples. startRecording and stopRecording set the shared isRecording flag
 * from the caller's thread and submit or cancel RecordingTask, whose loop checks that flag before
 * each read. The AudioRecord is created in start and released in stop, both synchronized. A long
 * run of zero samples makes the task rebuild the record on the default source.
 */
package com.selrodor.engine.audio;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

class AudioRecorder implements Recorder {

    private static final String LOG_TAG = AudioRecorder.class.getSimpleName();

    /**
     * Number of samples read from the audio stream per iteration.
     */
    private static final int MAX_BUFF_LEN = 128;
    /**
     * Number of consecutive zero samples after which the recorder falls back
     * to the default audio source.
     */
    private static final int MAX_ZEROS_COUNT = 100000;

    /**
     * Per instance, so each recorder writes its own array; each block overwrites only the first
     * samplesRead entries, and its contents change with the next read.
     */
    private final float[] audioBufferFloat = new float[MAX_BUFF_LEN];

    @NonNull
    private final AudioManager audioManager;
    @NonNull
    private final AudioDataReceivedListener listener;
    @NonNull
    private final ExecutorService thread = Executors.newSingleThreadExecutor(new RecordingThreadFactory());
    @NonNull
    private final RecordingTask recordingTask = new RecordingTask();

    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    @Nullable
    private AudioRecord audioRecord;
    @Nullable
    private Future<?> runningTask;

    private AudioRecorder(@NonNull AudioManager audioManager, @NonNull AudioDataReceivedListener listener) {
        this.audioManager = audioManager;
        this.listener = listener;
    }

    /**
     * Returns null when the context has no audio service, so callers, including the factory, must
     * handle a null recorder.
     */
    @Nullable
    static AudioRecorder newInstance(@NonNull Context context, @NonNull AudioDataReceivedListener listener) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? null : new AudioRecorder(audioManager, listener);
    }

    @Override
    public boolean isRecording() {
        return isRecording.get();
    }

    @Override
    public void startRecording() {
        if (isRecording.get()) {
            return;
        }

        // A task from an earlier stop may still be running; since the executor has a single thread
        // the new task would queue behind it, so the old one is cancelled with interruption first.
        if (runningTask != null && !runningTask.isDone()) {
            runningTask.cancel(true);
        }
        Log.v(LOG_TAG, "starting recording thread");
        isRecording.set(true);
        runningTask = thread.submit(recordingTask);
    }

    @Override
    public void stopRecording() {
        if (!isRecording.get()) {
            return;
        }
        Log.v(LOG_TAG, "stopping recording thread");
        isRecording.set(false);
        // Releasing the record here means the loop finds audioRecord null on its next check and
        // returns, even before it rereads the flag.
        stop();
        if (runningTask != null) {
            runningTask.cancel(false);
        }
    }

    @Override
    public void release() {
        stopRecording();
        thread.shutdown();
    }

    @Override
    public String[] requiredPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /**
     * Always releases any existing record first, so it serves both the first start and the
     * fallback restart; throws if no record can be built or it never reaches the recording state,
     * which ends the task.
     */
    private synchronized void start(boolean tryFallback) throws IllegalStateException {
        stop();

        Log.v(LOG_TAG, "audio record: start");
        final int audioSource = AudioRecorderUtils.getAudioRecorderSource(tryFallback);
        audioRecord = AudioRecorderProvider.newAudioRecord(audioManager, audioSource);

        if (audioRecord == null) {
            throw new IllegalStateException("Fail to create audio record");
        }

        audioRecord.startRecording();
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            throw new IllegalStateException("Audio recorder fail to start recording: " + audioRecord.getRecordingState());
        }
        Log.v(LOG_TAG, "audio recording started");
    }

    private synchronized void stop() {
        if (audioRecord == null) {
            return;
        }

        Log.v(LOG_TAG, "audio record: stop");
        // Only an initialized record is stopped, but release always runs and the field is cleared
        // so later calls return early.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            //Stopping recorder stream
            audioRecord.stop();
        }
        audioRecord.release();
        audioRecord = null;
    }

    private class RecordingTask implements Runnable {
        @Override
        public void run() {
            Log.v(LOG_TAG, "recorder task: run");
            try {
                start(false);

                final short[] audioBuffer = new short[MAX_BUFF_LEN];
                // allZerosCount carries over between reads, so a zero run is measured across many
                // blocks; maxConsecZeroes only feeds the log.
                int allZerosCount = 0;
                int maxConsecZeroes = 0;
                while (isRecording.get()) {
                    final int samplesRead;
                    final int sampleRate;
                    synchronized (AudioRecorder.this) {
                        if (audioRecord == null || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                            return;
                        }

                        samplesRead = audioRecord.read(audioBuffer, 0, audioBuffer.length);
                        sampleRate = audioRecord.getSampleRate();
                    }

                    if (samplesRead < 0) {
                        // Negative values are error codes
                        Log.w(LOG_TAG, "Fail to read audio stream: " + samplesRead);
                        return;
                    }

                    if (samplesRead > audioBuffer.length) {
                        Log.v(LOG_TAG, "samplesGot > audioBuffer.length");
                        continue;
                    }

                    for (int i = 0; i < samplesRead; i++) {
                        if (audioBuffer[i] == 0) {
                            allZerosCount++;
                        } else {
                            if (allZerosCount > maxConsecZeroes) {
                                maxConsecZeroes = allZerosCount;
                                Log.v(LOG_TAG, "max consec zeros: " + maxConsecZeroes);
                            }
                            allZerosCount = 0;
                        }

                        // Scales signed 16-bit PCM to float: -32768 becomes -1.0, 16384 becomes
                        // 0.5 and 32767 just under 1.0.
                        audioBufferFloat[i] = audioBuffer[i] / 32768.0F;
                    }

                    // With full 128-sample reads, 100000 zeros are reached partway through the
                    // 782nd all-zero block; that block is not delivered, the record is rebuilt on
                    // the default source and both counters restart.
                    if (allZerosCount >= MAX_ZEROS_COUNT) {
                        Log.w(LOG_TAG, "consecZeros >= MAX_ZEROS_COUNT -- fallback to default audio source");
                        allZerosCount = 0;
                        maxConsecZeroes = 0;
                        start(true);
                        continue;
                    }

                    listener.onAudioDataReceived(audioBufferFloat, samplesRead, sampleRate);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Audio stream failed", e);
            } finally {
                Log.v(LOG_TAG, "recorder task: finally");
                stop();
            }
        }
    }

    private static class RecordingThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable) {
                @Override
                public void run() {
                    // setThreadPriority without a thread id applies to the calling thread, so it
                    // is set here, inside the new thread, before the task runs.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                    super.run();
                }
            };
        }
    }
}
