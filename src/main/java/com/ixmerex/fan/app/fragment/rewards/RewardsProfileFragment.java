/*
 * Shows the signed-in user's rewards profile inside the base rewards screen. It adds its own
 * layout to the base fragment's bottom slot, fills a header with name, username, email and points,
 * and hosts a static ad and a three-tab pager of history, prizes and rankings. Profile data is
 * read from the app's data service on creation and again on resume. On resume it also queues four
 * named AWS calls; their onSuccess rereads the profile, hands it to AccountManager, refreshes the
 * history tab and redraws the header. The active flag decides whether a late callback may hide the
 * host's progress bar.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

import java.util.ArrayList;

/**
 * Use the {@link RewardsProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RewardsProfileFragment extends RewardsBaseFragment implements AwsCallManager.CallManagerCallback {

  /**
   * ButterKnife.bind in onViewCreated fills these fields, so they stay null until then, and
   * unbinding clears them again.
   */
  @BindView(R.id.rewards_profile_username)
  RobotoTextView username;

  @BindView(R.id.rewards_profile_name)
  RobotoTextView name;

  @BindView(R.id.rewards_profile_points)
  RobotoTextView points;

  @BindView(R.id.rewards_profile_email)
  RobotoTextView email;

  @BindView(R.id.adContainer)
  RelativeLayout adContainer;

  @BindView(R.id.staticAd)
  StaticAd staticAd;

  @BindView(R.id.rewards_view_pager)
  ViewPager viewPager;

  @BindView(R.id.rewards_view_tabs)
  TabLayout tabLayout;

  private RewardsConfiguration config;
  private EndpointService endpointService;
  private AccountProfile profile;

  private RewardsProfileViewPagerAdapter pagerAdapter;

  private RewardsHistoryFragment historyFragment;
  private RewardsPrizesFragment prizesFragment;
  private RewardsLeaderboardFragment leaderboardFragment;

  private RewardsHomeActivity homeActivity;

  private AwsCallManager callManager;
  /**
   * Available points are credit minus debit, and total points are the total credit.
   * updateTransactions recomputes both from the current profile, and the header shows them as
   * available/total.
   */
  private int availablePoints;
  private int totalPoints;

  /**
   * True only between onResume and onPause; onSuccess checks it before hiding the progress bar.
   */
  private boolean active = false;
  /**
   * onResume creates and runs the AWS calls only while this is false.
   */
  private boolean fetchedData = false;
  /**
   * setupAd sets this once the ad has started, so onResume reactivates the ad only if it was set
   * up. A school that disables static sponsors leaves it false.
   */
  private boolean adStarted = false;

  public RewardsProfileFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment RewardsProfileFragment.
   */

  public static RewardsProfileFragment newInstance() {
    RewardsProfileFragment fragment = new RewardsProfileFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The base fragment builds the shared rewards screen, and its screen_specific_additional
    // container receives this fragment's own layout.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    View v = inflater.inflate(R.layout.rewards_profile_fragment, null);

    bottomArea = (FrameLayout) rootView.findViewById(R.id.screen_specific_additional);
    bottomArea.addView(v);

    config = App.dataService().fetchRewardsConfiguration();
    endpointService = new EndpointService(getActivity());

    // The cast requires the host to be a RewardsHomeActivity; any other host throws
    // ClassCastException here.
    homeActivity = (RewardsHomeActivity)getActivity();

    // This may be null when no account data is stored yet; onResume or onSuccess then fills the
    // header later.
    profile = App.dataService().fetchAccountData();

    RemoteLogger.logPageView(RemoteLogger.Page.rewards_profile_page);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding has to happen after super.onViewCreated and before any bound field or base view
    // below is used.
    ButterKnife.bind(this, view);

    // Hides the base screen's top image, link text, bottom buttons, padding and divider, which
    // this page does not use.
    topImageParent.setVisibility(View.GONE);
    bottomLinkText.setVisibility(View.GONE);
    setBottomButtonContainerVisibility(false);
    setBottomPaddingVisibility(false);
    setDividerVisbility(false);

    homeActivity.setRightTextVisibility(false);
    homeActivity.setToolbarIcon(R.drawable.ic_up);
    homeActivity.setToolbarNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // RewardsHomeActivity holds a splash activity statically. Its end-text handler runs once,
        // then the static reference is cleared so a later back press does not run it again.
        if (RewardsHomeActivity.getSplashActivity() != null) {
          RewardsHomeActivity.getSplashActivity().endTextOnClick();
          RewardsHomeActivity.setSplashActivity(null);
        }

        homeActivity.onBackPressed();
      }
    });

    homeActivity.showOptionsIcon(true);
    homeActivity.setOptionsOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_options_tap);

        Intent profileIntent = new Intent(getActivity(), RewardsOptionsActivity.class);
        // The parent is set statically before the options activity starts, because the intent
        // carries no reference to the home activity.
        RewardsOptionsActivity.setParentActivity((RewardsHomeActivity)getActivity());
        startActivity(profileIntent);
      }
    });

    // Without a profile the header keeps its layout defaults until data arrives.
    if (profile != null) {
      setupHeaderInfo();
    }

    setupPage();
  }

  /**
   * Builds the full name from whichever parts are present: first "Ann" and last "Lee" give "Ann
   * Lee", only last "Lee" gives "Lee", and only first gives "Ann " with a trailing space. Points
   * are shown as available/total, e.g. credit 500 and debit 120 show as "380/500".
   */
  private void setupHeaderInfo() {
    if (!isDetached()) {

      if (profile == null) {
        return;
      }

      StringBuilder fullName = new StringBuilder();
      if (!Strings.isNullOrEmpty(profile.getFirstname())) {
        fullName.append(profile.getFirstname());
        fullName.append(" ");
      }

      if (!Strings.isNullOrEmpty(profile.getLastname())) {
        fullName.append(profile.getLastname());
      }

      // This must run before the points text is set, because it recomputes availablePoints and
      // totalPoints from this profile.
      updateTransactions();

      email.setText(profile.getEmail());
      this.username.setText(profile.getUsername());
      this.name.setText(fullName.toString());
      points.setText(availablePoints + "/" + totalPoints);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    active = true;

    if (adStarted) {
      staticAd.setActive(true);
    }

    if (!fetchedData) {
      callManager = new AwsCallManager(getActivity());

      callManager = new AwsCallManager(getActivity());
      // Queues four named calls on a fresh manager; doCalls reports back through this fragment's
      // onSuccess, onUpdate or onFailure.
      callManager.addCall("account profile");
      callManager.addCall("rewards transactions");
      callManager.addCall("rewards point sources");
      callManager.addCall("rewards inventory");
      callManager.doCalls(this);
    }

    // With no profile yet the host's spinner stays visible until onSuccess hides it while active,
    // or onFailure hides it.
    if (profile == null) {
      homeActivity.getProgressBar().setVisibility(View.VISIBLE);
    }
    else {
      // Rereads the stored account data before redrawing the header.
      profile = App.dataService().fetchAccountData();
      setupHeaderInfo();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pauses the ad and clears active, so an onSuccess that arrives while paused leaves the
    // progress bar alone.
    staticAd.setActive(false);

    active = false;
  }

  @Override
  public void onSuccess() {
    // Rereads account data from the data service rather than from the call results, then shares it
    // through the AccountManager singleton.
    profile = App.dataService().fetchAccountData();
    AccountManager.getInstance(getActivity()).setProfile(profile);

    // historyFragment stays null until setupPage has run.
    if (historyFragment != null) {
      historyFragment.updateTransactions();
    }

    setupHeaderInfo();

    // Only a resumed fragment hides the host's progress bar.
    if (active) {
      homeActivity.getProgressBar().setVisibility(View.GONE);
      setupHeaderInfo();
    }
  }

  @Override
  public void onUpdate(String status) {

  }

  @Override
  public void onFailure(String errorMessage) {
    // The toast is shown only while attached, since getActivity is null after detaching; the
    // progress bar is hidden either way.
    if (getActivity() != null) {
      Toast.makeText(getActivity(), "Unable to get profile data at this time: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    homeActivity.getProgressBar().setVisibility(View.GONE);
  }

  /**
   * Null credit or debit totals count as zero, and a null profile zeroes both figures. For
   * example, credit null with debit 50 gives available -50 and total 0.
   */
  public void updateTransactions() {
    int totalCredit = 0;
    int totalDebit = 0;

    availablePoints = 0;
    totalPoints = 0;

    if (profile != null) {
      totalCredit = profile.getTotalCreditPoints() != null ? profile.getTotalCreditPoints() : 0;
      totalDebit = profile.getTotalDebitPoints() != null ? profile.getTotalDebitPoints() : 0;
    }

    availablePoints = totalCredit - totalDebit;
    totalPoints = totalCredit;
  }

  /**
   * Ads start unless the stored school explicitly disables static sponsors; a missing school or a
   * null flag both leave startAds true.
   */
  private void setupAd() {

    School school = App.dataService().fetchSchool();

    boolean startAds = true;

    if (school != null && school.getDisableStaticSponsors() != null) {
      startAds = !school.getDisableStaticSponsors();
    }

    if (startAds) {
      staticAd.setParent(adContainer);
      staticAd.setupAd("REWARDS");
      staticAd.setActive(true);
      adStarted = true;
      adContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fragments are added to the adapter before setAdapter, and the adapter is set before
   * setupWithViewPager, which reads page count and titles from it. An offscreen limit of 3 with
   * three pages keeps every tab alive while switching.
   */
  private void setupPage() {
    viewPager.setOffscreenPageLimit(3);

    pagerAdapter = new RewardsProfileViewPagerAdapter(getActivity(), getChildFragmentManager());
    setupViews();

    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);

    setupAd();
  }

  /**
   * Titles and fragments sit in two lists matched by index, so entries must only be added through
   * addFragments. getItem returns the same fragment instances that setupViews built.
   */
  private class RewardsProfileViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> data;
    private ArrayList<String> titles;
    private Context context;

    public RewardsProfileViewPagerAdapter(Context c, FragmentManager fm) {
      super(fm);

      context = c;
      data = new ArrayList<>();
      titles = new ArrayList<>();
    }

    public void addFragments(String title, Fragment fragments) {
      titles.add(title);
      data.add(fragments);
    }

    @Override
    public Fragment getItem(int position) {
      return data.get(position);
    }

    @Override
    public int getCount() {
      return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position).toUpperCase();
    }

    /**
     * Inflates team_tab_layout with no parent and puts the upper-cased title into its tab_title
     * text view.
     */
    public View getTabView(int position) {

      View v = LayoutInflater.from(context).inflate(R.layout.team_tab_layout, null);

      TextView tabTitle = (TextView) v.findViewById(R.id.tab_title);
      tabTitle.setText(titles.get(position).toUpperCase());

      return v;
    }
  }

  /**
   * The order of insertion here sets the tab order: history, prizes, then rankings.
   */
  private void setupViews() {
    // Set up the adapter
    historyFragment = new RewardsHistoryFragment();
    pagerAdapter.addFragments(getString(R.string.history), historyFragment);

    prizesFragment = new RewardsPrizesFragment();
    pagerAdapter.addFragments(getString(R.string.prizes), prizesFragment);

    leaderboardFragment = new RewardsLeaderboardFragment();
    pagerAdapter.addFragments(getString(R.string.rankings), leaderboardFragment);
  }
}
