/*
 * Builds and holds the dependency graph that AppComponent declares. Builder.build() supplies a
 * NetworkModule, requires a DatabaseModule and constructs the component. initialize() then wires
 * providers in dependency order: preferences, then Retrofit, then the API services, then fetchers
 * and managers, then the members injectors that each inject method delegates to. Scoped providers
 * are shared across the whole component, so every fetcher and manager built later reuses the same
 * Retrofit and API service instances.
 */
package app.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di.network.AppDaoFactory;
import app.di.network.CarApiServicesFactory;
import app.di.network.CarPropertyApiServicesFactory;
import app.di.network.DatabaseModule;
import app.di.network.NetworkModule;
import app.di.network.PrefsStoreFactory;
import app.di.network.RetrofitFactory;
import app.di.network.RoadApiServicesFactory;
import app.di.network.TripApiServicesFactory;
import app.road.inject.CarFetcher;
import app.road.inject.CarFetcherFactory;
import app.road.inject.CarFetcher_MembersInjector;
import app.road.inject.CarPropertyFetcher;
import app.road.inject.CarPropertyFetcherFactory;
import app.road.inject.CarPropertyFetcher_MembersInjector;
import app.road.inject.DatabaseSyncTask;
import app.road.inject.DatabaseSyncTaskFactory;
import app.road.inject.DatabaseSyncTask_MembersInjector;
import app.road.inject.RoadManager;
import app.road.inject.RoadManagerFactory;
import app.road.inject.RoadManagerMembersInjector;
import app.road.inject.TripRequestManager;
import app.road.inject.TripRequestManagerFactory;
import app.road.inject.TripRequestManagerMembersInjector;
import app.road.prefs.SharedPreferencesHelper;
import app.viewmodel.CarViewModel;
import app.viewmodel.CarViewModelMembersInjector;
import app.viewmodel.DriverTripViewModel;
import app.viewmodel.DriverTripViewModel_MembersInjector;

import ir.galretra.driver.model.apiservicesinterfaces.CarApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.CarPropertyApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.RoadApiServices;
import ir.galretra.driver.model.apiservicesinterfaces.TripApiServices;
import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.model.pushservice.trip.TripPushHandlerMembersInjector;
import ir.galretra.driver.model.repository.database.dao.GalretraDao;
import ir.galretra.driver.view.fragments.cars.CarsViewModel;
import ir.galretra.driver.view.fragments.cars.CarsViewModelInjector;
import ir.galretra.driver.view.fragments.roads.RoadsViewModel;
import ir.galretra.driver.view.fragments.roads.RoadsViewModelInjector;
import ir.galretra.driver.view.fragments.trip.TripRequestViewModel;
import ir.galretra.driver.view.fragments.trip.TripRequestViewModelMembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires the app graph. Prefs, Retrofit, the API services and GalretraDao are cached per component.
 * Fetchers, managers and DatabaseSyncTask are built fresh on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the first link in the chain, and RetrofitFactory receives this provider.
   */
  private Provider<SharedPreferencesHelper> prefsProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CarApiServices> carApiServicesProvider;

  private MembersInjector<CarFetcher> carMembersInjector;

  /**
   * Shared by the CarViewModel and CarsViewModel injectors. One injection of each therefore gets
   * two different CarFetcher objects that use one cached CarApiServices.
   */
  private Provider<CarFetcher> carProvider;

  private Provider<CarPropertyApiServices> carPropertyApiServicesProvider;

  private MembersInjector<CarPropertyFetcher> carPropertyMembersInjector;

  private Provider<CarPropertyFetcher> carPropertyProvider;

  private MembersInjector<CarViewModel> carViewModelMembersInjector;

  private MembersInjector<CarsViewModel> carsViewModelMembersInjector;

  private Provider<RoadApiServices> roadApiServicesProvider;

  private MembersInjector<RoadManager> roadMembersInjector;

  private Provider<RoadManager> roadProvider;

  private MembersInjector<RoadsViewModel> roadsViewModelMembersInjector;

  private Provider<TripApiServices> tripApiServicesProvider;

  private MembersInjector<TripRequestManager> tripMembersInjector;

  private Provider<TripRequestManager> tripProvider;

  private MembersInjector<TripRequestViewModel> tripRequestViewModelMembersInjector;

  private Provider<GalretraDao> databaseProvider;

  private MembersInjector<DatabaseSyncTask> dbMembersInjector;

  private Provider<DatabaseSyncTask> dbProvider;

  private MembersInjector<TripPushHandler> pushServiceMembersInjector;

  private MembersInjector<DriverTripViewModel> driverTripViewModelMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked the modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order. Each provider field is set before the create call
   * that receives it, because a field read any earlier would still be null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider builds the value on the first get() and returns that same instance
    // afterwards. It locks so that concurrent first calls still produce a single instance.
    this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(builder.networkModule));

    // Receives the prefs provider itself rather than a built helper.
    this.retrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, prefsProvider));

    this.carApiServicesProvider =
        DoubleCheck.provider(CarApiServicesFactory.create(builder.networkModule, retrofitProvider));

    // Fills a CarFetcher's injected fields from the cached CarApiServices, and carProvider is
    // built on top of this injector.
    this.carMembersInjector =
        CarFetcher_MembersInjector.create(carApiServicesProvider);

    this.carProvider = CarFetcherFactory.create(carMembersInjector);

    this.carPropertyApiServicesProvider =
        DoubleCheck.provider(
            CarPropertyApiServicesFactory.create(builder.networkModule, retrofitProvider));

    this.carPropertyMembersInjector =
        CarPropertyFetcher_MembersInjector.create(carPropertyApiServicesProvider);

    this.carPropertyProvider = CarPropertyFetcherFactory.create(carPropertyMembersInjector);

    // CarViewModel receives both a CarFetcher and a CarPropertyFetcher, so both providers must
    // already exist at this line.
    this.carViewModelMembersInjector =
        CarViewModelMembersInjector.create(carProvider, carPropertyProvider);

    this.carsViewModelMembersInjector = CarsViewModelInjector.create(carProvider);

    this.roadApiServicesProvider =
        DoubleCheck.provider(RoadApiServicesFactory.create(builder.networkModule, retrofitProvider));

    this.roadMembersInjector =
        RoadManagerMembersInjector.create(roadApiServicesProvider);

    this.roadProvider = RoadManagerFactory.create(roadMembersInjector);

    // Example: injecting two RoadsViewModel instances calls roadProvider twice, which gives two
    // RoadManager objects that share one RoadApiServices.
    this.roadsViewModelMembersInjector = RoadsViewModelInjector.create(roadProvider);

    // Uses the same retrofitProvider as the car, property and road services, so all four services
    // share one Retrofit.
    this.tripApiServicesProvider =
        DoubleCheck.provider(TripApiServicesFactory.create(builder.networkModule, retrofitProvider));

    this.tripMembersInjector =
        TripRequestManagerMembersInjector.create(tripApiServicesProvider);

    this.tripProvider = TripRequestManagerFactory.create(tripMembersInjector);

    this.tripRequestViewModelMembersInjector = TripRequestViewModelMembersInjector.create(tripProvider);

    // GalretraDao comes from the DatabaseModule, which is why build() requires that module.
    this.databaseProvider = DoubleCheck.provider(AppDaoFactory.create(builder.databaseModule));

    this.dbMembersInjector = DatabaseSyncTask_MembersInjector.create(databaseProvider);

    this.dbProvider = DatabaseSyncTaskFactory.create(dbMembersInjector);

    // TripPushHandler and DriverTripViewModel both draw from dbProvider. It builds a
    // DatabaseSyncTask per get() around the single cached GalretraDao.
    this.pushServiceMembersInjector = TripPushHandlerMembersInjector.create(dbProvider);

    this.driverTripViewModelMembersInjector = DriverTripViewModel_MembersInjector.create(dbProvider);
  }

  /**
   * Each inject method only delegates to the matching members injector built in initialize(). The
   * target's fields are set by that injector, not by this method.
   */
  @Override
  public void inject(CarViewModel target) {
    carViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CarsViewModel target) {
    carsViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RoadsViewModel target) {
    roadsViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TripRequestViewModel target) {
    tripRequestViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TripPushHandler target) {
    pushServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DriverTripViewModel target) {
    driverTripViewModelMembersInjector.injectMembers(target);
  }

  /**
   * Collects the modules for a component. Each build() call creates a new DaggerAppComponent, so
   * cached instances are not shared between builds.
   */
  public static final class Builder {
    /**
     * There is no setter for this field, so build() is the only place it is assigned, and it
     * always becomes a new NetworkModule.
     */
    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * Repeated calls reuse the NetworkModule created by the first call but still construct a new
     * component each time.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        // DatabaseModule has no default, so building without setDatabaseModule fails here with
        // IllegalStateException.
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null right here, so a null module fails at this call instead of at
     * build().
     */
    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
