/*
 * Shows the user's rewards history: a list of credit and debit transactions and an available/total
 * points summary. On view creation it sets up the list with an empty adapter, derives the points
 * from the account's credit and debit totals, and appends stored transactions to the adapter. It
 * then writes the summary text. A tap on any of the three check-in views adds 50 points to both
 * counters locally and appends a matching credit entry, but only to the adapter.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.adapter.rewards.RewardsProfileHistoryAdapter;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.ixmerex.fan.service.RemoteLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RewardsHistoryFragment extends Fragment {
    @BindView(R.id.rewards_game_time)
    RobotoTextView gameTime;
    @BindView(R.id.rewards_history_list)
    RecyclerView historyList;
    @BindView(R.id.rewards_history_points_summary)
    RobotoTextView pointsSummary;

    /**
     * Starts empty; this class only ever adds items to it.
     */
    private RewardsProfileHistoryAdapter adapter;

    // Points
    private int availablePoints = 0;
    /**
     * Both counters are overwritten by updateTransactions and incremented by checkInButton; only
     * updateAvailablePoints puts them on screen.
     */
    private int totalPoints = 0;

    // Transaction History
    private ArrayList<RewardsCreditDebit> transactions;

    public static RewardsHistoryFragment newInstance() {
        return new RewardsHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_history, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setBackgroundColor(getResources().getColor(R.color.general_bg));
        gameTime.setText("[game/event tytle] 00/00/00 - 0:00 am");
        adapter = new RewardsProfileHistoryAdapter(getActivity(), new ArrayList<>());
        historyList.setAdapter(adapter);

        // Also fetched inside updateTransactions, which overwrites this field.
        transactions = App.dataService().fetchRewardsTransactions();
        // updateTransactions must run before updateAvailablePoints, because it computes the
        // counters that the summary shows.
        updateTransactions();
        updateAvailablePoints();

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_profile_history_tab_page);
    }

    @OnClick({R.id.rewards_check_in, R.id.rewards_check_in_icon, R.id.rewards_check_in_text})
    public void checkInButton() {
        // Example: with 300 available out of 500 total, one tap shows 350/550. The counters change
        // only locally until updateTransactions next recomputes them from the account.
        totalPoints += 50;
        availablePoints += 50;
        updateAvailablePoints();

        Calendar cal = Calendar.getInstance();
        RewardsCreditDebit creditDebit = new RewardsCreditDebit();
        creditDebit.setPoints(50);
        // The type is set twice; the later REWARDS_CREDIT value is the one the adapter receives.
        creditDebit.setType("Test Button Pressed");

        Relationship relationship = new Relationship();
        // The entry's source title is the current local time as given by Date.toString().
        relationship.setTitle(cal.getTime().toString());
        creditDebit.setPointsSource(relationship);
        creditDebit.setType("REWARDS_CREDIT");
        adapter.addItem(creditDebit);
    }

    private void updateAvailablePoints() {
        // Set as comma-delimited String
        String available, total;
        // Groups thousands with commas; for example, 1250 available and 3000 total show as
        // 1,250/3,000.
        DecimalFormat df = new DecimalFormat("#,###,###");
        available = df.format(this.availablePoints);
        total = df.format(this.totalPoints);
        pointsSummary.setText(available + "/" + total);
    }

    /**
     * Recomputes the counters but does not refresh the summary text itself. Transactions are
     * appended with addItems, so a repeat call adds the fetched list on top of what the adapter
     * already holds.
     */
    public void updateTransactions() {
        AccountProfile account = App.dataService().fetchAccountData();
        availablePoints = 0;
        totalPoints = 0;

        int credits = 0, debits = 0;
        // A missing account or a null total counts as 0, so no account gives 0/0.
        if (account != null) {
            if (account.getTotalCreditPoints() != null) {
                credits = account.getTotalCreditPoints();
            }
            if (account.getTotalDebitPoints() != null) {
                debits = account.getTotalDebitPoints();
            }
        }
        // Example: 500 credit and 200 debit points give 300 available out of 500 total.
        availablePoints = credits - debits;
        totalPoints = credits;

        transactions = App.dataService().fetchRewardsTransactions();

        // Populate transaction history with new transactions
        if (transactions != null) {
            adapter.addItems(transactions);
            adapter.notifyDataSetChanged();
        }
    }
}
