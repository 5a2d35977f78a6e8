/*
 * Shows one detail guide record: header image, title, subtitle, optional link, and an HTML
 * description rendered in a WebView. setupPage fills the views from local data and, on its first
 * call only, starts a remote fetch. The fetch's onSuccess runs setupPage again to pick up fresh
 * data, but only while the fragment is resumed, which the active flag tracks across onResume and
 * onPause. onResume also switches the host activity into a leaf-page mode with an up arrow and a
 * locked drawer.
 */
package com.ixmerex.fan.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.app.widget.UrlOnClickListener;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Strings;

public class GuideDetailFragment extends ScrollableLeafFragment implements AwsCallManager.CallManagerCallback {

  /**
   * Set true in onResume and false in onPause; onSuccess checks it so a fetch that finishes while
   * the page is paused does not rebuild the views.
   */
  private boolean active;
  /**
   * Created lazily in setupPage with the current activity and reused afterwards.
   */
  private AwsCallManager callManager = null;
  private DetailGuide detailGuide;
  /**
   * Guards the fetch so that the setupPage call made from onSuccess does not queue another fetch.
   * Without it, each successful fetch would start the next one indefinitely.
   */
  private boolean doOnce = false;

  @BindView(R.id.guide_title)
  RobotoTextView guideTitle;
  @BindView(R.id.guide_subtitle)
  RobotoTextView guideSubtitle;
  @BindView(R.id.formattedDescription)
  WebView formattedDescription;
  @BindView(R.id.guide_url)
  RobotoTextView guideUrl;
  @BindView(R.id.transparentSpace)
  View transparentSpace;
  @BindView(R.id.guide_detail_content_layout)
  RelativeLayout contentLayout;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.guide_deleted_message)
  RobotoTextView guideDeletedMessage;
  @BindView(R.id.baseLayout)
  FrameLayout baseLayout;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_guidedetail;
  }

  @Override
  protected void setupPage() {

    // Looks up the guide by the id of the app context; a null result sends control to the
    // deleted-message branch.
    detailGuide = App.dataService().fetchDetailGuideNode(getAppContext().getId());
    // A detached fragment takes the else branch even when the guide exists, so its views are not
    // populated.
    if (detailGuide != null && !isDetached()) {
      baseLayout.setVisibility(View.VISIBLE);

      //image
      ImageUriLoaderFactory.configure()
              .source(detailGuide.getImage())
              .placeholder(R.drawable.ph_guide_detail_detail)
              .load(image);

      guideTitle.setText(detailGuide.getTitle());
      guideSubtitle.setText(detailGuide.getSubtitle());

      // A single listener instance serves both the link text and the image, so both taps open the
      // same url. With no url, the link text is hidden and the image gets no listener.
      if (!Strings.isNullOrEmpty(detailGuide.getUrl())) {
        guideUrl.setText(detailGuide.getUrl());
        // tapping the url or the image opens the guide's url
        DetailGuideUrlOnClickListener urlOnclickListener =
                new DetailGuideUrlOnClickListener(detailGuide, getActivity(), detailGuide.getUrl() );

        guideUrl.setOnClickListener(urlOnclickListener);
        image.setOnClickListener(urlOnclickListener);
      } else {
        guideUrl.setVisibility(View.GONE);
      }


      // An empty description hides the WebView. Otherwise the HTML is wrapped with the app's
      // styling and loaded with a null base URL, so relative links inside it have nothing to
      // resolve against.
      if( TextUtils.isEmpty( detailGuide.getFormattedDescription()) ){
        formattedDescription.setVisibility(View.GONE);
      } else {
        formattedDescription.setWebViewClient(new StyledWebViewClient(contentLayout));
        formattedDescription.setBackgroundColor(getResources().getColor(R.color.general_bg));
        formattedDescription.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(this.getContext(), detailGuide.getFormattedDescription()), "text/html; charset=UTF-8", "UTF-8", null);
      }

      guideDeletedMessage.setVisibility(View.GONE);

    } else {
      guideDeletedMessage.setVisibility(View.VISIBLE);
      baseLayout.setVisibility(View.GONE);
    }

    // With no local guide, the spinner shows while the fetch runs, next to the deleted message set
    // above. onSuccess or onFailure hides it.
    if( detailGuide == null ){
      progressBar.setVisibility(View.VISIBLE);
    }

    if( !doOnce ) {
      if( callManager == null ){
        callManager = new AwsCallManager( getActivity() );
      }
      callManager.addCall( "fan guide cards" );
      callManager.doCalls( this );
      doOnce = true;
    }

    RemoteLogger.logGeneralPageView();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (detailGuide != null) {
      RemoteLogger.logPageView(detailGuide.getId(), RemoteLogger.Page.detail_guide_page);
    }
    RemoteLogger.logGeneralPageView();

    // The drawer toggle is disabled, the up arrow is shown and the drawer is locked closed, but
    // only when the host is a HomeActivity with an action bar.
    if (getSupportActionBar() != null) {
      Activity activity = getActivity();
      if( activity instanceof HomeActivity ){
        HomeActivity homeActivity = (HomeActivity)activity;
        homeActivity.getDrawerToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        homeActivity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      }
    }
    // Set last, after logging and action-bar setup, so onSuccess repopulates only a resumed page.
    active = true;
  }

  @Override
  public void onPause() {
    super .onPause();
    active = false;
  }

  @Override
  public void onPrepareOptionsMenu(
          final Menu menu) {

    // A null menu returns early and skips the superclass handling.
    if (menu == null) {
      return;
    }

    super.onPrepareOptionsMenu(menu);
  }

  /**
   * Returns the height of the header image.
   *
   * @return image height in pixels
   */
  @Override
  protected int getImageHeight() {
    return getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
  }

  /**
   * Shows the title overlay and clears the activity title.
   */
  @Override
  protected void fadeTitleIn() {
    // When the overlay title appears, the activity title is cleared so the text is not shown
    // twice; fadeTitleOut does the reverse and copies guideTitle's text into the activity title.
    if (title != null) {
      title.setAlpha(1f);
    }
    getActivity().setTitle(null);
  }

  @Override
  protected void fadeTitleOut() {
    if (title != null) {
      title.setAlpha(0f);
    }
    getActivity().setTitle(guideTitle.getText().toString());
  }

  @Override
  protected void changeAlpha( float scrollY, int flexibleRange ){
    // The .5F * 2 factor cancels, so a = scrollY / (imageHeight - flexibleRange). For example,
    // imageHeight 400, flexibleRange 100 and scrollY 150 give a = 150 / 300 = 0.5, so the image
    // alpha is 0.5. Both values are clamped to the range 0 to 1.
    float a = scrollY / ((imageHeight - flexibleRange) * .5F * 2) ;
    a = ScrollUtils.getFloat(a, 0f, 1f);
    image.setAlpha(ScrollUtils.getFloat(1 - a, 0f, 1f));
  }

  @Override
  public void onSuccess() {
    // Views are rebuilt only while the fragment is attached and resumed; in any other state the
    // result is ignored and the spinner stays as it was.
    if (!isDetached() && active) {
      progressBar.setVisibility(View.GONE);
      setupPage();
    }
  }

  @Override
  public void onFailure(String message) {
    // Hides the spinner and shows a long toast; the page keeps whatever setupPage last displayed.
    progressBar.setVisibility(View.GONE);
    if (getActivity() != null) {
      Toast.makeText(getActivity(), getString(R.string.unable_to_get_guide_card), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onUpdate(String message) {

  }

  /**
   * Logs link and image taps on the DetailGuide before opening the url.
   */
  private class DetailGuideUrlOnClickListener extends UrlOnClickListener {

    DetailGuide detailGuide;

    public DetailGuideUrlOnClickListener(DetailGuide detailGuide, Context context, String url) {
      super(context, url);
      this.detailGuide = detailGuide;
    }

    @Override
    public void onClick(View view) {
      // The tapped view is compared by identity with guideUrl to choose the analytics event: the
      // link text logs a link tap and any other view, in practice the image, logs an image tap.
      // super.onClick then opens the url.
      if (view == guideUrl){
        RemoteLogger.logDetailGuideLinkTapEvent( detailGuide.getId(), url );
      } else {
        RemoteLogger.logDetailGuideImageTapEvent( detailGuide.getId(), url );
      }

      super.onClick(view);
    }
  }

  /**
   * Delegates to the app context's view type, passing the host activity and the app context.
   */
  public void doAccessibiltiyAnnouncement() {
    getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
  }
}
