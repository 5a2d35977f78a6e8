/*
 * Supplies the team screen's pager with fragments and their tab titles, kept in two parallel
 * lists. addFragments appends to both together, so index i in each refers to the same page. Titles
 * are shown upper-cased, both as page titles and in custom tab views.
 */
package com.ixmerex.fan.app.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixmerex.fan.app.R;

import java.util.ArrayList;

public class TeamViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> data;
    private ArrayList<String> titles;
    private Context context;

    public TeamViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.data = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public void addFragments(String title, Fragment fragment) {
        titles.add(title);
        data.add(fragment);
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

    public View getTabView(int position) {
        // Inflating with no parent returns a detached view for the caller to place in a tab, and
        // the layout root's layout parameters are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.team_tab_layout, null);

        TextView tabTitle = view.findViewById(R.id.tab_title);
        tabTitle.setText(titles.get(position).toUpperCase());

        return view;
    }
}
