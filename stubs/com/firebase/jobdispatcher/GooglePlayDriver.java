/*
 * Stand-in for firebase-jobdispatcher (not served): its driver, here backed by Android's own
 * JobScheduler instead of Play services. A job's tag names it (its JobScheduler id is the tag's hash);
 * lifetime 2 keeps it across reboots, constraint bit 1 asks for a network.
 */
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

public class GooglePlayDriver implements Driver {
    static final String EXTRA_TAG = "jobdispatcher:tag";
    private static final int LIFETIME_FOREVER = 2;
    private static final int CONSTRAINT_NETWORK = 1;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(Job job) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        int id = job.getTag().hashCode();
        if (!job.shouldReplaceCurrent() && scheduler.getPendingJob(id) != null) {
            return SCHEDULE_RESULT_SUCCESS;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_TAG, job.getTag());
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.getService()))
                .setExtras(extras)
                .setPersisted(job.getLifetime() == LIFETIME_FOREVER)
                .setBackoffCriteria(job.getRetryStrategy().initialBackoffMillis, job.getRetryStrategy().policy);
        if ((job.getConstraints() & CONSTRAINT_NETWORK) != 0) {
            info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        Trigger.ExecutionWindow window = job.getTrigger();
        if (job.isRecurring()) {
            // Unlike the library, which gives Play services the window's end as the period and its
            // length as the flex, a recurring job here runs every windowEnd seconds, raised to
            // JobScheduler's minimum period, and windowStart goes unused.
            info.setPeriodic(Math.max(window.windowEnd * 1000L, JobInfo.getMinPeriodMillis()));
        } else {
            info.setMinimumLatency(window.windowStart * 1000L).setOverrideDeadline(window.windowEnd * 1000L);
        }
        return scheduler.schedule(info.build()) == JobScheduler.RESULT_SUCCESS ? SCHEDULE_RESULT_SUCCESS : SCHEDULE_RESULT_FAILURE;
    }

    @Override
    public int cancel(String tag) {
        context.getSystemService(JobScheduler.class).cancel(tag.hashCode());
        return 0;
    }
}
