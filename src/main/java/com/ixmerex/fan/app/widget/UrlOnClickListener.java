package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.view.View;

import com.ixmerex.fan.app.service.UiUtil;

/** Opens a link in the app's web view when its view is tapped; subclasses add logging or open it elsewhere. */
public abstract class UrlOnClickListener implements View.OnClickListener {

    protected final Context context;
    protected final String url;

    public UrlOnClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        UiUtil.openInternalWebview(context, url);
    }
}
