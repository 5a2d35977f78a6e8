/*
 * Plays samples produced by the subclass through an AudioTrack on a single background thread.
 * start sets the running flag and submits the task to a single-thread executor. The task opens a
 * mono 16-bit stream and repeatedly asks readSoundBuffer for 256 samples at the track's playback
 * rate, writing them until stop clears the flag. The track is then released. isRunning reports the
 * flag, not whether a track could be created.
 */
package com.selrodor.engine;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class CUETransmittingController {
	private final static String LOG_TAG = "CUETransmittingController";
	private final static int BUFFER_SIZE = 256;

	@NonNull private final ExecutorService thread;
	@NonNull private final TransmittingTask transmittingTask;
	@Nullable private Future<?> runningTask;
	/**
	 * Read by the worker and written by the caller thread; it is the only signal that ends the
	 * write loop.
	 */
	private final AtomicBoolean isRunning;

	public CUETransmittingController() {
		thread = Executors.newSingleThreadExecutor(new TransmittingThreadFactory());
		transmittingTask = new TransmittingTask();
		isRunning = new AtomicBoolean(false);
	}

	/**
	 * AudioTrack instance creation.
	 *
	 * @return an AudioTrack or null in case of an error
	 */
	@Nullable
	private AudioTrack createAudioTrack(){
		int bufferSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_SYSTEM);
		// Output rates below 40000 Hz are refused, so 44100 or 48000 pass while 22050 makes this
		// return null.
		if (bufferSampleRate < 40000) {
			Log.e(LOG_TAG, "Seems your device doesn't support ultrasound (playing)");
			return null;
		}
		int bufferSize = AudioTrack.getMinBufferSize(bufferSampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

		return new AudioTrack(AudioManager.STREAM_MUSIC, bufferSampleRate,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
				AudioTrack.MODE_STREAM);
	}

	public boolean isRunning() {
		return isRunning.get();
	}

	void start() {
		if (isRunning.get()) return;

		// A previous task can still be running if start follows stop quickly, so it is cancelled
		// with interruption. The single-thread executor runs the new task only after the old one
		// has exited.
		if (runningTask != null && (!runningTask.isDone())) {
			runningTask.cancel(true);
		}
		Log.v(LOG_TAG, "starting transmitting thread");
		isRunning.set(true);
		runningTask = thread.submit(transmittingTask);
	}

	void stop() {
		if (!isRunning.get()) return;
		Log.v(LOG_TAG, "stopping transmitting thread");
		isRunning.set(false);
		stop();
		if (runningTask != null) {
			// Cancelling without interruption only stops a task that is still queued; a running
			// task ends when its loop sees the cleared flag.
			runningTask.cancel(false);
		}
	}

	abstract short[] readSoundBuffer(int len, int samplingRate);

	/**
	 * Transmitting thread factory
	 */
	private static class TransmittingThreadFactory implements ThreadFactory {

		@Override
		public Thread newThread(@NonNull Runnable r) {
			return new Thread(r) {
				@Override
				public void run() {
					// The priority is raised inside the new thread itself, because
					// setThreadPriority acts on the calling thread.
					Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
					super.run();
				}
			};
		}
	}

	/**
	 * Transmitting task
	 */
	private class TransmittingTask implements Runnable {

		@Override
		public void run() {

			AudioTrack audioTrack = createAudioTrack();
			if (audioTrack == null) {
				Log.w(LOG_TAG, "Fail to create AudioTrack");
				return;
			}

			audioTrack.play();

			try {
				while (isRunning.get()) {
					// readSoundBuffer must return at least BUFFER_SIZE samples, because exactly
					// 256 are written on each pass.
					short[] buf = readSoundBuffer(BUFFER_SIZE, audioTrack.getPlaybackRate());
					audioTrack.write(buf, 0, BUFFER_SIZE);
				}
			} finally {
				audioTrack.release();
			}
		}
	}

}
