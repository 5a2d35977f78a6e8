/*
 * Shows one promotion, found by the current app-context id, in a scrolling page with a header
 * image, name, expiration line, merchant link, HTML description and an optional streaming-audio
 * row. setupPage reads the promotion from the local data service and fills the views. On its first
 * run it also asks EndpointService for the promotion details. The AwsCallback methods then hide
 * the progress bar, and on success setupPage runs again to reread and redraw the promotion. The
 * promotion, audio, audioResource and mediaPlayerPresenter fields are shared between setupPage,
 * the click handlers and the menu code.
 */
package com.ixmerex.fan.app.fragment;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.PromotionContentActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.app.widget.UrlOnClickListener;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Strings;

public class PromotionFragment extends ScrollableLeafFragment implements AwsCallback {

    /**
     * Created on the first setupPage that requests details and then kept, so later runs reuse the
     * same instance.
     */
    private EndpointService endpointService = null;

    private Promotion promotion;

    /**
     * Ensures the details request is made at most once per fragment instance. onSuccess calls
     * setupPage again, so without this flag every success would start another request.
     */
    private boolean fetchedDetails = false;

    @BindView(R.id.baseLayout)
    FrameLayout baseLayout;

    @BindView(R.id.promoName)
    RobotoTextView promoName;

    @BindView(R.id.expirationDate)
    RobotoTextView expirationDate;

    @BindView(R.id.merchantUrl)
    RobotoTextView merchantUrl;

    @BindView(R.id.transparentSpace)
    View transparentSpace;

    @BindView(R.id.audioContainer)
    RelativeLayout sliceAudio;

    @BindView(R.id.rich_description)
    WebView richDescription;

    @BindView(R.id.merchantUrlContainer)
    LinearLayout merchantUrlContainer;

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
     * Needs setupPage to have filled audio and audioResource first. Hosts that are not
     * MainActivity leave mediaPlayerPresenter null, so the tap falls back to opening the audio URL
     * in the internal web view.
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
        return R.layout.fragment_promotion;
    }

    @Override
    protected void setupPage() {
        // The method uses getString and getResources, which need an attached fragment, and it can
        // also be reached from a network callback after the fragment has detached.
        if (!isAdded()) return;

        // Can be null before any details have been stored locally. In that case all view filling
        // is skipped, and only the details request and the progress bar run below.
        promotion = App.dataService().fetchPromotion(getAppContext().getId());

        if (promotion != null) {
            ImageUriLoaderFactory.configure().source(promotion.getImage()).placeholder(R.drawable.ph_promo).load(image);

            promoName.setText(promotion.getName());

            // An exact sentinel match hides the line; any other timestamp is formatted as a date.
            if (promotion.get_expirationTs() == 3155760000L) {
                expirationDate.setVisibility(View.GONE); // if the value is the 2070 value then don't display
            } else {
                // Joins the label and the formatted date with two spaces, for example "<label>
                // <date>".
                String expDateString = getString(R.string.expiration_label) + "  " + UiUtil.getDate(promotion.get_expirationTs()).getDate();
                expirationDate.setText(expDateString);
            }

            if (Strings.isNullOrEmpty(promotion.getUrl())) {
                merchantUrlContainer.setVisibility(View.GONE);
            } else {
                // The visible text is always getUrl, but the tap target prefers get_link when it
                // is non-empty. With url "a" and link "" the link becomes "a"; with link "b" taps
                // open "b" while "a" is shown.
                String link = Strings.isNullOrEmpty(promotion.get_link()) ? promotion.getUrl() : promotion.get_link();
                // One listener is shared by the link text and the transparent header space, so a
                // tap on either logs the same event and opens the same link.
                PromotionUrlOnClickListener promotionUrlOnClickListener = new PromotionUrlOnClickListener(promotion, getActivity(), link);
                merchantUrl.setText(promotion.getUrl());
                merchantUrl.setOnClickListener(promotionUrlOnClickListener);
                transparentSpace.setOnClickListener(promotionUrlOnClickListener);
            }

            if (richDescription != null) {
                richDescription.getSettings().setDefaultTextEncodingName("utf-8");

                // Formatted text is wrapped in styled HTML and its links are intercepted.
                // Unformatted text is loaded as is, with no client set here.
                if (!Strings.isNullOrEmpty(promotion.getFormattedDescription())) {
                    richDescription.setBackgroundColor(getResources().getColor(R.color.general_bg));
                    richDescription.loadDataWithBaseURL(null,
                            StyledWebViewClient.wrapWithHTML(getContext(),promotion.getFormattedDescription()),
                            "text/html; charset=UTF-8", "UTF-8", null);
                    richDescription.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true stops the WebView from navigating itself. Instead,
                            // each body-link tap is logged and then opened in the system browser
                            // or the internal web view, depending on the promotion's flag.
                            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_body_link_tap, promotion, null);
                            if (promotion.isUrlsShouldOpenInSystemBrowser()) {
                                UiUtil.openExternalLink(PromotionFragment.this.getContext(), url);
                            } else {
                                UiUtil.openInternalWebview(PromotionFragment.this.getContext(), url);
                            }
                            return true;
                        }
                    });
                } else {
                    richDescription.loadDataWithBaseURL(null,
                            promotion.getUnformattedDescription(), "text/html", "utf-8", null);
                }
            }
            // Only the first audio entry is used. The row is shown only when its source type
            // equals "STREAMING" exactly (case-sensitive); any other or empty type hides it.
            if (promotion.getAudio().size() != 0) {
                // The audio resource is built from the whole promotion; setupAudio then picks the
                // single Audio that the row's text and the fallback URL come from.
                audioResource = createAudioResource();
                setupAudio();

                if (!Strings.isNullOrEmpty(audio.getSourceType()) && audio.getSourceType().equals("STREAMING")) {
                    sliceAudio.setVisibility(View.VISIBLE);

                    if (!Strings.isNullOrEmpty(audio.getTitle())){
                        audioTitle.setText(audio.getTitle());
                    }
                    if (!Strings.isNullOrEmpty(audio.getSubtitle())){
                        audioSubtitle.setText(audio.getSubtitle());
                    }
                } else {
                    sliceAudio.setVisibility(View.GONE);
                }

            } else {
                sliceAudio.setVisibility(View.GONE);
            }
        }

        // This block runs whether or not the promotion was found locally, so a cached promotion is
        // still refreshed by one remote call.
        if (!fetchedDetails) {

            if (endpointService == null) {
                endpointService = new EndpointService(getActivity());
            }
            endpointService.doAwsCallByType("promo detail", this, getAppContext().getId());

            // The spinner is shown only when there is nothing to display yet; both callbacks hide
            // it again.
            if (promotion == null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            fetchedDetails = true;
        }
        // Runs on every setupPage, including the one after a successful response.
        getMediaPlayerPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        RemoteLogger.logPageView(getAppContext().getId(), RemoteLogger.Page.promotion_page);
        RemoteLogger.logGeneralPageView();

        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){

        // When the promotion is not loaded yet, even the superclass preparation is skipped.
        if (menu != null && promotion != null) {
            super.onPrepareOptionsMenu(menu);

            MenuItem redeemableMenuItem = menu.findItem(R.id.menu_redeemables);
            // The redeem item is hidden inside PromotionContentActivity even for a redeemable
            // promotion.
            redeemableMenuItem.setVisible(promotion.isRedeemable() && !(getActivity() instanceof PromotionContentActivity));
        }

    }

    @Override
    protected int getImageHeight() {
        return getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
    }

    @Override
    protected void fadeTitleIn() {
        // Together with fadeTitleOut, this keeps only one title visible at a time: the header
        // title, or the activity title once the header title has faded out.
        if (title != null) {
            title.setAlpha(1.0f);
        }
        getActivity().setTitle(null);
    }

    @Override
    protected void fadeTitleOut() {
        if (title != null) {
            title.setAlpha(0.0f);
            getActivity().setTitle(title.getText().toString());
        }
    }

    @Override
    protected void changeAlpha(float scrollY, int flexibleRange) {
        // The ratio is scrollY / (imageHeight - flexibleRange), clamped to 0..1. Example:
        // imageHeight 600, flexibleRange 200 and scrollY 100 give ratio 0.25, so the image alpha
        // is 0.75.
        float ratio = ScrollUtils.getFloat(scrollY / ((imageHeight - flexibleRange) * 0.5f * 2), 0, 1);
        image.setAlpha(ScrollUtils.getFloat(1 - ratio, 0, 1));
    }

    @Override
    public void onSuccess(AwsResponse response) {
        // The response can arrive after the fragment has detached, when touching resources would
        // fail.
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
        setupPage();
    }

    @Override
    public void onFailure(String message, String data) {
        if (!isAdded()) return;
        progressBar.setVisibility(View.GONE);
        // The toast appears only when a cached promotion is already on screen. With no promotion,
        // the spinner is hidden and nothing else is shown.
        if (promotion != null && getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.unable_to_get_promo_details), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Despite the name, this returns nothing; it caches the presenter when the host is
     * MainActivity and otherwise leaves the field unchanged.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity)getActivity()).getMediaPlayerPresenter();
        }
    }

    /**
     * Being static, this listener holds no reference to the fragment, only to the promotion plus
     * the context and url that are kept by UrlOnClickListener.
     */
    private static class PromotionUrlOnClickListener extends UrlOnClickListener {

        Promotion promo;

        public PromotionUrlOnClickListener(Promotion promo, Context context, String url) {
            super(context, url);
            this.promo = promo;
        }

        @Override
        public void onClick(View v) {
            // Logs the tap before opening; the promotion's flag chooses between the external
            // browser and the internal web view.
            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_link_tap, promo, null);
            if (promo.isUrlsShouldOpenInSystemBrowser()) {
                UiUtil.openExternalLink(context, url);
            } else {
                UiUtil.openInternalWebview(context, url);
            }
        }
    }


    private void setupAudio(){
        // The caller must first check that the audio list is non-empty, or this get(0) throws.
        audio = promotion.getAudio().get(0);
    }

    private AudioResource createAudioResource(){
        // A new AudioUtil is built on each call, using the current promotion and activity.
        return new AudioUtil(promotion, getActivity()).generateAudioResource();
    }

}
