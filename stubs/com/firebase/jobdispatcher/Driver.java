/* Stand-in for firebase-jobdispatcher (not served): the driver that runs the dispatcher's jobs. */
package com.firebase.jobdispatcher;

public interface Driver {
    int SCHEDULE_RESULT_SUCCESS = 0;
    int SCHEDULE_RESULT_FAILURE = 1;

    int schedule(Job job);

    int cancel(String tag);
}
