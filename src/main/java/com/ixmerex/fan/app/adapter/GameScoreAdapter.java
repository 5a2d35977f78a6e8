/*
 * Lists period statistics in a RecyclerView, creating one column view for each entry in the list
 * given to the constructor.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

public class GameScoreAdapter extends RecyclerView.Adapter<PeriodStatViewHolder>{

    private ArrayList<PeriodStat> gameScoreList = new ArrayList<>();

    public GameScoreAdapter(ArrayList<PeriodStat> data) {
        // Replaces the default empty list; the item count follows whatever list the caller passes
        // in.
        this.gameScoreList = data;
    }

    @Override
    public PeriodStatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.column_game_score,parent, false);

        return new PeriodStatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeriodStatViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return gameScoreList.size();
    }


}
