/*
 * Reuses the main screen but runs injection twice: first from the application component, then from
 * a subcomponent built with MainActivityModule for this activity.
 */
package com.ixmerex.fan.app.activity;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.dagger.MainActivityModule;

public class PromotionContentActivity extends MainActivity {

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }
}
