/*
 * A Dagger members injector that sets the package-private roadRepository field of a RoadsViewModel
 * from a RoadManager provider.
 */
package ir.galretra.driver.view.fragments.roads;

import dagger.MembersInjector;

import app.road.inject.RoadManager;

import javax.inject.Provider;

public final class RoadsViewModelInjector implements MembersInjector<RoadsViewModel> {

    private final Provider<RoadManager> roadRepositoryProvider;

    public RoadsViewModelInjector(Provider<RoadManager> roadRepositoryProvider) {
        this.roadRepositoryProvider = roadRepositoryProvider;
    }

    public static MembersInjector<RoadsViewModel> create(Provider<RoadManager> provider) {
        return new RoadsViewModelInjector(provider);
    }

    @Override
    public void injectMembers(RoadsViewModel instance) {
        // A null instance fails here with a message, before any field is touched.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The provider is asked once for each call, and the result is stored straight into the
        // field.
        instance.roadRepository = roadRepositoryProvider.get();
    }
}
