/*
 * Displays one aggregated news feed item: title, byline, description, a formatted timestamp, an
 * optional story image and the full text rendered as HTML in a WebView. onCreate unwraps the item
 * from the arguments and runs dependency injection. onViewCreated then binds the views and fills
 * each one from the item, hiding sections whose data is empty. item must therefore be set before
 * onViewCreated runs.
 */
package com.ixmerex.fan.app.fragment.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.aggregatedfeed.AggregatedFeedItem;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.TopLevelFragment;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.parceler.Parcels;

public class AggregatedFeedDetailFragment extends BaseFragment implements TopLevelFragment {

    /**
     * Argument key under which callers store the Parceler-wrapped AggregatedFeedItem.
     */
    public static final String DETAIL_ITEM = "detail_item";
    private AggregatedFeedItem item;

    @BindView(R.id.news_web_view)
    WebView webView;

    @BindView(R.id.header_title)
    RobotoTextView title;

    @BindView(R.id.header_byline)
    RobotoTextView byline;

    @BindView(R.id.news_story_image)
    ImageView storyImage;

    @BindView(R.id.news_story_image_parent)
    ConstraintLayout storyImageParent;

    @BindView(R.id.news_story_description)
    RobotoTextView description;

    @BindView(R.id.news_story_time_date)
    RobotoTextView timeDate;

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must hold DETAIL_ITEM, because onViewCreated calls getters on item without
        // a null check.
        item = Parcels.unwrap(getAppContext().getArguments().getParcelable(DETAIL_ITEM));
        MainApplication.component().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Title and byline are set only when non-empty; otherwise the layout's own text stays,
        // unlike description and timestamp, which are hidden.
        if (!Strings.isNullOrEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        }

        if (!Strings.isNullOrEmpty(item.getByline())) {
            byline.setText(item.getByline());
        }

        if (!Strings.isNullOrEmpty(item.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        // An epoch of 0 means no timestamp and hides the view.
        if (item.getEpoch() != 0) {

            timeDate.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            // The epoch is in seconds and is scaled to milliseconds; for example, 1500 becomes
            // 1,500,000.
            calendar.setTimeInMillis(item.getEpoch() * 1000);

            // The pattern gives the abbreviated weekday and month, the day, a four-digit year and
            // 12-hour time with an AM/PM marker, using the default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM d, yyyy hh:mm aa");
            timeDate.setText(format.format(calendar.getTime()));
        } else {
            timeDate.setVisibility(View.GONE);
        }

        if (Strings.isNullOrEmpty(item.getImage())) {
            storyImageParent.setVisibility(View.GONE);
        } else {
            storyImageParent.setVisibility(View.VISIBLE);

            // If the load fails, the callback hides the whole image container so no empty frame is
            // left; success needs no action.
            PicassoUtil.LoadWithImageLoader(
                    item.getImage(),
                    ImageLoadingStrategy.CENTER_INSIDE,
                    0,
                    new PicassoSupportCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            storyImageParent.setVisibility(View.GONE);
                        }
                    },
                    storyImage);
        }

        // The raw full text is wrapped by StyledWebViewClient and loaded with a null base URL,
        // declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(getApplication(), item.getFullTextRaw()), "text/html; charset=UTF-8", "UTF-8", null);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void setTitle(CharSequence title) {
        // Ignores the passed title and always sets the app name and the news-detail string joined
        // by a space.
        super.setTitle(getString(R.string.app_name) + " " + getString(R.string.news_detail));
    }
}
