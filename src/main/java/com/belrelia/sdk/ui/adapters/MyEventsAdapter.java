/*
 * Turns a list of orders into RecyclerView rows of three kinds: an optional header with a notice
 * string, one event row per order, and an optional loading footer. The static getAdapterItemList
 * builds the typed EventAdapterItem list. getItemViewType returns each item's stored type, which
 * decides the holder created in onCreateViewHolder and the branch taken in onBindViewHolder. An
 * event row shows the first event of the order's first product: poster, title, venue, start date
 * and time in the venue's time zone, and the ticket count. Tapping it opens that order's tickets
 * screen, or shows a message when mobile tickets are off for the product.
 */
package com.belrelia.sdk.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.models.Event;
import com.belrelia.sdk.core.models.Order;
import com.belrelia.sdk.core.models.Product;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.EventTicketsActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are stored as EventAdapterItem types and must match the cases in
     * onCreateViewHolder.
     */
    private static final int HEADER_VIEW = 1;
    private static final int FOOTER_VIEW = 2;
    private static final int EVENT_VIEW = 3;

    /**
     * Replaced whole by either setAdapterItemList overload. Must not be null, because getItemCount
     * reads its size directly.
     */
    private List<EventAdapterItem> adapterItemList;

    private boolean showFooterView = false;
    private boolean showHeaderView = false;

    private final Context context;

    public MyEventsAdapter(Context context, List<EventAdapterItem> adapterItemList) {

        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        CustomHeaderViewHolder CustomHeaderViewHolder;
        CustomFooterViewHolder CustomFooterViewHolder;

        switch (viewType) {

            case HEADER_VIEW:
                //Inflating header view
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linked_account_footer, null);
                CustomHeaderViewHolder = new CustomHeaderViewHolder(view);
                return CustomHeaderViewHolder;

            case FOOTER_VIEW:
                //Inflating footer view
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, null);
                CustomFooterViewHolder = new CustomFooterViewHolder(view);
                return CustomFooterViewHolder;

            // Any unrecognised type also falls through to the event row layout.
            default:
            case EVENT_VIEW:
                //Inflating recycle view item layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_row, null);
                return new CustomViewHolder(view);
        }
    }

    // Replace the contents of the view with that element
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CustomHeaderViewHolder) {

            CustomHeaderViewHolder headerHolder = (CustomHeaderViewHolder) holder;
            // Header items carry a String as content, as built in getAdapterItemList.
            headerHolder.txtNotes.setText((String) adapterItemList.get(position).getContent());

        } else if (holder instanceof CustomViewHolder) {

            final CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // Event items carry an Order. Only the first product, and that product's first event,
            // are shown.
            Order order = (Order) adapterItemList.get(position).getContent();
            Product product = order.getProducts().get(0);

            List<Event> events = product.getEvents();
            Event event = null;

            // Lists built by getAdapterItemList include only orders whose first event exists and
            // is non-null, so those rows always reach the next lines with an event.
            if(events.size() > 0)
                event = events.get(0);

            customViewHolder.title.setText(event.getTitle());
            customViewHolder.venueName.setText(event.getVenue().getVenueTitle());

            // The spinner stays visible until Picasso reports success or failure. Either callback
            // hides it.
            if (event.getImageUrl() != null && event.getImageUrl().length() > 0) {

                customViewHolder.progressBar.setVisibility(View.VISIBLE);

                Picasso.get()
                        .load(event.getImageUrl())
                        .into(customViewHolder.eventPoster,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        customViewHolder.progressBar.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        customViewHolder.progressBar.setVisibility(View.INVISIBLE);
                                    }
                                });
            } else {

                customViewHolder.progressBar.setVisibility(View.INVISIBLE);

                // Cancels any load still pending for this recycled ImageView, so an earlier row's
                // poster cannot replace the default image.
                Picasso.get().cancelRequest(customViewHolder.eventPoster);
                int resId = R.drawable.axs_default;
                customViewHolder.eventPoster.setImageResource(resId);
            }

            // The "starting" label appears only when the event has extra dates beyond the first.
            if (event.getAdditionalDates().size() > 0) {
                customViewHolder.starting.setVisibility(View.VISIBLE);
            } else {
                customViewHolder.starting.setVisibility(View.GONE);
            }

            Date startDate = event.getEventStartDate();

            if (startDate != null) {

                try {

                    // Each field is formatted in the venue's time zone. "LLL" gives a short month
                    // name, uppercased here, "d" a day of the month without padding, and "EEE" a
                    // short weekday name.
                    SimpleDateFormat df = new SimpleDateFormat("LLL");
                    df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                    customViewHolder.month.setText(df.format(startDate).toUpperCase());

                    df = new SimpleDateFormat("d");
                    df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                    customViewHolder.day.setText(df.format(startDate));

                    df = new SimpleDateFormat("EEE");
                    df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                    customViewHolder.weekday.setText(df.format(startDate).toUpperCase());

                    df = new SimpleDateFormat("h:mm a");
                    df.setTimeZone(TimeZone.getTimeZone(event.getVenue().getTimezoneName()));
                    String startTime = df.format(startDate);
                    // Uses the zone's long name, in its daylight or standard form depending on the
                    // start date. The result is shown as the time followed by that name, e.g.
                    // "7:30 PM" plus the zone name.
                    String tz_name = df.getTimeZone().getDisplayName(df.getTimeZone().inDaylightTime(startDate), TimeZone.LONG);
                    String show_time = String.format("%s %s", startTime, tz_name);
                    customViewHolder.eventTime.setText(show_time);

                } catch (Exception ex) {
                    // Any formatting failure, such as a missing venue, falls back to the same TBD
                    // display as a missing date.
                    Log.e(getClass().getName(), "Failed to format event date", ex);
                    customViewHolder.day.setText("TBD");
                    customViewHolder.month.setText("");
                    customViewHolder.weekday.setText("");
                    customViewHolder.eventTime.setText("");
                }

            } else {
                customViewHolder.day.setText("TBD");
                customViewHolder.month.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
            }

            // The count comes from the first product only.
            customViewHolder.ticketCount.setText(Integer.toString(product.getTickets().size()));
        }

    }

    /**
     * Called instead of the List overload when the argument's static type is ArrayList. Both swap
     * the list and redraw every row.
     */
    public void setAdapterItemList(ArrayList<EventAdapterItem> adapterItemList) {

        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        return adapterItemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // This stored type is what routes onCreateViewHolder and the checks in onClick.
        return adapterItemList.get(position).getType();
    }

    public void setAdapterItemList(List<EventAdapterItem> adapterItemList) {

        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }

    /**
     * With the header and footer both on, three orders, one of them without events, give four
     * items: header, two event rows, footer. Each order needs at least one product, because
     * products.get(0) is read unconditionally.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Order> Orders, boolean showHeaderView, boolean showFooterView) {

        List<EventAdapterItem> adapterItemList = new ArrayList<>();
        // The context comes from the Settings singleton, because this static method has no adapter
        // instance to take one from.
        Context context = Settings.getInstance().getContext();

        if (showHeaderView) {
            adapterItemList.add(new EventAdapterItem(HEADER_VIEW, context.getResources().getString(R.string.title_refreshing_list)));
        }

        for (Order order : Orders) {

            List<Product> products = order.getProducts();
            List<Event> events = products.get(0).getEvents();

            if (events.size() > 0 && events.get(0) != null) {
                adapterItemList.add(new EventAdapterItem(EVENT_VIEW, order));
            }
        }

        if (showFooterView) {
            adapterItemList.add(new EventAdapterItem(FOOTER_VIEW, ""));
        }

        return adapterItemList;
    }

    /**
     * RecyclerView custom ViewHolder
     */
    public class CustomViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView eventPoster;
        TextView ticketCount;
        TextView starting;
        TextView month;
        TextView day;
        TextView weekday;
        TextView title;
        TextView venueName;
        TextView eventTime;
        ProgressBar progressBar;

        public CustomViewHolder(View itemView) {

            super(itemView);
            // The whole event row is the click target.
            itemView.setOnClickListener(this);

            eventPoster = (ImageView) itemView.findViewById(R.id.eventPoster);
            ticketCount = (TextView) itemView.findViewById(R.id.ticket_count);
            starting = (TextView) itemView.findViewById(R.id.starting);
            month = (TextView) itemView.findViewById(R.id.month);
            day = (TextView) itemView.findViewById(R.id.day);
            weekday = (TextView) itemView.findViewById(R.id.weekday);
            title = (TextView) itemView.findViewById(R.id.title);
            venueName = (TextView) itemView.findViewById(R.id.venue_name);
            eventTime = (TextView) itemView.findViewById(R.id.event_time);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }

        @Override
        public void onClick(View v) {

            AnalyticsManager.getInstance().trackAction("my events page", "tapped", "event_tickets");

            // The position is NO_POSITION while a layout is pending or after the row was removed.
            // Returning avoids indexing the list with it.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EventAdapterItem adapterItem = adapterItemList.get(position);

            // Only event rows carry an Order, so other types are ignored.
            if (adapterItem != null && adapterItem.getType() == EVENT_VIEW) {

                Order selectedOrder = (Order) adapterItem.getContent();
                Product product = selectedOrder.getProducts().get(0);

                if (product.getMobileTicketsEnabled()) {

                    // open the tickets screen for the selected order
                    Intent intent = new Intent(context, EventTicketsActivity.class);
                    // Only the order id is passed. The tickets screen reads it under the
                    // "selectedOrder" key.
                    intent.putExtra("selectedOrder", selectedOrder.getOrderId());
                    context.startActivity(intent);

                } else {

                    // The dialog cannot be cancelled by back or outside taps, so OK is the only
                    // way out. The positive button dismisses the dialog even though its listener
                    // does nothing.
                    new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage(product.getMobileTicketsEnabledMessage())
                            .setCancelable(false)
                            .setPositiveButton(context.getResources().getString(R.string.title_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    })
                            .setIcon(R.drawable.axs_default)
                            .show();
                }
            }
        }
    }

    /**
     * RecyclerView custom header ViewHolder
     */
    public class CustomHeaderViewHolder
            extends RecyclerView.ViewHolder {

        TextView txtNotes;

        public CustomHeaderViewHolder(View itemView) {

            super(itemView);

            txtNotes = (TextView) itemView.findViewById(R.id.txtNotes);
        }
    }

    /**
     * RecyclerView custom footer ViewHolder
     */
    public class CustomFooterViewHolder
            extends RecyclerView.ViewHolder {

        public CustomFooterViewHolder(View itemView) {

            super(itemView);
        }
    }
}
