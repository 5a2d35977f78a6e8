package com.ixmerex.fan.app.service;

import com.onesignal.NotificationExtenderService;
import com.onesignal.an_2;

public class PushNotificationExtenderService extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(an_2 notification) {
        return true;
    }
}
