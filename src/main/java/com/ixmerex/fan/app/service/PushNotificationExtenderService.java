/*
 * Intercepts each incoming OneSignal push and returns true, telling the SDK not to display it
 * itself.
 */
package com.ixmerex.fan.app.service;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class PushNotificationExtenderService extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        return true;
    }
}
