/*
 * Shows one row per selected ticket with its section, row and seat, reusing recycled row views
 * when the list offers them.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;

import java.util.List;

/*
    This custom adapter displays section number, row number and seat number
    for every seat selected by the user
 */
public class SelectedTicketsAdapter extends ArrayAdapter<Ticket> {

    public SelectedTicketsAdapter(Context context, List<Ticket> tickets) {
        // The layout id passed here is 0 because getView inflates its own layout.
        super(context, 0, tickets);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Ticket ticket = getItem(position);

        if (view == null) {
            // A new row is inflated only when no recycled view is given; passing the parent with
            // attach set to false applies its layout params without adding the row.
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.ticket_share_list_confirmation_item, parent, false);
        }

        TextView section = (TextView) view.findViewById(R.id.section_number);
        TextView row = (TextView) view.findViewById(R.id.row_number);
        TextView seat = (TextView) view.findViewById(R.id.seat_number);

        section.setText(ticket.getSection());
        row.setText(ticket.getRow());
        seat.setText(ticket.getSeat());

        return view;
    }
}
