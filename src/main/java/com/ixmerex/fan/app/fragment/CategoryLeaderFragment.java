/*
 * Builds a category leader card from three string arguments that newInstance stores: the player
 * id, the category label and the leader's value. onCreateView binds the views with ButterKnife,
 * writes the heading, then looks the player up through the app's data service. Only when a player
 * is found are the headshot, name, number, class and position line and hometown filled and the tap
 * handler set. A tap logs the event and opens RosterDetailActivity for the player, from the
 * context given to setContext or else from the hosting activity.
 */
package com.ixmerex.fan.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

/**
 * A team's leader in one statistic category: the category and the leader's value as the heading,
 * then the player (headshot, name, number, class and position, hometown). A tap opens the player.
 */
public class CategoryLeaderFragment extends Fragment {

    private static final String PLAYER_ID = "playerId";
    private static final String LABEL = "label";
    private static final String VALUE = "value";

    @BindView(R.id.headshot) ImageView headshot;
    @BindView(R.id.first_name) RobotoTextView firstName;
    @BindView(R.id.last_name) RobotoTextView lastName;
    @BindView(R.id.player_number) RobotoTextView playerNumber;
    @BindView(R.id.demographic) RobotoTextView demographic;
    @BindView(R.id.home_town) RobotoTextView homeTown;
    @BindView(R.id.categoryLeaderHeader) RobotoTextView categoryLeaderHeader;

    /**
     * Stays null unless setContext is called; the click handler then falls back to getActivity().
     */
    private Context context;

    /**
     * The values travel in the fragment's argument Bundle, so they are restored along with the
     * fragment when the system recreates it.
     */
    public static CategoryLeaderFragment newInstance(String playerId, String label, String value) {
        CategoryLeaderFragment fragment = new CategoryLeaderFragment();
        Bundle args = new Bundle();
        args.putString(PLAYER_ID, playerId);
        args.putString(LABEL, label);
        args.putString(VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    /** The context the player screen is opened from. */
    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_leader, container, false);
        ButterKnife.bind(this, view);
        final String playerId = getArguments().getString(PLAYER_ID);
        // The label and value are joined by two spaces, and a null value becomes empty: label
        // "Points" with value "24" gives "Points  24", and with no value it gives "Points  ".
        categoryLeaderHeader.setText(getArguments().getString(LABEL) + "  " + Strings.nullToEmpty(getArguments().getString(VALUE)));

        final Player player = App.dataService().fetchPlayer(playerId);
        // With no stored player for the id, the views keep their layout defaults and the card gets
        // no click listener.
        if (player != null) {
            ImageUriLoaderFactory.configure().source(player.getImage()).placeholder(R.drawable.logo_team_color)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE).load(headshot);
            firstName.setText(player.getFirstName());
            lastName.setText(player.getLastName());
            // A number "12" shows as "#12"; a null or empty number leaves the field blank.
            playerNumber.setText(Strings.isNullOrEmpty(player.getNumber()) ? "" : "#" + player.getNumber());
            StringBuilder demographicLabel = new StringBuilder(Strings.nullToEmpty(player.getGraduatingClass()));
            if (!Strings.isNullOrEmpty(player.getPosition())) {
                // The separator appears only when a class comes before the position: "Junior" and
                // "Guard" give "Junior - Guard", no class gives "Guard", and no position gives
                // "Junior".
                demographicLabel.append(demographicLabel.length() > 0 ? " - " : "").append(player.getPosition());
            }
            demographic.setText(demographicLabel);
            homeTown.setText(player.getHometown());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoteLogger.logCategoryLeaderTap(playerId, player.getName());
                    Context from = context != null ? context : getActivity();
                    Intent intent = new Intent(from, RosterDetailActivity.class);
                    // The extras name the kind of detail, "player", and the id the detail screen
                    // is opened for.
                    intent.putExtra("detail_type", "player");
                    intent.putExtra("detail_id", playerId);
                    from.startActivity(intent);
                }
            });
        }
        return view;
    }
}
