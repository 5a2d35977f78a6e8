/*
 * Shows active redeemable and in-venue redeemable promotions in one sorted list, with an
 * empty-state message when there are none, plus one ad slot. The list is built once in onCreate.
 * While the screen is resumed, a broadcast receiver listens for "DATALOAD_UPDATE" and rebuilds the
 * list when the broadcast reports a change. Each rebuild also switches between the list and the
 * empty state. The ad is chosen again on every resume, between a DFP ad and a static ad.
 */
package com.ixmerex.fan.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.PromotionAdapter;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.app.widget.Updateable;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RedeemablesActivity extends DrawerActivity implements Updateable {

    @BindView(R.id.redeemablesList) RecyclerView redeemablesList;
    @BindView(R.id.promotionStaticAd) StaticAd promotionAd;
    @BindView(R.id.promotionDfpAd) DFPAd promotionDfpAd;
    @BindView(R.id.noOffersTitle) RobotoTextView noOffersTitle;
    @BindView(R.id.noOffersMessage) RobotoTextView noOffersMessage;

    /**
     * Created in onCreate and refreshed in place by the update receiver; never replaced.
     */
    private PromotionAdapter adapter;
    /**
     * Created lazily and then reused, so onPause unregisters exactly the instance that onResume
     * registered.
     */
    private BroadcastReceiver updateReceiver;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // getPromotions also sets list and empty-state visibility, so the bound views must already
        // be set by this point.
        adapter = new PromotionAdapter(getPromotions(), this, RemoteLogger.Screen.promotion_list);
        redeemablesList.setLayoutManager(layoutManager);
        redeemablesList.setHasFixedSize(true);
        redeemablesList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume and removed on every pause, so updates arrive only while the
        // screen is in the foreground.
        registerReceiver(getUpdateReceiver(), new IntentFilter("DATALOAD_UPDATE"));
        RemoteLogger.logPageView(RemoteLogger.Page.my_gameday_offers_page);
        RemoteLogger.logGeneralPageView();

        setupAd();
    }

    /**
     * Uses the DFP ad only when DFP is enabled for the school, a configuration exists and static
     * sponsors are disabled. A null disable flag counts as false, so the static ad is the default.
     */
    private void setupAd(){
        final DfpConfiguration config = App.dataService().fetchDfpConfiguration();
        School school = App.dataService().fetchSchool();
        boolean disableStaticAds = school.getDisableStaticSponsors() != null ? school.getDisableStaticSponsors() : false;

        if (EnabledFeaturesUtil.isDfpEnabled(school) && config != null && disableStaticAds) {
            // A null or empty screen-specific server falls back to the configuration's default
            // server.
            if (Strings.isNullOrEmpty(config.getMyGamedayOffersDfpServer(this))) {
                promotionDfpAd.init(config.getDefaultDfpServer(this));
            } else {
                promotionDfpAd.init(config.getMyGamedayOffersDfpServer(this));
            }
            promotionDfpAd.bind();

            promotionDfpAd.setVisibility(View.VISIBLE);
        } else {
            // Static ad branch; onPause deactivates this ad again. The DFP branch leaves the
            // static ad untouched.
            promotionAd.setupAd("REDEEMABLES");
            promotionAd.setActive(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(getUpdateReceiver());
        promotionAd.setActive(false);
    }

    @Override
    protected int title() {
        return R.string.drawer_redeemables;
    }

    @Override
    public BroadcastReceiver getUpdateReceiver(){
        if (updateReceiver == null){
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getBooleanExtra("UPDATED", false))
                        adapter.updateAdapter(getPromotions());
                }
            };
        }
        return updateReceiver;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With exactly one fragment on the back stack, pops it and restores the activity's toolbar
        // instead of leaving the screen. With none or more than one, default back handling runs.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            fragmentManager.popBackStack();
            setupToolbar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSetArenaTitle() {
        return false;
    }

    /**
     * Adds the in-venue promotions into the list the data service returns, so that list must
     * accept addAll.
     */
    private List<Promotion> getPromotions(){
        List<Promotion> promotions =  App.dataService().fetchActiveRedeemablePromotions();
        promotions.addAll(App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_REDEEMABLE));
        // Promotions with a push timestamp sort before those without. Two without are treated as
        // equal, and since Collections.sort is stable they keep their fetched order. Two with push
        // timestamps sort by _ts newest first, then by push timestamp newest first. Example: lhs
        // _ts 100 and rhs _ts 250, both pushed, gives 250 - 100 = 150 > 0, so lhs goes after rhs.
        Collections.sort(promotions, new Comparator<Promotion>() {
            @Override
            public int compare(Promotion lhs, Promotion rhs) {
                int primaryComp = (int) (rhs.get_ts() - lhs.get_ts());
                if (rhs.get_pushTs() == null && lhs.get_pushTs() != null)
                    return -1;
                else if (rhs.get_pushTs() != null && lhs.get_pushTs() == null) {
                    return 1;
                } else if (rhs.get_pushTs() == null && lhs.get_pushTs() == null) {
                    return 0;
                } else {
                    return primaryComp == 0
                            ? (int) (rhs.get_pushTs() - lhs.get_pushTs())
                            : primaryComp;
                }
            }
        });

        // Visibility is set as a side effect of every fetch, including the refresh from the update
        // receiver.
        showPromotionList(!promotions.isEmpty());

        return promotions;
    }

    /**
     * Shows either the list or the two empty-state texts, never both.
     */
    private void showPromotionList(boolean showList) {
        if (showList) {
            redeemablesList.setVisibility(View.VISIBLE);
            noOffersTitle.setVisibility(View.GONE);
            noOffersMessage.setVisibility(View.GONE);
        } else {
            redeemablesList.setVisibility(View.GONE);
            noOffersTitle.setVisibility(View.VISIBLE);
            noOffersMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_redeemables;
    }
}
