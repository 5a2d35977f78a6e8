/*
 * A MainActivity whose dependencies are injected twice: first by the application component, then
 * by a subcomponent built with MainActivityModule for this activity.
 */
package com.ixmerex.fan.app.activity;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.dagger.MainActivityModule;

public class ContentActivity extends MainActivity {

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }
}
