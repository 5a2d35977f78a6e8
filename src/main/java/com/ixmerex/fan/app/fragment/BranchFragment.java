/*
 * Builds the branch page in onCreateView, where everything comes from the AppContext's view type:
 * the banner image and placeholder, the optional child detail fragment, and the card adapter.
 * Cards are laid out in a two-column grid in landscape and a single column in portrait. Each
 * onResume asks the view type for a data call with this fragment as the callback. onSuccess hides
 * the progress bar and has the view type refresh the existing adapter; onFailure only hides the
 * bar. A scroll listener reports the attached cards to the activity when it consumes card
 * visibility.
 */
package com.ixmerex.fan.app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.CardVisibilityConsumingContext;
import com.ixmerex.fan.app.adapter.CardAdapter;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.service.aws.AwsCallManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A branch of the content tree: a banner from the view type's main image, an optional detail
 * fragment under it (the home event slider on HOME) and the list of cards that lead further
 * down. The view type builds the card adapter, fetches the branch's data and refreshes the cards.
 */
public class BranchFragment extends BaseFragment implements AwsCallManager.CallManagerCallback {

    /**
     * Column count of the landscape grid. The view type also receives the landscape flag when it
     * builds the adapter.
     */
    private static final int TILE_COLUMNS = 2;

    @BindView(R.id.branchBanner) ImageView banner;
    @BindView(R.id.branchProgressBar) ProgressBar progressBar;
    @BindView(R.id.branchCards) RecyclerView cards;

    private CardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component().inject(this);
    }

    @Override
    protected void onCreateView(View root, Bundle savedInstanceState) {
        super.onCreateView(root, savedInstanceState);
        // The AppContext must carry a view type here; a page created without one fails at this
        // line.
        ViewType viewType = getAppContext().getViewType();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        ImageSource mainImage = viewType.getMainImageSource(getBaseActivity(), getAppContext());
        if (mainImage == null) {
            // With no main image the banner is GONE, so the cards start at the top of the page.
            banner.setVisibility(View.GONE);
        } else {
            ImageUriLoaderFactory.configure()
                    .source(mainImage)
                    .placeholder(viewType.getBannerPlaceholder(getBaseActivity(), getAppContext()))
                    .load(banner);
        }

        BaseFragment detail = viewType.getBranchDetailFragment(getBaseActivity(), getAppContext());
        // Only on first creation: after recreation the child fragment manager restores the detail
        // fragment itself, and a second replace would swap it for a fresh one that has lost its
        // state.
        if (detail != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.branchDetail, detail).commit();
        }

        cards.setLayoutManager(landscape ? new GridLayoutManager(getActivity(), TILE_COLUMNS) : new LinearLayoutManager(getActivity()));
        adapter = viewType.getCardAdapter(getBaseActivity(), getAppContext(), landscape);
        // A view type that returns no adapter leaves the list empty.
        if (adapter != null) {
            cards.setAdapter(adapter);
        }
        // the cards on screen (after each layout and scroll) go to an activity that watches them
        cards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Checked on each call because the fragment can be detached; instanceof is false
                // when getActivity returns null.
                if (getActivity() instanceof CardVisibilityConsumingContext) {
                    List<Card> shown = new ArrayList<>();
                    for (int i = 0; i < view.getChildCount(); i++) {
                        // Counts only children tagged with a Card. The result holds every attached
                        // row, including rows only partly on screen.
                        if (view.getChildAt(i).getTag() instanceof Card) {
                            shown.add((Card) view.getChildAt(i).getTag());
                        }
                    }
                    // A failing consumer is logged rather than thrown, so it cannot break
                    // scrolling.
                    try {
                        ((CardVisibilityConsumingContext) getActivity()).getCardVisibilityConsumer().accept(shown);
                    } catch (Exception e) {
                        Timber.e(e, "Card visibility");
                    }
                }
            }
        });
        // Hidden once setup is done; onResume passes the same bar to the data call.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page fetches again.
        getAppContext().getViewType().getDataCallManager(getActivity(), this, progressBar, 0, getAppContext());
    }

    @Override
    protected void setupPage(BaseFragment page) {
        super.setupPage(page);
        // setTitleToNull returns false, so super leaves the title alone, and it is then set from
        // the AppContext.
        setTitle(getAppContext().getTitle());
    }

    @Override
    protected boolean setTitleToNull() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_branch;
    }

    /** Rebuilds the cards from the local data (called when the home screen comes back). */
    public void updateHomeCards() {
        // Does nothing before onCreateView has built the adapter or after the fragment has left
        // its activity, so a late callback is harmless.
        if (adapter != null && getBaseActivity() != null) {
            getAppContext().getViewType().updateCardAdapter(getBaseActivity(), getAppContext(), adapter);
        }
    }

    @Override
    public void onSuccess() {
        // A call can finish after onDestroyView has unbound the views, which leaves progressBar
        // null.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        updateHomeCards();
    }

    @Override
    public void onFailure(String message) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Progress messages are ignored.
     */
    @Override
    public void onUpdate(String message) {
    }
}
