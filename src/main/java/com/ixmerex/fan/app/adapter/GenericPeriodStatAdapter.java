/*
 * Fills a period-by-period score table: the header row shows the two team logos, and each later
 * row shows a period label with the home and away scores. View creation, the item count and the
 * teamStatList and game fields are inherited from BasePeriodStatAdapter, so this class only binds.
 * Soccer games are drawn with the sides swapped in both the scores and the logos. A missing
 * score shows as a dash, and a missing image falls back through the team logo, the team sport icon
 * and a placeholder.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

import java.util.ArrayList;

public class GenericPeriodStatAdapter extends BasePeriodStatAdapter {

    public GenericPeriodStatAdapter(ArrayList<PeriodStat> statList, Game game, int itemCount) {
        super(statList, game, itemCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is expected to hold the header holder, and data rows start at position 1.
        if (holder instanceof PeriodStatHeaderViewHolder) {
            PeriodStatHeaderViewHolder headerHolder = (PeriodStatHeaderViewHolder) holder;
            setTeamLogos(headerHolder.homeTeamIcon, headerHolder.awayTeamIcon);
        } else if (holder instanceof PeriodStatViewHolder) {
            // The index is offset by one because the header takes position 0, so position 1 reads
            // the first stat in the list.
            final PeriodStat teamStat = teamStatList.get(position - 1);
            // A period without a display name is labelled by its order number; for example, order
            // 3 shows as "3".
            if (Strings.isNullOrEmpty(teamStat.realmGet$displayName())) {
                ((PeriodStatViewHolder) holder).period.setText(String.valueOf(teamStat.realmGet$order()));
                ((PeriodStatViewHolder) holder).period.setText(String.valueOf(teamStat.realmGet$order()));
            } else {
                ((PeriodStatViewHolder) holder).period.setText(teamStat.realmGet$displayName());
            }

            // Soccer puts the away score in the home column and the home score in the away column,
            // matching the home-icon swap in setTeamLogos.
            if (SportEnum.valueOf(game.getSport()).isSoccer()) {
                // A null score shows as a dash rather than the text "null".
                if (teamStat.realmGet$awayScore() == null) {
                    ((PeriodStatViewHolder) holder).homeTeamStat.setText("-");
                } else {
                    ((PeriodStatViewHolder) holder).homeTeamStat.setText(teamStat.realmGet$awayScore().toString());
                }
                if (teamStat.realmGet$homeScore() == null) {
                    ((PeriodStatViewHolder) holder).awayTeamStat.setText("-");
                } else {
                    ((PeriodStatViewHolder) holder).awayTeamStat.setText(teamStat.realmGet$homeScore().toString());
                }
            } else {
                if (teamStat.realmGet$homeScore() == null) {
                    ((PeriodStatViewHolder) holder).homeTeamStat.setText("-");
                } else {
                    ((PeriodStatViewHolder) holder).homeTeamStat.setText(teamStat.realmGet$homeScore().toString());
                }
                if (teamStat.realmGet$awayScore() == null) {
                    ((PeriodStatViewHolder) holder).awayTeamStat.setText("-");
                } else {
                    ((PeriodStatViewHolder) holder).awayTeamStat.setText(teamStat.realmGet$awayScore().toString());
                }
            }
        }
    }

    @Override
    public void setTeamLogos(ImageView homeTeamIconImageView, ImageView awayTeamIconImageView) {
        // Images attached to the game itself take priority. Team records are fetched only when the
        // game carries a team id, and they serve only as a fallback.
        Attachment homeTeamSportIconImage = game.getHomeTeamLogoImage();
        Attachment awayTeamImage = game.getAwayTeamLogoImage();
        Team homeTeam = null;
        if (game.getHomeTeamId() != null)
            homeTeam = App.dataService().fetchTeam(game.getHomeTeamId());
        Team awayTeam = null;
        if (game.getAwayTeamId() != null)
            awayTeam = App.dataService().fetchTeam(game.getAwayTeamId());

        // For soccer the left icon takes the away team's attachment and team record, keeping that
        // logo in line with the swapped score columns.
        if (SportEnum.valueOf(game.getSport()).isSoccer()) {
            homeTeamSportIconImage = game.getAwayTeamLogoImage();
            awayTeamImage = game.getHomeTeamLogoImage();

            Team swappedTeam = homeTeam;
            homeTeam = awayTeam;
            awayTeam = swappedTeam;
        }

        // The home icon falls back in this order: the game attachment, then the team's logo, then
        // its sport icon, then the bundled placeholder drawable. The placeholder also shows while
        // a remote team image loads.
        if (homeTeamSportIconImage != null) {
            ImageUriLoaderFactory.configure()
                    .source(homeTeamSportIconImage)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(homeTeamIconImageView);
        } else if (homeTeam != null) {
            homeTeamIconImageView.setVisibility(View.VISIBLE);

            if (homeTeam != null && homeTeam.getLogoImage() != null) {
                // Clears any color filter on the view so the loaded team image appears untinted.
                homeTeamIconImageView.setColorFilter(null);
                ImageUriLoaderFactory.configure()
                        .source(homeTeam.getLogoImage())
                        .placeholder(R.drawable.logo_special_event)
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(homeTeamIconImageView);
            } else if (homeTeam != null && homeTeam.getSportIconImage() != null) {
                homeTeamIconImageView.setColorFilter(null);
                ImageUriLoaderFactory.configure()
                        .source(homeTeam.getSportIconImage())
                        .placeholder(R.drawable.logo_special_event)
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(homeTeamIconImageView);
            } else
                homeTeamIconImageView.setImageResource(R.drawable.logo_special_event);
        } else {
            // With neither an attachment nor a fetched team, the placeholder is set directly.
            homeTeamIconImageView.setImageResource(R.drawable.logo_special_event);
        }

        // The away icon follows the same fallback order. When there is no attachment and the game
        // has no id for the team shown there, nothing is set on the away view.
        if (awayTeamImage != null) {
            ImageUriLoaderFactory.configure()
                    .source(awayTeamImage)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(awayTeamIconImageView);
        } else {
            String awayTeamId = SportEnum.valueOf(game.getSport()).isSoccer() ? game.getHomeTeamId() : game.getAwayTeamId();
            if (awayTeamId != null) {
                awayTeamIconImageView.setVisibility(View.VISIBLE);

                if (awayTeam != null && awayTeam.getLogoImage() != null) {
                    awayTeamIconImageView.setColorFilter(null);
                    ImageUriLoaderFactory.configure()
                            .source(awayTeam.getLogoImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(awayTeamIconImageView);
                } else if (awayTeam != null && awayTeam.getSportIconImage() != null) {
                    awayTeamIconImageView.setColorFilter(null);
                    ImageUriLoaderFactory.configure()
                            .source(awayTeam.getSportIconImage())
                            .placeholder(R.drawable.logo_special_event)
                            .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                            .load(awayTeamIconImageView);
                } else
                    awayTeamIconImageView.setImageResource(R.drawable.logo_special_event);
            }
        }
    }
}
