/*
 * Fills a team screen's title area and win-loss record. setupTitleInfo does nothing for a null
 * team. Otherwise it loads the team picture over a placeholder for its sport and sets the name.
 * The sport icon is loaded CENTER_INSIDE, or shows the special-event logo when the team has no
 * icon. setupWinLossRecord tallies the results of the games in the team's schedule. It hides the
 * record view when there are none, and formats the counts with or without ties.
 */
package com.ixmerex.fan.app.utils.team;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;

/** The title area of a team's screens: picture, name and sport icon, and the season's win-loss record. */
public final class TeamActivityUtils {

    private TeamActivityUtils() {
    }

    public static void setupTitleInfo(Team team, ImageView titleImage, TextView teamName, ImageView sportIcon) {
        if (team == null) {
            return;
        }
        // The placeholder drawable is the background of the team's sport, shown until the picture
        // loads or when it fails.
        ImageUriLoaderFactory.configure().source(team.getImage()).placeholder(SportEnum.getSport(team.getSport()).getDrawableBackground())
                .load(titleImage);
        teamName.setText(ModelUtil.valueOf(team.getName()));
        if (team.getSportIconImage() != null) {
            ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.logo_special_event)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE).load(sportIcon);
        } else {
            sportIcon.setImageResource(R.drawable.logo_special_event);
        }
    }

    /**
     * The team's record from its finished games ("7-3", or "7-3-1" in sports with ties); hidden
     * while the team has played none.
     */
    public static void setupWinLossRecord(Context context, Team team, TextView record) {
        int wins = 0;
        int losses = 0;
        int ties = 0;
        if (team != null) {
            for (Event event : App.dataService().fetchScheduleByTeamId(team.getId())) {
                // Events that are not games, and games whose result is not W, L or T in any letter
                // case, add nothing.
                String result = event instanceof Game ? ((Game) event).getWinLossTie() : null;
                if ("W".equalsIgnoreCase(result)) {
                    wins++;
                } else if ("L".equalsIgnoreCase(result)) {
                    losses++;
                } else if ("T".equalsIgnoreCase(result)) {
                    ties++;
                }
            }
        }
        // A null team also ends here with all counts at zero, so the team.getSport call below is
        // never reached with null.
        if (wins + losses + ties == 0) {
            record.setVisibility(View.GONE);
            return;
        }
        // For example, 7 wins, 3 losses and no ties give "7-3". In a sport where hasTies is true
        // they give "7-3-0". Any tie always shows the third number.
        boolean showTies = ties > 0 || SportEnum.getSport(team.getSport()).hasTies();
        record.setText(showTies ? wins + "-" + losses + "-" + ties : wins + "-" + losses);
        record.setVisibility(View.VISIBLE);
    }
}
