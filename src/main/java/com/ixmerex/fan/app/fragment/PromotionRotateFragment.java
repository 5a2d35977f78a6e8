/*
 * Shows a promotion's rotating image and an optional streaming-audio row, and keeps the screen on
 * while the fragment exists. onCreateView runs setupPage, which reads the promotion from the local
 * data service by app-context id, fills the views, and on its first run requests the details from
 * EndpointService. A successful response hides the progress bar and reruns setupPage to redraw
 * from the reread promotion. The keep-screen-on flag is set in onCreateView and cleared in
 * onDestroy.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.service.ImageLoader;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.google.common.base.Strings;

public class PromotionRotateFragment extends BaseFragment implements AwsCallback {

    private EndpointService endpointService = null;

    private Promotion promotion;

    /**
     * Limits the details request to one per fragment instance. Because onSuccess reruns setupPage,
     * without this flag each response would trigger another request.
     */
    private boolean fetchedDetails = false;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.audioContainer)
    RelativeLayout sliceAudio;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.audioTitle)
    RobotoTextView audioTitle;

    @BindView(R.id.audioSubtitle)
    RobotoTextView audioSubtitle;

    private MediaPlayerPresenter mediaPlayerPresenter;

    private AudioResource audioResource;

    private Audio audio;

    /**
     * Depends on setupPage having set audio and audioResource. Without a MainActivity host, the
     * presenter stays null and the audio URL opens in the internal web view.
     */
    @OnClick(R.id.audioContainer)
    void onAudioContainerClick(){
        if (mediaPlayerPresenter != null) {
            mediaPlayerPresenter.openAudioPlayer(audioResource);
        } else {
            UiUtil.openInternalWebview(getActivity(), audio.getUrl());
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotionrotate;
    }


    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // Runs after the superclass has set up the view, since setupPage writes to the bound
        // fields.
        setupPage();
        // Keeps the display awake for as long as the fragment exists; onDestroy removes the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getMediaPlayerPresenter();
    }

    protected void setupPage(){

        promotion = App.dataService().fetchPromotion(getAppContext().getId());

        // A null promotion skips all view filling; the details request below still runs.
        if (promotion != null) {

        // The rotating image is loaded only when both the image and its URL are present.
        if (promotion.getImage() != null && promotion.getImage().getUrl() != null) {
            ImageLoader.loadRotatingImage(promotion.getImage(), image);
        }

        // Only the first audio entry is used. The row is made visible only when its source type
        // equals "STREAMING" exactly; this method never hides it.
        if (promotion.getAudio().size() != 0) {
            audioResource = createAudioResource();
            setupAudio();

            if (audio.getSourceType() != null && audio.getSourceType().equals("STREAMING")) {
                sliceAudio.setVisibility(View.VISIBLE);

                if (!Strings.isNullOrEmpty(audio.getTitle())) {
                    audioTitle.setText(audio.getTitle());
                }
                if (!Strings.isNullOrEmpty(audio.getSubtitle())) {
                    audioSubtitle.setText(audio.getSubtitle());
                }
            }
        }
        }


        // Runs even when a cached promotion was found, so the cached data gets one remote refresh.
        if (!fetchedDetails) {

            if (endpointService == null) {
                endpointService = new EndpointService(getActivity());
            }
            endpointService.doAwsCallByType("promo detail", this, getAppContext().getId());

            // The spinner shows only while there is nothing to display; either callback hides it.
            if (promotion == null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            fetchedDetails = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The promotion-specific page view is logged only once the promotion is loaded; the
        // general page view is always logged.
        if (promotion != null) {
            RemoteLogger.logPageView(promotion.getId(), RemoteLogger.Page.promotion_page);
        }
        RemoteLogger.logGeneralPageView();

        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){

        if (menu == null) {
            return;
        }

        super.onPrepareOptionsMenu(menu);

        MenuItem redeemableMenuItem = menu.findItem(R.id.menu_redeemables);
        // The redeem item is visible only when a loaded promotion is redeemable.
        redeemableMenuItem.setVisible(promotion != null && promotion.isRedeemable());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag that onCreateView added, so the screen can sleep again after this
        // fragment is gone.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSuccess(AwsResponse response) {
        progressBar.setVisibility(View.GONE);
        // fetchedDetails is already true by this point, so this rerun only redraws and does not
        // request again.
        setupPage();

    }

    /**
     * Returns nothing; it stores the presenter only when the host is MainActivity.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity) getActivity()).getMediaPlayerPresenter();
        }
    }

    @Override
    public void onFailure(String message, String data) {
        progressBar.setVisibility(View.GONE);
        // The toast appears only when cached content is already showing; otherwise only the
        // spinner is hidden.
        if (promotion != null && getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.unable_to_get_promo_details), Toast.LENGTH_LONG).show();
        }
    }


    private void setupAudio(){
        // The caller must check that the audio list is non-empty first, or this get(0) throws.
        audio = promotion.getAudio().get(0);
    }

    private AudioResource createAudioResource(){
       return new AudioUtil(promotion, getActivity()).generateAudioResource();
    }

}
