package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

/**
 * A game's score by period, one column each, in the given column layout: first a header column
 * with the two teams' logos, then one column per period. Subclasses fill the columns.
 */
public abstract class BasePeriodStatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PERIOD = 1;

    protected final ArrayList<PeriodStat> teamStatList;
    protected final Game game;
    private final int layoutRes;

    public BasePeriodStatAdapter(ArrayList<PeriodStat> statList, Game game, int layoutRes) {
        this.teamStatList = statList;
        this.game = game;
        this.layoutRes = layoutRes;
    }

    /** Puts the two teams' logos in the header column. */
    public abstract void setTeamLogos(ImageView homeTeamIconImageView, ImageView awayTeamIconImageView);

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_PERIOD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return viewType == TYPE_HEADER ? new PeriodStatHeaderViewHolder(view) : new PeriodStatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return teamStatList == null || teamStatList.isEmpty() ? 0 : teamStatList.size() + 1;
    }
}
