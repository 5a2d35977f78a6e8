/*
 * Lets the user pick a price within the minimum-to-maximum range of the shared FindTicketOptions,
 * using a SeekBar whose progress is the offset from the minimum price. On each resume the options
 * come from the hosting ChangeTicketFilterOptionsActivity when there is one, otherwise from the
 * FindTicketOptions singleton. updateUI then redraws the bar and the three labels from those
 * options. Dragging the bar writes the new price straight back into the same options object.
 */
package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;

public class FindTicketsPriceRangeFragment extends Fragment {
    private View view;
    private SeekBar priceSeekBar;
    private TextView txtMinValue;
    private TextView txtMaxValue;
    private TextView txtSelectedValue;
    private FindTicketOptions ticketOptions;

    public static FindTicketsPriceRangeFragment newInstance() {
        FindTicketsPriceRangeFragment fragment = new FindTicketsPriceRangeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_tickets_price_range, container, false);
        setUpUI(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Options are reloaded on every resume, so the page reflects changes made while it was
        // hidden.
        if(getActivity() instanceof ChangeTicketFilterOptionsActivity) {
            ticketOptions = ((ChangeTicketFilterOptionsActivity)getActivity()).getTicketOptions();
        }
        else {
            ticketOptions = FindTicketOptions.getInstance();
        }

        updateUI();
    }

    private void setUpUI(View view) {
        priceSeekBar = (SeekBar)view.findViewById(R.id.priceRange);
        txtMinValue = (TextView)view.findViewById(R.id.txtMinValue);
        txtMaxValue = (TextView)view.findViewById(R.id.txtMaxValue);
        txtSelectedValue = (TextView)view.findViewById(R.id.txtSelectedValue);
    }

    private void updateUI() {
        // The listener is detached while the progress is set from code, so onProgressChanged does
        // not write a truncated value back into ticketOptions.
        priceSeekBar.setOnSeekBarChangeListener(null);

        if(priceSeekBar != null) {
            // Dropping the maximum to 0 first clamps any old progress to 0 before the new range is
            // applied.
            priceSeekBar.setMax(0);
            // The range is the price span truncated to whole units: a minimum of 20.0 and a
            // maximum of 150.0 give a maximum of 130.
            priceSeekBar.setMax((int)(ticketOptions.getMaxPrice()-ticketOptions.getMinPrice()));
            // A selected price of 75.0 gives progress 55. A selected price at or above the maximum
            // is clamped to the maximum, and the bar is placed at its end.
            if(ticketOptions.getSelectedPrice() < ticketOptions.getMaxPrice()) {
                priceSeekBar.setProgress((int) (ticketOptions.getSelectedPrice() - ticketOptions.getMinPrice()));
            }
            else {
                ticketOptions.setSelectedPrice(ticketOptions.getMaxPrice());
                priceSeekBar.setProgress(priceSeekBar.getMax());
            }
            priceSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        }

        if(txtMinValue != null) {
            txtMinValue.setText(String.format("$%.2f", ticketOptions.getMinPrice()));
        }

        if(txtMaxValue != null) {
            txtMaxValue.setText(String.format("$%.2f", ticketOptions.getMaxPrice()));
        }

        if(txtSelectedValue != null) {
            // Selected prices at or below the minimum are shown as the minimum.
            if(ticketOptions.getSelectedPrice() > ticketOptions.getMinPrice()) {
                txtSelectedValue.setText(String.format("$%.2f", ticketOptions.getSelectedPrice()));
            }
            else {
                txtSelectedValue.setText(String.format("$%.2f", ticketOptions.getMinPrice()));
            }
        }
    }

    final SeekBar.OnSeekBarChangeListener seekBarChangeListener =
            new SeekBar.OnSeekBarChangeListener(){

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress is turned back into a whole-number price, so progress 55 with a
                    // minimum of 20.0 gives 75, displayed without cents.
                    int selectedPrice = progress + (int)ticketOptions.getMinPrice();

                    if(txtSelectedValue != null) {
                        txtSelectedValue.setText(String.format("$%d", selectedPrice));
                        ticketOptions.setSelectedPrice(selectedPrice);
                    }
                }
            };
}
