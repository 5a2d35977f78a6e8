/*
 * Hosts one CUEFragment on a portrait screen with a side navigation drawer whose selection decides
 * which page that fragment shows. The drawer is styled with defaults in onCreate and again
 * whenever the view model delivers CUEData, using its theme color, header image and menu texts.
 * Picking an item only records the choice and closes the drawer; the fragment switch itself
 * happens in onDrawerClosed, after the drawer has finished closing. Back presses close the drawer
 * first, then go to child fragments, and critical memory pressure can clear image memory caches.
 */
package com.selrodor.live;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.fragments.CUEDemoListFragment;
import com.selrodor.live.fragments.CUEHelpFragment;
import com.selrodor.live.fragments.CUEInfoFragment;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.BitmapUtils;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.LottieUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.ColorEffects;
import com.selrodor.live.view.MenuItemUtils;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.google.android.material.navigation.NavigationView;

import com.facebook.drawee.backends.pipeline.Fresco;

@Keep
public class CUEActivity extends AppCompatActivity implements DrawerLayout.DrawerListener, LifecycleObserver, NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "CUEMainActivity";

    public static final String EXTRA_CUE_TRIGGER = "arg:trigger";
    public static final String EXTRA_CUE_API_KEY = "arg:api_key";
    public static final String EXTRA_CUE_ENABLE_NAVIGATION_MENU = "arg:enable_navigation_menu";

    private DrawerLayout mDrawerLayout;

    /**
     * Set when a different menu item is picked and reset in onDrawerClosed once the switch is
     * done.
     */
    private boolean mSwitchLayout = false;
    private int mCurrentNavPosition = R.id.nav_live;

    private CUEFragment mCUEFragment;

    /**
     * The menu is usable only when the launching intent sets EXTRA_CUE_ENABLE_NAVIGATION_MENU to
     * true; missing extras or a missing key leave it locked.
     */
    private boolean hasNavigationMenu() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.getBoolean(EXTRA_CUE_ENABLE_NAVIGATION_MENU, false);
    }

    /**
     * Called with null from onCreate for default styling and again with each CUEData; null data
     * means the string-array menu texts and the bundled header image.
     */
    private void initNavigationDrawer(@Nullable CUEData cueData) {
        mDrawerLayout = findViewById(R.id.cue_drawer_layout);
        mDrawerLayout.addDrawerListener(this);

        NavigationView navigationView = findViewById(R.id.cue_navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Set null to make menu icon (image) (aka drawable[left]) colorful rather than white
        navigationView.setItemIconTintList(null);

        if (!hasNavigationMenu()) {
            // Disable swipe and open drawer events
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // One color tints the header background, the Lottie animation and each menu icon's color
        // layer, so all three follow the data's theme.
        int color = ColorEffects.getThemeColor(this, cueData);

        View navigationImageBg = findViewById(R.id.cue_navigation_image_bg);
        if (navigationImageBg != null) {
            navigationImageBg.setBackgroundColor(color);
        }
        // Changing the lottie animation color
        LottieUtils.setColorFilter((LottieAnimationView) (findViewById(R.id.cue_navigation_animation)), color);
        ImageView navigationImageView = findViewById(R.id.cue_navigation_image);
        final String navigationHeaderImageUrl = cueData != null ? cueData.getClientImageUrl() : null;
        if (!TextUtils.isEmpty(navigationHeaderImageUrl)) {
            BitmapUtils.loadImage(navigationImageView, navigationHeaderImageUrl);
        } else if (navigationImageView != null) {
            // Load image from resources if there is no image url
            navigationImageView.setImageResource(R.drawable.cue_header);
        }

        Menu menu = navigationView.getMenu();
        String[] menuDefaultTexts = getResources().getStringArray(R.array.cue_menu);
        // Both arrays are indexed by menu position, so each needs at least as many entries as the
        // menu has items; a null data entry falls back to the default text at that position.
        String[] menuTexts = cueData != null ? cueData.getMenuTexts() : menuDefaultTexts;

        // Each icon must be a LayerDrawable holding a ColorDrawable layer with id cue_menu_color,
        // since the casts below recolor that layer and fail otherwise.
        for (int i = 0; i < menu.size(); ++i) {
            // Iterating each menu item
            MenuItem item = menu.getItem(i);
            // Changing the menu titles dynamically
            if (menuTexts[i] != null) {
                item.setTitle(menuTexts[i]);
            } else {
                item.setTitle(menuDefaultTexts[i]);
            }
            // Changing the menu drawables (icons) dynamically
            MenuItemUtils.setIconTint(this, item, 6);
            //  (aka drawable[left])
            ((ColorDrawable) ((LayerDrawable) item.getIcon()).findDrawableByLayerId(R.id.cue_menu_color)).setColor(color);
        }
    }

    private void onCueData(@NonNull CUEData cueData) {
        initNavigationDrawer(cueData);
    }

    /**
     * Null values are ignored, so the defaults from onCreate stay until real data arrives.
     */
    private final Observer<CUEData> mDataObserver = new Observer<CUEData>() {
        void handleCueData(@Nullable CUEData cueData) {
            if (cueData != null) {
                onCueData(cueData);
            }
        }

        @Override
        public void onChanged(@Nullable CUEData cueData) {
            handleCueData(cueData);
        }
    };

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer takes the press first, then fragments via
        // SupportFragmentUtils, and only an unhandled press reaches the default behavior.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (!SupportFragmentUtils.handleBackPress(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cue_activity_main);

        // Runs before the data observer is attached so mDrawerLayout, used by back presses and
        // menu callbacks, exists even if no CUEData ever arrives.
        initNavigationDrawer(null);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mCUEFragment = (CUEFragment) getSupportFragmentManager().findFragmentById(R.id.cue_fragment);


        CUEDataViewModel cueDataViewModel = ViewModelProviders.of(this).get(CUEDataViewModel.class);
        LiveDataUtils.<CUEData>reObserve(cueDataViewModel.getCueData(), this, mDataObserver);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Closing without a new selection, by swipe, back press or re-picking the current item,
        // leaves the page unchanged.
        if (!mSwitchLayout)
            return;

        if (mCurrentNavPosition == R.id.nav_live) {
            mCUEFragment.switchFragment(CUELightShowFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_demo) {
            mCUEFragment.switchFragment(CUEDemoListFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_help) {
            mCUEFragment.switchFragment(CUEHelpFragment.newInstance());
        } else if (mCurrentNavPosition == R.id.nav_info) {
            mCUEFragment.switchFragment(CUEInfoFragment.newInstance());
        }

        mSwitchLayout = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        menuItem.setChecked(true);

        // Example: on the live page, picking nav_help sets the flag and stores its id; picking
        // nav_help again leaves the flag false, so the drawer just closes.
        mSwitchLayout = mCurrentNavPosition != menuItem.getItemId();
        mCurrentNavPosition = menuItem.getItemId();

        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Acts only at the most severe running level and when the
        // cue_clean_fresco_cache_on_low_memory flag is true; isInitialized keeps it from touching
        // an image pipeline that was never set up.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL
                && getResources().getBoolean(R.bool.cue_clean_fresco_cache_on_low_memory)) {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        }
    }
}
