/*
 * Fragment that shows either a progress indicator or an error message, chosen by a type code that
 * the two factory methods store in its arguments. onCreate reads the type and the text back, and
 * onCreateView switches the two views from them.
 */
package com.dranotix.presencesdk.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranotix.presencesdk.R;

public class ConfigMessageView extends Fragment {

    private View progressView;
    private View errorView;
    private TextView errorText;

    /**
     * 1 means waiting and 2 means error. It stays 0 without arguments, and then onCreateView
     * leaves both views as the layout defines them.
     */
    private int messageType;
    private String message;

    public static ConfigMessageView newWaitView() {
        ConfigMessageView view = new ConfigMessageView();
        Bundle args = new Bundle();
        args.putInt("config_message_type", 1);
        view.setArguments(args);
        return view;
    }

    /**
     * A null or empty message still gives the error state, with the error text left as the layout
     * sets it.
     */
    public static ConfigMessageView newErrorView(String message) {
        ConfigMessageView view = new ConfigMessageView();
        Bundle args = new Bundle();
        args.putInt("config_message_type", 2);
        args.putString("config_message_message", message);
        view.setArguments(args);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            messageType = args.getInt("config_message_type");
            message = args.getString("config_message_message");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.presence_sdk_fragment_config_message, container, false);

        progressView = view.findViewById(R.id.presence_sdk_config_progress);
        errorView = view.findViewById(R.id.presence_sdk_config_error);
        errorText = view.findViewById(R.id.presence_sdk_config_error_text);

        if (messageType == 1) {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        if (messageType == 2) {
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

        // Any non-empty message makes the error view visible even for type 1, so the progress view
        // and the error view can both show at once.
        if (!TextUtils.isEmpty(message)) {
            errorView.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }

        return view;
    }
}
