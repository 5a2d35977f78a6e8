/*
 * Turns touches on a view into photo or video actions. On down it asks the callback whether to
 * take the gesture and, if so, schedules recording to start half a second later on the main
 * thread. Letting go before then cancels that schedule and takes a picture, while letting go after
 * it stops the recording. A cancel ends a recording but never takes a picture.
 */
package com.selrodor.live.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The light show's record button: a tap takes a photo, holding it records a video until it is let
 * go. The callback may refuse the touch (no permission, camera not ready).
 */
public class RecordButtonTouchListener implements View.OnTouchListener {
    private static final long LONG_PRESS_MILLIS = 500L;

    public interface RecordTouchCallback {
        boolean onTouchDown();

        void startRecording();

        void stopRecording();

        void takePicture();
    }

    @NonNull
    private final RecordTouchCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPressed;
    private boolean mRecording;

    private final Runnable mStartRecording = new Runnable() {
        @Override
        public void run() {
            mRecording = true;
            mCallback.startRecording();
        }
    };

    public RecordButtonTouchListener(@NonNull RecordTouchCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A refused down returns false, so this listener gets no further events of that
                // gesture and mPressed stays false.
                mPressed = mCallback.onTouchDown();
                if (mPressed) {
                    mHandler.postDelayed(mStartRecording, LONG_PRESS_MILLIS);
                }
                return mPressed;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mPressed) {
                    return false;
                }
                mPressed = false;
                // Removing the pending start keeps a short tap from turning into a recording after
                // the finger is lifted.
                mHandler.removeCallbacks(mStartRecording);
                if (mRecording) {
                    mRecording = false;
                    mCallback.stopRecording();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mCallback.takePicture();
                }
                return true;
            default:
                return mPressed;
        }
    }
}
