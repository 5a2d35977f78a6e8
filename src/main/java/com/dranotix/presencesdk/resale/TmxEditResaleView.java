/*
 * Shows a bottom sheet of actions on an existing resale listing: editing the price opens a resale
 * dialog in edit mode, deleting goes through the presenter, and the payment row does nothing. The
 * presenter is built from the fragment arguments in onCreate, receives this view in onCreateView
 * and gets the cancel listener in onViewCreated. When the dialog shows, the sheet is given a fixed
 * 164 dp height and peek height. Sliding it to the hidden state dismisses the fragment.
 */
package com.dranotix.presencesdk.resale;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.util.DeviceDimensionHelper;

public class TmxEditResaleView extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {

    private View contentView;
    private TmxCancelResaleListener cancelListener;
    /**
     * Covering view from the layout. It is shown and made clickable once the price edit starts, so
     * the rows below stop taking taps, and nothing in this class hides it again.
     */
    private View overlayView;
    private ResaleEditPresenter presenter;

    /**
     * Null args leave the fragment without arguments, so the presenter is built from null in
     * onCreate.
     */
    public static TmxEditResaleView newInstance(Bundle args) {
        TmxEditResaleView fragment = new TmxEditResaleView();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ResaleEditPresenter(this.getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.presence_sdk_fragment_edit_resale_options_dialog, container, false);
        FrameLayout flEditResoldPricePerTicket = contentView.findViewById(R.id.presence_sdk_fl_price_per_ticket);
        FrameLayout flEditResalePaymentOption = contentView.findViewById(R.id.presence_sdk_fl_payment_accounts);
        FrameLayout flEditResaleDeleteListing = contentView.findViewById(R.id.presence_sdk_fl_delete_listing);
        flEditResoldPricePerTicket.setOnClickListener(editClickListener);
        flEditResalePaymentOption.setOnClickListener(noOpClickListener);
        flEditResaleDeleteListing.setOnClickListener(deleteClickListener);
        overlayView = contentView.findViewById(R.id.presence_sdk_resell_edit_overlay_main);
        presenter.attachView(this);
        return contentView;
    }

    private final View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOverlay();

            // Copies the arguments so the edit flag goes only to the new dialog and this
            // fragment's own arguments stay unchanged.
            Bundle args = TmxEditResaleView.this.getArguments();
            Bundle bundle = args != null ? new Bundle(args) : new Bundle();

            // Mark the resale dialog as editing an existing listing.
            bundle.putBoolean("is_resale_edit", true);

            TmxResaleDialogView resaleDialog = TmxResaleDialogView.newInstance(bundle);
            // Targets this fragment with request code 1001 so the resale dialog can send its
            // result back here.
            resaleDialog.setTargetFragment(TmxEditResaleView.this, 1001);

            resaleDialog.show(getFragmentManager(), resaleDialog.getTag());
        }
    };

    private final View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No action for payment accounts.
        }
    };

    final private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.deleteListing();
        }
    };

    private void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setClickable(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is read at this point, so setListener must be called before the view is
        // created or the presenter receives null.
        presenter.setCancelResaleListener(cancelListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        // Looks up the sheet container by the Material library's id. If it is absent, only the
        // behavior below is adjusted.
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.getLayoutParams().height = (int) DeviceDimensionHelper.convertDpToPixel(164, getContext());
        }

        // The content view's parent is the sheet inside the CoordinatorLayout, and that parent's
        // layout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
            sheetBehavior.setBottomSheetCallback(sheetCallback);
            // The peek height matches the 164 dp height set above, so the collapsed and full sheet
            // are the same size.
            sheetBehavior.setPeekHeight((int) (DeviceDimensionHelper.convertDpToPixel(164, getContext())));
        }
    }

    private final BottomSheetBehavior.BottomSheetCallback sheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Only the hidden state dismisses; dragging and settling leave the fragment in
                    // place.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        TmxEditResaleView.this.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

    /**
     * Stores the listener for onViewCreated to pass to the presenter. A call made after that point
     * does not reach the presenter already in use.
     */
    public void setListener(TmxCancelResaleListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
