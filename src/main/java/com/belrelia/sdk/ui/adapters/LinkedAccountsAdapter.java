/*
 * Backs a RecyclerView of linked-account rows, each row drawn from one "name,email" string, plus a
 * footer row that exists only while the user is logged in. Login state from the UserPreference
 * singleton is read separately in getItemCount, onCreateViewHolder, onBindViewHolder and the row
 * click. Each of these must agree on it for the footer slot and the email visibility to line up.
 * Tapping a row while logged out opens sign-in and registers a handler that rewrites the shared
 * values list once sign-in refreshes it.
 */
package com.belrelia.sdk.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.AccountInfoActivity;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;

import java.util.ArrayList;

public class LinkedAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Non-zero so it differs from the 0 that the base getItemViewType returns for every ordinary
     * row.
     */
    private static final int FOOTER_VIEW = 1;

    private final ArrayList<String> values;
    private final Context context;

    // Provide a suitable constructor (depends on the kind of dataset)
    public LinkedAccountsAdapter(Context activity, ArrayList<String> values) {

        this.values = values;
        this.context = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        View linkedAccountsRow;

        // The footer layout is inflated only when logged in. A FOOTER_VIEW request while logged
        // out gets a normal row instead.
        if (viewType == FOOTER_VIEW && UserPreference.getInstance().isUserLoggedIn()) {
            //Inflating footer view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.linked_account_footer, parent, false);
            vh = new CustomFooterViewHolder(v);
        } else {
            //Inflating recycle view item layout
            linkedAccountsRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_row, parent, false);
            vh = new CustomViewHolder(linkedAccountsRow);
        }

        return vh;
    }

    // Replace the contents of the view with that element
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CustomViewHolder) {

            final CustomViewHolder accountsHolder = (CustomViewHolder) holder;

            // Each row is stored as "name,email"
            String label = values.get(position);
            // Entry "A,B" gives name A and email B. Entry "A" gives name A and an empty email.
            String[] parts = label.split(",");

            accountsHolder.accountName.setText(parts.length > 0 ? parts[0] : "");
            accountsHolder.accountEmail.setText(parts.length > 1 ? parts[1] : "");

            // Visibility is set in both branches because recycled holders keep whatever state
            // their previous binding left.
            if (!UserPreference.getInstance().isUserLoggedIn()) {
                accountsHolder.accountEmail.setVisibility(View.GONE);
            } else {
                accountsHolder.accountEmail.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof CustomFooterViewHolder) {
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        int ret = values != null ? values.size() : 0;

        // One extra slot for the footer. For example, 2 accounts while logged in gives a count of
        // 3, and position 2 becomes the footer.
        if (UserPreference.getInstance().isUserLoggedIn())
            ret++;

        return ret;
    }

    @Override
    public int getItemViewType(int position) {

        // The slot just past the last account is the footer position added by getItemCount.
        if (position == values.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * RecyclerView custom ViewHolder
     */
    public class CustomViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        protected TextView accountName;
        protected TextView accountEmail;

        public CustomViewHolder(View itemView) {

            super(itemView);
            itemView.setBackgroundColor(Color.WHITE);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);

            accountName = (TextView) itemView.findViewById(R.id.account_name);
            accountEmail = (TextView) itemView.findViewById(R.id.account_email);
        }

        @Override
        public void onClick(View v) {

            // Logged-in users go to account details. Otherwise sign-in is launched with a callback
            // that refreshes this list.
            if (UserPreference.getInstance().isUserLoggedIn()) {

                AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "account_info");
                Intent intent = new Intent(context, AccountInfoActivity.class);
                context.startActivity(intent);

            } else {

                Intent intent = SignInActivity.createIntent(context, true);

                // The handler is registered statically on SignInActivity before the activity
                // starts, so it is in place before sign-in can call it.
                SignInActivity.setLinkedAccountHandler(new LinkedAccountHandler() {
                    @Override
                    public void refreshListData() {
                        // After the refresh the list holds exactly one entry, built from a string
                        // resource and the stored email in the same "name,email" form that
                        // onBindViewHolder splits.
                        values.clear();
                        String account = context.getResources().getString(R.string.title_row_my_accounts);
                        String email = UserPreference.getInstance().getEmail();
                        values.add(account+","+email);
                        // Shows this holder's email at once. The rebind triggered below sets it
                        // again from the login state.
                        accountEmail.setVisibility(View.VISIBLE);
                        // Redraws every row and also lets getItemCount add the footer slot if the
                        // user is now logged in.
                        notifyDataSetChanged();
                    }
                });

                context.startActivity(intent);
            }
        }
    }

    /**
     * RecyclerView custom footer ViewHolder
     */
    public class CustomFooterViewHolder
            extends RecyclerView.ViewHolder {

        public CustomFooterViewHolder(View itemView) {

            super(itemView);
        }
    }
}
