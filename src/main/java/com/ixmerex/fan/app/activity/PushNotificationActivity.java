/*
 * Same main screen as MainActivity, with injection run from the application component and then
 * from the MainActivityModule subcomponent, in that order.
 */
package com.ixmerex.fan.app.activity;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.dagger.MainActivityModule;

public class PushNotificationActivity extends MainActivity {

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }
}
