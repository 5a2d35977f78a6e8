/*
 * Shows the price breakdown for buying tickets from one marketplace listing. After the view is
 * inflated, the host calls setOrderDetails with the chosen listing. That asks MarketPlaceManager
 * for buyer fees, using the listing id and the quantity held in the FindTicketOptions singleton.
 * On success the server's total is saved into FindTicketOptions, the labels are filled and the
 * listener gets true; on failure a toast is shown and the listener gets false.
 */
package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.events.flashseats.OnBuyerFeesReceivedListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.BuyerFeeResponse;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PurchaseTicketsActivity;
import com.belrelia.sdk.ui.listeners.PurchaseOrderSummayListener;

public class PurchaseOrderSummaryFragment extends Fragment {

    /**
     * Bound in onCreateView and null before then, which is why setUpOrderDetails checks each one
     * before writing to it.
     */
    private TextView txtItem, txtBuyQuantity, txtBuyPricePerTicket, txtTotalBuyPrice, txtConnectionFee, txtSalesTax, txtSubTotal, txtTotalOrderPrice;
    /**
     * Set by setOrderDetails before the fee request, because the request reads its offerListingId
     * and the labels read its askPrice.
     */
    private OfferList offerListing;

    public PurchaseOrderSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment. The parameters are not used.
     */
    public static PurchaseOrderSummaryFragment newInstance(String param1, String param2) {
        PurchaseOrderSummaryFragment fragment = new PurchaseOrderSummaryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase_order_summary, container, false);


        txtItem = view.findViewById(R.id.txtItem);
        txtBuyQuantity = view.findViewById(R.id.txtBuyQuantity);
        txtBuyPricePerTicket = view.findViewById(R.id.txtBuyPricePerTicket);
        txtTotalBuyPrice = view.findViewById(R.id.txtTotalBuyPrice);
        txtConnectionFee = view.findViewById(R.id.txtConnectionFee);
        txtSalesTax = view.findViewById(R.id.txtSalesTax);
        txtSubTotal = view.findViewById(R.id.txtSubTotal);
        txtTotalOrderPrice = view.findViewById(R.id.txtTotalOrderPrice);

        return view;
    }

    public void setOrderDetails(OfferList offerListing, PurchaseOrderSummayListener listener) {
        this.offerListing = offerListing;
        setUpBuyerFeesDetails(listener);
    }


    private void setUpBuyerFeesDetails(PurchaseOrderSummayListener listener) {
        // The quantity comes from FindTicketOptions, not from the listing, so it must already be
        // chosen when this runs; the anonymous listener captures the caller's listener for both
        // outcomes.
        MarketPlaceManager.getInstance().getBuyerFeesDetails(this.offerListing.offerListingId, FindTicketOptions.getInstance().getSelectedQuantity(), new OnBuyerFeesReceivedListener() {
            @Override
            public void onBuyerFeesReceivedSuccess(BuyerFeeResponse buyerFeeResponse) {

                // Stored before the labels are filled so anything reading FindTicketOptions
                // afterwards sees the server's total.
                FindTicketOptions.getInstance().setTotalPrice(buyerFeeResponse.totalPrice);
                if (getActivity() != null) {
                    setUpOrderDetails(buyerFeeResponse);
                }

                // Reported only after every label has been updated.
                listener.onResult(true);
            }

            @Override
            public void onBuyerFeesReceivedFailed(BaseResonseModel baseResonseModel) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.error_fetching_buyer_fees), Toast.LENGTH_LONG).show();
                }
                listener.onResult(false);
            }
        });

    }


    private void setUpOrderDetails(BuyerFeeResponse buyerFeeResponse) {

        if (txtBuyQuantity != null) {
            // Same quantity that was sent with the fee request, printed as a plain integer.
            String quantity = String.format("%d", FindTicketOptions.getInstance().getSelectedQuantity());
            txtBuyQuantity.setText(quantity);
        }

        if (txtBuyPricePerTicket != null) {
            float askPrice = offerListing.askPrice;
            String formattedPrice = String.format("$%.2f", askPrice);
            txtBuyPricePerTicket.setText(formattedPrice);
        }

        if (txtTotalBuyPrice != null) {
            // Computed locally as ask price times quantity: an askPrice of 25.00 with 2 tickets
            // shows "$50.00". The float product is widened to double for formatting.
            double askPrice = offerListing.askPrice * FindTicketOptions.getInstance().getSelectedQuantity();
            String formattedPrice = String.format("$%.2f", askPrice);
            txtTotalBuyPrice.setText(formattedPrice);
        }

        if (txtConnectionFee != null) {
            // Fee and tax come straight from the response and are inserted through format strings
            // held in resources.
            String connectionFee = String.format(getActivity().getResources().getString(R.string.txt_connection_fee), buyerFeeResponse.connectionFee);
            txtConnectionFee.setText(connectionFee);
        }

        if (txtSalesTax != null) {
            String connectionFee = String.format(getActivity().getResources().getString(R.string.txt_sales_tax), buyerFeeResponse.salesTaxOnFee);
            txtSalesTax.setText(connectionFee);
        }

        if (txtSubTotal != null) {
            // Same ask price times quantity figure as txtTotalBuyPrice, with no fees or tax added,
            // shown through the txt_sub_total format string.
            double subtotal = offerListing.askPrice * FindTicketOptions.getInstance().getSelectedQuantity();
            String subTotalPrice = String.format(getActivity().getResources().getString(R.string.txt_sub_total), subtotal);
            txtSubTotal.setText(subTotalPrice);
        }

        if (txtTotalOrderPrice != null) {
            // The order total is never computed here; it is the server's totalPrice, and
            // Html.fromHtml lets the format string carry markup.
            String totalOrderPrice = String.format(getActivity().getResources().getString(R.string.txt_total_buy_price), buyerFeeResponse.totalPrice);
            txtTotalOrderPrice.setText(Html.fromHtml(totalOrderPrice));

            // Only when the total label exists and the host is PurchaseTicketsActivity does the
            // activity also receive the total; other hosts get it only through FindTicketOptions.
            if (getActivity() instanceof PurchaseTicketsActivity) {
                ((PurchaseTicketsActivity) getActivity()).setTotalPrice(buyerFeeResponse.totalPrice);
            }
        }
    }

}
