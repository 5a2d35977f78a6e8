package com.selrodor.live.fragments;

public class ReviewDialogFragment extends androidx.fragment.app.DialogFragment {
    public interface ReviewListener {}
}
