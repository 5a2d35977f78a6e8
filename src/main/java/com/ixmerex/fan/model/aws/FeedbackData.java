/*
 * Body of a feedback post (EndpointService.postFeedback): the user's subject and comments, the
 * app and device it comes from, and, when the user agreed, the diagnostics log and status.
 */
package com.ixmerex.fan.model.aws;

public class FeedbackData {
    private String subject;
    private String generalComments;
    private String schoolId;
    private String appPlatform;
    private String appVersion;
    private String osVersion;
    private String log;
    private FeedbackDiagnostics diagnostics;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setGeneralComments(String generalComments) {
        this.generalComments = generalComments;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setDiagnostics(FeedbackDiagnostics diagnostics) {
        this.diagnostics = diagnostics;
    }
}
