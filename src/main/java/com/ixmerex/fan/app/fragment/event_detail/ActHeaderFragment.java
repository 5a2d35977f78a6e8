/*
 * Shows the header for one act: an image built from the act, the act's name, and a sport icon
 * taken from the act's team when one can be found. The view is inflated and its fields bound
 * first, then the act is read from the host activity, and only then does setupPage run, because it
 * needs both the views and the act.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.adapter.HomeSliderImageSource;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

public class ActHeaderFragment extends Fragment {

    private Act act;

    @BindView(R.id.header_image)
    ImageView headerImage;
    @BindView(R.id.act_name)
    RobotoTextView actName;
    @BindView(R.id.team_icon)
    ImageView teamIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_detail_header, container, false);

        ButterKnife.bind(this, view);

        // The host must be an EventDetailActivity, or this cast throws ClassCastException.
        act = ((EventDetailActivity)getActivity()).updateAct();

        setupPage();



        return view;
    }

    
    public void setupPage() {

        HomeSliderImageSource source = new HomeSliderImageSource(act);

        ImageUriLoaderFactory.configure().source(source).load(headerImage);

        // A null or empty team id skips the lookup. That case, a team that is not found, and a
        // team with no sport icon all fall through to the default logo.
        Team team = Strings.isNullOrEmpty(act.getTeamId()) ? null : App.dataService().fetchTeam(act.getTeamId());

        if (team == null || team.getSportIconImage() == null) {
            teamIcon.setImageResource(R.drawable.logo_special_event);
        } else {
            // The same default logo is the placeholder while the team's icon loads.
            ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(teamIcon);
        }

        actName.setText(act.getName());

    }
}
