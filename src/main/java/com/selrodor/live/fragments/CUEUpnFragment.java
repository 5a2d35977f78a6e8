/*
 * The UpnController is created with the view and bound to the fragment's lifecycle. It receives
 * the CUE data once and calls back through UpnListener to fill the screen. prepareWebview,
 * prepareImages and prepareMap each make their own view visible, and prepareButtons fills the
 * button row. Button taps go back to the controller by index, and cancelUpn replaces this screen
 * with the light show. Images cycle through showNextImage, either on a tap or when the controller
 * calls it.
 */
package com.selrodor.live.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.upn.CUEUpnButton;
import com.selrodor.live.repository.UpnController;
import com.selrodor.live.utils.helpers.IntentUtils;

import java.util.List;

/**
 * A pushed card (UPN): a web page, a row of images or a place on a map, with the card's buttons.
 * The {@link UpnController} decides what to show; this screen shows it and goes back to the light
 * show when the card is dismissed.
 */
public class CUEUpnFragment extends BaseCUEFragment implements UpnController.UpnListener {
    private UpnController mController;
    private WebView mWebView;
    private SimpleDraweeView mImageView;
    private TextView mMapView;
    private LinearLayout mButtons;
    /**
     * Image URIs from prepareImages; mImageIndex points at the one shown and is -1 before the
     * first.
     */
    private List<String> mImages;
    private int mImageIndex;
    private boolean mStarted;

    @NonNull
    public static CUEUpnFragment newInstance(@NonNull CUETone tone) {
        CUEUpnFragment fragment = new CUEUpnFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(BUNDLE_ARG_TONE, tone);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cue_fragment_upn, container, false);
        mWebView = view.findViewById(R.id.cue_upn_web);
        mImageView = view.findViewById(R.id.cue_upn_image);
        mMapView = view.findViewById(R.id.cue_upn_map);
        mButtons = view.findViewById(R.id.cue_upn_buttons);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap advances one image and tells the controller to reset its automatic swipe.
                showNextImage();
                mController.resetAutoSwipe();
            }
        });
        mController = new UpnController(this);
        // Registered as an observer so the controller follows this fragment's lifecycle events.
        getLifecycle().addObserver(mController);
        return view;
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData data) {
        // handleTone runs only for the first data update of this fragment instance. A false result
        // sends the screen back to the light show.
        if (!mStarted) {
            mStarted = true;
            if (!mController.handleTone(data, getTone())) {
                cancelUpn();
            }
        }
    }

    @Override
    public void prepareMap(double lat, double lng, @Nullable String title, @Nullable String subtitle) {
        mMapView.setVisibility(View.VISIBLE);
        // Without a title the label shows the coordinates, for example "48.85, 2.35"; a tap passes
        // them and both texts to a map intent.
        mMapView.setText(title != null ? title : lat + ", " + lng);
        mMapView.setOnClickListener(v -> startIntent(IntentUtils.createMapIntent(lat, lng, title, subtitle)));
    }

    @Override
    public void prepareImages(@NonNull List<String> images) {
        mImages = images;
        // Starting at -1 makes the showNextImage call below show image 0.
        mImageIndex = -1;
        mImageView.setVisibility(View.VISIBLE);
        showNextImage();
    }

    @Override
    public void prepareWebview(@NonNull String uri) {
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(uri);
    }

    @Override
    public void prepareButtons(@NonNull List<CUEUpnButton> buttons) {
        // Old buttons are removed first, so a repeated call replaces the row instead of adding to
        // it; each button reports its position in the list.
        mButtons.removeAllViews();
        for (int i = 0; i < buttons.size(); i++) {
            final int index = i;
            Button button = new Button(requireContext());
            button.setText(buttons.get(i).getTitle());
            button.setOnClickListener(v -> mController.onButtonClick(index));
            mButtons.addView(button);
        }
    }

    @Override
    public void cancelUpn() {
        // The tone is cleared before the light show takes this screen's container and tag,
        // carrying over the navigation-menu setting.
        clearTone();
        Fragment lightShow = CUELightShowFragment.newInstance();
        Bundle args = new Bundle(1);
        args.putBoolean(ARG_CUE_ENABLE_NAVIGATION_MENU, hasNavigationMenu());
        lightShow.setArguments(args);
        getParentFragmentManager().beginTransaction()
                .replace(getId(), lightShow, getTag())
                .commitAllowingStateLoss();
    }

    @Override
    public void showNextImage() {
        if (mImages == null || mImages.isEmpty()) {
            return;
        }
        // Wraps around: with 3 images, index 2 goes back to 0. An empty or missing list was
        // already ignored above.
        mImageIndex = (mImageIndex + 1) % mImages.size();
        mImageView.setImageURI(mImages.get(mImageIndex));
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    protected boolean isToneRequired() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
