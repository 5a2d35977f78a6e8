/* Stand-in for firebase-jobdispatcher (not served): schedules and cancels jobs through its driver. */
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        if (driver.schedule(job) != Driver.SCHEDULE_RESULT_SUCCESS) {
            // The library throws its own ScheduleFailedException here, not IllegalStateException.
            throw new IllegalStateException("job " + job.getTag() + " could not be scheduled");
        }
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }
}
