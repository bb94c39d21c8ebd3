/*
 * Describes how the map-polyline part of the graph is built: a new ArrayListHolder, a
 * GetMapPolylineUseCase around an ApiContent, and a NavigationRepository combining those with a
 * CallbackObserver. The methods hold no state, and each is marked @Singleton, so the component
 * caches one result per method.
 */
package network;

import dagger.Module;
import dagger.Provides;

import app.network.repo.ArrayListHolder;
import app.network.repo.NavigationRepository;
import app.usecase.remote.GetMapPolylineUseCase;

import ir.galretra.driver.model.repository.network.ApiContent;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Singleton;

@Module
public class MapPolylineModule {

    @Provides
    @Singleton
    ArrayListHolder provideArrayListHolder() {

        return new ArrayListHolder();
    }

    /**
     * ApiContent is not provided here. It comes from NetworkModule, which the component pairs with
     * this module.
     */
    @Provides
    @Singleton
    GetMapPolylineUseCase provideClient(ApiContent apiContent) {
        return new GetMapPolylineUseCase(apiContent);
    }

    /**
     * Parameter order here is mirrored by ServiceFactory.get(): client, arrayListHolder, adapter.
     */
    @Provides
    @Singleton
    NavigationRepository provideService(GetMapPolylineUseCase client,
                                       ArrayListHolder arrayListHolder,
                                       CallbackObserver adapter) {
        return new NavigationRepository(client, arrayListHolder, adapter);
    }
}
