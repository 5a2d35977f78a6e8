/*
 * Hosts a single DFP ad view whose slot position the caller sets and which survives state
 * restoration. onCreateView inflates the layout, restores any saved position, binds the view, and
 * initializes and binds the ad only when a DFP configuration is stored. onSaveInstanceState writes
 * the position back under the same key.
 */
package com.ixmerex.fan.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.model.realm.DfpConfiguration;

public class DfpAdFragment extends Fragment {

    private Context context;
    /**
     * Stays -1 until setPosition is called or a saved value is restored.
     */
    private int position = -1;
    private static final String STATE_POSITION = "position";

    @BindView(R.id.dfpAd) DFPAd ad;

    public DfpAdFragment() {
    }

    public static DfpAdFragment newInstance(Context context) {
        return new DfpAdFragment(context);
    }

    /**
     * The context is kept only by this constructor; with the no-argument constructor it stays null
     * until onCreateView falls back to getContext().
     */
    public DfpAdFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dfp_ad, container, false);

        if (savedInstanceState != null) {
            // The default argument keeps the current position when the bundle has no saved value.
            position = savedInstanceState.getInt(STATE_POSITION, position);
        }
        if (context == null) {
            context = getContext();
        }

        ButterKnife.bind(this, view);

        DfpConfiguration dfpConfig = App.dataService().fetchDfpConfiguration();

        // With no stored configuration, the ad view is inflated but never initialized or bound.
        if(dfpConfig != null) {
            // The position is set before init and bind, so the ad is built with the current slot.
            ad.setPosition(position);
            ad.init(dfpConfig.getDefaultDfpServer(context));
            ad.bind();
        }

        return view;
    }

    /**
     * This affects the ad only if it is called before onCreateView runs.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, position);
    }
}
