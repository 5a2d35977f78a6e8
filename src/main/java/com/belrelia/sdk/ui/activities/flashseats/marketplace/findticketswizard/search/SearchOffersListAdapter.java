/*
 * Builds and shows a sectioned list of marketplace offers in a RecyclerView. The static
 * getAdapterItemList flattens offers into tagged items: a sports header and its offers, then a
 * music header and its offers. getItemViewType hands each tag to onCreateViewHolder, which
 * inflates a header row or an event row. onBindViewHolder then fills the row from the item's
 * content, which is either a title string or an Offer. Tapping an event row opens the find-tickets
 * wizard with that offer's id, and setAdapterItems swaps the whole list and redraws it.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.EventAdapterItem;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Custom adapter to set up list of events
 *
 */
public class SearchOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type tags stored in each EventAdapterItem; onCreateViewHolder inflates any tag other than
     * SECTION_VIEW as an event row.
     */
    private static final int SECTION_VIEW = 1;
    private static final int EVENT_VIEW = 2;

    /**
     * Headers and offers in display order, indexed directly by adapter position, so getItemCount
     * and every lookup depend on this exact list; setAdapterItems replaces it as a whole.
     */
    private List<EventAdapterItem> adapterItemList = null;
    /**
     * Used by both view holders for colors and by the click handler to start the wizard activity.
     */
    private Context context = null;


    public SearchOffersListAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    /* View Types */
    @Override
    public int getItemViewType(int position) {
        // Returns the tag set by getAdapterItemList, for example 1 for a header, which selects the
        // layout in onCreateViewHolder.
        return adapterItemList.get(position).getType();
    }


    /* view holders */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_VIEW) {
            // Inflated without a parent, so the XML root's layout params are not applied; the
            // params set below make the row full width and as tall as its content.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_seats_event_header_row, null);
            RecyclerView.LayoutParams params =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            return new CustomHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_seats_event_row, null);
            RecyclerView.LayoutParams params =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            return new CustomViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventAdapterItem item = adapterItemList.get(position);

        // Binding is chosen by holder class, so a header item must carry SECTION_VIEW to have been
        // given a CustomHeaderViewHolder.
        if (holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder headerHolder = (CustomHeaderViewHolder) holder;
            // For headers the content is the localized section title added in getAdapterItemList.
            headerHolder.events_Header.setText(item.getContent().toString());
        } else {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            EventAdapterItem adapterItem = adapterItemList.get(position);
            // Event items carry an Offer, and getAdapterItemList adds only offers with a non-null
            // event.
            Offer offer = (Offer) adapterItem.getContent();
            Event event = offer.getEvent();

            customViewHolder.title.setText(event.getName());
            customViewHolder.venueName.setText(event.getVenueName());

            Date eventDate;
            // If reading or formatting the date fails, all four date fields are blanked so a
            // recycled row never shows another event's date.
            try {

                eventDate = event.getLocalStartDateTime();

                // "LLL" gives the standalone short month, upper-cased to something like "MAR"; "d"
                // gives the day without a leading zero and "EEE" the short weekday.
                SimpleDateFormat formatMonth = DateUtils.dateFormat("LLL");
                customViewHolder.month.setText(formatMonth.format(eventDate).toUpperCase());

                SimpleDateFormat formatDay = DateUtils.dateFormat("d");
                customViewHolder.day.setText(formatDay.format(eventDate));

                SimpleDateFormat formatWeekDay = DateUtils.dateFormat("EEE");
                customViewHolder.weekday.setText(formatWeekDay.format(eventDate).toUpperCase());


                // For example, an event at 19:30 with zone abbreviation "EST" shows as "7:30 PM
                // EST".
                SimpleDateFormat formatter = DateUtils.dateFormat("h:mm a");
                String eventTimeString = formatter.format(eventDate) + " " + event.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(eventTimeString);
            } catch (Exception e) {
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
                Log.e(this.getClass().getName(), e.getMessage());
            }

            // INVISIBLE rather than GONE, so the ticket area still takes space and every event row
            // keeps the same height.
            customViewHolder.ticketLayout.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }


    /**
     * Event row holder that looks up its views once, applies fixed colors, and handles taps on the
     * whole row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView month;
        TextView day;
        TextView weekday;
        TextView title;
        TextView venueName;
        TextView eventTime;
        TextView eventSeparator;
        LinearLayout ticketLayout;

        public CustomViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setBackgroundResource(R.color.eventSearchEventBackground);
            this.month = (TextView) itemView.findViewById(R.id.month);
            this.day = (TextView) itemView.findViewById(R.id.day);
            this.weekday = (TextView) itemView.findViewById(R.id.weekday);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.venueName = (TextView) itemView.findViewById(R.id.venue_name);
            this.eventTime = (TextView) itemView.findViewById(R.id.event_time);
            this.eventSeparator = (TextView) itemView.findViewById(R.id.event_separator);
            ticketLayout = (LinearLayout) itemView.findViewById(R.id.ticketdetails);

            // Reads the adapter's context field, so the adapter needs a non-null context before
            // any holder is created.
            title.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            eventTime.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            venueName.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            eventSeparator.setBackgroundResource(R.color.eventSearchSeparatorBackground);

        }

        @Override
        public void onClick(View view) {

            // Position is NO_POSITION while a row is being removed or right after the data is
            // replaced, and the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            EventAdapterItem item = adapterItemList.get(position);
            // Only event rows open the wizard, which receives the offer id under the
            // "selectedOffer" extra.
            if (item != null && item.getType() == EVENT_VIEW) {
                Offer offer = (Offer) item.getContent();
                Intent findTicketsIntent = new Intent(context, FindTicketsWizardActivity.class);
                findTicketsIntent.putExtra("selectedOffer", offer.getOfferId());
                context.startActivity(findTicketsIntent);
            }
        }
    }



    /**
     * Header row holder that sets only the background and text color; the title text is set in
     * onBindViewHolder.
     */
    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView events_Header;

        public CustomHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.eventSearchHeaderBackground);
            this.events_Header = (TextView) itemView.findViewById(R.id.events_header);
            events_Header.setTextColor(ContextCompat.getColor(context, R.color.ticket_section_bg));
        }


    }

    /**
     * Keeps the given list rather than a copy and redraws every row, with no per-item change
     * animations.
     */
    public void setAdapterItems(List<EventAdapterItem> adapterItems) {
        this.adapterItemList = adapterItems;
        notifyDataSetChanged();
    }



    /**
     * Flattens offers into display items, for example 2 sports offers and 1 music offer become
     * [header, sport, sport, header, music]. A category with no offers gets no header. Offers with
     * a null event are skipped, but their category header is still added. Within each category the
     * order is the one MarketPlaceManager returns, and only offers from those two calls appear.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Offer> offerList) {
        List<EventAdapterItem> adapterItemList = new ArrayList<>();
        // The method is static, so header titles come from the SDK-wide context in Settings
        // instead of an adapter's context.
        Context context = Settings.getInstance().getContext();
        List<Offer> sports = MarketPlaceManager.getInstance().getSportsOffers(offerList);
        if (sports.size() > 0) {
            if (offerList.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.title_sports_event)));
            }
            for (Offer offer : sports) {
                if (offer.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, offer));
                }
            }
        }

        List<Offer> music = MarketPlaceManager.getInstance().getMusicOffers(offerList);
        if (music.size() > 0) {
            if (offerList.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.title_music_event)));
            }
            for (Offer offer : music) {
                if (offer.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, offer));
                }
            }
        }

        return adapterItemList;
    }

}
