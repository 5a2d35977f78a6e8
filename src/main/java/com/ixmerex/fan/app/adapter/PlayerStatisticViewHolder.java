/*
 * Renders one position group of a player stat table: a team logo, a position title, a header row
 * of stat names, and for each player a name cell plus a row of stat values. bindModel clears the
 * three containers and inflates fresh cells. Names go into playerNames and values into playerStats
 * as parallel columns, which stay aligned because each player adds one name cell and one stat row
 * in the same pass. Every header and value cell gets a one-shot layout listener that hides it if
 * it would extend past the display's right edge.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.EventPlayerStats;
import com.ixmerex.fan.app.model.EventPlayerStatsHolder;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;

public class PlayerStatisticViewHolder extends RecyclerView.ViewHolder {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Left padding for indented player names, resolved to pixels once per holder.
     */
    private final int INDENT_PADDING;
    private LinearLayout statLabelContainer;
    /**
     * Right padding for every name cell, and left padding for names that are not indented.
     */
    private final int PlAYERNAME_PADDING;
    private LinearLayout playerStats;
    private LinearLayout playerNames;
    private ImageView teamLogo;
    private RobotoTextView statCategory;

    /**
     * The context must be an Activity, because bindModel casts it to read the display width.
     */
    PlayerStatisticViewHolder(View itemView, Context activityContext) {
        super(itemView);
        this.context = activityContext;
        this.inflater = LayoutInflater.from(activityContext);
        teamLogo = (ImageView) itemView.findViewById(R.id.leftLogo);
        statCategory = (RobotoTextView) itemView.findViewById(R.id.statCategory);
        statLabelContainer = (LinearLayout) itemView.findViewById(R.id.statLabelContainer);
        playerNames = (LinearLayout) itemView.findViewById(R.id.playerNames);
        playerStats = (LinearLayout) itemView.findViewById(R.id.playerStats);

        INDENT_PADDING = activityContext.getResources().getDimensionPixelOffset(R.dimen.margin_standard_and_half);
        PlAYERNAME_PADDING = activityContext.getResources().getDimensionPixelOffset(R.dimen.margin_three_quarter);
    }

    void bindModel(EventPlayerStatsHolder eventPlayerStatsHolder) {
        // Holders are recycled, so the previous binding's views are removed first; otherwise rows
        // from earlier groups would pile up.
        removeChildViews();

        boolean setBlueBackground = true;
        // get the width of the screen in pixels
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full display width in pixels, the limit each cell's right edge is tested against; it is
        // final so the listeners below can capture it.
        final int width = metrics.widthPixels;

        setLogo(eventPlayerStatsHolder);

        statCategory.setText(eventPlayerStatsHolder.getPositionName());

        LinearLayout statHeaderRow = (LinearLayout) inflater.inflate(R.layout.stat_row, statLabelContainer, false);
        // The cast assumes stat_row's background is a LevelListDrawable, and a null background
        // just skips the level change.
        LevelListDrawable back = (LevelListDrawable) statHeaderRow.getBackground();
        // sets the background of the position header to level 2 of the level list
        if (back != null)
            back.setLevel(2);
        // Header cells follow the iteration order of getStatNames().values() and value cells
        // follow getOrderedStats(), so columns line up only when both orders match.
        for (final String statName : eventPlayerStatsHolder.getStatNames().values()) {
            final View statNameCell = inflater.inflate(R.layout.stat_header, playerStats, false);

            ((TextView) statNameCell.findViewById(R.id.statHeader)).setText(statName);
            statHeaderRow.addView(statNameCell);

            // Setup a global layout listener to check the left and width of the statNameCell view, this will help determine if it will be
            // visible on the screen and if so set it's visibility to VISIBLE otherwise GONE.
            ViewTreeObserver vto = statNameCell.getViewTreeObserver();
            // The listener removes itself on its first call, so the check runs once per cell,
            // after layout has given the cell a position. For example, a cell at x 900 with width
            // 200 on a 1080-pixel display ends at 1100 and is set to GONE.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                              @Override
                                              public void onGlobalLayout() {
                                                  ViewTreeObserver obs = statNameCell.getViewTreeObserver();
                                                  obs.removeOnGlobalLayoutListener(this);
                                                  if (!statFitsInWindow(statNameCell, width)) {
                                                      statNameCell.setVisibility(View.GONE);
                                                  } else {
                                                      statNameCell.setVisibility(View.VISIBLE);
                                                  }
                                              }
                                          }
            );

        }
        statLabelContainer.addView(statHeaderRow);

        // iterate through the list of players and their stats
        for (EventPlayerStats playerStat : eventPlayerStatsHolder.getPlayerStats()) {
            // Inflated against playerNames only for layout params; the cell is attached explicitly
            // below in step with its stat row.
            View playerNameCellView = inflater.inflate(R.layout.stat_playername, playerNames, false);

            // sets the text of the player name to the players name with the indent if there is one

            RobotoTextView playerNameRobotoTextView = (RobotoTextView) playerNameCellView.findViewById(R.id.playerName);
            // Collects the name and then each stat value, space-separated, as the stat row's
            // content description; a player with stats 3 and 12 yields the name followed by "3 12
            // " with a trailing space.
            StringBuilder builder = new StringBuilder();
            playerNameRobotoTextView.setText(playerStat.getDisplayName());
            // Hidden from accessibility because the stat row's description already reads the name
            // out.
            playerNameRobotoTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            builder.append(playerStat.getDisplayName() + " ");

            if (playerStat.isIndented()) {
                playerNameRobotoTextView.setPadding(INDENT_PADDING, 0, PlAYERNAME_PADDING, 0);
            } else {
                playerNameRobotoTextView.setPadding(PlAYERNAME_PADDING, 0, PlAYERNAME_PADDING, 0);

            }
            // gets the player name cell view background and alternates its level using the level list shape file.
            LevelListDrawable playernameBackGround = (LevelListDrawable) playerNameCellView.getBackground();
            // setBlueBackground starts true, so the first player takes level 1, the second level
            // 2, and so on. The name cell and the stat row always share a level, so each player
            // reads as one band.
            if(setBlueBackground) {
                // set the player names background to level 1
                if (playernameBackGround != null) {
                    playernameBackGround.setLevel(1);
                }
            } else {
                // set the player names background to level 2
                if (playernameBackGround != null) {
                    playernameBackGround.setLevel(2);
                }
            }


            playerNames.addView(playerNameCellView);

            // fill in the stats for this position
            LinearLayout statRow = (LinearLayout) inflater.inflate(R.layout.stat_row, playerStats, false);

            // gets the stat row background and alternates its level using the level list shape file.
            LevelListDrawable statRowBackground = (LevelListDrawable) statRow.getBackground();

            if (setBlueBackground) {
                // set the stats background to level 1
                if (statRowBackground != null) {
                    statRowBackground.setLevel(1);
                }
            } else {
                // set the stats background to level 2
                if (statRowBackground != null) {
                    statRowBackground.setLevel(2);
                }
            }

            // iterate through the stat name values translated to stat values
            for (final String statValue : playerStat.getOrderedStats()) {
                View statValueCell = inflater.inflate(R.layout.stat, playerStats, false);
                ((TextView) statValueCell.findViewById(R.id.stat)).setText(statValue);
                statRow.addView(statValueCell);
                builder.append(statValue + " ");
                // Setup a global layout listener to check the left and width of the statValueCell view, this will help determine if it will be
                // visible on the screen and if so set it's visibility to VISIBLE otherwise GONE.
                ViewTreeObserver vto = statValueCell.getViewTreeObserver();
                // Uses the same width limit and rule as the header cells, so a header and a value
                // cell with the same x and width are hidden or shown together.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                  @Override
                                                  public void onGlobalLayout() {
                                                      ViewTreeObserver obs = statValueCell.getViewTreeObserver();
                                                      obs.removeOnGlobalLayoutListener(this);
                                                      if (!statFitsInWindow(statValueCell, width)) {
                                                          statValueCell.setVisibility(View.GONE);
                                                      } else {
                                                          statValueCell.setVisibility(View.VISIBLE);
                                                      }
                                                  }
                                              }
                );

            }

            playerStats.addView(statRow);

            // Toggle the blue background flag
            setBlueBackground = !setBlueBackground;
            // Set after every value is appended so the description covers the whole row.
            statRow.setContentDescription(builder.toString());
        }
    }

    /**
     * For the home team, the logo is loaded if present and logo_team_color is shown otherwise. For
     * the away team, the logo is loaded if present; otherwise logo_team_color is shown only when
     * getDefaultLogo() is positive, and in any other case teamLogo is left unchanged.
     */
    private void setLogo(EventPlayerStatsHolder eventPlayerStatsHolder) {
        if (eventPlayerStatsHolder.isHomeTeam()) {
            if (eventPlayerStatsHolder.getLogo() != null) {
                ImageUriLoaderFactory.configure()
                        .source(eventPlayerStatsHolder.getLogo())
                        .placeholder(eventPlayerStatsHolder.getDefaultLogo())
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(teamLogo);

            } else teamLogo.setImageResource(R.drawable.logo_team_color);
        } else if (eventPlayerStatsHolder.getLogo() != null) {
            ImageUriLoaderFactory.configure()
                    .source(eventPlayerStatsHolder.getLogo())
                    .placeholder(eventPlayerStatsHolder.getDefaultLogo())
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(teamLogo);
        } else if (eventPlayerStatsHolder.getDefaultLogo() > 0) {
            teamLogo.setImageResource(R.drawable.logo_team_color);
        }
    }

    private void removeChildViews() {
        playerNames.removeAllViews();
        playerStats.removeAllViews();
        statLabelContainer.removeAllViews();
    }

    /**
     * The right edge is the x position in the window plus the width, and a cell ending exactly at
     * the limit still fits. For example, x 880 plus width 200 equals 1080, which on a 1080-pixel
     * display returns true.
     */
    private boolean statFitsInWindow(View view, int currentWidth) {
        int[] location = { 0, 0 };
        view.getLocationInWindow(location);
        int total = location[0] + view.getWidth();
        return total <= currentWidth;
    }

}
