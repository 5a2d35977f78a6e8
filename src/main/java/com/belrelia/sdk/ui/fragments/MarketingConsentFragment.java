/*
 * Shows a marketing-consent checkbox under an HTML description whose links can be tapped. The
 * description is filled in asynchronously: once LocalesManager returns privacy info, the URL
 * resource, the unsubscribe email and the provider's privacy URL are formatted into it. Tapping
 * the consent text toggles the checkbox, and the host reads the choice through isConsent.
 */
package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.managers.LocalesManager;
import com.belrelia.sdk.ui.R;

public class MarketingConsentFragment extends Fragment {
    private TextView policyDescription;
    private CheckBox policyCheckbox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_marketing_consent, container, false);

        policyCheckbox = view.findViewById(R.id.marketing_consent_agreement);

        policyDescription = view.findViewById(R.id.description_text);
        // LinkMovementMethod is needed for the anchors produced by Html.fromHtml to respond to
        // taps.
        policyDescription.setMovementMethod(LinkMovementMethod.getInstance());

        init(view);
        return view;
    }

    private void init(final View view) {
        // The text stays at its layout default until this callback fires.
        LocalesManager.getInstance().fetchSupportedLocales(new LocalesManager.Listener() {
            @Override
            public void onReceived(LocalesManager.PrivacyInfoProvider provider) {
                final String unsubscribeEmail = LocalesManager.getInstance().getUnsubscribeEmail();

                // The email is passed twice, so the string resource's placeholders must expect, in
                // order: the URL, the email, the email again, and the privacy URL.
                final String description = String.format(
                        getResources().getString(R.string.gdpr_description_text),
                        getResources().getString(R.string.gdpr_axs_url),
                        unsubscribeEmail, unsubscribeEmail, provider.getPrivacyUrl());

                policyDescription.setText(Html.fromHtml(description));
            }
        });


        // Makes the label act as part of the checkbox by flipping its checked state on each tap.
        view.findViewById(R.id.consent_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policyCheckbox.setChecked(!policyCheckbox.isChecked());
            }
        });
    }

    /**
     * Reads the checkbox live, so it is only meaningful after onCreateView has assigned
     * policyCheckbox.
     */
    public boolean isConsent() {
        return policyCheckbox.isChecked();
    }
}
