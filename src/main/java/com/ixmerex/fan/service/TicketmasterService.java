/*
 * Looks an event up at the ticket seller: the venue (from the callback), the event's day and its
 * name go to the seller's event search, and the URL of the first event found goes to the callback
 * on the main thread (null when nothing is found or the call fails). Without an event set, the
 * venue's next event is asked for. The Retrofit comes from TicketMasterModule through
 * injectDependencies.
 */
package com.ixmerex.fan.service;

import android.os.Handler;
import android.os.Looper;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.model.realm.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import logging.AppLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class TicketmasterService {

    @Inject
    Retrofit retrofit;

    private Event event;

    public void injectDependencies() {
        MainApplication.component().inject(this);
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void getEventIdFromEventDetails(final TicketmasterCallback callback) {
        String date = null;
        String keyword = null;
        if (event != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            date = format.format(new Date(event.getEpoch() * 1000L));
            keyword = event.getName();
        }
        retrofit.create(EventSearchApi.class).searchEvents(callback.getVenueId(), date, keyword)
                .enqueue(new Callback<EventSearch>() {
                    @Override
                    public void onResponse(Call<EventSearch> call, Response<EventSearch> response) {
                        EventSearch body = response.body();
                        String url = null;
                        if (response.isSuccessful() && body != null && body.events != null && !body.events.isEmpty()) {
                            url = body.events.get(0).url;
                        }
                        deliver(callback, url);
                    }

                    @Override
                    public void onFailure(Call<EventSearch> call, Throwable t) {
                        AppLogger.logError(t, "Ticket event lookup failed");
                        deliver(callback, null);
                    }
                });
    }

    private static void deliver(final TicketmasterCallback callback, final String url) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onTicketsUrl(url));
    }

    interface EventSearchApi {
        @GET("discovery/events")
        Call<EventSearch> searchEvents(@Query("venueId") String venueId, @Query("date") String date, @Query("keyword") String keyword);
    }

    static class EventSearch {
        List<TicketedEvent> events;
    }

    static class TicketedEvent {
        String id;
        String name;
        String url;
    }
}
