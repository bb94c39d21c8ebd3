package app.network.location;

import app.usecase.remote.UpdateLocationRequest;
import app.network.repo.LocationTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationTrackingService. The component wraps this factory so it runs
 * only once.
 */
public final class ProfileRepositoryFactory implements Factory<LocationTrackingService> {
  private final ProfileModule module;

  private final Provider<UpdateLocationRequest> profileServiceProvider;

  private final Provider<CallbackObserver> interceptorProvider;

  public ProfileRepositoryFactory(
      final ProfileModule module,
      final Provider<UpdateLocationRequest> profileServiceProvider,
      final Provider<CallbackObserver> interceptorProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static Factory<LocationTrackingService> create(
      final ProfileModule module,
      final Provider<UpdateLocationRequest> profileServiceProvider,
      final Provider<CallbackObserver> interceptorProvider) {
    return new ProfileRepositoryFactory(module, profileServiceProvider, interceptorProvider);
  }

  @Override
  public LocationTrackingService get() {
    // Java evaluates arguments left to right, so the UpdateLocationRequest is obtained before the
    // CallbackObserver.
    LocationTrackingService instance =
        module.provideProfileRepository(profileServiceProvider.get(), interceptorProvider.get());
    // A null result stops here with a NullPointerException.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
