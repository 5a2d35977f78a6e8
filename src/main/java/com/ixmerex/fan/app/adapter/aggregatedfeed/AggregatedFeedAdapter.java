/*
 * Feeds a RecyclerView with a mixed list of tweets, site news, Instagram posts, custom news and ad
 * slots. Each AggregatedFeedItem carries a type string. getItemViewType maps that string to an int
 * code, onCreateViewHolder builds the matching holder for the code, and onBindViewHolder matches
 * the string again to fill the holder and attach tap logging. addItems and setData copy items into
 * the shared data list and, when the constructor enabled ads, interleave ad placeholder items.
 * Bound item IDs are collected per source for the view counters, and pause and
 * onViewDetachedFromWindow stop Instagram video playback.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.model.gson.TweetWrapper;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.gms.ads.AdSize;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetBuilder;
import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.twitter.sdk.android.tweetui.CompactTweetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AggregatedFeedAdapter  extends RecyclerView.Adapter<AggregatedFeedViewHolder> {
    /**
     * Set once in the constructor. While it is false, addItems copies items without inserting any
     * ad entries.
     */
    private boolean showAd = false;
    private Context context;
    private String dfpAdId;
    private ArrayList<AggregatedFeedItem> data;
    /**
     * Pixel size of one dp, rounded to the nearest whole pixel. For example, density 2.75 gives
     * (int)(2.75 + 0.5) = 3.
     */
    private int oneDpAsPixels;
    private FragmentManager fragmentManager;

    /**
     * getItemViewType returns these codes and onCreateViewHolder branches on them, so each code
     * must stay distinct.
     */
    public static final int DFP_AD_SMALL = 0;
    public static final int DFP_AD_LARGE = 10;
    public static final int TWITTER_ITEM = 30;
    public static final int NEWS_ITEM = 20;
    public static final int INSTAGRAM_ITEM = 40;
    public static final int CUSTOM_NEWS_ITEM = 50;

    /**
     * Filled with a screen name and a numeric tweet id. The doubled percent sign comes out as a
     * literal %5E after formatting.
     */
    private static final String TWEET_URL = "https://twitter.com/%s/status/%d?ref_src=twsrc%%5Etwitterkit";

    private Gson gson;

    /**
     * Each list holds the distinct IDs of items bound so far for one source. Nothing shown here
     * clears them, so the counts carry over across setData calls.
     */
    private ArrayList<String> twitterStoriesViewed;
    private ArrayList<String> sidearmStoriesViewed;
    private ArrayList<String> instagramStoriesViewed;
    private ArrayList<String> customStoriesViewed;

    /**
     * Used by pause to walk the child views currently attached.
     */
    private RecyclerView recyclerView;

    public AggregatedFeedAdapter(Context context, RecyclerView recyclerView, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;

        DfpConfiguration dfpConfig = App.dataService().fetchDfpConfiguration();
        // Ads are enabled only when the feature is on for the school, a DFP configuration exists,
        // and its default server string is non-empty. Otherwise showAd stays false and dfpAdId
        // stays null.
        if (EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool()) && dfpConfig != null && !Strings.isNullOrEmpty(dfpConfig.getDefaultDfpServer(context))) {
            DFPAd.clearAdViewMap();
            showAd = true;
            dfpAdId = dfpConfig.getDefaultDfpServer(context);
        }

        float scale = context.getResources().getDisplayMetrics().density;
        oneDpAsPixels = (int) ((1 * scale) + 0.5f);

        data = new ArrayList<>();

        gson = new Gson();

        twitterStoriesViewed = new ArrayList<>();
        sidearmStoriesViewed = new ArrayList<>();
        instagramStoriesViewed = new ArrayList<>();
        customStoriesViewed = new ArrayList<>();

        this.recyclerView = recyclerView;
    }

    @Override
    public AggregatedFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AggregatedFeedAdapter.DFP_AD_SMALL) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.dfp_ad_aggregated_feed, parent,false);
            return new AggregatedFeedDfpAdViewHolder(itemView);
        } else if (viewType == AggregatedFeedAdapter.DFP_AD_LARGE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.dfp_ad_aggregated_feed, parent,false);
            return new AggregatedFeedDfpAdViewHolder(itemView);
        } else if (viewType == AggregatedFeedAdapter.TWITTER_ITEM) {
            // CompactTweetView needs a tweet when it is built, so it gets an empty one from
            // TweetBuilder. The real tweet is set later with setTweet in onBindViewHolder.
            Tweet placeHolderTweet = new TweetBuilder().build();

            BaseTweetView internalView = new CompactTweetView(context, placeHolderTweet, R.style.ChatterCard);

            RelativeLayout layoutContainer = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Margins are 8dp left and right and 4dp top and bottom; at density 3 that is 24px and
            // 12px. The 1dp padding over the border-colored background leaves a thin frame around
            // the tweet.
            int leftRight = 8 * oneDpAsPixels;
            int topBottom = 4 * oneDpAsPixels;
            layoutContainerParams.setMargins(leftRight, topBottom, leftRight, topBottom);
            layoutContainer.setLayoutParams(layoutContainerParams);
            layoutContainer.setPadding(oneDpAsPixels, oneDpAsPixels, oneDpAsPixels, oneDpAsPixels);
            layoutContainer.setBackgroundColor(context.getResources().getColor(R.color.game_detail_social_post_background_border_color));

            // try to suppress accessibility voiceover for the avatar image, so users don't have to swipe through it
            View thumbnail = internalView.findViewById(R.id.tw__tweet_author_avatar);
            if (thumbnail != null) {
                thumbnail.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // The tweet view must be child 0, because onBindViewHolder fetches it with
            // getChildAt(0) and casts it to CompactTweetView.
            layoutContainer.addView(internalView);

            return new AggregatedFeedViewHolder(layoutContainer);
        } else if (viewType == AggregatedFeedAdapter.NEWS_ITEM) {
            // The layout is inflated with no parent, so its root layout_ attributes are not
            // applied and RecyclerView supplies default layout params.
            View itemView = LayoutInflater.from(context).inflate(R.layout.aggregated_feed_news_item_view_holder, null);
            return new AggregatedFeedNewsViewHolder(context, itemView);
        } else if (viewType == AggregatedFeedAdapter.INSTAGRAM_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.aggregated_feed_instagram_item_view_holder, null);
            return new AggregatedFeedInstagramViewHolder(context, itemView, fragmentManager);
        } else if (viewType == AggregatedFeedAdapter.CUSTOM_NEWS_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.aggregated_feed_custom_news_item_view_holder, null);
            return new AggregatedFeedCustomNewsViewHolder(context, itemView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(AggregatedFeedViewHolder holder, int position) {
        // The type string is matched case-insensitively again here. Each holder cast holds only
        // because getItemViewType maps the same strings to the codes that build the matching
        // holder class.
        AggregatedFeedItem item = data.get(position);
        if (item.getType().equalsIgnoreCase("SMALL_AD")) {
            AggregatedFeedDfpAdViewHolder vh = (AggregatedFeedDfpAdViewHolder) holder;
            // The small slot requests a banner size and the large slot a medium rectangle, on the
            // same ad holder class.
            vh.bind(context, position, AdSize.BANNER);
        } else if (item.getType().equalsIgnoreCase("LARGE_AD")) {
            AggregatedFeedDfpAdViewHolder vh = (AggregatedFeedDfpAdViewHolder) holder;
            vh.bind(context, position, AdSize.MEDIUM_RECTANGLE);
        } else if (item.getType().equalsIgnoreCase("TWITTER")) {
            RelativeLayout container = (RelativeLayout) holder.itemView;
            View internalView = container.getChildAt(0);

            if (internalView != null) {
                // The item summary holds a TweetWrapper as JSON, and its content is the Tweet
                // shown in the view.
                TweetWrapper wrapper = gson.fromJson(item.getSummary(), TweetWrapper.class);

                CompactTweetView view = (CompactTweetView) internalView;
                view.setTweet(wrapper.getContent());

                // Each ID is recorded once, so the counter reflects distinct tweets rather than
                // bind calls. contains is a linear scan of the list.
                if (!twitterStoriesViewed.contains(item.getId())) {
                    twitterStoriesViewed.add(item.getId());
                }

                view.setOnClickListener(null);
                // Holders are recycled, so the listener is rebuilt on every bind to capture this
                // bind's item and wrapper.
                view.setOnClickListener(v -> {
                    Calendar calendar = Calendar.getInstance();
                    // The epoch is in seconds and is multiplied by 1000 to get milliseconds. The
                    // formatter uses the default locale and a 12-hour clock.
                    calendar.setTimeInMillis(item.getEpoch() * 1000);
                    String webDate = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa").format(calendar.getTime());

                    String title = item.getTitle();
                    if (Strings.isNullOrEmpty(title)) {
                        title = item.getId();
                    }

                    // Locale.US keeps the tweet id digits in ASCII whatever the device locale is.
                    String link = String.format(Locale.US, TWEET_URL, wrapper.getContent().user.screenName, wrapper.getContent().id);

                    RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_twitter_tap, webDate, title, link);

                    UiUtil.openExternalLink(context, link);
                });
            }
        } else if (item.getType().equalsIgnoreCase("SIDEARM_NEWS")) {
            AggregatedFeedNewsViewHolder vh = (AggregatedFeedNewsViewHolder) holder;
            if (vh != null) {
                vh.bind(context, item);
            }

            if (!sidearmStoriesViewed.contains(item.getId())) {
                sidearmStoriesViewed.add(item.getId());
            }
        } else if (item.getType().equalsIgnoreCase("INSTAGRAM")) {
            AggregatedFeedInstagramViewHolder vh = (AggregatedFeedInstagramViewHolder) holder;
            if (vh != null) {
                vh.bind(context, item);
            }
            // Replaces any item-view listener left by the holder's bind. Here a tap only logs the
            // Instagram event and does not navigate.
            if (holder != null) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnClickListener(v -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.getEpoch() * 1000);
                    String webDate = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa").format(calendar.getTime());

                    RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_instagram_tap, webDate, item.getId(), item.getLink());
                });
            }

            if (!instagramStoriesViewed.contains(item.getId())) {
                instagramStoriesViewed.add(item.getId());
            }
        } else if (item.getType().equalsIgnoreCase("NEWS")) {
            AggregatedFeedCustomNewsViewHolder vh = (AggregatedFeedCustomNewsViewHolder) holder;
            if (vh != null) {
                vh.bind(context, item);
            }

            // This replaces the item-view listener that AggregatedFeedCustomNewsViewHolder.bind
            // just set, so tapping the card only logs the article event. The 'more' view keeps its
            // gotoDetails listener.
            if (holder != null) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnClickListener(v -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.getEpoch() * 1000);
                    String webDate = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa").format(calendar.getTime());

                    RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_article_tap, webDate, item.getId(), item.getLink());
                });
            }

            if (!customStoriesViewed.contains(item.getId())) {
                customStoriesViewed.add(item.getId());
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Type strings that match none of the six known types fall back to TWITTER_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        AggregatedFeedItem item = data.get(position);
        if (item.getType().equalsIgnoreCase("TWITTER")) {
            return AggregatedFeedAdapter.TWITTER_ITEM;
        } else if (item.getType().equalsIgnoreCase("SIDEARM_NEWS")) {
            return AggregatedFeedAdapter.NEWS_ITEM;
        } else if (item.getType().equalsIgnoreCase("INSTAGRAM")) {
            return AggregatedFeedAdapter.INSTAGRAM_ITEM;
        } else if (item.getType().equalsIgnoreCase("NEWS")) {
            return AggregatedFeedAdapter.CUSTOM_NEWS_ITEM;
        } else if (item.getType().equalsIgnoreCase("SMALL_AD")) {
            return AggregatedFeedAdapter.DFP_AD_SMALL;
        } else if (item.getType().equalsIgnoreCase("LARGE_AD")) {
            return AggregatedFeedAdapter.DFP_AD_LARGE;
        }

        // default
        return AggregatedFeedAdapter.TWITTER_ITEM;
    }

    /**
     * Appends the item with no ad insertion, and does not notify the adapter.
     */
    public void addItem(AggregatedFeedItem item) {
        data.add(item);
    }

    /**
     * Ads go in before item 2 and then before every fourth item after it (6, 10, 14...). The first
     * one is large and later ones alternate small, large. For 11 items the order is 0, 1, LARGE,
     * 2–5, SMALL, 6–9, LARGE, 10.
     */
    public void addItems(ArrayList<AggregatedFeedItem> items) {
        boolean smallAd = true;
        for (int i = 0; i < items.size(); i++) {
            if (showAd) {
                // first ad after the 2nd item,
                // then every 4 items
                if (i == 2) {
                    AggregatedFeedItem adItem = new AggregatedFeedItem();
                    adItem.setType("LARGE_AD");
                    data.add(adItem);
                } else if (i != 0 && ((i - 2) % 4 == 0)) {
                    AggregatedFeedItem ad = new AggregatedFeedItem();
                    if (smallAd) {
                        ad.setType("SMALL_AD");
                        smallAd = false;
                    } else {
                        ad.setType("LARGE_AD");
                        smallAd = true;
                    }
                    data.add(ad);
                }
            }

            // Each ad is added ahead of item i, so the list never ends with an ad and a batch of
            // fewer than 3 items gets none. Every call restarts the count at 0.
            data.add(items.get(i));
        }
    }

    /**
     * Clears and rebuilds data through addItems. The viewed-ID lists are untouched, and the
     * RecyclerView is not notified here.
     */
    public void setData(ArrayList<AggregatedFeedItem> data) {
        this.data.clear();
        addItems(data);
    }

    /**
     * Number of distinct tweet IDs bound since construction.
     */
    public int getTwitterStoriesViewed() {
        if (twitterStoriesViewed != null) {
            return twitterStoriesViewed.size();
        }

        return 0;
    }

    public int getSidearmStoriesViewed() {
        if (sidearmStoriesViewed != null) {
            return sidearmStoriesViewed.size();
        }

        return 0;
    }

    public int getInstagramStoriesViewed() {
        if (instagramStoriesViewed != null) {
            return instagramStoriesViewed.size();
        }

        return 0;
    }

    public int getCustomStoriesViewed() {
        if (customStoriesViewed != null) {
            return customStoriesViewed.size();
        }

        return 0;
    }

    /**
     * Walks only the children currently attached and stops video in the Instagram holders among
     * them. Holders that have scrolled away are handled in onViewDetachedFromWindow.
     */
    public void pause() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (vh instanceof AggregatedFeedInstagramViewHolder) {
                AggregatedFeedInstagramViewHolder holder = (AggregatedFeedInstagramViewHolder) vh;
                if (holder != null) {
                    holder.stopVideoPlayer();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AggregatedFeedViewHolder holder) {
        if (holder instanceof AggregatedFeedInstagramViewHolder) {
            AggregatedFeedInstagramViewHolder igHolder = (AggregatedFeedInstagramViewHolder) holder;
            if (igHolder != null) {
                igHolder.stopVideoPlayer();
            }
        }
        super.onViewDetachedFromWindow(holder);
    }
}
