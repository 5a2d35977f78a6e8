/*
 * Holds the views of one roster row and fills them from a Player, a Coach or a Team, depending on
 * which bind overload the adapter calls. The player and coach binds choose a headshot source,
 * build the text lines, and set or clear a click listener that opens RosterDetailActivity with a
 * detail_type and detail_id extra. The team bind fills the header views through TeamActivityUtils.
 * Each bind resets the state it touches, because RecyclerView reuses one holder for different
 * rows.
 */
package com.ixmerex.fan.app.adapter.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.utils.team.TeamActivityUtils;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

public class RosterListViewHolder extends RecyclerView.ViewHolder {

    /**
     * View type codes returned by the adapters' getItemViewType and read by
     * RosterListAdapter.onCreateViewHolder to pick a layout.
     */
    public static final int NON_INTERACTIVE = 1;
    public static final int INTERACTIVE = 2;
    public static final int IMAGE_HEADER = 0;

    @BindView(R.id.headshot)
    ImageView headshot;
    @BindView(R.id.first_name)
    RobotoTextView firstName;
    @BindView(R.id.last_name)
    RobotoTextView lastName;
    @BindView(R.id.player_number)
    RobotoTextView playerNumber;
    @BindView(R.id.demographic)
    RobotoTextView demographic;
    @BindView(R.id.home_town)
    RobotoTextView homeTown;
    @BindView(R.id.titleImage)
    ImageView titleImage;
    @BindView(R.id.team_name)
    RobotoTextView teamName;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.titleWinLossRecord)
    RobotoTextView titleWinLossRecord;

    private View itemView;
    /**
     * Used for string lookups and to start the detail screen; it must be an Activity, because the
     * click handlers cast it to one.
     */
    private Context context;

    public RosterListViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        // Fills the annotated view fields from the inflated row; it must run before any bind call.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Player player) {
        // When both images exist, the card image wins. Otherwise whichever image is present is
        // used, and with neither the team logo drawable is set directly.
        if (player.getImage() != null && player.getCardImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(player.getCardImage())
                    .placeholder(R.drawable.logo_team_color)
                    .load(headshot);
        }
        else {
            if (player.getImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(player.getImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else if (player.getCardImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(player.getCardImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else {
                // Setting the drawable explicitly replaces any image left over from a recycled
                // row.
                headshot.setImageResource(R.drawable.logo_team_color);
            }
        }


        firstName.setText(player.getFirstName());
        lastName.setText(player.getLastName());
        // Sets empty text rather than leaving the field untouched, so a recycled row does not show
        // another player's number.
        if (!Strings.isNullOrEmpty(player.getNumber())) {
            playerNumber.setText("#" + player.getNumber());
        } else {
            playerNumber.setText("");
        }

        // Tracks whether a separator is needed before the next piece, so missing fields never
        // leave a leading or doubled dash.
        boolean hasElement = false;

        StringBuilder demographicBuilder = new StringBuilder();
        if (!Strings.isNullOrEmpty(player.getGraduatingClass())) {
            demographicBuilder.append(player.getGraduatingClass());
            hasElement = true;
        }
        if(!Strings.isNullOrEmpty(player.getPosition())) {
            if(hasElement) {
                demographicBuilder.append(" - ");
            }
            demographicBuilder.append(player.getPosition());
            hasElement = true;
        }
        if(!Strings.isNullOrEmpty(player.getHeight())) {
            if(hasElement) {
                demographicBuilder.append(" - ");
            }
            demographicBuilder.append(formatHeight(player.getHeight()));
            hasElement = true;
        }
        // Weight is joined with a space instead of a dash and followed by the localized pounds
        // suffix. For example, class Sr, position G, height 6-2 and weight 180 give Sr - G - 6'2"
        // 180 plus that suffix.
        if(!Strings.isNullOrEmpty(player.getWeight())) {
            if(hasElement) {
                demographicBuilder.append(" ");
            }
            demographicBuilder.append(player.getWeight());
            demographicBuilder.append(context.getString(R.string.lbs));
        }
        demographic.setText(demographicBuilder.toString());
        homeTown.setText(player.getHometown());

        // A player is clickable only with a non-empty formatted summary or at least one season
        // stat. This mirrors TeamPlayerAdapter.getItemViewType, which picks the interactive layout
        // under the same condition. The null listener removes one left by an earlier binding.
        if (Strings.isNullOrEmpty(player.getFormattedSummary()) && (player.getSeasonStatMap() == null || player.getSeasonStatMap().size() <= 0)) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(v -> {
                // The cast throws ClassCastException if the holder was built with a non-Activity
                // context.
                TeamActivity.hideSoftKeyboard((Activity) context);
                Intent intent = new Intent(context, RosterDetailActivity.class);
                intent.putExtra("detail_type", "player");
                intent.putExtra("detail_id", player.getId());
                context.startActivity(intent);
            });
        }
    }

    public void bind(Coach coach) {
        if (coach.getImage() != null && coach.getCardImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(coach.getCardImage())
                    .placeholder(R.drawable.logo_team_color)
                    .load(headshot);
        }
        else {
            if (coach.getImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(coach.getImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else if (coach.getCardImage() != null) {
                ImageUriLoaderFactory.configure()
                        .source(coach.getCardImage())
                        .placeholder(R.drawable.logo_team_color)
                        .load(headshot);
            } else {
                headshot.setImageResource(R.drawable.logo_team_color);
            }
        }

        firstName.setText(coach.getFirstName());
        lastName.setText(coach.getLastName());
        // A coach's title fills the demographic line and the hometown is blanked, since these
        // views are shared with player rows.
        demographic.setText(coach.getTitle());
        homeTown.setText("");

        // With a description, the player-number view is reused as a visible "more" label styled as
        // body text, and the row opens the coach detail. Without one, the label is hidden and any
        // old listener is cleared.
        if (!Strings.isNullOrEmpty(coach.getFormattedDescription())) {
            playerNumber.setVisibility(View.VISIBLE);
            playerNumber.setText(context.getString(R.string.more));
            playerNumber.setTextAppearance(context, R.style.global_body_text);
            itemView.setOnClickListener(v -> {
                TeamActivity.hideSoftKeyboard((Activity) context);
                Intent intent = new Intent(context, RosterDetailActivity.class);
                intent.putExtra("detail_type", "coach");
                intent.putExtra("detail_id", coach.getId());
                context.startActivity(intent);
            });
        } else {
            playerNumber.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }

    /**
     * Only the header views are filled; TeamStaffAdapter calls this for position 0, whose type
     * selects the image header layout.
     */
    public void bind(Team team) {
        TeamActivityUtils.setupTitleInfo(team, titleImage, teamName, sportIcon);
        TeamActivityUtils.setupWinLossRecord(context, team, titleWinLossRecord);
    }

    /**
     * Turns feet and inches written with a dash into foot and inch marks, so 6-2 becomes 6'2".
     * Text without a dash, such as 74, is returned unchanged.
     */
    private String formatHeight(String height) {
        if(height.contains("-")) {
            StringBuilder builder = new StringBuilder();
            builder.append(height.replace("-", "'"));
            builder.append("\"");
            return builder.toString();
        } else {
            return height;
        }
    }
}
