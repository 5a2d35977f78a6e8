/*
 * Error dialog built on AuroraModal that fills a title, a message and a row of buttons. The
 * constructor inflates the top, center and bottom layouts once and hands them to the base class,
 * which attaches them when the dialog is created. The setters then change those same inflated
 * views in place. Each added button carries its zero-based index in its tag, and a click passes
 * that index to the result listener or, if there is none, dismisses the dialog.
 */
package com.dranotix.presencesdk.auroramodal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.util.DeviceDimensionHelper;

/**
 * Aurora Error Modal View
 */
public class AuroraErrorModalView extends AuroraModal {


    public enum AuroraButtonStyle {
        COLOR,
        WHITE

    }

    /**
     * Defaults to aurora_default_blue. addButton reads it when each button is made, so a new color
     * only affects buttons added afterwards.
     */
    @ColorInt
    private int brandingColor;
    private View topView;
    private View centerView;
    private View bottomView;


    public AuroraErrorModalView(@NonNull Context context) {
        super(context);

        brandingColor = context.getResources().getColor(R.color.aurora_default_blue);
        topView = getLayoutInflater().inflate(R.layout.dialog_aurora_modal_top, null);
        centerView = getLayoutInflater().inflate(R.layout.dialog_aurora_modal_center, null);
        bottomView = getLayoutInflater().inflate(R.layout.dialog_aurora_modal_bottom, null);

        // Before onCreate the base class only stores these views; after onCreate each setter swaps
        // its view into the dialog at once.
        setTopView(topView);
        setCenteralView(centerView);
        setBottomView(bottomView);

    }

    public void setBrandingColor(int color) {
        brandingColor = color;
    }

    public void setTitle(String msg) {
        TextView title = topView.findViewById(R.id.aurora_title_text);
        title.setText(msg);

        ImageView icon = topView.findViewById(R.id.aurora_title_icon);
        // The icon's content description repeats the title text.
        icon.setContentDescription(msg);

        // Attaches topView to the title area again; before onCreate this only stores the view
        // again.
        setTopView(topView);
    }


    public void setTitleIcon(@DrawableRes int icon) {
        ImageView titleIcon = topView.findViewById(R.id.aurora_title_icon);
        // Any resource id of 0 or less hides the icon instead of loading it.
        if (icon > 0) {
            titleIcon.setImageResource(icon);
            titleIcon.setVisibility(View.VISIBLE);
        } else {
            titleIcon.setVisibility(View.GONE);
        }

    }

    public void setTitleIcon(Drawable icon) {
        ImageView titleIcon = topView.findViewById(R.id.aurora_title_icon);
        if (icon != null) {
            titleIcon.setImageDrawable(icon);
            titleIcon.setVisibility(View.VISIBLE);
        } else {
            titleIcon.setVisibility(View.GONE);
        }

    }

    public void setText(String msg) {
        TextView message = centerView.findViewById(R.id.aurora_text);
        message.setText(msg);
    }

    /**
     * Clearing the buttons also restarts numbering: the next button added is tagged 0.
     */
    public void removeButtons() {
        ViewGroup wrap = bottomView.findViewById(R.id.aurora_bottom_wrap);
        wrap.removeAllViews();
    }

    public void addButton(String label, AuroraButtonStyle style) {


        ViewGroup wrap = bottomView.findViewById(R.id.aurora_bottom_wrap);
        Button button = new Button(getContext());
        button.setText(label);
        button.setAllCaps(false);
        // COLOR fills the button with the branding color and uses aurora_back for text; WHITE uses
        // a transparent background with branding-colored text; any other style, null included,
        // keeps the default Button look.
        if (style == AuroraButtonStyle.COLOR) {
            button.setBackgroundColor(brandingColor);
            button.setTextColor(getContext().getResources().getColor(R.color.aurora_back));
        } else if (style == AuroraButtonStyle.WHITE) {
            button.setBackgroundColor(getContext().getResources().getColor(R.color.aurora_transparent));
            button.setTextColor(brandingColor);
        }

        // Dp values are turned into pixels: 36 for height, 8 on the sides and top, 16 below, and 6
        // for the side padding.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) DeviceDimensionHelper.convertDpToPixel(36, getContext()));
        lp.rightMargin = (int) DeviceDimensionHelper.convertDpToPixel(8, getContext());
        lp.leftMargin = (int) DeviceDimensionHelper.convertDpToPixel(8, getContext());
        lp.bottomMargin = (int) DeviceDimensionHelper.convertDpToPixel(16, getContext());
        lp.topMargin = (int) DeviceDimensionHelper.convertDpToPixel(8, getContext());
        lp.gravity = Gravity.CENTER;
        button.setLayoutParams(lp);
        button.setGravity(Gravity.CENTER);
        int pd = (int) DeviceDimensionHelper.convertDpToPixel(6, getContext());
        button.setPadding(pd, 0, pd, 0);
        // The child count before adding is the new button's index: the first button is tagged 0,
        // the second 1. The click listener reads it back as an int.
        button.setTag(wrap.getChildCount());
        button.setOnClickListener(clickListener);
        wrap.addView(button, lp);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (int) view.getTag();

            // When a listener is set the dialog stays open, and the listener must dismiss it if
            // needed.
            if (mResultListener != null) {
                mResultListener.onResult(index);
            } else {
                dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // AuroraModal.onCreate sets the window size and attaches the three views inflated in the
        // constructor.
        super.onCreate(savedInstanceState);

    }

}
