/*
 * Shows a timeline of posts from one social account for an event in a web view, or a no-posts
 * message when no account name is found. onCreate builds the event view model from a game record,
 * or from an act record when there is no game, and loads the matching team. onCreateView then
 * takes the account name from that team or from the app-wide social media config and embeds it in
 * a small HTML page. The refresh row reloads that page.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.SocialMedia;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

import org.parceler.Parcels;

/**
 * Event Detail Tab Social
 */
public class EventDetailTabSocialFragment extends BaseFragment {
    @BindView(R.id.tweetWebView)
    WebView webView;

    @BindView(R.id.noTweetsAvailable)
    RobotoTextView noTweetsAvailable;

    @BindView(R.id.refresh)
    RelativeLayout refresh;

    /**
     * Set in onCreate; team stays null when no team matches the id.
     */
    private EventViewModel viewModel;
    private Team team;
    /**
     * Built by prepareHtml and reused on every refresh; stays null when no account name is found,
     * and in that case the web view and refresh row are hidden.
     */
    private String html;

    /**
     * The app context travels as a Parceler-wrapped parcelable keyed by the AppContext class name.
     */
    public static EventDetailTabSocialFragment newInstance(AppContext appContext){
        EventDetailTabSocialFragment fragment = new EventDetailTabSocialFragment();
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gamedetail_social;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before any data is fetched below.
        MainApplication.component().inject(this);

        // A game with this id is preferred; only when none exists is the same id looked up as an
        // act.
        if (App.dataService().fetchGame(getAppContext().getId()) == null) {
            viewModel = new EventViewModel(App.dataService().fetchAct(getAppContext().getId()));
        } else {
            viewModel = new EventViewModel(App.dataService().fetchGame(getAppContext().getId()));
        }

        // fetch the team
        if (viewModel != null) {
            team = App.dataService().fetchTeam(viewModel.getTeamId());
        }
        else {
            team = App.dataService().fetchTeam(getAppContext().getParentId());
        }
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);
        // prepareHtml changes the visibility of webView, refresh and noTweetsAvailable, so it must
        // run after those views are bound, not in onCreate.
        prepareHtml();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void prepareHtml(){
        String univSiteName = "";
        // The team's usernames win; the global social media config is used only when the team is
        // missing or has none.
        if(team != null && !Strings.isNullOrEmpty(team.getTwitterUsernames())){
            univSiteName = team.getTwitterUsernames();
        } else {
            SocialMedia media = App.dataService().fetchSocialMediaConfig();
            if(media != null) univSiteName = media.getUserNames();
        }
        int index;

        // Only the first name of a comma-separated list is used: "a,b" becomes "a", while ",a"
        // leaves an empty name and falls to the no-posts branch.
        if(univSiteName != null && univSiteName.contains(",")) {
            index = univSiteName.indexOf(",");
            univSiteName = univSiteName.substring(0, index);
        }

        if(!Strings.isNullOrEmpty(univSiteName)) {
            // The anchor points at the account's timeline; the asynchronously loaded widget script
            // turns it into the rendered feed.
            String twitterUrl = "<a class=\"twitter-timeline\" href=\"https://twitter.com/" + univSiteName + "\">" +
                    "Tweets by " + univSiteName + "</a>" +
                    " <script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";
            html = "<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"></head><body>" + twitterUrl + "</body></html>";
            webView.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.VISIBLE);
            noTweetsAvailable.setVisibility(View.GONE);
            loadWebView();
        } else {
            webView.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            noTweetsAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void loadWebView(){
        // JavaScript must be on for the widget script to run; the base URL gives the inline page
        // the twitter.com origin.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("https://twitter.com", html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.refresh)
    public void refreshWebview(){
        loadWebView();
    }
}
