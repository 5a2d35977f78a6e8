/*
 * Stores AXS orders in the content provider as flat rows and rebuilds them on read. saveOrderData
 * inserts each product with its tickets, venues and events, then the order. queryOrders walks the
 * order rows, and for each product id in an order's JSON id list, getProduct loads the product,
 * its tickets, and its events with their venues. Links are stored as JSON arrays of string ids,
 * which ids decodes with the shared Gson.
 */
package com.belrelia.sdk.core.managers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.core.models.Ticket;
import com.belrelia.sdk.core.models.Venue;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The AXS offline cache: orders with their products, events, venues and tickets, kept in the
 * SDK's database (the AXS tables of AXSContentProvider), each row holding the ids of its parts.
 */
public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The resolver is looked up on each use, so Settings must hold a context before any call.
     */
    private ContentResolver resolver() {
        return Settings.getInstance().getContext().getContentResolver();
    }

    public void saveOrderData(Order[] orders) {
        for (Order order : orders) {
            for (Product product : order.getProducts()) {
                // the product's row gives its tickets their ids, so it goes first
                resolver().insert(AXSContentProvider.PRODUCT_URI, product.toContentValues());
                for (Ticket ticket : product.getTickets()) {
                    resolver().insert(AXSContentProvider.TICKET_URI, ticket.toContentValues());
                }
                for (Event event : product.getEvents()) {
                    // The venue is inserted before its event, and one venue row is written per
                    // event, so events that share a venue write it again.
                    resolver().insert(AXSContentProvider.VENUES_URI, event.getVenue().toContentValues());
                    resolver().insert(AXSContentProvider.EVENTS_URI, event.toContentValues());
                }
            }
            resolver().insert(AXSContentProvider.ORDER_URI, order.toContentValues());
        }
    }

    public ArrayList<Order> getOrders() {
        return queryOrders(null, null);
    }

    public Order getOrder(String orderId) {
        ArrayList<Order> orders = queryOrders("order_id=?", new String[]{orderId});
        // An unknown id gives null; if several rows match, the first is taken.
        return orders.isEmpty() ? null : orders.get(0);
    }

    /** Stores the ticket's new barcode status. */
    public void setTicketBarcodeStatus(Ticket ticket, BarcodeStatus status) {
        ticket.setBarcodeStatus(status.name());
        ticket.setBarcodeStatusId(status.getVal());
        // The status is set on the object too, so the caller's ticket reflects it; the row is
        // written with insert, as in saveOrderData.
        resolver().insert(AXSContentProvider.TICKET_URI, ticket.toContentValues());
    }

    private ArrayList<Order> queryOrders(String selection, String[] args) {
        ArrayList<Order> orders = new ArrayList<>();
        Cursor cursor = resolver().query(AXSContentProvider.ORDER_URI, null, selection, args, null);
        try {
            while (cursor.moveToNext()) {
                Order order = new Order(cursor);
                List<Product> products = new ArrayList<>();
                // Product ids with no row are skipped, so an order may come back with fewer
                // products than it names.
                for (String productId : ids(cursor, "product_ids")) {
                    Product product = getProduct(productId);
                    if (product != null) {
                        products.add(product);
                    }
                }
                order.setProducts(products);
                orders.add(order);
            }
        } finally {
            cursor.close();
        }
        return orders;
    }

    private Product getProduct(String productId) {
        Cursor cursor = query(AXSContentProvider.PRODUCT_URI, "product_id", productId);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Product product = new Product(cursor);
            List<Ticket> tickets = new ArrayList<>();
            for (String ticketId : ids(cursor, "ticket_ids")) {
                Cursor row = query(AXSContentProvider.TICKET_URI, "ticket_id", ticketId);
                // Missing tickets or events are skipped, and a missing venue leaves the event
                // without one.
                if (row.moveToFirst()) {
                    tickets.add(new Ticket(row));
                }
                row.close();
            }
            product.setTickets(tickets);
            List<Event> events = new ArrayList<>();
            for (String eventId : ids(cursor, "event_ids")) {
                Cursor row = query(AXSContentProvider.EVENTS_URI, "event_id", eventId);
                if (row.moveToFirst()) {
                    Event event = new Event(row);
                    // The venue is found through the event row's event_venue_id column.
                    Cursor venue = query(AXSContentProvider.VENUES_URI, "venue_id", row.getString(row.getColumnIndex("event_venue_id")));
                    if (venue.moveToFirst()) {
                        event.setVenue(new Venue(venue));
                    }
                    venue.close();
                    events.add(event);
                }
                row.close();
            }
            product.setEvents(events);
            return product;
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches one column against a bound argument, so the value needs no escaping.
     */
    private Cursor query(Uri uri, String key, String value) {
        return resolver().query(uri, null, key + "=?", new String[]{value}, null);
    }

    private static List<String> ids(Cursor cursor, String column) {
        List<String> ids = ResourceManager.getInstance().getGsonInstance().fromJson(
                cursor.getString(cursor.getColumnIndex(column)), new TypeToken<List<String>>() {}.getType());
        // A null column or a JSON null gives an empty list: null reads as [], while ["7","9"]
        // reads as two ids.
        return ids == null ? new ArrayList<String>() : ids;
    }
}
