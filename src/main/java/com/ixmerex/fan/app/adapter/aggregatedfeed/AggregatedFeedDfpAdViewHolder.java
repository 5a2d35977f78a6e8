/*
 * Holds one ad slot of the feed, wrapping a DFPAd view bound from the layout. bind reads the
 * current DfpConfiguration on each call and configures the ad with its default server, the row
 * position and the requested size.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.google.android.gms.ads.AdSize;

public class AggregatedFeedDfpAdViewHolder extends AggregatedFeedViewHolder {

    @BindView(R.id.dfpAd) DFPAd dfpAd;

    public AggregatedFeedDfpAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected void bind(Context context, int position, AdSize size) {
        DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();
        // Without a configuration the DFPAd is left as it was: unconfigured, or still showing a
        // previous bind.
        if (dfpConfiguration == null) {
            return;
        }

        // The ad is configured first, then given its row position, then bound.
        dfpAd.init(dfpConfiguration.getDefaultDfpServer(context), size);
        dfpAd.setPosition(position);
        dfpAd.bind();
    }
}
