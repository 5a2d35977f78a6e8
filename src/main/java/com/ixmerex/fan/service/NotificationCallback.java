/*
 * Runs after a data load has been broadcast (DataService/EndpointService.broadcastDataLoadSuccess).
 */
package com.ixmerex.fan.service;

public interface NotificationCallback {
    void execute();
}
