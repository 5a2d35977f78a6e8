/*
 * Shows the rewards leaderboard as a vertical list. When the view is created it reads any cached
 * leaderboard from the data service and shows its users at once. It also starts a remote "rewards
 * leader board" call and shows the host activity's progress bar; the AwsCallManager then calls
 * back into onSuccess or onFailure. On success the list is re-read from the data service and the
 * bar is hidden; on failure a toast is shown and the bar is hidden. The host must be a
 * RewardsHomeActivity, because it is cast to one to reach the progress bar.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.adapter.rewards.RewardsProfileLeaderboardAdapter;
import com.ixmerex.fan.model.rewards.RewardsLeaderboard;
import com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;

import io.realm.RealmList;

import java.util.ArrayList;

public class RewardsLeaderboardFragment extends Fragment implements AwsCallManager.CallManagerCallback {

    private RewardsProfileLeaderboardAdapter adapter;
    private RewardsLeaderboard data;
    @BindView(R.id.rewards_leaderboard_recyclerview)
    RecyclerView leaderboard;
    private AwsCallManager callManager;
    private RewardsHomeActivity homeActivity;
    /**
     * This is only assigned false, in the constructor, so the check in onViewCreated always starts
     * a fetch.
     */
    private boolean hitServerOnce;

    public static RewardsLeaderboardFragment newInstance() {
        return new RewardsLeaderboardFragment();
    }

    public RewardsLeaderboardFragment() {
        hitServerOnce = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_leaderboard, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        data = App.dataService().fetchLeaderboardData();
        homeActivity = (RewardsHomeActivity)getActivity();

        leaderboard.setHasFixedSize(true);
        leaderboard.setLayoutManager(new LinearLayoutManager(getActivity()));
        leaderboard.setBackgroundColor(getResources().getColor(R.color.general_bg));

        // The adapter starts empty; cached users, if any, are added below, and fetched users are
        // added again in onSuccess.
        adapter = new RewardsProfileLeaderboardAdapter(new ArrayList<>());
        leaderboard.setAdapter(adapter);

        // The progress bar shown here is hidden only by this call manager's onSuccess or
        // onFailure.
        if(data == null || !hitServerOnce) {
            callManager = new AwsCallManager(getActivity());
            callManager.addCall("rewards leader board");
            callManager.doCalls(this);
            homeActivity.getProgressBar().setVisibility(View.VISIBLE);
        }

        if(data != null) {
            RealmList<LeaderBoardUser> users = data.getUsers();
            adapter.addItems(users);
        }

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_profile_leaderboard_tab_page);
    }

    @Override
    public void onSuccess() {
        // Re-reads from the data service rather than taking a result from the callback, so the
        // call is expected to have stored the leaderboard there before reporting success.
        data = App.dataService().fetchLeaderboardData();
        RealmList<LeaderBoardUser> users = data.getUsers();
        adapter.addItems(users);
        homeActivity.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onUpdate(String funcName) {

    }

    @Override
    public void onFailure(String reason) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(),"Unable to fetch the leaderboard at this time", Toast.LENGTH_LONG).show();
        }
        homeActivity.getProgressBar().setVisibility(View.GONE);
    }
}
