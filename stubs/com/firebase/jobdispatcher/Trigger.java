/* Stand-in for firebase-jobdispatcher (not served): when a job may run, in seconds from now. */
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    public static ExecutionWindow executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("bad window " + windowStart + ".." + windowEnd);
        }
        return new ExecutionWindow(windowStart, windowEnd);
    }

    /**
     * The library returns a JobTrigger.ExecutionWindowTrigger, read through getWindowStart and
     * getWindowEnd rather than public fields.
     */
    public static final class ExecutionWindow {
        public final int windowStart;
        public final int windowEnd;

        ExecutionWindow(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }
    }
}
