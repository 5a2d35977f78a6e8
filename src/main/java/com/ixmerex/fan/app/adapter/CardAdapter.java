/*
 * Shows a list of cards, each inflated from the given layout and held by a holder class built by
 * reflection. The adapter keeps its own copy of the cards; updateAdapter replaces that copy and
 * redraws everything. The compact flag reaches the holder twice: in the constructor, only when not
 * landscape, and unchanged in every bind.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of cards, each in the given layout and holder class. The holder class is built by
 * reflection with (View, boolean compact), so one adapter serves home, model and guide cards.
 */
public class CardAdapter<T extends BaseCardViewHolder> extends RecyclerView.Adapter<T> {

    private final BaseActivity activity;
    /**
     * A private list, so later changes to the caller's list do not show until updateAdapter is
     * called.
     */
    private final List<Card> cards = new ArrayList<>();
    private final int layoutRes;
    private final Class<T> holderClass;
    private final boolean landscape;
    private final boolean compact;

    public CardAdapter(BaseActivity activity, List<Card> cards, int layoutRes, Class<T> holderClass, boolean landscape, boolean compact) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.holderClass = holderClass;
        this.landscape = landscape;
        this.compact = compact;
        // A null list leaves the adapter empty rather than failing.
        if (cards != null) {
            this.cards.addAll(cards);
        }
    }

    /**
     * Replaces all cards and redraws every row. Null empties the list.
     */
    public void updateAdapter(List<Card> newCards) {
        cards.clear();
        if (newCards != null) {
            cards.addAll(newCards);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        try {
            // Compact only in portrait: compact true and landscape true gives false. The holder
            // needs a public (View, boolean) constructor, since getConstructor finds only public
            // ones.
            return holderClass.getConstructor(View.class, boolean.class).newInstance(view, compact && !landscape);
        } catch (ReflectiveOperationException e) {
            // A holder class without that constructor fails on the first row created, not when the
            // adapter is made.
            throw new IllegalStateException("Cannot create card holder " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // The holder's isEmtHomepageCard parameter gets the compact flag as given, even in
        // landscape.
        holder.bind(activity, cards.get(position), position, compact);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
