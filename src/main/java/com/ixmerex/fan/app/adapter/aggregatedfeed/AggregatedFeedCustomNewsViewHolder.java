/*
 * Fills a card for a custom news item with title, byline, description, date and an optional
 * attachment image, and opens the item link in an in-app web view on tap. The constructor binds
 * the layout views to the annotated fields through ButterKnife. Because holders are recycled, bind
 * resets every view from the item it is given. gotoDetails logs the tap and then navigates.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AggregatedFeedCustomNewsViewHolder extends AggregatedFeedViewHolder {

    @BindView(R.id.news_parent_container) RelativeLayout parentContainer;

    @BindView(R.id.header_title) RobotoTextView title;
    @BindView(R.id.header_byline) RobotoTextView byline;
    @BindView(R.id.more) RobotoTextView more;

    @BindView(R.id.news_story_image_parent) ConstraintLayout storyImageParent;
    @BindView(R.id.news_story_image) ImageView storyImage;

    @BindView(R.id.news_story_description) RobotoTextView description;
    @BindView(R.id.news_story_time_date) RobotoTextView timeDate;

    private int maxAllowedHeight;

    private static final int MAX_HEIGHT_BEFORE_COLLAPSE_IN_DP = 150;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private long downTime;
    private static final long MAX_TOUCH_DURATION = 200;

    public AggregatedFeedCustomNewsViewHolder(Context context, View vh) {
        super(vh);
        ButterKnife.bind(this, vh);

        float scale = context.getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) ((1 * scale) + 0.5f);

        maxAllowedHeight = MAX_HEIGHT_BEFORE_COLLAPSE_IN_DP * dpAsPixels;
    }

    public void bind(Context context, AggregatedFeedItem item) {
        // Empty text is set explicitly so a recycled holder does not keep the previous item's
        // title or byline.
        if (!Strings.isNullOrEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        } else {
            title.setText("");
        }

        if (!Strings.isNullOrEmpty(item.getByline())) {
            byline.setText(item.getByline());
        } else {
            byline.setText("");
        }

        // The description is hidden rather than blanked, so an empty value takes no space in the
        // card.
        if (!Strings.isNullOrEmpty(item.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        // An epoch of 0 means no date and hides the field. Otherwise seconds are converted to
        // milliseconds and formatted in the default locale with a 12-hour clock.
        if (item.getEpoch() != 0) {
            timeDate.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getEpoch() * 1000);

            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
            timeDate.setText(sdf.format(calendar.getTime()));
        } else {
            timeDate.setVisibility(View.GONE);
        }

        // The image area is hidden when there is no attachment and also when loading fails,
        // through onError. On success it stays visible as set just above.
        if (item.getAttachmentImage() == null) {
            storyImageParent.setVisibility(View.GONE);
        } else {
            storyImageParent.setVisibility(View.VISIBLE);
            PicassoUtil.LoadWithImageLoader(item.getAttachmentImage(), ImageLoadingStrategy.CENTER_INSIDE, 0, new PicassoSupportCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    storyImageParent.setVisibility(View.GONE);
                }
            }, storyImage);
        }

        // Both the card and the 'more' view route to gotoDetails. The adapter's onBindViewHolder
        // replaces the card listener after this call returns.
        itemView.setOnClickListener(v -> {
            gotoDetails(context, item);
        });

        more.setOnClickListener(v -> {
            gotoDetails(context, item);
        });
    }

    /**
     * Logs the tap, with the title falling back to the item id when it is empty, then opens the
     * item link in the internal web view.
     */
    private void gotoDetails(Context context, AggregatedFeedItem item) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getEpoch() * 1000);
        String webDate = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa").format(calendar.getTime());

        String title = item.getTitle();
        if (Strings.isNullOrEmpty(title)) {
            title = item.getId();
        }

        RemoteLogger.logNewsSourceTaps(RemoteLogger.RemoteLogEvent.news_source_sidearm_tap, webDate, title, item.getLink());

        UiUtil.openInternalWebview(context, item.getLink());
    }
}
