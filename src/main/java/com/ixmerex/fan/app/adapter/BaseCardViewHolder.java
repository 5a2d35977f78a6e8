package com.ixmerex.fan.app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;
import com.squareup.picasso.Picasso;

/** A card of a card list; subclasses draw the card and decide where a tap leads. */
public abstract class BaseCardViewHolder extends RecyclerView.ViewHolder {

    private static final long MIN_CLICK_INTERVAL_MS = 500;

    private long lastClickTime;

    public BaseCardViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(BaseActivity activity, Card card, int position, boolean isEmtHomepageCard);

    /** True for a tap that follows the last accepted one by under half a second. */
    protected boolean clickTooSoon() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Stops a pending load into a reused image view and clears the image it showed before. */
    protected void invalidateImageView(ImageView imageView) {
        Picasso.get().cancelRequest(imageView);
        imageView.setImageDrawable(null);
        imageView.setTag(null);
    }
}
