/*
 * A Dagger members injector that fills the carRepository field of a CarsViewModel from a
 * CarFetcher provider.
 */
package ir.galretra.driver.view.fragments.cars;

import dagger.MembersInjector;

import app.road.inject.CarFetcher;

import javax.inject.Provider;

public final class CarsViewModelInjector implements MembersInjector<CarsViewModel> {

    private final Provider<CarFetcher> repositoryProvider;

    public CarsViewModelInjector(Provider<CarFetcher> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CarsViewModel> create(Provider<CarFetcher> provider) {
        return new CarsViewModelInjector(provider);
    }

    @Override
    public void injectMembers(CarsViewModel instance) {
        // A null instance fails here with a message, before any field is touched.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The field is package-private so this class, in the same package, can set it. The
        // provider is asked once for each call.
        instance.carRepository = repositoryProvider.get();
    }
}
