package com.selrodor.live.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selrodor.live.R;
import com.selrodor.live.utils.SupportFragmentUtils;

/**
 * Asks for a star rating of the light show and hands it to the {@link ReviewListener}.
 * (The Java form of ReviewDialogFragment.kt, which the Java-only build does not compile.)
 */
public class ReviewDialogFragment extends DialogFragment {

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final ReviewListener listener = SupportFragmentUtils.getListener(this, ReviewListener.class);
        final View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.cue_dialog_review, null);

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cue_review_dialog_title)
                .setMessage(R.string.cue_review_dialog_message)
                .setView(contentView)
                .setPositiveButton(R.string.cue_review_dialog_positive_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final RatingBar ratingBar = contentView.findViewById(R.id.cue_rating_value);
                        dismissAllowingStateLoss();
                        listener.onReviewSend((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton(R.string.cue_review_dialog_negative_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }

    public interface ReviewListener {
        void onReviewSend(int rating);
    }
}
