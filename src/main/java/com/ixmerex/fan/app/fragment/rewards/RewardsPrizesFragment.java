/*
 * Lists the prize inventory in a RecyclerView inside RewardsHomeActivity. Any locally cached
 * inventory is shown at once, and an AwsCallManager call named "rewards inventory" refreshes it
 * while the activity's progress bar is visible. When that call succeeds, the cache is read again
 * and given to the adapter. Success and failure both hide the progress bar.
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
import com.ixmerex.fan.app.adapter.rewards.RewardsProfilePrizesAdapter;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;

import java.util.ArrayList;

/**
 * Display for prize inventory in a Rewards Profile.
 */
public class RewardsPrizesFragment extends Fragment implements AwsCallManager.CallManagerCallback {
    /**
     * Created only when a refresh is requested; this fragment is the callback it reports to.
     */
    private AwsCallManager callManager;
    private RewardsProfilePrizesAdapter adapter;
    private ArrayList<RewardsInventory> data;
    private RewardsHomeActivity homeActivity;

    /**
     * Starts false and nothing in this class sets it, so the condition below requests the
     * inventory on every onViewCreated.
     */
    private boolean hitServerOnce = false;

    @BindView(R.id.rewards_prizes_recycler_view)    RecyclerView prizes;

    public static RewardsPrizesFragment newInstance() {
        return new RewardsPrizesFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_prizes, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        data = App.dataService().fetchRewardsInventory();

        homeActivity = (RewardsHomeActivity) getActivity();

        // The list's own size does not depend on its content, so adapter changes skip a full
        // layout pass of the RecyclerView.
        prizes.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        prizes.setLayoutManager(llm);

        // First load uses local data if available.
        adapter = new RewardsProfilePrizesAdapter(new ArrayList<RewardsInventory>());
        prizes.setAdapter(adapter);
        if (data == null || hitServerOnce == false) {
            callManager = new AwsCallManager(getActivity());
            callManager.addCall("rewards inventory");
            callManager.doCalls(this);
            homeActivity.getProgressBar().setVisibility(View.VISIBLE);
        }
        // A null cache leaves the list empty until onSuccess supplies data.
        if (data != null) {
            adapter.addItems(data);
        }

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_profile_inventory_tab_page);
    }

    @Override
    public void onSuccess() {
        // Reads the inventory from the local data service again, which the completed call is
        // expected to have updated.
        data = App.dataService().fetchRewardsInventory();
        adapter.addItems(data);
        homeActivity.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        // The toast is skipped when the fragment is no longer attached; the cached homeActivity is
        // still used to hide the progress bar.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Unable to fetch rewards inventory at this time.", Toast.LENGTH_LONG).show();
        }
        homeActivity.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onUpdate(String message) {
        // No in between operations to process here.
    }
}
