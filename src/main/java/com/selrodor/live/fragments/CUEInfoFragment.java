/*
 * Fills an info screen with texts from CUE data, and keeps a link URL for the call-to-action
 * button. Each text uses firstNonEmpty with the data value first and a string resource second.
 * onCreateView looks up the views and attaches the click handlers; onCUEDataUpdate then sets the
 * texts and replaces mLinkUrl. The email label opens a mail to whatever address it currently
 * shows, and the button opens mLinkUrl with an ACTION_VIEW intent.
 */
package com.selrodor.live.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.ArrayUtils2;
import com.selrodor.live.utils.helpers.CueHelper;

@Keep
public class CUEInfoFragment extends BaseCueDataFragment {

    private TextView mTitleLabel, mSubtitleLabel, mBodyText, mEmailLabel, mFomoLabel, mFomoButton, mDisclaimerLabel,
                     mFooterTitleLeft, mFooterTitleCenter, mFooterTitleRight,
                     mFooterBodyLeft, mFooterBodyCenter, mFooterBodyRight;

    /**
     * Read when the button is tapped, so the value from the latest data update is the one that
     * opens. It is set from the data or from the resource default.
     */
    private String mLinkUrl;

    @Keep
    public static CUEInfoFragment newInstance() {
        return new CUEInfoFragment();
    }

    @Override
    protected int getTitle() {
        return R.string.fragment_title_info;
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        // Resource defaults, passed as the second candidate to each firstNonEmpty call below.
        String title = getString(R.string.kTITLE_INITIAL_VALUE);
        String subtitle = getString(R.string.kSUBTITLE_INITIAL_VALUE);
        String body = getString(R.string.kBODY_INITIAL_VALUE);
        String email = getString(R.string.cue_support_email);
        String fomo = getString(R.string.kFOMO_INITIAL_VALUE);
        String fomoButton = getString(R.string.kFOMOBUTTON_INITIAL_VALUE);
        getString(R.string.kDISCLAIMER_INITIAL_VALUE);
        String footerTitleLeft = getString(R.string.kFOOTERTITLELEFT_INITIAL_VALUE);
        String footerTitleCenter = getString(R.string.kFOOTERTITLECENTER_INITIAL_VALUE);
        String footerTitleRight = getString(R.string.kFOOTERTITLERIGHT_INITIAL_VALUE);
        String footerBodyLeft = getString(R.string.kFOOTERBODYLEFT_INITIAL_VALUE);
        String footerBodyCenter = getString(R.string.kFOOTERBODYCENTER_INITIAL_VALUE);
        String footerBodyRight = getString(R.string.kFOOTERBODYRIGHT_INITIAL_VALUE);
        String linkUrl = getString(R.string.kLINKURL_INITIAL_VALUE);

        mTitleLabel.setText(ArrayUtils2.firstNonEmpty(cueData.getTitle(), title));
        mSubtitleLabel.setText(ArrayUtils2.firstNonEmpty(cueData.getSubtitle(), subtitle));
        mBodyText.setText(ArrayUtils2.firstNonEmpty(cueData.getBody(), body));
        mEmailLabel.setText(ArrayUtils2.firstNonEmpty(cueData.getEmail(), email));
        mFomoLabel.setText(ArrayUtils2.firstNonEmpty(cueData.getFomo(), fomo));
        mFomoButton.setText(ArrayUtils2.firstNonEmpty(cueData.getFomoButton(), fomoButton));

        mFooterTitleLeft.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterLeftTitle(), footerTitleLeft));
        mFooterTitleCenter.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterCenterTitle(), footerTitleCenter));
        mFooterTitleRight.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterRightTitle(), footerTitleRight));
        mFooterBodyLeft.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterLeftBody(), footerBodyLeft));
        mFooterBodyCenter.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterCenterBody(), footerBodyCenter));
        mFooterBodyRight.setText(ArrayUtils2.firstNonEmpty(cueData.getFooterRightBody(), footerBodyRight));

        // Only stored here; the button reads it when tapped.
        mLinkUrl = ArrayUtils2.firstNonEmpty(cueData.getLinkUrl(), linkUrl);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cue_fragment_info, container, false);

        mTitleLabel = view.findViewById(R.id.cueinfo_titleTV);
        mSubtitleLabel = view.findViewById(R.id.cueinfo_subtitleTV);
        mBodyText = view.findViewById(R.id.cueinfo_bodyTV);
        mEmailLabel = view.findViewById(R.id.cueinfo_emailButton);
        mFomoLabel = view.findViewById(R.id.cueinfo_fomoTV);
        mFomoButton = view.findViewById(R.id.cueinfo_fomoButton);
        mDisclaimerLabel = view.findViewById(R.id.cueinfo_disclaimerTV);
        mFooterTitleLeft = view.findViewById(R.id.cueinfo_footerTitleLeftTV);
        mFooterTitleCenter = view.findViewById(R.id.cueinfo_footerTitleCenterTV);
        mFooterTitleRight = view.findViewById(R.id.cueinfo_footerTitleRightTV);
        mFooterBodyLeft = view.findViewById(R.id.cueinfo_footerBodyLeftTV);
        mFooterBodyCenter = view.findViewById(R.id.cueinfo_footerBodyCenterTV);
        mFooterBodyRight = view.findViewById(R.id.cueinfo_footerBodyRightTV);

        // Makes links inside the disclaimer text respond to taps.
        mDisclaimerLabel.setMovementMethod(LinkMovementMethod.getInstance());

        mEmailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the label's current text, so it follows whatever onCUEDataUpdate last set.
                CueHelper.sendEmail(requireContext(), mEmailLabel.getText().toString());
            }
        });

        mFomoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the current mLinkUrl at tap time, not when the view was created.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLinkUrl));
                startActivity(intent);
            }
        });

        // Gives the button the resource URL when no data update has stored one yet, such as on
        // first view creation.
        if (TextUtils.isEmpty(mLinkUrl)) {
            mLinkUrl = getString(R.string.kLINKURL_INITIAL_VALUE);
        }

        return view;
    }
}
