/*
 * Dialog base class that places up to three caller-supplied views in the title, content and bottom
 * areas of dialog_aurora_modal_base. Views can be given before or after the dialog is created.
 * Each setter always stores its view but attaches it only once onCreate has found the area
 * containers, and onCreate attaches whatever views were stored by then. onCreate also sizes the
 * window from the display metrics. Subclasses report button choices through the protected
 * ResultListener field.
 */
package com.dranotix.presencesdk.auroramodal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.util.DeviceDimensionHelper;

/**
 * Aurora Modal
 *
 * This base class for all Aurora Modal
 */
public class AuroraModal extends Dialog {

    private final static String TAG = "AuroraModal";


    private View baseView;
    private ViewGroup titleArea;
    private ViewGroup contentArea;
    private ViewGroup bottomArea;

    private View topView;
    private View centerView;
    private View bottomView;
    /**
     * Title area height: 74 dp converted to pixels in every constructor, and used each time the
     * top view is attached.
     */
    private int titleHeight;

    public interface ResultListener {
        void onResult(int index);
    }

    /**
     * Null until setResultListener is called; subclasses check it before calling onResult.
     */
    protected ResultListener mResultListener;

    protected AuroraModal(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        titleHeight = (int) DeviceDimensionHelper.convertDpToPixel(74, getContext());
    }

    public AuroraModal(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        titleHeight = (int) DeviceDimensionHelper.convertDpToPixel(74, getContext());
    }

    public AuroraModal(@NonNull Context context) {
        super(context);

        titleHeight = (int) DeviceDimensionHelper.convertDpToPixel(74, getContext());

    }

    public AuroraModal(@NonNull Context context, View topView, View centerView, View bottomView) {
        super(context);

        this.topView = topView;
        this.centerView = centerView;
        this.bottomView = bottomView;

        titleHeight = (int) DeviceDimensionHelper.convertDpToPixel(74, getContext());

    }

    public void setTopView(View v) {
        topView = v;
        // The areas are null until onCreate runs, so an early call only stores the view. Removing
        // all views first keeps at most one view in the area.
        if (titleArea != null) {
            titleArea.removeAllViews();

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            titleArea.addView(topView, lp);
        }
    }

    public void setCenteralView(View v) {
        centerView = v;
        if (contentArea != null) {
            contentArea.removeAllViews();
            contentArea.addView(centerView);
        }
    }

    public void setBottomView(View v) {
        bottomView = v;
        if (bottomArea != null) {
            bottomArea.removeAllViews();

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomArea.addView(bottomView, lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When there is no window, onCreate returns before setContentView, so the areas stay null
        // and later setters keep only storing their views.
        if(getWindow() == null) {
            Log.e(TAG, "AuroraModal is not attached");
            return;
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.dialog_aurora_modal_base);

        int width = DeviceDimensionHelper.getDisplayMetrics(getContext()).widthPixels;
        int height = DeviceDimensionHelper.getDisplayMetrics(getContext()).heightPixels;
        // Horizontal margin on each side of the dialog.
        float marX = DeviceDimensionHelper.convertDpToPixel(16, getContext());

        // Height is half of the screen height minus 48 dp; width is the screen width minus the
        // margin on both sides. For example, at 2 pixels per dp on a 1080 by 1920 screen: height
        // (1920 - 96) * 0.5 = 912, width 1080 - 64 = 1016.
        getWindow().getAttributes().height = (int)((double)(height - DeviceDimensionHelper.convertDpToPixel(48, getContext())) * 0.5);
        getWindow().getAttributes().width = (int) ((double)(width - marX * 2.0f ));


        baseView = findViewById(R.id.aurora_base);
        titleArea = findViewById(R.id.aurora_title_area);
        contentArea = findViewById(R.id.aurora_content_area);
        bottomArea = findViewById(R.id.aurora_bottom_area);

        // Attaches the views that were stored before onCreate, using the same layout params as the
        // setters use.
        if (topView != null) {
            titleArea.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            titleArea.addView(topView, lp);

            baseView.requestLayout();
        }
        if (centerView != null) {
            contentArea.removeAllViews();
            contentArea.addView(centerView);
        }
        if (bottomView != null) {
            bottomArea.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomArea.addView(bottomView, lp);
        }
    }

    public void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }
}
