/*
 * Declares one overloaded inject method per activity type under @ActivityScope. Java picks the
 * overload from the argument's static type.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.MainActivity;

@ActivityScope
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
    void inject(HomeActivity homeActivity);
    void inject(EventDetailActivity eventDetailActivity);

}
