/*
 * Fetches the user's order history from the order history API. It keeps only orders that contain
 * products, sorts them by the start time of their first event, and stores them in CacheManager.
 * Callers then receive the list read back from the cache, not the freshly built one. When
 * ConnectionManager reports no connection, callers get the cached list at once and no request is
 * made.
 */
package com.belrelia.sdk.core.managers;

import android.util.Log;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TimeZone;

public class OrderHistoryManager {

    private String TAG = OrderHistoryManager.class.getSimpleName();

    private static OrderHistoryManager sharedInstance;

    /**
     * Reset to an empty list at the start of each getOrderList call and filled by the success
     * callback, so getOrders can return an empty or partly filled list while a request is pending.
     */
    private ArrayList<Order> orders;

    public static OrderHistoryManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OrderHistoryManager();
        }
        return sharedInstance;
    }

    protected OrderHistoryManager() {
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     * rows and page are passed through as paging parameters; callback receives either the cached
     * orders or the network failure.
     */
    public void getOrderList(int rows, int page, final Callback callback) {

        // Initiate API call
        orders = new ArrayList<>();

        if (ConnectionManager.getInstance().isConnected()) {
            HashMap<String, Object> params = new HashMap<>();
            // eventEndDate is sent as the day before the current date, as formatted by
            // getYesterdayDateString.
            params.put("eventEndDate", getYesterdayDateString());
            params.put("includeTickets", true);
            params.put("rows", rows);
            params.put("page", page);
            params.put("includeEventCategory", "main event,admissions");
            params.put("clientId", Settings.getInstance().getShortClientId());

            String path = "users/0/order/history";
            Class<ArrayList> responseClass = ArrayList.class;
            String baseUrl = HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeOrderHistory, 2);
            TargetAPIType apiType = TargetAPIType.TargetAPITypeOrderHistory;

            HttpClientCallback clientCallback = new HttpClientCallback() {
                @Override
                public void onSuccess(Object response) {
                    if (response != null) {
                        // The response class is a raw ArrayList, so Gson yields each order object
                        // as a LinkedTreeMap, which the Order constructor then reads.
                        for(LinkedTreeMap o : (ArrayList<LinkedTreeMap>) response) {
                            ArrayList products = (ArrayList) o.get("products");
                            Boolean isMultiDay = (Boolean)o.get("isMultiDay");
                            // Orders with an empty products list are dropped, which also keeps the
                            // comparator's get(0) on products from failing for them.
                            if (!products.isEmpty()) {
                                Order order = new Order(o);
                                order.setIsMultiDay(isMultiDay);
                                orders.add(order);
                            }
                        }
                        // Sorting happens before caching, so the stored array is already in
                        // start-date order.
                        Collections.sort(orders,new orderComparator());
                        CacheManager.getInstance().saveOrderData(orders.toArray(new Order[0]));
                        // The callback receives whatever CacheManager returns after the save, not
                        // the local orders list.
                        callback.onSuccess(getCachedOrders());
                    }
                }

                @Override
                public void onFailure(NetworkException exception) {
                    callback.onFailure(exception);
                    Log.e(TAG, "Failed to get order history", exception);
                }
            };

            HttpRequest request = new HttpRequest(path, params, responseClass, apiType, baseUrl, clientCallback);
            request.performGetRequest();
        } else {
            // When offline, the cached orders are reported as a success with no error.
            callback.onSuccess(getCachedOrders());
        }
    }

    public ArrayList<Order> getCachedOrders() {
        return CacheManager.getInstance().getOrders();
    }

    /**
     * Ascending order by the first event of the first product, so the earliest start comes first.
     */
    public class orderComparator implements Comparator<Order> {

        @Override
        public int compare(Order o1, Order o2) {
            try {
                Event event1 = o1.getProducts().get(0).getEvents().get(0);
                Event event2 = o2.getProducts().get(0).getEvents().get(0);

                // Parses as UTC with a fixed pattern; for example, a start at T10:00:00 sorts
                // before T18:30:00 on the same day.
                DateFormat df = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                // DateFormat.parse reads from the beginning of the string and ignores any trailing
                // characters, such as fractional seconds or a zone suffix.
                return df.parse(event1.getStartDate()).compareTo(df.parse(event2.getStartDate()));
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable date makes the pair compare equal, so those two orders keep their
                // relative order under the stable Collections.sort.
                return 0;
            }
        }
    }

    /**
     * Moves the current time back one calendar day and formats the result as yyyy-MM-dd.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }
}
