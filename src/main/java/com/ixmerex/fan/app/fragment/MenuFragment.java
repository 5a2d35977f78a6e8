/*
 * Builds a place's detail page: banner image, logo, name, description, an ad, and a menu of
 * inventory items added as child fragments grouped by category. setupPage loads the place and
 * images, decides whether DFP ads are shown, adds the menu and, for the PLACE view type, starts
 * one data fetch. When that fetch succeeds while the fragment is resumed, the old menu fragments
 * are removed and the page and ad are rebuilt. setupAd reads the place that setupPage loads.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.InventoryCategoryComparator;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.IdReference;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Strings;

import logging.AppLogger;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuFragment extends ScrollableLeafFragment implements
        ViewLogger,
        AwsCallManager.CallManagerCallback{

    /**
     * An ad fragment goes before items 0, 5, 10 and so on. For example, 12 items get 3 ads.
     */
    private final static int BETWEEN_DFP_AD_FREQUENCY = 5;

    /**
     * Reloaded by setupPage and addMenuItems, and read by setupAd and onPrepareOptionsMenu.
     */
    private Place place;

    /**
     * Stops addMenuItems from adding the menu twice. removeOldMenuItems resets it so the menu can
     * be rebuilt.
     */
    private boolean menuAdded = false;

    /**
     * Set in setupPage when DFP is enabled with a default server, and read by addMenuItems to
     * interleave ad fragments.
     */
    private boolean showDFPAds = false;

    /**
     * Holds every child fragment added to the menu so removeOldMenuItems can remove them. Its size
     * is also passed to the data call manager.
     */
    ArrayList<Fragment> menuFragments;

    /**
     * Ensures the place data fetch starts at most once per fragment instance, even though
     * onSuccess calls setupPage again.
     */
    private boolean fetchDataOnce = false;

    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;

    @BindView(R.id.name)
    RobotoTextView name;

    @BindView(R.id.menuItems)
    LinearLayout menuItemsContainer;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.placeDetailsDfpAd)
    DFPAd placeDetailsDfpAd;

    @BindView(R.id.placeDetailsStaticAd)
    StaticAd placeDetailsStaticAd;

    /**
     * True only between onResume and onPause. onSuccess ignores results that arrive while the
     * fragment is not active.
     */
    private boolean active;

    /**
     *
     * BaseFragment
     *
     */

    @Override
    public void onResume() {
        super.onResume();
        setupAd();
        active = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        placeDetailsStaticAd.setActive(false);
        active = false;
    }

    private void setupAd() {
        DfpConfiguration config = App.dataService().fetchDfpConfiguration();
        School school = App.dataService().fetchSchool();
        // A null flag from the school counts as not disabled.
        boolean disableStaticSponsors = school.getDisableStaticSponsors() != null ? school.getDisableStaticSponsors() : false;
        // The DFP ad is used only with a configuration and disabled static sponsors. Otherwise the
        // static "PLACES" ad is shown. Concessions and shops use their kiosk server when it is
        // non-empty and the default server otherwise, and other subtypes always use the default.
        if(config!=null && disableStaticSponsors) {
            if (place.getSubType().equalsIgnoreCase(PlaceSubTypeEnum.CONCESSIONS.name())) {
                if (Strings.isNullOrEmpty(config.getConcessionsKioskDfpServer(getActivity()))) {
                    placeDetailsDfpAd.init(config.getDefaultDfpServer(getActivity()));
                } else {
                    placeDetailsDfpAd.init(config.getConcessionsKioskDfpServer(getActivity()));
                }
            } else if (place.getSubType().equalsIgnoreCase(PlaceSubTypeEnum.SHOPS.name())) {
                if (Strings.isNullOrEmpty(config.getMerchandiseKioskDfpServer(getActivity()))) {
                    placeDetailsDfpAd.init(config.getDefaultDfpServer(getActivity()));
                } else {
                    placeDetailsDfpAd.init(config.getMerchandiseKioskDfpServer(getActivity()));
                }
            } else {
                placeDetailsDfpAd.init(config.getDefaultDfpServer(getActivity()));
            }
            // bind follows init so that the ad loads from the server just configured.
            placeDetailsDfpAd.bind();
            placeDetailsDfpAd.setVisibility(View.VISIBLE);
        } else {
            placeDetailsStaticAd.setupAd("PLACES");
            placeDetailsStaticAd.setActive(true);
        }
    }

    /**
     * ScrollableLeafFragment
     */
    @Override
    protected void setupPage() {
        place = App.dataService().fetchPlace(getAppContext().getId());
        // An unrecognised subtype yields null, which skips the banner load and leaves the logo
        // placeholder at 0.
        PlaceSubTypeEnum placeSubType = PlaceSubTypeEnum.fromString(place.getSubType());
        int logoPlaceholder = 0;

        if (placeSubType != null) {
            int bannerPlaceholder = placeSubType.getBannerPlaceholder();

            // A negative value means the type has no banner placeholder, so this is logged and
            // replaced with 0.
            if (bannerPlaceholder < 0) {
                AppLogger.logException(new Exception(), "No banner placeholder exists for place type %s", placeSubType);
                bannerPlaceholder = 0;
            }

            // Loads the place's image, using a placeholder for its type.
            ImageUriLoaderFactory.configure()
                    .source(place.getImage())
                    .placeholder(bannerPlaceholder)
                    .load(image);
        }

        // pick a placeholder logo for the place type, if one exists
        if (placeSubType != null) {
            // Concessions and drinks share the food logo, shops get the shops logo, and any other
            // type keeps 0.
            switch (placeSubType) {
                case CONCESSIONS:
                case DRINKS:
                    logoPlaceholder = R.drawable.logo_food;
                    break;
                case SHOPS:
                    logoPlaceholder = R.drawable.logo_shops;
                    break;
            }
        }

        // load the logo
        PicassoUtil.LoadWithImageLoader(place.getLogo(), ImageLoadingStrategy.CENTER_INSIDE, logoPlaceholder, new PicassoSupportCallback() {
            @Override
            public void onSuccess() {
                // Clears the logo's tint mode after it loads. API 21 and above call the ImageView
                // method, and older versions wrap the drawable with DrawableCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    logo.setImageTintMode(null);
                }
                else {
                    DrawableCompat.setTintMode(DrawableCompat.wrap(logo.getDrawable()), null);
                }
            }

            @Override
            public void onError() {
                AppLogger.logMessage("error in loading image in menu fragment");
            }
        }, logo);

        // Set the title of the place
        name.setText(place.getName());

        // Set the description if the view exists
        if (description != null) {
            description.setText(place.getDescription());
        }

        // Ads are interleaved only when DFP is enabled for the school and the configuration has a
        // non-empty default server.
        DfpConfiguration config = App.dataService().fetchDfpConfiguration();
        if(EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool()) &&
                (config != null && !Strings.isNullOrEmpty(config.getDefaultDfpServer(getActivity())))) {
            showDFPAds = true;
        }

        // addMenuItems creates menuFragments before it can return early, so the size read in the
        // call below is never taken from a null list.
        addMenuItems();
        if (getAppContext().getViewType() == ViewType.PLACE && !fetchDataOnce) {
            getAppContext().getViewType().getDataCallManager(getActivity(), this, progressBar,
                    menuFragments.size(), getAppContext());
            fetchDataOnce = true;
        }
    }

    /**
     *
     * ScrollableLeafFragment
     *
     */

    @Override
    protected int getImageHeight() {
        return getResources().getDimensionPixelSize(R.dimen.flexible_space_menu_height);
    }

    /**
     * ScrollableLeafFragment
     */
    @Override
    protected void changeAlpha(float scrollY, int flexibleRange) {
        // The scroll is divided by half the gap between the image height and the flexible range,
        // clamped to 0..1, and subtracted from 1. For example, a height of 400 and a range of 200
        // give a divisor of 100, so scrollY 50 gives alpha 0.5 and 100 or more gives 0.
        float alpha = 1 - ScrollUtils.getFloat(scrollY / ((float) (imageHeight - flexibleRange) * 0.5f), 0, 1);
        image.setAlpha(ScrollUtils.getFloat(alpha, 0, 1));
    }

    /**
     * ScrollableLeafFragment
     */
    @Override
    protected void fadeTitleIn() {
        // The in-page title and the activity title swap, so the place name is visible in only one
        // of them.
        titleLayout.setAlpha(1);
        getActivity().setTitle(null);
    }

    /**
     *
     * ScrollableLeafFragment
     *
     */

    @Override
    protected void fadeTitleOut() {
        titleLayout.setAlpha(0);
        getActivity().setTitle(name.getText().toString());
    }

    /**
     * ScrollableLeafFragment
     */
    @Override
    protected void translateTitleArea(int scrollY) {
        // Pins the title's transform origin to its top-left corner.
        titleLayout.setPivotX(0);
        titleLayout.setPivotY(0);

        // The title starts with its bottom at the image's bottom and rises with the scroll,
        // stopping at 0. For example, height 400, title 80 and scrollY 100 give 220, while scrollY
        // 500 would give -180 and is clamped to 0.
        int newY = imageHeight - titleLayout.getHeight() - scrollY;
        newY = Math.max(0, newY);
        titleLayout.setTranslationY(newY);
    }

    /**
     * ViewLogger
     */
    @Override
    public void logPageView(String placeId) {
        // Looks up the place's name by id, logs it with the place page view, and then logs a
        // general page view.
        String placeTitle = App.dataService().fetchModelName(placeId, Place.class);
        RemoteLogger.logPlacePageView(RemoteLogger.Page.place_page, placeId, placeTitle);
        RemoteLogger.logGeneralPageView();
    }

    private void addMenuItems() {
        if (menuFragments == null) {
            menuFragments = new ArrayList<Fragment>();
        }

        //fetch the details of the place
        place = App.dataService().fetchPlace(getAppContext().getId());

        if (place == null) {
            return;
        }
        RealmList<IdReference> inventoryIds = place.getInventoryIds();
        if (inventoryIds == null) {
            return;
        }
        if (!menuAdded) {

            //the inventory ids for the place will give us the list of objects for the menu
            List<Inventory> inventoryItems;

            PlaceSubTypeEnum placeSubType = PlaceSubTypeEnum.fromString(place.getSubType());
            String currentCategory = null;

            List<String> ids = ModelUtil.getIds(inventoryIds);
            inventoryItems = App.dataService().fetchInventory(ids);
            // Sorting by category keeps items of one category adjacent, so a category header is
            // created only when the category changes.
            Collections.sort(inventoryItems, new InventoryCategoryComparator());

            // only add fragments while the activity is alive
            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                int counter = 0;
                for (Inventory inventory: inventoryItems) {
                    if (showDFPAds && counter % BETWEEN_DFP_AD_FREQUENCY == 0) {
                        DfpAdFragment dfpAdFragment = DfpAdFragment.newInstance(getActivity());
                        menuFragments.add(dfpAdFragment);
                        transaction.add(R.id.menuItems, dfpAdFragment);
                    }
                    // An item whose category matches the current one is added without a category.
                    // A new category updates currentCategory and is passed to the fragment. Each
                    // item is tagged with its inventory id, and everything is committed in one
                    // transaction.
                    if (TextUtils.equals(ModelUtil.valueOf(inventory.getCategory()), currentCategory)) {
                        MenuItemFragment fragment = MenuItemFragment.newInstance(inventory.getId(), place.getId(), placeSubType);
                        menuFragments.add(fragment);
                        transaction.add(R.id.menuItems, fragment, inventory.getId());
                    } else {
                        currentCategory = inventory.getCategory();

                        MenuItemFragment fragment = MenuItemFragment.newInstance(inventory.getId(),
                                place.getId(), placeSubType, inventory.getCategory());
                        menuFragments.add(fragment);
                        transaction.add(R.id.menuItems, fragment, inventory.getId());
                    }
                    counter ++;
                }
                transaction.commit();
            }

            menuAdded = true;
        }
    }

    private void removeOldMenuItems() {
        if (menuFragments != null) {
            // Each fragment is removed in its own transaction. The list is then cleared and
            // menuAdded reset so the next addMenuItems call rebuilds the menu.
            for (Fragment fragment: menuFragments) {
                getChildFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        }

        menuFragments.clear();
        menuAdded = false;
    }

    /**
     *
     * CallManagerCallback
     *
     */

    @Override
    public void onSuccess() {
        // Rebuilds only for the PLACE view type while attached and resumed. setupPage does not
        // start another fetch because fetchDataOnce is already true.
        if (getAppContext().getViewType() == ViewType.PLACE && !isDetached() && active) {
            removeOldMenuItems();
            setupPage();
            setupAd();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The error toast needs an activity, so it is skipped once the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Unable to get details at this time.", Toast.LENGTH_LONG).show();
        }
    }



    /**
     *
     * Options Menu
     *
     */


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Items are configured only when this instance is also a TopLevelFragment. Each item's
        // visibility comes from the current view type, and the map item also depends on the place.
        if (menu == null) return;

        if (this instanceof TopLevelFragment) {
            super.onPrepareOptionsMenu(menu);

            menu.findItem(R.id.menu_event)
                    .setVisible(this.getAppContext().getViewType().showCalendarMenu());
            menu.findItem(R.id.menu_share)
                    .setVisible(this.getAppContext().getViewType().showShareMenu());
            menu.findItem(R.id.map)
                    .setVisible(this.getAppContext().getViewType().showMapMenu(place));
            menu.findItem(R.id.menu_redeemables)
                    .setVisible(this.getAppContext().getViewType().showRedeemablesMenu());
            menu.findItem(R.id.search)
                    .setVisible(this.getAppContext().getViewType().showSearchMenu());
            menu.findItem(R.id.menu_tickets)
                    .setVisible(this.getAppContext().getViewType().showTicketsMenu());
            menu.findItem(R.id.menu_arena)
                    .setVisible(this.getAppContext().getViewType().showMultiArenaMenu());
        }
    }

    /**
     * Asks the current view type to make its accessibility announcement for this screen.
     */
    public void doAccessibiltiyAnnouncement() {
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_menu;
    }

    @Override
    public void onUpdate(String tickerText) {

    }
}
