/*
 * Dagger MembersInjector that fills CarViewModel's two @Inject fields from providers. create only
 * wraps the providers. injectMembers rejects a null target and then assigns each field from a
 * Provider.get call, so the scope of each binding decides whether instances are shared. It writes
 * the package-private fields directly, which requires it to sit in the same package.
 */
package app.viewmodel;

import app.road.inject.CarFetcher;
import app.road.inject.CarPropertyFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarViewModelMembersInjector implements MembersInjector<CarViewModel> {
    private final Provider<CarFetcher> carRepositoryProvider;

    private final Provider<CarPropertyFetcher> carPropertyRepositoryProvider;

    public CarViewModelMembersInjector(
            Provider<CarFetcher> carRepositoryProvider,
            Provider<CarPropertyFetcher> carPropertyRepositoryProvider) {
        this.carRepositoryProvider = carRepositoryProvider;
        this.carPropertyRepositoryProvider = carPropertyRepositoryProvider;
    }

    public static MembersInjector<CarViewModel> create(
            Provider<CarFetcher> carRepositoryProvider,
            Provider<CarPropertyFetcher> carPropertyRepositoryProvider) {
        return new CarViewModelMembersInjector(carRepositoryProvider, carPropertyRepositoryProvider);
    }

    @Override
    public void injectMembers(CarViewModel instance) {
        // Fails fast with a clear message instead of a later NullPointerException on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried once per injection. An unscoped binding gives each ViewModel
        // its own repository instance.
        instance.carRepository = carRepositoryProvider.get();
        instance.carPropertyRepository = carPropertyRepositoryProvider.get();
    }
}
