/*
 * Implements AppComponent by wiring four modules into providers and handing their products to each
 * object passed to inject. Construction goes through Builder. Its build method fills in a
 * TicketMasterModule if none was given and refuses to continue without the other three modules.
 * The constructor then runs initialize, which wraps one factory per binding in DoubleCheck.provider and stores
 * the result. Each public inject forwards to a private method that calls the matching
 * MembersInjector setters with values drawn from those providers. plus creates
 * MainActivityComponentImpl, an inner child that reuses the outer preference and endpoint
 * providers and adds its own presenter bindings.
 */
package com.ixmerex.fan.app.dagger;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.BaseActivity_MembersInjector;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.HomeActivity_MembersInjector;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.LoadingActivity_MembersInjector;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.MainActivity_MembersInjector;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.activity.SplashActivity_MembersInjector;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.ar.ArActivity_MembersInjector;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.BranchFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.EventsFragment_MembersInjector;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailFragment_MembersInjector;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabMediaFragment_MembersInjector;
import com.ixmerex.fan.app.fragment.event_detail.EventDetailTabSocialFragment;
import com.ixmerex.fan.app.fragment.team.TeamDetail;
import com.ixmerex.fan.app.fragment.team.TeamDetail_MembersInjector;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.ixmerex.fan.app.service.DataLoaderService;
import com.ixmerex.fan.app.service.DataLoaderService_MembersInjector;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils;
import com.ixmerex.fan.app.utils.HomeScreenRoundiesUtils_MembersInjector;
import com.ixmerex.fan.app.widget.PushNotificationHandler;
import com.ixmerex.fan.app.widget.PushNotificationHandler_MembersInjector;
import com.ixmerex.fan.service.DataService;
import com.ixmerex.fan.service.DataService_MembersInjector;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.FetchVersionService;
import com.ixmerex.fan.service.FetchVersionService_MembersInjector;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.TicketmasterService_MembersInjector;
import com.ixmerex.fan.service.fetchversion.FetchDataCallback;
import com.ixmerex.fan.service.fetchversion.FetchDataCallback_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This Retrofit comes from TicketMasterModule and feeds only TicketmasterService. It is separate
   * from providesRetrofitProvider2, which comes from FetchVersionModule and feeds
   * FetchVersionService.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Shared by every activity, fragment and service here that takes SharedPreferences, including
   * the child component's three activities.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<FetchVersionService> providesFetchVersionServiceProvider;

  private Provider<TicketmasterService> providesTicketMasterServiceProvider;

  /**
   * Kept as the module itself rather than as a provider, because the callback injections call the
   * module's static proxy afresh on every injection.
   */
  private TicketMasterModule ticketMasterModule;

  /**
   * Feeds EventDetailFragment, DataLoaderService, PushNotificationHandler, FetchDataCallback,
   * LoadingActivity and the child component's HomeActivity.
   */
  private Provider<EndpointService> providesEndpointServiceProvider;

  private Provider<Retrofit> providesRetrofitProvider2;

  /**
   * Backs context(), built from AppModule.providesApplication.
   */
  private Provider<MainApplication> providesApplicationProvider;

  /**
   * Private, so instances only come from Builder.build after it has checked the required modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads each module from the builder once, when its factory is created. A module set on the
   * builder after build does not reach this component. Each factory result is passed through
   * DoubleCheck.provider before it is stored.
   */
  private void initialize(final Builder builder) {
    this.providesRetrofitProvider = dagger.internal.DoubleCheck.provider(TicketMasterModule_ProvidesRetrofitFactory.create(builder.ticketMasterModule));
    this.provideSharedPreferencesProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
    this.providesFetchVersionServiceProvider = dagger.internal.DoubleCheck.provider(FetchVersionModule_ProvidesFetchVersionServiceFactory.create(builder.fetchVersionModule));
    this.providesTicketMasterServiceProvider = dagger.internal.DoubleCheck.provider(TicketMasterModule_ProvidesTicketMasterServiceFactory.create(builder.ticketMasterModule));
    // The callback injections below call into this module directly, so it is copied here next to
    // the providers.
    this.ticketMasterModule = builder.ticketMasterModule;
    this.providesEndpointServiceProvider = dagger.internal.DoubleCheck.provider(DataModule_ProvidesEndpointServiceFactory.create(builder.dataModule));
    this.providesRetrofitProvider2 = dagger.internal.DoubleCheck.provider(FetchVersionModule_ProvidesRetrofitFactory.create(builder.fetchVersionModule));
    this.providesApplicationProvider = dagger.internal.DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
  }

  @Override
  public void inject(TicketmasterService service) {
    injectTicketmasterService(service);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Nothing is set on a BaseFragment, so any field it declares stays as it was.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
  }

  @Override
  public void inject(FetchVersionService fetchVersionService) {
    injectFetchVersionService(fetchVersionService);
  }

  @Override
  public void inject(FetchDataCallback fetchDataCallback) {
    injectFetchDataCallback(fetchDataCallback);
  }

  @Override
  public void inject(BranchFragment branchFragment) {
  }

  @Override
  public void inject(EventsFragment eventsFragment) {
    injectEventsFragment(eventsFragment);
  }

  @Override
  public void inject(EventDetailFragment eventDetailFragment) {
    injectEventDetailFragment(eventDetailFragment);
  }

  @Override
  public void inject(HomeScreenRoundiesUtils roundiesUtils) {
    injectHomeScreenRoundiesUtils(roundiesUtils);
  }

  @Override
  public void inject(EventDetailTabSocialFragment eventDetailTabSocialFragment) {
  }

  @Override
  public void inject(EventDetailTabMediaFragment eventDetailTabMediaFragment) {
    injectEventDetailTabMediaFragment(eventDetailTabMediaFragment);
  }

  @Override
  public void inject(DataService dataService) {
    injectDataService(dataService);
  }

  @Override
  public void inject(DataLoaderService dataLoaderService) {
    injectDataLoaderService(dataLoaderService);
  }

  @Override
  public void inject(PushNotificationHandler pushNotificationHandler) {
    injectPushNotificationHandler(pushNotificationHandler);
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
    injectLoadingActivity(loadingActivity);
  }

  @Override
  public void inject(TeamDetail detail) {
    injectTeamDetail(detail);
  }

  @Override
  public void inject(ArActivity arActivity) {
    injectArActivity(arActivity);
  }

  /**
   * Returns the application held by AppModule, reached through the wrapped factory.
   */
  @Override
  public MainApplication context() {
    return providesApplicationProvider.get();
  }

  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @CanIgnoreReturnValue
  private TicketmasterService injectTicketmasterService(TicketmasterService instance) {
    // Uses the TicketMasterModule Retrofit, not the one from FetchVersionModule.
    TicketmasterService_MembersInjector.injectRetrofit(instance, providesRetrofitProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The FetchVersionService comes from FetchVersionModule.providesFetchVersionService, which has
    // already run injectDependencies on it before it is returned.
    SplashActivity_MembersInjector.injectFetchVersionService(instance, providesFetchVersionServiceProvider.get());
    SplashActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EventDetailTabMediaFragment injectEventDetailTabMediaFragment(
      EventDetailTabMediaFragment instance) {
    // The service comes from the stored provider, but the next line asks the module for a callback
    // anew on every injection.
    EventDetailTabMediaFragment_MembersInjector.injectService(instance, providesTicketMasterServiceProvider.get());
    EventDetailTabMediaFragment_MembersInjector.injectCallback(instance, TicketMasterModule_ProvidesTicketmasterCallbackFactory.proxyProvidesTicketmasterCallback(ticketMasterModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
    // One endpoint provider serves all the endpoint injections in this class.
    EventDetailFragment_MembersInjector.injectEndpointService(instance, providesEndpointServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EventsFragment injectEventsFragment(EventsFragment instance) {
    EventsFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataService injectDataService(DataService instance) {
    DataService_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataLoaderService injectDataLoaderService(DataLoaderService instance) {
    DataLoaderService_MembersInjector.injectEndpointService(instance, providesEndpointServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PushNotificationHandler injectPushNotificationHandler(
      PushNotificationHandler instance) {
    PushNotificationHandler_MembersInjector.injectEndpointService(instance, providesEndpointServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FetchDataCallback injectFetchDataCallback(FetchDataCallback instance) {
    FetchDataCallback_MembersInjector.injectEndpointService(instance, providesEndpointServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FetchVersionService injectFetchVersionService(FetchVersionService instance) {
    // This Retrofit comes from FetchVersionModule, the second Retrofit provider, so it has that
    // module's Gson converter and base address.
    FetchVersionService_MembersInjector.injectRetrofit(instance, providesRetrofitProvider2.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectEndpointService(instance, providesEndpointServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeScreenRoundiesUtils injectHomeScreenRoundiesUtils(HomeScreenRoundiesUtils instance) {
    // Gets the same service-and-callback pair as EventDetailTabMediaFragment and TeamDetail, with
    // the callback again taken straight from the module.
    HomeScreenRoundiesUtils_MembersInjector.injectService(instance, providesTicketMasterServiceProvider.get());
    HomeScreenRoundiesUtils_MembersInjector.injectCallback(instance, TicketMasterModule_ProvidesTicketmasterCallbackFactory.proxyProvidesTicketmasterCallback(ticketMasterModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private TeamDetail injectTeamDetail(TeamDetail instance) {
    TeamDetail_MembersInjector.injectService(instance, providesTicketMasterServiceProvider.get());
    TeamDetail_MembersInjector.injectCallback(instance, TicketMasterModule_ProvidesTicketmasterCallbackFactory.proxyProvidesTicketmasterCallback(ticketMasterModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private ArActivity injectArActivity(ArActivity instance) {
    // ArActivity is also passed to the BaseActivity injector, so the field it shares with
    // BaseActivity and its own field are both filled from the same preferences provider.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    ArActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build. Each setter passes its argument through Preconditions.checkNotNull, stores it
   * and returns this for chaining.
   */
  public static final class Builder {
    private TicketMasterModule ticketMasterModule;

    private AppModule appModule;

    private FetchVersionModule fetchVersionModule;

    private DataModule dataModule;

    private Builder() {
    }

    public AppComponent build() {
      // Only TicketMasterModule has a fallback, a new instance built with no arguments. The other
      // three modules take a Context or the application in their constructors, so build throws
      // IllegalStateException naming whichever one is missing.
      if (ticketMasterModule == null) {
        this.ticketMasterModule = new TicketMasterModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (fetchVersionModule == null) {
        throw new IllegalStateException(FetchVersionModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and initialize copies the modules out of it.
      return new DaggerAppComponent(this);
    }

    public Builder ticketMasterModule(TicketMasterModule ticketMasterModule) {
      this.ticketMasterModule = Preconditions.checkNotNull(ticketMasterModule);
      return this;
    }

    // The module is only null-checked; the component does not keep it
    @Deprecated
    public Builder twitterModule(TwitterModule twitterModule) {
      Preconditions.checkNotNull(twitterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder fetchVersionModule(FetchVersionModule fetchVersionModule) {
      this.fetchVersionModule = Preconditions.checkNotNull(fetchVersionModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * A child injector for MainActivity, HomeActivity and EventDetailActivity. It builds its own
   * activity, view and presenter providers from the MainActivityModule and reaches into the
   * enclosing DaggerAppComponent for preferences and endpoints. As a non-static inner class it
   * holds a reference to that outer instance.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private MainActivityModule mainActivityModule;

    private Provider<MainActivity> providesActivityProvider;

    private Provider<MediaPlayerView> providesMainViewProvider;

    private Provider<MediaPlayerPresenter> providesMainPresenterProvider;

    private MainActivityComponentImpl(MainActivityModule mainActivityModuleParam) {

      initialize(mainActivityModuleParam);

    }

    private void initialize(final MainActivityModule mainActivityModuleParam) {
      // The module field must be set first, because the factory create calls below read it.
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModuleParam);
      this.providesActivityProvider = dagger.internal.DoubleCheck.provider(MainActivityModule_ProvidesActivityFactory.create(mainActivityModule));
      this.providesMainViewProvider = dagger.internal.DoubleCheck.provider(MainActivityModule_ProvidesMainViewFactory.create(mainActivityModule));
      // The presenter factory receives the activity and view providers, so those two must be
      // assigned on the lines above. Moving this line up would pass it null providers.
      this.providesMainPresenterProvider = dagger.internal.DoubleCheck.provider(MainActivityModule_ProvidesMainPresenterFactory.create(mainActivityModule, providesActivityProvider, providesMainViewProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(EventDetailActivity eventDetailActivity) {
      injectEventDetailActivity(eventDetailActivity);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity also goes through the BaseActivity injector, which sets its preferences field
      // before the presenter is set.
      BaseActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMediaPlayerPresenter(instance, providesMainPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMediaPlayerPresenter(instance, providesMainPresenterProvider.get());
      // HomeActivity gets the BaseActivity and MainActivity fields plus its own endpoint service,
      // which comes from the outer component.
      HomeActivity_MembersInjector.injectEndpointService(instance, DaggerAppComponent.this.providesEndpointServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      // EventDetailActivity gets the same two fields as MainActivity and nothing of its own.
      BaseActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMediaPlayerPresenter(instance, providesMainPresenterProvider.get());
      return instance;
    }
  }
}
