/*
 * Lets the user step the wanted ticket quantity up or down between 1 and the maximum held in the
 * shared FindTicketOptions. setUpUI wires the minus and plus buttons once the view exists.
 * onResume takes the options object from the hosting ChangeTicketFilterOptionsActivity, or else
 * from the FindTicketOptions singleton, and updateUI shows the current and maximum quantity. Each
 * click changes the selected quantity in those options and updates the label directly.
 */
package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;

public class FindTicketsQuantityFragment extends Fragment {

    /**
     * Kept so that updateUI, which runs on resume, can look up the labels in the inflated layout.
     */
    private View view;
    private Offer offer;
    private ImageButton btnRemoveTickets;
    private ImageButton btnAddTickets;
    private TextView txtQuantity;
    private TextView txtMaxQuantity;
    private FindTicketOptions ticketOptions;

    public static FindTicketsQuantityFragment newInstance() {
        FindTicketsQuantityFragment fragment = new FindTicketsQuantityFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_tickets_quantity, container, false);
        setUpUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Chosen on every resume, so the buttons always edit whichever options object the host
        // currently exposes.
        if(getActivity() instanceof ChangeTicketFilterOptionsActivity) {
            ticketOptions = ((ChangeTicketFilterOptionsActivity)getActivity()).getTicketOptions();
        }
        else {
            ticketOptions = FindTicketOptions.getInstance();
        }
        updateUI();
    }

    private void setUpUI(View view) {
        btnRemoveTickets = (ImageButton)view.findViewById(R.id.remove_tickets);
        if(btnRemoveTickets != null) {
            btnRemoveTickets.setOnClickListener(btnRemoveTicketsOnClickListener);
        }

        btnAddTickets = (ImageButton)view.findViewById(R.id.add_tickets);
        if(btnAddTickets != null) {
            btnAddTickets.setOnClickListener(btnAddTicketsOnClickListener);
        }
    }

    private void updateUI() {
        // determine ticket quantity
        txtQuantity = (TextView) view.findViewById(R.id.fs_fq_quantity);
        // txtQuantity is first assigned just above, so the click listeners, which write to it,
        // depend on onResume having run.
        if(txtQuantity != null) {
            String quantity = String.format("%d",
                    ticketOptions.getSelectedQuantity());
            txtQuantity.setText(quantity);
        }

        txtMaxQuantity = (TextView) view.findViewById(R.id.max_quantity);
        if(txtMaxQuantity != null) {
            // The max_tickets string is used as a format pattern that receives the maximum
            // quantity as its argument.
            txtMaxQuantity.setText(String.format(getString(R.string.max_tickets),ticketOptions.getMaxQuantity()));
        }
    }

    /**
     * Decreases only while the quantity is not exactly 1: starting from 3, clicks give 2, then 1,
     * then no change.
     */
    final View.OnClickListener btnRemoveTicketsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // get current quantity
            int quantity =  ticketOptions.getSelectedQuantity();

            // don't subtract a ticket if the quantity is at 1
            if(quantity == 1) { return; }

            // subtract a ticket
            quantity--;

            // set the selected ticket quantity
            ticketOptions.setSelectedQuantity(quantity);

            // update the display
            txtQuantity.setText(String.format("%d", quantity));
        }
    };

    /**
     * Increases until the quantity equals getMaxQuantity: with a maximum of 4, clicks from 2 give
     * 3, then 4, then no change.
     */
    final View.OnClickListener btnAddTicketsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // get current quantity
            int quantity =  ticketOptions.getSelectedQuantity();

            // don't add a ticket if the quantity is at the max
            if(quantity == ticketOptions.getMaxQuantity()) { return; }

            // add a ticket
            quantity++;

            // set the selected ticket quantity
            ticketOptions.setSelectedQuantity(quantity);

            // update the display
            txtQuantity.setText(String.format("%d", quantity));
        }
    };
}
