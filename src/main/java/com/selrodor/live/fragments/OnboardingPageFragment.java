/*
 * Renders one onboarding page for a group of permissions from arguments written by newInstance.
 * The first permission in the array picks the animation or image, background colour and texts. The
 * submit and optional skip buttons report the permission array and page position to a listener
 * resolved in onAttach and cleared in onDetach.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.R;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.PermissionSettings;

import java.util.Arrays;

public class OnboardingPageFragment extends Fragment {

    /**
     * Resolved through SupportFragmentUtils at attach time; null after onDetach.
     */
    private OnboardingPageListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = SupportFragmentUtils.getListener(this, OnboardingPageListener.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_onboarding_page, container, false);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        // Assumes arguments were set by newInstance; without them this call throws
        // NullPointerException.
        final String[] permissions = args.getStringArray("arg:perm");
        if (permissions == null) {
            throw new IllegalArgumentException("arg:perm shouldn't be null");
        }
        // The flag is stored from PermissionPage.granted. For example, storing false makes
        // skipable true and shows the skip view. A missing key defaults to true, which hides skip.
        final boolean skipable = !args.getBoolean("arg:required", true);
        final LottieAnimationView image = view.findViewById(R.id.cue_onboarding_image);
        final TextView title = view.findViewById(R.id.cue_onboarding_title);
        final TextView description = view.findViewById(R.id.cue_onboarding_description);
        final Button submit = view.findViewById(R.id.cue_onboarding_submit);
        final int icon;
        // Only the first entry decides the page. For example, {RECORD_AUDIO, CAMERA} gives icon 2,
        // the microphone page. An empty array throws ArrayIndexOutOfBoundsException. "event" is
        // matched as a plain string, not a manifest permission.
        switch (permissions[0]) {
            case Manifest.permission.CAMERA:
                icon = 0;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                icon = 1;
                break;
            case Manifest.permission.RECORD_AUDIO:
                icon = 2;
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                icon = 3;
                break;
            case "event":
                icon = 4;
                break;
            default:
                icon = -1;
                break;
        }

        // Icon 1 reuses exactly the camera resources of icon 0. Icon 3 sets a static drawable
        // instead of an animation.
        switch (icon) {
            case 0:
                image.setAnimation(R.raw.cue_onboard_camera);
                image.setBackgroundResource(R.color.cue_onboarding_image_background_camera);
                title.setText(R.string.cue_onboarding_title_camera);
                description.setText(R.string.cue_onboarding_description_camera);
                submit.setText(R.string.cue_onboarding_submit_camera);
                break;
            case 1:
                image.setAnimation(R.raw.cue_onboard_camera);
                image.setBackgroundResource(R.color.cue_onboarding_image_background_camera);
                title.setText(R.string.cue_onboarding_title_camera);
                description.setText(R.string.cue_onboarding_description_camera);
                submit.setText(R.string.cue_onboarding_submit_camera);
                break;
            case 2:
                image.setAnimation(R.raw.cue_onboard_mic);
                image.setBackgroundResource(R.color.cue_onboarding_image_background_mic);
                title.setText(R.string.cue_onboarding_title_mic);
                description.setText(R.string.cue_onboarding_description_mic);
                submit.setText(R.string.cue_onboarding_submit_mic);
                break;
            case 3:
                image.setImageResource(R.drawable.cue_onboarding_notification);
                image.setBackgroundResource(R.color.cue_onboarding_image_background_notification);
                title.setText(R.string.cue_onboarding_title_notifications);
                description.setText(R.string.cue_onboarding_description_notifications);
                submit.setText(R.string.cue_onboarding_submit_notifications);
                break;
            case 4:
                image.setAnimation(R.raw.cue_onboard_event);
                image.setBackgroundResource(R.color.cue_onboarding_image_background_event);
                title.setText(R.string.cue_onboarding_title_event);
                description.setText(R.string.cue_onboarding_description_event);
                submit.setText(R.string.cue_onboarding_submit_event);
                break;
            default:
                // Any first entry not listed above ends in this exception, so callers must pass
                // only the handled values.
                throw new IllegalArgumentException("Fail to find resources for permissions " + Arrays.toString(permissions));
        }

        // Defaults to 0 when the key is absent.
        final int position = args.getInt("arg:position");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes back the same array and position, so the listener can tell which page was
                // submitted.
                listener.onPageSubmitClick(permissions, position);
            }
        });
        final View skip = view.findViewById(R.id.cue_onboarding_skip);
        // When not skipable, the skip view keeps whatever visibility the layout gives it and gets
        // no click handler.
        if (skipable) {
            skip.setVisibility(View.VISIBLE);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPageSkipClick(permissions, position);
                }
            });
        }
    }

    /**
     * Implemented by the object that SupportFragmentUtils.getListener returns for this fragment.
     * Both calls receive the page's full permission array and its zero-based position.
     */
    interface OnboardingPageListener {

        void onPageSkipClick(@NonNull String[] permissions, @IntRange(from = 0) int position);

        void onPageSubmitClick(@NonNull String[] permissions, @IntRange(from = 0) int position);
    }

    /**
     * The keys written here must match those read in onViewCreated; "arg:pages" is stored
     * alongside them.
     */
    static OnboardingPageFragment newInstance(PermissionSettings.PermissionPage permissionPage, @IntRange(from = 0, to = 3) int position,
                                              @IntRange(from = 2, to = 4) int permissionsToShow) {
        final Bundle args = new Bundle(8);
        // Stored under the "arg:required" key that onViewCreated inverts to decide whether skip is
        // shown.
        args.putBoolean("arg:required", permissionPage.granted);
        args.putStringArray("arg:perm", permissionPage.permissions);
        args.putInt("arg:position", position);
        args.putInt("arg:pages", permissionsToShow);
        final OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
