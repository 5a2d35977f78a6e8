/*
 * Shows the onboarding invitation page and forwards a tap on its submit button to the host through
 * InvitationListener. The listener is looked up in onAttach and held only until onDetach. The
 * description text gets tappable links.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrodor.live.R;
import com.selrodor.live.utils.LinkUtils;
import com.selrodor.live.utils.SupportFragmentUtils;

@Keep
public class CUEInvitationFragment extends Fragment {

    @Keep
    public static CUEInvitationFragment newInstance() {
        return new CUEInvitationFragment();
    }

    interface InvitationListener {
        void onInvitationSubmitClick();
    }

    private InvitationListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = SupportFragmentUtils.getListener(this, InvitationListener.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_onboarding_invitation, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment keeps no reference to the host afterwards.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView descriptionText = view.findViewById(R.id.cue_onboarding_invitation_description);
        // Links in the description respond to taps; LinkUtils then processes its URL spans.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        LinkUtils.replaceUrlSpans(descriptionText);
        //noinspection ConstantConditions
        view.findViewById(R.id.cue_onboarding_invitation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on mListener, which is set only between onAttach and onDetach.
                mListener.onInvitationSubmitClick();
            }
        });
    }
}
