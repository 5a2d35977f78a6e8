/*
 * Base for screens that share a toolbar, a venue selector and a fragment container. onCreate
 * inflates the subclass layout, binds views and loads the default arena. It then builds the venue
 * list, where entry 0 stands for all locations and each arena follows one place further on. Menu
 * icons and the toolbar subtitle follow the current arena and the multi-venue flag, and are
 * refreshed in onResume and when a venue is picked. Picking a venue saves its id, updates the icon
 * and subtitle, and broadcasts a data-reload intent. Fragments are pushed onto one container, and
 * Back pops them until a single entry is left, then calls finishTransition.
 */
package com.ixmerex.fan.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.ArenaListAdapter;
import com.ixmerex.fan.app.adapter.ArenaListItemViewHolder;
import com.ixmerex.fan.app.adapter.OnArenaSelectedListener;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.PageableFragment;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.VenueMenu;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.service.RemoteLogger;

import io.realm.Sort;

import java.util.ArrayList;

import org.parceler.Parcels;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife; null when the subclass layout has no toolbar, so every use is
     * null-checked.
     */
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    /**
     * Arena count that means a single-venue app; any other count sets the multi-venue flag.
     */
    private static final int SINGLE_VENUE = 1;
    private static final String SELECTED_ARENA = "selectedArena";
    public static final String VENUE_MENU_SELECTED_INDEX = "venueMenuSelectedIndex";
    /**
     * Action broadcast each time onBackPressed pops a fragment; built from the class name so it is
     * unique to this class.
     */
    public static final String POP_BACKSTACK =
            BaseActivity.class.getName() + ".intent.POP_BACKSTACK";

    /**
     * Index 0 is the all-locations entry and arena i sits at i + 1; selection positions index into
     * this list.
     */
    public ArrayList<ArenaItem> arenaItems;
    protected View baseLayout;
    public Arena defaultArena;

    private int actionBarSize;
    private int toolbarColor;
    /**
     * Position in arenaItems of the selected venue, where 0 means all locations.
     */
    private int selectedMenuItemIndex = 0;

    private VenueMenu venueMenu;
    private Menu menu;

    private OnVenueMenuIconClickListener onVenueMenuIconClickListener;
    /**
     * Not assigned in this class, so it must be set from outside before a venue is picked in
     * showVenueList.
     */
    SharedPreferences sharedPreferences;
    AppContext currentAppContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up views such as the toolbar
        // in it.
        setContentView(getLayoutResource());
        ButterKnife.bind(this);

        MainApplication.component().inject(this);

        //setup toolbar if there is one
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return processMenuSelection(item);
                }
            });
        }

        // Fetched before prepareArenaListData because that loop compares each arena with it to
        // find the selected index.
        defaultArena = App.dataService().fetchDefaultArena();
        prepareArenaListData();

        toolbarColor = getResources().getColor(R.color.navbar_2);

        new BackgroundSetup().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched again because the default arena may have changed while another screen was in
        // front.
        defaultArena = App.dataService().fetchDefaultArena();
        setArenaTitle(defaultArena);
        initOptionsMenu();

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // By default hide keyboard when activities are destroyed
        if (baseLayout != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(baseLayout.getWindowToken(), 0);
        }

    }

    public abstract int getLayoutResource();


    //MENU

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so initOptionsMenu and the venue selection handler can change icons later; it stays
        // null until this runs, which is why those paths check for it.
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        initOptionsMenu();

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        //for multiple fragments pop the stack
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();

            getApplication().sendBroadcast(new Intent(POP_BACKSTACK));
        } else {
            finishTransition();
        }
    }

    /**
     * Hook for toolbar menu clicks; returns false, meaning unhandled, unless a subclass overrides
     * it.
     */
    protected boolean processMenuSelection(MenuItem item) {
        return false;
    }

    private void initOptionsMenu() {
        // Multi-venue shows the current arena's icon, or the all-locations icon when no default
        // arena is set; single-venue shows a white filter icon instead.
        if (App.isMultiVenue()) {
            Drawable arenaIcon =
                    (defaultArena == null) ? ContextCompat.getDrawable(this,
                            R.drawable.ic_arena_menu_all) : UiUtil.getDrawableRes(this,
                            UiUtil.getResName(this, R.string.ic_arena_menu, defaultArena.getIcon()));

            if (menu != null && menu.findItem(R.id.menu_arena) != null) {
                menu.findItem(R.id.menu_arena).setIcon(arenaIcon);
            }
        } else if (menu != null && menu.findItem(R.id.menu_arena) != null) { //Use filter icon
            menu.findItem(R.id.menu_arena).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_filter));
            menu.findItem(R.id.menu_arena).getIcon().setTint(getResources().getColor(R.color.white, null));
        }

        if (menu != null && menu.findItem(R.id.search) != null) {
            menu.findItem(R.id.search)
                    .getIcon()
                    .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }
    }


    private void prepareArenaListData() {
        // Cleared first, so when no arenas come back the list stays empty and the multi-venue flag
        // keeps its old value.
        arenaItems = new ArrayList<>();

        ArrayList<Arena> arenas = (ArrayList<Arena>)
                App.dataService().fetchAllArenasForMap("name", Sort.ASCENDING);

        if (arenas == null || arenas.isEmpty()) {
            return;
        }

        //More than one arena means multi-venue
        App.setIsMultiVenue(arenas.size() != SINGLE_VENUE);

        // The child counts depend on the view type of the intent's AppContext; without one, null
        // is passed as the child class.
        final ViewType viewType = getAppContext() == null ? null : getAppContext().getViewType();

        arenaItems.add(new ArenaItem(this, getString(R.string.all_locations),
                App.dataService().fetchNumberOfChildrenForDefaultArena(viewType == null ? null : viewType.getChildClass())));

        for (int i = 0; i < arenas.size(); i++) {

            arenaItems.add(new ArenaItem(this, arenas.get(i),
                    App.dataService().fetchNumberOfChildrenForArena(viewType == null ? null : viewType.getChildClass(), arenas.get(i).getId())));

            if (defaultArena == null) {
                selectedMenuItemIndex = 0;
            } else if (defaultArena.equals(arenas.get(i))) {
                // Shifted by one for the all-locations entry: with arenas A, B, C and default B,
                // the index is 2.
                selectedMenuItemIndex = i + 1;
            }

        }
    }

    public void addFragment(AppContext appContext) {
        // replace swaps out the current fragment, while the two variants below add on top of it;
        // all three push a back-stack entry that onBackPressed can pop.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, (getNextFragment(appContext)))
                .addToBackStack(null).commit();
    }

    public void addFragmentSlideBottom(AppContext appContext) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_bottom, R.anim.fade_out,
                        R.anim.fade_in, R.anim.push_out_bottom)
                .add(R.id.frameContainer, getNextFragment(appContext))
                .addToBackStack(null).commit();
    }

    public void addFragmentFadeIn(AppContext appContext) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in_fast,
                        R.anim.fade_out_fast, R.anim.fade_in_fast, R.anim.fade_out_fast)
                .add(R.id.frameContainer, getNextFragment(appContext))
                .addToBackStack(null).commit();
    }

    protected void finishTransition() {
        finish();
    }

    private BaseFragment getNextFragment(AppContext appContext) {
        BaseFragment baseFragment;
        // Pageable view types are wrapped in a PageableFragment; otherwise the first fragment of
        // the context's list is used, so that list must not be empty.
        if (appContext.getViewType().isPageable()) {
            baseFragment = BaseFragment.newInstance(this, PageableFragment.class, appContext);
        } else {
            baseFragment = (BaseFragment) appContext.getFragmentList(this).getFragments().get(0);
        }

        return baseFragment;
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public AppContext getAppContext() {
        // Unwrapped from the "appContext" extra with Parceler on every call; null when the intent
        // has no such extra.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("appContext")) {
            return (AppContext) Parcels.unwrap(intent.getParcelableExtra("appContext"));
        }

        return null;
    }

    public int getToolbarSize() {
        // Zero means not yet computed; the result is cached after the first call.
        if (actionBarSize==0) {
            TypedValue typedValue = new TypedValue();
            int[] actionBarSizeAttr = new int[] {R.attr.actionBarSize};
            int indexOfActionBarSizeAttr = 0;
            TypedArray a = obtainStyledAttributes(typedValue.data, actionBarSizeAttr);
            // Falls back to -1 if the attribute is missing; the standard margin is then added, so
            // 168 px plus a 48 px margin gives 216.
            actionBarSize = a.getDimensionPixelSize(indexOfActionBarSizeAttr, -1);
            actionBarSize += (int) getResources().getDimension(R.dimen.margin_standard);
            // The TypedArray is recycled once the size has been read from it.
            a.recycle();
        }

        return actionBarSize;
    }

    public MainApplication getMainApplication() {
        return (MainApplication) getApplication();
    }

    private class BackgroundSetup extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            return null;
        }
    }



    public View getBaseLayout() {
        return baseLayout;
    }

    public void setBaseLayout(View baseLayout) {
        this.baseLayout = baseLayout;
    }

    public void setCurrentAppContext(AppContext currentAppContext) {
        this.currentAppContext = currentAppContext;
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSelectedMenuItemIndex() {
        return selectedMenuItemIndex;
    }

    public void showVenueList(View v, boolean isMenuIcon) {
        if (v == null) {
            return;
        }

        // Fetched again so the highlighted entry matches the current default arena.
        defaultArena = App.dataService().fetchDefaultArena();

        // When there is no default arena, the all-locations entry is found by its "ALL_LOCATIONS"
        // id.
        ArenaItem selectedArena = defaultArena == null ?
                ModelUtil.findArenaItemById(arenaItems, "ALL_LOCATIONS") :
                ModelUtil.findArenaItemById(arenaItems, defaultArena.getId());

        // A registered icon listener takes over menu-icon taps completely, and the built-in venue
        // popup is not shown.
        if (isMenuIcon && onVenueMenuIconClickListener != null) {
            onVenueMenuIconClickListener.onVenueMenuClick(v, menu);
        } else {

            OnArenaSelectedListener onArenaSelectedListener = new OnArenaSelectedListener() {

                @Override
                public void onArenaSelected(int position) {
                    ArenaItem item = arenaItems.get(position);
                    RemoteLogger.logVenueMenuSelectEvent(item.getName());
                    defaultArena = item.getArena();
                    BaseActivity.this.selectedMenuItemIndex = position;

                    // apply saves the chosen id asynchronously under the selectedArena key.
                    sharedPreferences.edit().putString(SELECTED_ARENA, item.getId()).apply();
                    if (menu != null && menu.findItem(R.id.menu_arena) != null) {
                        menu.findItem(R.id.menu_arena).setIcon(ContextCompat.getDrawable(BaseActivity.this, item.getMenuIconResId()));
                    }
                    venueMenu.dismiss();

                    setArenaTitle(item.getArena());

                    // Receivers of DATALOAD_UPDATE get the UPDATED flag and the chosen position
                    // under VENUE_MENU_SELECTED_INDEX.
                    Intent intent = new Intent("DATALOAD_UPDATE");
                    intent.putExtra("UPDATED", true);
                    intent.putExtra(VENUE_MENU_SELECTED_INDEX, position);

                    sendBroadcast(intent);
                }

                @Override
                public void onSelected(int position, FilterType filterType) {
                }
            };

            ViewType viewType = getAppContext() != null ? getAppContext().getViewType() : null;
            ArenaListAdapter adapter =
                    new ArenaListAdapter<>(
                            arenaItems, onArenaSelectedListener,
                            selectedArena, this, viewType, ArenaListItemViewHolder.class,
                            R.layout.item_venue_menu, R.layout.item_venue_menu_all, false);

            venueMenu = new VenueMenu.VenueMenuBuilder(this, v)
                    .setArenaListAdapter(adapter)
                    .setArena(defaultArena)
                    .setToolbar(toolbar)
                    .build();

            venueMenu.show();
        }
    }

    /**
     * Subclasses may override this; by default an arena subtitle is shown only in multi-venue
     * apps.
     */
    public boolean isSetArenaTitle() {
        return App.isMultiVenue();
    }

    public void setArenaTitle(Arena arena) {

        if (toolbar == null) {
            return;
        }

        // The subtitle is cleared for single-venue apps, for view types that hide arena names, and
        // when no arena is given; otherwise it shows the arena's name.
        if (!isSetArenaTitle()) {
            toolbar.setSubtitle("");
        } else if ((getAppContext() != null && getAppContext().getViewType() != null && !getAppContext().getViewType().showArenaName())
                || arena == null) {
            toolbar.setSubtitle("");
        } else {
            toolbar.setSubtitle(ModelUtil.valueOf(arena.getName()));
        }
    }

    /**
     * Set through setOnVenueMenuIconClickListener to replace the built-in venue popup on menu-icon
     * taps.
     */
    public interface OnVenueMenuIconClickListener {
        void onVenueMenuClick(View view, Menu menu);
    }

    public void setOnVenueMenuIconClickListener(OnVenueMenuIconClickListener onVenueMenuIconClickListener) {
        this.onVenueMenuIconClickListener = onVenueMenuIconClickListener;
    }
}
