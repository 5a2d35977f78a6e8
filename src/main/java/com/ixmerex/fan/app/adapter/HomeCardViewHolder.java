/*
 * Renders a home-screen card, with its title, description and background image, and routes taps to
 * the screen that matches the card's view type. bind stores the Card as the item view's tag, and
 * the click listener reads it back at tap time, so the listener always acts on the card most
 * recently bound to this reused view. Subclasses replace only setOnClickListener, which bind calls
 * on every bind. Each tap first navigates and then logs an analytics event chosen by view type.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrodor.live.CUEActivity;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.BracketActivity;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.PromotionContentActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.DeepLinkUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.RemoteLogger;

/**
 * ViewHolder for the Home Cards
 */
public class HomeCardViewHolder extends BaseCardViewHolder {
    public RelativeLayout cardLayout;
    public ImageView cardContentImage;
    public RobotoTextView description;
    public RobotoTextView title;

    public HomeCardViewHolder(View v, boolean makeCompact) {
        super(v);
        title = v.findViewById(R.id.title);
        description = v.findViewById(R.id.description);
        cardLayout = v.findViewById(R.id.cardLayout);
        cardContentImage = v.findViewById(R.id.cardContentImage);

        // Compact mode stretches the title to fill the card's height and hides the description.
        // The mode is fixed at construction, so a holder cannot switch modes later.
        if (makeCompact) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) title.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            title.setLayoutParams(layoutParams);
            description.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(final BaseActivity activity,
                     final Card card, final int position, final boolean isEmtHomepageCard) {

        // A null card leaves the view showing whatever it showed before.
        if (null == card) {
            return;
        }

        /***************
         * All Cards
         ***************/
        card.setPosition(position);
        title.setText(card.getTitle());
        description.setText(card.getDescription());
        // The tag is the only link from the click listener back to the current card.
        itemView.setTag(card);

        AppContext appContext = new AppContext(card);

        /***************
         * Drawables
         ***************/
        if (card.getArenaIconId() != 0) {
            UiUtil.getDrawableResId(activity, activity.getString(R.string.ic_arena, String.valueOf(card.getArenaIconId())));
        }

        /***************
         * On Click
         ***************/
        setOnClickListener(activity);

        /***************
         * Background
         ***************/
        invalidateImageView(cardContentImage);
        card.loadBackgroundImage(activity, appContext, cardContentImage);
    }

    /**
     * Set the click listener. Allow to be overridden by subclasses;
     */
    protected void setOnClickListener(final BaseActivity activity) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickTooSoon()) {
                    return;
                }
                final Card card = (Card) v.getTag();
                final AppContext appContext = new AppContext(card);

                // For detail guides a deep link takes priority; without one, ContentActivity
                // opens.
                if(appContext.getViewType() == ViewType.DETAIL_GUIDE){

                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(appContext.getId());
                    if (null != detailGuide && null != detailGuide.getDeepLinkResource()) {
                        DeepLinkUtil.handleDeepLink(activity, v, detailGuide.getDeepLinkResource());
                    }else {
                        appContext.getViewType().launchActivity(activity, appContext, v, ContentActivity.class);
                    }

                } else if( appContext.getViewType() == ViewType.PROMOTION){

                    Promotion promotion = App.dataService().fetchPromotion(appContext.getId());
                    if (null != promotion && null != promotion.getSpringboardToUrl() && promotion.getSpringboardToUrl() ) {
                        UiUtil.openInternalWebview(activity,promotion.getUrl());
                    } else if (null != promotion && null != promotion.getDeepLinkResource() ) {
                        DeepLinkUtil.handleDeepLink(activity, v, promotion.getDeepLinkResource());
                    } else {
                        appContext.getViewType().launchActivity(activity, appContext, v, PromotionContentActivity.class);
                    }

                }  else if (appContext.getViewType() == ViewType.CUE) {
                    // Cue cards open CUEActivity with the configured API key passed in the
                    // "arg:api_key" extra.
                    Cue cueConfig = App.dataService().fetchCueConfig();
                    Intent i = new Intent(activity, CUEActivity.class);
                    i.putExtra("arg:api_key", cueConfig.getApiKey());
                    activity.startActivity(i);
                    RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.light_show_card_tap);
                } else if (appContext.getViewType() == ViewType.PLACE) {

                    // Places either open their URL in the in-app web view or open ContentActivity;
                    // deep links are not consulted.
                    Place place = App.dataService().fetchPlace(appContext.getId());
                    if (null != place && null != place.getSpringboardToUrl() && place.getSpringboardToUrl() ) {
                        UiUtil.openInternalWebview(activity,place.getUrl());
                    } else {
                        appContext.getViewType().launchActivity(activity, appContext, v, ContentActivity.class);
                    }
                } else if (appContext.getViewType() == ViewType.DETAIL_GUIDE) {
                    DetailGuide detailNode = App.dataService().fetchDetailGuideNode(appContext.getId());
                    boolean springboardNonNull = detailNode != null & detailNode.getSpringboardToUrl() != null;

                    if (springboardNonNull && detailNode.getSpringboardToUrl()) {
                        UiUtil.openInternalWebview(activity, detailNode.getUrl());
                    } else {
                        appContext.getViewType().launchActivity(activity, appContext, v, ContentActivity.class);
                    }
                } else if (appContext.getViewType() == ViewType.TOURNAMENT) {
                    // Tournament cards open the bracket screen without passing the card's context.
                    Intent intent = new Intent(activity, BracketActivity.class);
                    activity.startActivity(intent);
                } else {
                    appContext.getViewType().launchActivity(activity, appContext, v, ContentActivity.class);
                }

                // Logging runs after navigation for every view type. Promotions are fetched again
                // here so the event can carry the promotion record, news cards use their own
                // event, and all other types log the card itself.
                switch (appContext.getViewType()) {
                    case PROMOTION:
                        Promotion promotion = App.dataService().fetchPromotion(appContext.getId());
                        RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_tap, promotion, RemoteLogger.Screen.home);
                        break;
                    case NEWS:
                        RemoteLogger.logNewsCardTap();
                        break;
                    default:
                        RemoteLogger.logCardTappedEvent(card);
                }
            }
        });
    }
}
