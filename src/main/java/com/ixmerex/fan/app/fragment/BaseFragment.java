package com.ixmerex.fan.app.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

/**
 * A screen page of the content activities. It carries its AppContext in the arguments (wrapped by
 * Parceler under AppContext's class name), inflates {@link #getLayoutResource()}, binds it with
 * ButterKnife and then hands the root to {@link #onCreateView(View, Bundle)}. When it becomes the
 * shown page, {@link #setupPage(BaseFragment)} brings the activity's title, toolbar and options
 * menu in line with it.
 */
public abstract class BaseFragment extends Fragment {

    /** The page's inflated layout. */
    protected View baseLayout;

    private AppContext appContext;
    private Unbinder unbinder;

    public static <F extends BaseFragment> F newInstance(Activity activity, Class<F> clazz, AppContext appContext) {
        F fragment;
        try {
            fragment = clazz.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResource(), container, false);
        baseLayout = root;
        unbinder = ButterKnife.bind(this, root);
        if (getParentFragment() == null && getBaseActivity() != null) {
            getBaseActivity().setBaseLayout(root);
        }
        onCreateView(root, savedInstanceState);
        return root;
    }

    /** Called with the inflated and bound layout; subclasses set up their views here. */
    protected void onCreateView(View root, Bundle savedInstanceState) {
    }

    protected abstract int getLayoutResource();

    @Override
    public void onResume() {
        super.onResume();
        // A page inside a pager is set up by its pager when it is selected.
        if (getParentFragment() == null) {
            onPageSetup();
        }
    }

    /**
     * Shows the toolbar's menu items that the page's view type asks for (search, map, venue,
     * schedule, tickets, offers, share); a page shown inside another page leaves them to it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        AppContext context = getAppContext();
        if (menu == null || this instanceof SubFragment || context == null || context.getViewType() == null) {
            return;
        }
        ViewType viewType = context.getViewType();
        setVisible(menu, R.id.search, viewType.showSearchMenu());
        setVisible(menu, R.id.map, viewType.showMapMenu());
        setVisible(menu, R.id.menu_arena, viewType.showMultiArenaMenu());
        setVisible(menu, R.id.menu_event, viewType.showCalendarMenu());
        setVisible(menu, R.id.menu_tickets, viewType.showTicketsMenu());
        setVisible(menu, R.id.menu_redeemables, viewType.showRedeemablesMenu());
        setVisible(menu, R.id.menu_share, viewType.showShareMenu());
    }

    private static void setVisible(Menu menu, int itemId, boolean visible) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /** Called when this fragment becomes the activity's shown screen. */
    protected void onPageSetup() {
        setupPage(this);
    }

    /** Brings the activity in line with the shown page: its context, title, toolbar and menu. */
    protected void setupPage(BaseFragment page) {
        BaseActivity activity = getBaseActivity();
        if (activity == null || page == null) {
            return;
        }
        AppContext pageContext = page.getAppContext();
        activity.setCurrentAppContext(pageContext);
        // Pages with their own header clear the toolbar title; the others set it themselves.
        if (page.setTitleToNull()) {
            setTitle(null);
        }
        if (pageContext != null && pageContext.getViewType() != null && getToolbar() != null) {
            pageContext.getViewType().setupToolbarColor(activity, getToolbar(), pageContext);
        }
        activity.invalidateOptionsMenu();
    }

    protected void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /** True when the page shows no toolbar title (its header carries it). */
    protected boolean setTitleToNull() {
        return true;
    }

    public AppContext getAppContext() {
        if (appContext == null && getArguments() != null && getArguments().containsKey(AppContext.class.getName())) {
            appContext = Parcels.unwrap(getArguments().getParcelable(AppContext.class.getName()));
        }
        return appContext;
    }

    public Application getApplication() {
        return getActivity() == null ? null : getActivity().getApplication();
    }

    public ActionBar getSupportActionBar() {
        return getBaseActivity() == null ? null : getBaseActivity().getSupportActionBar();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public Toolbar getToolbar() {
        return getBaseActivity() == null ? null : getBaseActivity().getToolbar();
    }

    public int getToolbarColor() {
        return getBaseActivity().getToolbarColor();
    }

    public int getToolbarSize() {
        return getBaseActivity().getToolbarSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
