package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.ixmerex.fan.app.widget.Updateable;

/**
 * A page that refreshes on data broadcasts: while it is resumed, its update receiver (if any) is
 * registered for its intent filter, by default the "DATALOAD_UPDATE" broadcast of a finished load.
 */
public abstract class UpdateableFragment extends BaseFragment implements Updateable {

    /** The receiver a subclass makes (once) in getUpdateReceiver. */
    protected BroadcastReceiver updateReceiver;
    private BroadcastReceiver registeredReceiver;

    public IntentFilter getIntentFilter() {
        return new IntentFilter("DATALOAD_UPDATE");
    }

    @Override
    public void onResume() {
        super.onResume();
        BroadcastReceiver receiver = getUpdateReceiver();
        if (receiver != null && getActivity() != null) {
            getActivity().registerReceiver(receiver, getIntentFilter());
            registeredReceiver = receiver;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registeredReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(registeredReceiver);
        }
        registeredReceiver = null;
    }
}
