/*
 * Provides the shared rewards screen shell that concrete screens extend. It inflates one of two
 * layouts depending on a rich-text flag and exposes the header, content, button and divider views
 * as package fields. It also offers helpers that collapse or hide parts of the shell. Subclasses
 * set the flag in their constructor, call super.onCreateView to get the shell, add their own
 * layout into the bottom area, and have ButterKnife fill these fields once the view exists.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsBaseFragment extends Fragment {
    /**
     * Optional because the binding looks it up with findOptionalViewAsType, so it stays null when
     * the inflated layout has no rich text area.
     */
    @BindView(R.id.rich_text_area)
    @Nullable
    WebView textArea;

    @BindView(R.id.top_image)
    ImageView topImage;

    @BindView(R.id.top_image_parent)
    ConstraintLayout topImageParent;

    @BindView(R.id.screen_specific_additional)
    FrameLayout bottomArea;

    @BindView(R.id.bottom_button_container)
    RelativeLayout bottomButtonContainer;

    @BindView(R.id.bottom_link_text)
    RobotoTextView bottomLinkText;

    @BindView(R.id.positive_button)
    Button positiveButton;

    @BindView(R.id.negative_button)
    Button negativeButton;

    @BindView(R.id.divider)
    View divider;

    /**
     * Bound with a plain findViewById, so it is null when the layout lacks this id;
     * setBottomPaddingVisibility checks for that.
     */
    @BindView(R.id.bottom_padding_for_onboarding)
    @Nullable
    View bottomPaddingForOnboarding;

    @BindView(R.id.lock)
    ImageView lock;

    /**
     * Read only in onCreateView, so it must be set before the view is inflated; subclasses set it
     * in their constructors.
     */
    private boolean useRichText = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved against
        // the container and nothing is attached here; the fields stay unbound until a subclass
        // calls ButterKnife.bind.
        View view = null;
        if(useRichText)
            view = inflater.inflate(R.layout.fragment_rewards_base_richtext, null);
        else
            view = inflater.inflate(R.layout.fragment_rewards_base_no_richtext, null);

        return view;
    }

    /**
     * Only collapses: false sets the spacer height to 0 instead of hiding it, and true leaves it
     * as it is, so a collapsed spacer is not restored here. The cast assumes the spacer's parent
     * is a RelativeLayout.
     */
    public void setBottomPaddingVisibility(boolean visibility) {
        if(bottomPaddingForOnboarding != null && !visibility) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomPaddingForOnboarding.getLayoutParams();
            params.height = 0;
            bottomPaddingForOnboarding.setLayoutParams(params);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden container takes no space in the layout.
     */
    public void setBottomButtonContainerVisibility(boolean visibility) {
        if(visibility) {
            bottomButtonContainer.setVisibility(View.VISIBLE);
        } else {
            bottomButtonContainer.setVisibility(View.GONE);
        }
    }

    public void setDividerVisbility(boolean visibility) {
        if(visibility) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    public void setUseRichText(boolean useRichText) {
        this.useRichText = useRichText;
    }
}
