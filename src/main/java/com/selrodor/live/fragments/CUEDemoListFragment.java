/*
 * Lists demo scenarios built from CUE data and runs the chosen one as a child "flow" fragment
 * under the DEMO_FLOW_TAG back-stack entry. It forwards permission requests, mode changes and
 * tone-listening calls to parent listeners found in onAttach. While a flow fragment is present the
 * toolbar is hidden and back presses are delegated; when the child back stack becomes empty, the
 * toolbar returns and tone listening restarts. Triggered tones replace any running flow with a new
 * demo fragment from CUEFragmentManager.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.live.CUEController;
import com.selrodor.live.CUEControllerHolder;
import com.selrodor.live.CUEFragmentManager;
import com.selrodor.live.CUEPermissionController;
import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.DemoItems;

import java.util.List;

@Keep
public class CUEDemoListFragment extends BaseCUEFragment implements CUEControllerHolder, CUEPermissionController, CUEDemoTriggerFragment.DemoLoadingListener {
    private static final boolean DEBUG = false;

    private static final String TAG = "CUEDemoListFragment";
    private static final String DEMO_FLOW_TAG = "cue-demo";

    @Keep
    public static CUEDemoListFragment newInstance() {
        return new CUEDemoListFragment();
    }

    private RecyclerView mList;
    private DemoListAdapter mAdapter;

    private CUEFragmentManager mCUEFragmentManager;
    private CUEControllerHolder mCueControllerHolder;
    private CUEPermissionController mPermissionController;

    private View mToolbar;

    @Override
    protected int getCameraType() {
        return Integer.MIN_VALUE;
    }

    /**
     * Counts any child fragment as a running flow, not only ones added under DEMO_FLOW_TAG.
     */
    private boolean isFlowStarted() {
        return !getChildFragmentManager().getFragments().isEmpty();
    }

    /**
     * Each flow fragment is added to the back stack under DEMO_FLOW_TAG, which is what the
     * inclusive pop in triggerTone relies on. commitAllowingStateLoss lets this run even after the
     * state has been saved, without throwing.
     */
    private void showFlowFragment(@NonNull Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.cue_demo_flow, fragment, DEMO_FLOW_TAG)
                .addToBackStack(DEMO_FLOW_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Reports running only when the tagged flow fragment is a BaseToneFragment that says it is
     * running; no flow, or another type, gives false.
     */
    @Override
    public boolean isRunning() {
        Fragment flowFragment = getChildFragmentManager().findFragmentByTag(DEMO_FLOW_TAG);
        if (flowFragment instanceof BaseToneFragment) {
            return ((BaseToneFragment) flowFragment).isRunning();
        }

        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCUEFragmentManager = new CUEFragmentManager(getChildFragmentManager(), DEMO_FLOW_TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Resolved once per attach; the forwarding methods below call these fields without null
        // checks.
        mPermissionController = SupportFragmentUtils.getListener(this, CUEPermissionController.class);
        mCueControllerHolder = SupportFragmentUtils.getListener(this, CUEControllerHolder.class);

        // Registered in onAttach but reads mToolbar, which is set in onCreateView, so it depends
        // on back-stack changes happening only after the view exists.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean isFlowStarted = isFlowStarted();
                mToolbar.setVisibility(isFlowStarted ? View.GONE : View.VISIBLE);

                if (!isFlowStarted) {
                    startToneListening();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cue_fragment_demo_list, container, false);

        mList = view.findViewById(R.id.cue_demo_list);
        mToolbar = view.findViewById(R.id.app_bar_container);
        return view;
    }

    /**
     * Builds a new adapter and layout manager on every data update instead of updating the
     * existing list.
     */
    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        List<DemoItems.DemoItem> demoItemList = DemoItems.buildDemoItems(cueData);
        mAdapter = new DemoListAdapter(requireContext(), demoItemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row's adapter position selects the item, and its id is passed to the
                // demo trigger fragment.
                int position = mList.getChildAdapterPosition(v);
                Fragment fragment = CUEDemoTriggerFragment.newInstance(mAdapter.getItem(position).getId());

                showFlowFragment(fragment);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
    }

    /**
     * Returns false with no flow so the caller can handle the back press itself; otherwise the
     * helper gets the fragment manager that hosts this fragment.
     */
    @Override
    public boolean onBackPressed() {
        if (!isFlowStarted()) {
            return false;
        }

        return SupportFragmentUtils.handleBackPress(requireFragmentManager());
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions) {
        mPermissionController.requestPermissions(permissions);
    }

    @Override
    public void onPermissionsAccepted() {
        mPermissionController.onPermissionsAccepted();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Switches the controller to demo mode every time the fragment becomes visible again.
        setMode(CUEController.MODE_DEMO);
    }

    @Override
    public void setMode(int mode) {
        mCueControllerHolder.setMode(mode);
    }

    public void triggerTone(@NonNull CUETone tone) {
        // Pops the DEMO_FLOW_TAG entry and everything above it, so a new tone always starts with a
        // single flow fragment.
        getChildFragmentManager().popBackStack(DEMO_FLOW_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFlowFragment(mCUEFragmentManager.triggerDemoTone(tone));
    }

    @Override
    public void stopToneListening() {
        mCueControllerHolder.stopToneListening();
    }

    @Override
    public void startToneListening() {
        mCueControllerHolder.startToneListening();
    }

    @Override
    public void onDemoLoadingFinished(@NonNull String handle) {
    }

    /**
     * Every row shares one click listener that resolves its item by position, so the listener
     * needs no per-row state.
     */
    private static class DemoListAdapter extends RecyclerView.Adapter {
        private final List<DemoItems.DemoItem> items;
        private final LayoutInflater inflater;
        @NonNull
        private final View.OnClickListener clickListener;

        DemoItems.DemoItem getItem(@IntRange(from = 0) int position) {
            return items.get(position);
        }

        private DemoListAdapter(@NonNull Context context, @NonNull List<DemoItems.DemoItem> items, @NonNull View.OnClickListener clickListener) {
            this.inflater = LayoutInflater.from(context);
            this.clickListener = clickListener;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DemoItemViewHolder demoItemViewHolder = (DemoItemViewHolder) holder;
            bindItem(demoItemViewHolder, position);
        }

        /**
         * Title and subtitle come from string resources and both icons from drawable resources on
         * the item.
         */
        public void bindItem(@NonNull DemoItemViewHolder holder, int position) {
            DemoItems.DemoItem item = items.get(position);
            holder.titleView.setText(item.getTitleRes());
            holder.descriptionView.setText(item.getSubtitleRes());
            holder.iconView.setImageResource(item.getIconRes());
            holder.personsView.setImageResource(item.getSecondaryIconRes());
        }

        @NonNull
        @Override
        public DemoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.cue_li_demo_item, parent, false);
            view.setOnClickListener(clickListener);

            return new DemoItemViewHolder(view);
        }

        private static class DemoItemViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;
            private final TextView descriptionView;

            private final ImageView iconView;
            private final ImageView personsView;

            DemoItemViewHolder(View view) {
                super(view);

                titleView = view.findViewById(R.id.cue_demo_item_title);
                descriptionView = view.findViewById(R.id.cue_demo_item_description);
                iconView = view.findViewById(R.id.cue_demo_item_icon);
                personsView = view.findViewById(R.id.cue_demo_item_persons);
            }
        }
    }
}
