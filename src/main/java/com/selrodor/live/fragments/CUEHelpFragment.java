/*
 * Shows a help screen with a tappable FAQ list and a button that opens an email to support. The
 * views and the list's vertical layout manager are set up in onCreateView. Each CUE data update
 * localizes the FAQs into a new adapter and rebinds the button to a support address chosen from
 * the data's email and the bundled string resource.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEFaq;
import com.selrodor.live.utils.ArrayUtils2;
import com.selrodor.live.utils.helpers.ColorEffects;
import com.selrodor.live.utils.helpers.CueHelper;

@Keep
public class CUEHelpFragment extends BaseCueDataFragment {
    private View mHelpMoreButton;
    private RecyclerView mRecyclerView;

    @Keep
    public static CUEHelpFragment newInstance() {
        return new CUEHelpFragment();
    }

    @Override
    protected int getTitle() {
        return R.string.fragment_title_help;
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        final String email = getString(R.string.cue_support_email);

        final CUEFaq[] faqs = ColorEffects.localizeFaqs(requireContext(), cueData.getFaqs());
        // firstNonEmpty gets the address from the data first and the bundled address second.
        final String supportEmail = ArrayUtils2.firstNonEmpty(cueData.getEmail(), email);

        // A new adapter on each update replaces the whole list.
        mRecyclerView.setAdapter(new FaqAdapter(mRecyclerView.getContext(), faqs));
        // The listener is replaced on every update, so a tap always uses the latest address.
        mHelpMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CueHelper.sendEmail(requireContext(), supportEmail);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cue_fragment_help, container, false);
        mHelpMoreButton = v.findViewById(R.id.cue_help_more_button);
        mRecyclerView = v.findViewById(R.id.cue_help_list);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        return v;
    }

    @Override
    protected void prepareActionBar(@NonNull ActionBar bar) {
        super.prepareActionBar(bar);
        // Replaces the up indicator after the base class has prepared the bar.
        bar.setHomeAsUpIndicator(R.drawable.cue_menu_dark);
    }

    /**
     * Raw adapter type, so onBindViewHolder has to cast. The cast holds because onCreateViewHolder
     * creates only FaqViewHolder instances.
     */
    private static class FaqAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;
        private final CUEFaq[] faqs;

        FaqAdapter(@NonNull Context context, CUEFaq[] faqs) {
            this.inflater = LayoutInflater.from(context);
            this.faqs = faqs;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindFaq((FaqViewHolder) holder, position);
        }

        public void bindFaq(@NonNull FaqViewHolder holder, int position) {
            // The position is bounded by getItemCount, so it stays within faqs.
            final CUEFaq faq = faqs[position];
            holder.titleText.setText(faq.getTitle());
            holder.bodyText.setText(faq.getBody());
        }

        @Override
        public int getItemCount() {
            return faqs.length;
        }

        @Override
        @NonNull
        public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.cue_li_faq, parent, false);
            final FaqViewHolder holder = new FaqViewHolder(view);
            // Set once per created view and captures its holder, so it keeps working when that
            // holder is rebound to another FAQ.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.toggleExpanded();
                }
            });
            return holder;
        }

        class FaqViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            TextView bodyText;

            FaqViewHolder(@NonNull View view) {
                super(view);
                titleText = view.findViewById(R.id.cue_li_help_title);
                bodyText = view.findViewById(R.id.cue_li_help_body);
            }

            /**
             * A body that shows more than one line collapses to one line; otherwise it is set back
             * to multi-line, so each tap flips the state. A body whose text fits on one line shows
             * no visible change.
             */
            void toggleExpanded() {
                bodyText.setSingleLine(bodyText.getLineCount() > 1);
            }
        }
    }
}
