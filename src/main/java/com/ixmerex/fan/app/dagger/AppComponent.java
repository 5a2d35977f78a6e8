/*
 * Lists every type that the application-wide injector can fill in, with one inject overload per
 * receiving type. It also offers a way to reach the application and a way to create a child
 * injector from a MainActivityModule. DaggerAppComponent in this package implements it: each
 * inject call hands the instance over and the implementation sets its fields, so callers must call
 * inject before reading those fields. Java picks the overload by the static type of the argument,
 * so an object passed as a base type receives only the base type's fields.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.BranchFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabSocialFragment;
import com.ixmerex.fan.app.fragment.team.TeamDetail;
import com.ixmerex.fan.app.service.DataLoaderService;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.ixmerex.fan.service.DataService;
import com.ixmerex.fan.service.FetchVersionService;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.fetchversion.FetchDataCallback;

public interface AppComponent {

    // Defines how the dependencies are used in the application
    void inject(BaseActivity activity);

    void inject(LoadingActivity loadingActivity);

    void inject(TeamDetail detail);

    void inject(BaseFragment baseFragment);

    void inject(FetchVersionService fetchVersionService);

    void inject(FetchDataCallback fetchDataCallback);

    /**
     * The implementation does nothing for this type, just as for BaseFragment and
     * EventDetailTabSocialFragment, so any field these classes expect stays unset.
     */
    void inject(BranchFragment branchFragment);

    void inject(EventsFragment eventsFragment);

    void inject(EventDetailFragment eventDetailFragment);

    void inject(HomeScreenRoundiesUtils roundiesUtils);

    void inject(SplashActivity splashActivity);

    void inject(ArActivity arActivity);

    void inject(EventDetailTabMediaFragment eventDetailTabMediaFragment);

    void inject(EventDetailTabSocialFragment eventDetailTabSocialFragment);

    void inject(DataService dataService);

    void inject(DataLoaderService dataLoaderService);

    void inject(PushNotificationHandler pushNotificationHandler);

    void inject(TicketmasterService ticketmasterService);

    // Exposes the application instance
    MainApplication context();

    // Creates the MainActivityComponent used by the views in the MainActivity
    MainActivityComponent plus(MainActivityModule mainActivityModule);
}
