/*
 * Event retrieval callback: success hands over a list of Order objects, while failure receives the
 * whole OrderResponse.
 */
package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;

import java.util.List;

/**
 * Callback for event retrieving
 */
public interface OnEventsReceivedListener {
    void onEventsReceived(List<Order> orders);
    void onEventsReceivedFailure(OrderResponse response);
}
