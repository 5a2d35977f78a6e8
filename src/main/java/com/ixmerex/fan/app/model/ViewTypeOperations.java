/*
 * Defines what a view type must supply to the screens that show it. That covers the fragments for
 * its main content, a card adapter and a way to refresh it, image sources for markers and cards,
 * and a data load that reports back through an AwsCallback. It also covers a set of boolean flags
 * deciding which toolbar menus appear. Implementations also choose the child class, the detail
 * fragment, toolbar colors, the handling of a pressed menu item and the accessibility
 * announcement. Most methods take the BaseActivity and AppContext as arguments, so one
 * implementation can serve several screens using the context passed in each call.
 */
package com.ixmerex.fan.app.model;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.adapter.BaseCardViewHolder;
import com.ixmerex.fan.app.adapter.CardAdapter;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.service.aws.AwsCallback;

/**
 * List of operations for view types
 *
 */
public interface ViewTypeOperations {

    /**
     * Fields in an interface are implicitly public, static and final, so this request code is
     * shared by every implementer. Android hands the same code back in the permission-result
     * callback, so any other request made with 0 from the same activity or fragment could not be
     * told apart from this one.
     */
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST = 0;

    /**
     * This is what is used for the main content of the page
     * @param context
     * @return
     */
    <T extends BaseFragment> FragmentList<T> getFragments(BaseActivity context, AppContext appContext);

    /**
     * Whether or not there are children, generally a child category or a location
     * @return
     */
    public boolean hasChildren();

    /**
     * What is used for cards, such as locations
     * @param context
     * @param appContext
     * @param forTiles - whether to use tiles/grid or rectangle card style
     * @return
     */
    public <T extends BaseCardViewHolder> CardAdapter<T> getCardAdapter(BaseActivity context, AppContext appContext, boolean forTiles);


    /**
     * Updates the card adapter based on the app content, such as the order by date only for events
     * @param context
     * @param appContext
     * @param cardAdapter
     * @param <T> - card holder class
     */
    <T extends BaseCardViewHolder> void updateCardAdapter(BaseActivity context, AppContext appContext, CardAdapter<T> cardAdapter);

    /**
     * This is used for the map marker icons
     * @param context
     * @param appContext
     * @return - the unique icon name
     */
    ImageSource getMainImageSource(BaseActivity context, AppContext appContext);

    /**
     * This is used for the card icons
     * @param context
     * @param appContext
     * @param imageView
     * @return - the unique icon name
     */
    String setCardImage(BaseActivity context, AppContext appContext, ImageView imageView);

    /**
     * Gets the app data needed
     * @param awsCallback - the callback to execute once these objects have been downloaded
     * @param pbLoadingIcon - loading icon whose state can be controlled by this method
     * @param cachedTime - how old the data can be
     */
    void getData(Context context, AwsCallback awsCallback, ProgressBar pbLoadingIcon, final int cachedTime);

    /**
     * Determines whether to show the Map View button in the top right of toolbar
     * @return
     */
    public boolean showMapMenu();

    /**
     * Open a map with a single place, mainly used for locations
     * @return
     */
    public boolean showMapMenu(Place place);

    /**
     * Launches a new single or multi activity with app, parent/child, or venue context
     * @param fragment
     * @param appContext
     * @param optionsCompat
     * @param activityClass
     * @param <T>
     */

    public <T extends MainActivity> void launchActivity(BaseActivity fragment, AppContext appContext, View optionsCompat, Class<T> activityClass);

    /**
     * Determines whether redeemables menu should be displayed, for managing promo codes
     * @return
     */
    boolean showRedeemablesMenu();

    /**
     * Determines whether the tickets menu should be displayed
     * @return
     */
    public boolean showTicketsMenu();

    /**
     * Determines whether the multi app menu should be displayed
     * @return
     */
    public boolean showMultiArenaMenu();

    /**
     * Determines whether to set the title to the word Fan, app name, or arena name
     * @return
     */
    public boolean showArenaName();

    /**
     * Determines whether ot show the search icon
     * @return
     */
    boolean showSearchMenu();

    /**
     * Determines whether to show the share menu
     * @return
     */
    public boolean showShareMenu();

    /**
     * Sets the default colors for this view type
     * @param activity
     * @param toolbar
     * @param appContext
     */
    void setupToolbarColor(Activity activity, Toolbar toolbar, AppContext appContext);

    /**
     * If app pagination is enabled
     * @return
     */
    boolean isPageable();

    /**
     * The class used for children
     * @return
     */
    public Class getChildClass();

    /**
     * The local detail page, such as locations
     * @param fragment
     * @param appContext
     * @param <T extends BaseFragment>
     * @return
     */
    <T extends BaseFragment> T getBranchDetailFragment(BaseActivity fragment, AppContext appContext);

    /**
     * List of code to execute when the icon in the top right of the toolbar is pressed
     * @param context
     * @param appContext
     * @param item
     * @return
     */
    boolean processToolbarMenuSelection(BaseActivity context, AppContext appContext, MenuItem item);

    /**
     * Makes the accessibility announcement for this view type
     * @param context
     * @param appContext
     */
    void doAccessibilityAnnouncement(Context context, AppContext appContext);

    /**
     * Unlike its neighbours it has no doc comment. Like every method here it is implicitly public
     * and abstract, so each implementation must return a value for it. Adding further methods to
     * this interface without default bodies makes every existing implementer fail to compile.
     */
    boolean showCalendarMenu();
}
