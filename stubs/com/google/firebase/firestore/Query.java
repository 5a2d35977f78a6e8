/*
 * Stand-in for Cloud Firestore's query (see FirebaseFirestore): equality filters, one ordering and
 * a limit over a collection's documents, read from the stand-in server. Each query object is
 * unchanged by the calls that build a narrower one.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Filters, orders and limits on the client after fetching the whole collection, unlike Firestore,
 * which runs queries on its backend.
 */
public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    static final long POLL_SECONDS = 5;

    private static final ScheduledExecutorService POLLER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final Map<String, Object> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(String url) {
        this(url, new LinkedHashMap<>(), null, Direction.ASCENDING, -1);
    }

    private Query(String url, Map<String, Object> filters, String orderField, Direction direction, long limit) {
        this.url = url;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> narrower = new LinkedHashMap<>(filters);
        narrower.put(field, value);
        return new Query(url, narrower, orderField, direction, limit);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(url, filters, field, direction, limit);
    }

    /**
     * A negative limit means no limit and zero gives no documents, whereas Firestore's limit
     * throws on any value that is not positive.
     */
    public Query limit(long limit) {
        return new Query(url, filters, orderField, direction, limit);
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Object[] last = {null};
        final boolean[] removed = {false};
        final ScheduledFuture<?> polling = POLLER.scheduleWithFixedDelay(() -> {
            List<Map<String, Object>> documents;
            try {
                documents = run();
            } catch (IOException | JSONException e) {
                // Only the first failure in a row is reported and polling goes on, whereas a
                // Firestore listener gets no more events after an error.
                if (!"error".equals(last[0])) {
                    last[0] = "error";
                    main.post(() -> {
                        if (!removed[0]) {
                            listener.onEvent(null, new FirebaseFirestoreException("Could not read " + url, e));
                        }
                    });
                }
                return;
            }
            if (!documents.equals(last[0])) {
                last[0] = documents;
                List<DocumentSnapshot> snapshots = new ArrayList<>();
                for (Map<String, Object> document : documents) {
                    snapshots.add(new DocumentSnapshot(document));
                }
                main.post(() -> {
                    if (!removed[0]) {
                        listener.onEvent(new QuerySnapshot(snapshots), null);
                    }
                });
            }
        }, 0, POLL_SECONDS, TimeUnit.SECONDS);
        return () -> {
            removed[0] = true;
            polling.cancel(false);
        };
    }

    /** The documents this query selects, in its order. */
    List<Map<String, Object>> run() throws IOException, JSONException {
        List<Map<String, Object>> selected = new ArrayList<>();
        for (Map<String, Object> document : fetch()) {
            boolean matches = true;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                // A null filter value also matches documents that lack the field, which
                // Firestore's equality filter never does.
                matches &= same(document.get(filter.getKey()), filter.getValue());
            }
            if (matches) {
                selected.add(document);
            }
        }
        // Documents missing the order field stay in and sort first as null, whereas Firestore's
        // orderBy leaves them out.
        if (orderField != null) {
            Comparator<Map<String, Object>> order = (a, b) -> compare(a.get(orderField), b.get(orderField));
            Collections.sort(selected, direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return limit >= 0 && selected.size() > limit ? new ArrayList<>(selected.subList(0, (int) limit)) : selected;
    }

    private List<Map<String, Object>> fetch() throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<Map<String, Object>> documents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                documents.add(toMap(array.getJSONObject(i)));
            }
            return documents;
        } catch (FileNotFoundException e) {
            return new ArrayList<>();
        } finally {
            connection.disconnect();
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
