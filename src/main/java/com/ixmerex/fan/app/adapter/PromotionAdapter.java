/*
 * Shows promotion cards in a RecyclerView and routes a tap to the right destination. Each bound
 * row stores its Promotion as the item view's tag. The click listener reads it back, logs the tap
 * with the screen given at construction, and then opens a deep link, an internal web view or the
 * promotion content screen. The first promotion's id is remembered for matchesFirstPromo, and one
 * lastClickTime shared by all rows throttles taps.
 */
package com.ixmerex.fan.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.PromotionContentActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.collect.Lists;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {

    private List<Promotion> list = Lists.newArrayList();
    private BaseActivity activity;
    private RemoteLogger.Screen screen;
    private String currentPromoId;
    /**
     * Starts at construction time, so taps within 500 ms of the adapter being created are ignored
     * as well.
     */
    private long lastClickTime =  System.currentTimeMillis();

    public PromotionAdapter(List<Promotion> list, BaseActivity activity, RemoteLogger.Screen screen) {
        this.list = list;
        this.activity = activity;
        this.screen = screen;
        setCurrentPromoId();
    }

    /**
     * A null or empty list leaves currentPromoId unchanged, so it keeps the id from an earlier
     * list or stays null.
     */
    private void setCurrentPromoId(){
        if(list != null && list.size() > 0) {
            currentPromoId = list.get(0).getId();
        }
    }

    public void updateAdapter(List<Promotion> list) {
        this.list = list;
        setCurrentPromoId();
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    public boolean matchesFirstPromo(String promoId) {
        // TextUtils.equals treats two nulls as equal, so a null id matches while no first
        // promotion has been recorded.
        return (TextUtils.equals(currentPromoId, promoId));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RobotoTextView name;
        RobotoTextView description;

        public ViewHolder(View view){
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (RobotoTextView) view.findViewById(R.id.name);
            description = (RobotoTextView) view.findViewById(R.id.description);
        }
    }

    @Override
    public PromotionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_promotionsmall, parent, false);
        return new PromotionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionAdapter.ViewHolder holder, int position) {
        final Promotion promotion = list.get(position);
        if(promotion != null){
            ImageUriLoaderFactory.configure()
                    .source(promotion.getCardImage(), promotion.getImage())
                    .load(holder.image);

            holder.name.setText(promotion.getName());
            // The listener reads the promotion back from this tag rather than from the bound
            // variable.
            holder.itemView.setTag(promotion);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickTooSoon()) {
                        return;
                    }
                    Promotion promotion = (Promotion) v.getTag();
                    //log activity clicked
                    RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_tap, promotion, screen);

                    // A deep link takes precedence, then the springboard-to-URL flag, which must
                    // be non-null and true; everything else opens PromotionContentActivity by
                    // promotion id.
                    if (promotion.getDeepLinkResource() != null)
                        DeepLinkUtil.handleDeepLink(activity, promotion.getDeepLinkResource());
                    else if (promotion.getSpringboardToUrl() != null && promotion.getSpringboardToUrl()) {
                        UiUtil.openInternalWebview(activity, promotion.getUrl());
                    }
                    else {
                        AppContext appContext = new AppContext(ViewType.PROMOTION, promotion.getId(), Promotion.class.getName());
                        MainActivity.launch(activity, appContext, PromotionContentActivity.class);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns true when under 500 ms have passed since the last accepted tap, and ignored taps do
     * not move lastClickTime. For example, after a tap accepted at 1000, a tap at 1300 is ignored
     * (300 ms), and a tap at 1550 is accepted (550 ms) and becomes the new base.
     */
    private boolean clickTooSoon() {
        long lastClickTime2 = System.currentTimeMillis();
        long delayMilliSec = lastClickTime2 - lastClickTime;
        if (delayMilliSec < 500) {
            return true;
        }
        lastClickTime = lastClickTime2;
        return false;
    }
}
