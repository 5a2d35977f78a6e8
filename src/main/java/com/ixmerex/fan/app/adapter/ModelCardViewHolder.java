package com.ixmerex.fan.app.adapter;

import android.view.View;

/** A card that stands for one stored record (a team, a place); a tap opens its view type. */
public class ModelCardViewHolder extends HomeCardViewHolder {

    public ModelCardViewHolder(View itemView, boolean makeCompact) {
        super(itemView, makeCompact);
    }
}
