/*
 * Shows a one-row list for the account state and lets the user swipe that row left to change it.
 * When signed in, the row holds a title and the email joined by a comma, and a swipe asks to
 * unlink; confirming resets the row and logs out. When signed out, a swipe opens sign-in and
 * registers a handler that refreshes the row afterwards. Whenever the action leaves the row in
 * place, notifyItemChanged redraws it so it does not stay swiped off.
 */
package com.belrelia.sdk.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.adapters.LinkedAccountsAdapter;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;

import java.util.ArrayList;

public class LinkedAccountsActivity extends BaseActivity {
    /**
     * Adapter position that swipes ignore; a swipe at any other position triggers unlink or
     * sign-in.
     */
    private static final int SWIPE_TO_LEFT_POSITION = 1;

    private RecyclerView linkedAccountsList;
    private ArrayList<String> values;
    private LinkedAccountsAdapter linkedAccountAdapter;
    /**
     * Set on every swipe and every draw, and read later by the cancel button to restore that row.
     */
    private int currentItemPosition = 0;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackPageView("linked accounts page");
        setContentView(R.layout.activity_linked_accounts);
        setUpListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_linked_accounts, menu);
        return true;
    }

    private void setUpListView() {
        linkedAccountsList = findViewById(android.R.id.list);
        values = new ArrayList<>();
        if(UserPreference.getInstance().isUserLoggedIn()){
            values.add(getResources().getString(R.string.title_row_my_accounts) + "," + UserPreference.getInstance().getEmail());
        } else {
            values.add(getResources().getString(R.string.title_row_linked_account));
        }
        linkedAccountsList.setLayoutManager(new LinearLayoutManager(this));
        linkedAccountAdapter = new LinkedAccountsAdapter(this, values);
        linkedAccountsList.setAdapter(linkedAccountAdapter);

        // No drag directions and left swipe only; onMove returns false, so rows cannot be
        // reordered.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                currentItemPosition = viewHolder.getAdapterPosition();
                //neglect if user swipes the last linked Account
                if(currentItemPosition != SWIPE_TO_LEFT_POSITION){
                    if(UserPreference.getInstance().isUserLoggedIn()){
                        unlinkAccount();
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from this activity.
                        Intent signInIntent = SignInActivity.createIntent(getApplicationContext(),true);
                        signInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The handler is set on SignInActivity before sign-in starts. It replaces
                        // the single row with the signed-in title and email and refreshes the
                        // list.
                        SignInActivity.setLinkedAccountHandler(new LinkedAccountHandler() {
                            @Override
                            public void refreshListData() {
                                values.clear();
                                values.add(getApplicationContext().getResources().getString(R.string.title_row_my_accounts) + "," + UserPreference.getInstance().getEmail());
                                linkedAccountAdapter.notifyDataSetChanged();
                            }
                        });
                        // Resets the swiped row so it slides back instead of staying swiped off
                        // while sign-in runs.
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                        getApplicationContext().startActivity(signInIntent);
                    }
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                currentItemPosition = viewHolder.getAdapterPosition();
                // Custom drawing happens only while signed in, during a swipe and away from the
                // ignored position. super.onChildDraw, whose default moves the row with the
                // finger, is also called only in that case.
                if(UserPreference.getInstance().isUserLoggedIn() && actionState== ItemTouchHelper.ACTION_STATE_SWIPE && currentItemPosition != SWIPE_TO_LEFT_POSITION) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    p.setColor(getResources().getColor(android.R.color.holo_red_light));
                    Bitmap icon;
                    icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_remove_circle_white_24dp);
                    // Centres the icon vertically using integer division, e.g. a 144 px row and a
                    // 48 px icon give 72 - 24 = 48 px from the row's top.
                    float verticalMiddle = itemView.getHeight() / 2 - icon.getHeight() / 2;
                    float edgePadding = icon.getWidth();
                    // The red background runs from the right edge back by dX, which is negative
                    // for a left swipe. The icon sits its own width plus a fixed 96 px in from the
                    // right edge.
                    c.drawRect(itemView.getRight()+dX, itemView.getTop(),
                            itemView.getRight(), itemView.getBottom(), p);
                    c.drawBitmap(icon, itemView.getRight() - edgePadding - 96,
                            itemView.getTop() + verticalMiddle, null);
                    super.onChildDraw(c,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive);
                }
            }
        };

        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(linkedAccountsList);
    }

    /**
     * Confirms unlinking. Confirming swaps the row to the signed-out title before logging out, and
     * cancelling redraws the swiped row at the stored position. The dialog cannot be dismissed
     * without choosing a button.
     */
    public void unlinkAccount(){
        new AlertDialog.Builder(this)
        .setTitle(getResources().getString(R.string.title_unlink_account_alert))
        .setCancelable(false)
        .setMessage(getResources().getString(R.string.title_unlink_account_message) + UserPreference.getInstance().getEmail())
        .setPositiveButton(
                getResources().getString(R.string.title_unlink_account_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "unlink_account");
                        values.clear();
                        values.add(getResources().getString(R.string.title_row_linked_account));
                        linkedAccountAdapter.notifyDataSetChanged();
                        AXSLoginManager.getInstance().logout();
                    }
                })
                .setNegativeButton(
                getResources().getString(R.string.button_title_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                    }
                })
        .setIcon(R.drawable.ic_account_circle_black_24dp)
        .show();
    }
}
