/*
 * Receives the ticket URL that TicketmasterService found and hands it to the screen that asked: a
 * team's detail tab, an event's media tab, or a home-screen ticket button, which is shown and opens
 * the URL in the in-app browser. No URL hides the button.
 */
package com.ixmerex.fan.service;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.google.common.base.Strings;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.EventViewHolder;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.fragment.team.TeamDetail;
import com.ixmerex.fan.app.service.UiUtil;

public class TicketmasterCallback {

    private String venueId;
    private Fragment fragment;
    private Context context;
    private ImageButton ticketButton;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        this.ticketButton = null;
    }

    public void setHomeRoundiesTicketButtonInfo(EventViewHolder holder, Context context, ImageButton ticketButton) {
        this.fragment = null;
        this.context = context;
        this.ticketButton = ticketButton;
    }

    void onTicketsUrl(final String url) {
        boolean found = !Strings.isNullOrEmpty(url);
        if (fragment instanceof TeamDetail) {
            ((TeamDetail) fragment).handleTicketMasterUrl(url);
        } else if (fragment instanceof EventDetailTabMediaFragment) {
            EventDetailTabMediaFragment media = (EventDetailTabMediaFragment) fragment;
            media.setTicketsUrl(url);
            media.enableGetTicketsButton(found);
        } else if (ticketButton != null) {
            ticketButton.setVisibility(found ? View.VISIBLE : View.GONE);
            if (found) {
                ticketButton.setContentDescription(context.getString(R.string.accessibility_click_here_for_tickets));
                ticketButton.setOnClickListener(view -> UiUtil.openInternalWebview(context, url));
            }
        }
    }
}
