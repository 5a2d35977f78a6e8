/*
 * Provides a shared roster screen for team fragments: it inflates a list with a search box and a
 * sort button, and leaves the list contents to a subclass. A subclass must hand its adapter to
 * setupRosterList, which stores it in the adapter field. Each keystroke in the search box then
 * goes to that adapter's filter. Each sort menu choice calls one of the adapter's sort methods and
 * logs the choice. The sort bar can be shown or hidden on its own, without touching the list.
 */
package com.ixmerex.fan.app.fragment.team;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoEditText;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.adapter.team.RosterListAdapter;
import com.ixmerex.fan.service.RemoteLogger;

public abstract class RosterListBase extends Fragment {

    /**
     * Set in onCreateView by casting the host activity, so this fragment needs a TeamActivity
     * host; any other host fails the cast with a ClassCastException.
     */
    protected TeamActivity parentActivity;

    @BindView (R.id.roster_list)         RecyclerView       rosterList;
    @BindView (R.id.sort_filter_entry)   RobotoEditText     sortFilterEntry;
    @BindView (R.id.sort_type_button)    ImageButton        sortTypeButton;
    @BindView (R.id.sort_container)      RelativeLayout     sortContainer;

    private LinearLayoutManager layoutManager;

    private TextWatcher searchTextWatcher;

    /**
     * Null until setupRosterList runs, yet both the text watcher and the sort menu dereference it,
     * so setupRosterList must be called before the user can type or pick a sort.
     */
    protected RosterListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.team_roster, null);

        // Binding has to come first, because every line below uses the bound fields.
        ButterKnife.bind(this, view);

        parentActivity = (TeamActivity) this.getActivity();
        // The search icon is wrapped so DrawableCompat can tint it on every supported platform
        // level, and it is then placed at the start of the search box.
        Drawable mDrawableLeft =  getResources().getDrawable(R.drawable.ic_search);
        Drawable mDrawableLeftWrap = DrawableCompat.wrap(mDrawableLeft);
        DrawableCompat.setTint(mDrawableLeftWrap, getResources().getColor(R.color.input_field_icon_tint));
        sortFilterEntry.setCompoundDrawablesWithIntrinsicBounds(mDrawableLeftWrap,null,null,null);
        // The watcher must be created here, before the next line registers it.
        setupTextWatcher();
        sortFilterEntry.addTextChangedListener(searchTextWatcher);

        TeamActivity.setupDismissKeyboard(view, getActivity());

        return view;
    }

    public void setupRosterList(RosterListAdapter rosterListAdapter) {
        rosterList.setAdapter(rosterListAdapter);
        rosterList.setBackgroundColor(getResources().getColor(R.color.detail_background));
        adapter = rosterListAdapter;

        // A fresh LinearLayoutManager with default settings lays the roster out as a single
        // vertical list.
        layoutManager = new LinearLayoutManager(getActivity());
        rosterList.setLayoutManager(layoutManager);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the sort bar would take in the layout.
     */
    public void setSortBarVisibility(boolean show) {
        if (show) {
            sortContainer.setVisibility(View.VISIBLE);
        } else {
            sortContainer.setVisibility(View.GONE);
        }
    }

    private void setupTextWatcher() {
        searchTextWatcher = new TextWatcher () {

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Filtering is skipped when the adapter supplies no filter. Otherwise it runs on
                // every change: typing "sm" filters first by "s", then by "sm".
                if (adapter.getFilter() != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged (Editable s) {}
        };
    }

    @OnClick (R.id.sort_type_button)
    public void onSortClick() {
        // The themed wrapper gives the popup the PopupMenu style rather than the activity's
        // default menu style.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, sortTypeButton);
        popupMenu.getMenuInflater().inflate(R.menu.sort_popup_menu, popupMenu.getMenu());
        // Returning true marks every menu click as handled, including ids not listed in the
        // switch.
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.sort_last_name_a_z:
                    adapter.sortLastNameAZ();
                    RemoteLogger.logTeamSortDescriptorTap(getString(R.string.sort_by_last_name_a_z));
                    break;
                case R.id.sort_last_name_z_a:
                    adapter.sortLastNameZA();
                    RemoteLogger.logTeamSortDescriptorTap(getString(R.string.sort_by_last_name_z_a));
                    break;
                case R.id.sort_by_number:
                    adapter.sortNumber();
                    RemoteLogger.logTeamSortDescriptorTap(getString(R.string.number));
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
        // Logs that the menu was opened; the choice made in it is logged separately in the
        // listener above.
        RemoteLogger.logTeamSortTap();
    }
}
