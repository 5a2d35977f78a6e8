/*
 * A home card whose tap handling is specialised for detail-guide content. On a tap it reads the
 * Card that bind stored as the view's tag, logs the tap and fetches the DetailGuide by the card's
 * id. It then follows a deep link if one exists. Otherwise it opens the guide's URL in the in-app
 * web view when springboarding is on, and failing both it launches ContentActivity for the card's
 * view type.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.service.RemoteLogger;

public class GuideCardViewHolder extends HomeCardViewHolder {
    public GuideCardViewHolder(View itemView, boolean makeCompact) {
        super(itemView, makeCompact);
    }

    @Override
    protected void setOnClickListener(final BaseActivity activity) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning early skips the logging as well as the navigation.
                if (clickTooSoon()) {
                    return;
                }
                Card card = (Card) view.getTag();
                AppContext appContext = new AppContext(card);
                RemoteLogger.logCardTappedEvent(card);

                DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(appContext.getId());
                if (null != detailGuide && null != detailGuide.getDeepLinkResource()) {
                    DeepLinkUtil.handleDeepLink(activity, view, detailGuide.getDeepLinkResource());
                } else if (null != detailGuide && null != detailGuide.getSpringboardToUrl() && detailGuide.getSpringboardToUrl()) {
                    UiUtil.openInternalWebview(activity, detailGuide.getUrl());
                } else {
                    appContext.getViewType().launchActivity(activity, appContext, view, ContentActivity.class);
                }
            }
        });
    }
}
