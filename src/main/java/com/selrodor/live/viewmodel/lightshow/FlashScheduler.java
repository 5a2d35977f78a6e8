/*
 * Times a light show's flash sequence on the main looper. start replaces any running show with a
 * new ScheduleHandler. Its first message catches up flashes that are already over, then it chains
 * one delayed message per remaining flash and a completion message 200 ms after the last one. Each
 * step reports to the ScheduleListener as a started, next-flash or completed event, while flashes
 * missed before start go to dispatchFlash instead.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.model.lightshow.LightShow;

import java.util.List;

class FlashScheduler {

    @NonNull
    private final ScheduleListener listener;

    @Nullable
    private LightShow currentShow;

    @Nullable
    private ScheduleHandler scheduler;

    FlashScheduler(@NonNull ScheduleListener listener) {
        this.listener = listener;
    }

    @Nullable
    public LightShow getCurrentShow() {
        return currentShow;
    }

    /**
     * Removes every pending message of the current handler, so the stopped show sends no more
     * events to the listener.
     */
    public void stop() {
        currentShow = null;
        if (scheduler != null) {
            scheduler.cancelAll();
            scheduler = null;
        }
    }

    public void start(@NonNull LightShow show, @IntRange(from = 1) long startTime) {
        // Stopping first keeps at most one show's message chain alive.
        stop();
        currentShow = show;
        // startTime is the wall-clock time in milliseconds from which flash offsets are counted.
        scheduler = new ScheduleHandler(show, startTime, Looper.getMainLooper(), listener);
        scheduler.sendFirst();
    }

    // Messages: 1 start, 3 next flash, 4 show completed
    private class ScheduleHandler extends Handler {

        @NonNull
        private final LightShow show;
        @IntRange(from = 1)
        private final long startTime;
        @NonNull
        private final ScheduleListener listener;

        ScheduleHandler(
                @NonNull LightShow show,
                @IntRange(from = 1) long startTime,
                @NonNull Looper looper,
                @NonNull ScheduleListener listener) {
            super(looper);
            this.show = show;
            this.startTime = startTime;
            this.listener = listener;
        }

        private long now() {
            return System.currentTimeMillis();
        }

        void cancelAll() {
            removeCallbacksAndMessages(null);
        }

        public void sendFirst() {
            sendEmptyMessage(1);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // Every flash whose end time has already passed is sent to dispatchFlash, and
                    // position ends one past the last such flash in list order. Example: startTime
                    // 1000 and now 5000; flashes at offsets 0 and 2000, each lasting 1000 ms, end
                    // at 2000 and 4000, so both are dispatched and scheduling resumes at index 2.
                    final List<Flash> flashes = show.getSequence();
                    int position = 0;
                    for (int i = 0, len = flashes.size(); i < len; i++) {

                        Flash flash = flashes.get(i);
                        long timestamp = this.startTime + flash.getStartTime();
                        long timestampEnd = timestamp + flash.getDuration();

                        if (now() > timestampEnd) {
                            listener.dispatchFlash(new ScheduleEvent(show, 1, flash));
                            position = i + 1;
                        }

                    }
                    // The queued message cannot run until this call returns, so listeners get the
                    // started event before the first scheduled flash.
                    scheduleAt(position);

                    listener.handleSchedule(new ScheduleEvent(show, 0, null));
                    break;
                }
                case 3: {

                    // arg1 holds the flash's index and obj holds the flash, both set in
                    // scheduleAt.
                    int position = msg.arg1;
                    Flash flash = (Flash) msg.obj;

                    listener.handleSchedule(new ScheduleEvent(show, 1, flash));
                    scheduleAt(position + 1);
                    break;
                }
                case 4: {
                    // Nothing is scheduled after completion, so the chain ends here.
                    listener.handleSchedule(new ScheduleEvent(show, 2, null));
                    break;
                }
            }
        }

        private void scheduleAt(@IntRange(from = 0) int position) {

            final List<Flash> flashes = this.show.getSequence();
            // Past the end of the sequence, completion is posted 200 ms later; an empty sequence
            // therefore completes 200 ms after starting.
            if (position >= flashes.size()) {
                this.sendEmptyMessageDelayed(4, 200);
                return;
            }
            Flash f = flashes.get(position);
            // Delay example: startTime 7500, flash offset 3000 and now 9000 give 1500 ms. A late
            // flash gives a negative delay, which Handler treats as zero, so it runs as soon as
            // possible.
            long delay = this.startTime + f.getStartTime() - now();

            Message msg = this.obtainMessage();
            msg.what = 3;
            msg.arg1 = position;
            msg.obj = f;
            this.sendMessageDelayed(msg, delay);

        }

    }

    /**
     * Event types: 0 started, 1 next flash, 2 completed.
     */
    @SuppressWarnings("WeakerAccess")
    public static class ScheduleEvent {


        @Nullable
        private final Flash flash;
        @NonNull
        private final LightShow show;
        private final int type;

        /**
         * Created only inside the scheduler, with type following the numbering in the class
         * comment.
         */
        private ScheduleEvent(
                @NonNull LightShow show,
                int type,
                @Nullable Flash flash) {

            this.show = show;
            this.type = type;
            this.flash = flash;
        }


        @Nullable
        public Flash getFlash() {
            return flash;
        }

        @NonNull
        public LightShow getShow() {
            return show;
        }

        public int getType() {
            return type;
        }

    }

    public interface ScheduleListener {
        void handleSchedule(@NonNull ScheduleEvent event);
        void dispatchFlash(@NonNull ScheduleEvent event);
    }

}
