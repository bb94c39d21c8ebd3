/*
 * Produces the NavigationRepository by asking MapPolylineModule.provideService for it. The use
 * case, holder and callback observer it needs come from three injected providers. The constructor
 * and the static create method only store references; all work happens in get(). get() resolves
 * the providers and throws NullPointerException if the module returns null.
 */
package network;

import app.network.repo.ArrayListHolder;
import app.network.repo.NavigationRepository;
import app.usecase.remote.GetMapPolylineUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<NavigationRepository> {
    private final MapPolylineModule module;

    private final Provider<GetMapPolylineUseCase> clientProvider;

    private final Provider<ArrayListHolder> arrayListHolderProvider;

    private final Provider<CallbackObserver> adapterProvider;

    public ServiceFactory(
            MapPolylineModule module,
            Provider<GetMapPolylineUseCase> clientProvider,
            Provider<ArrayListHolder> arrayListHolderProvider,
            Provider<CallbackObserver> adapterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.arrayListHolderProvider = arrayListHolderProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Null arguments are stored as given and fail only when get() dereferences them.
     */
    public static Factory<NavigationRepository> create(
            MapPolylineModule module,
            Provider<GetMapPolylineUseCase> clientProvider,
            Provider<ArrayListHolder> arrayListHolderProvider,
            Provider<CallbackObserver> adapterProvider) {
        return new ServiceFactory(module, clientProvider, arrayListHolderProvider, adapterProvider);
    }

    @Override
    public NavigationRepository get() {
        // Dependencies are fetched only here, so nothing upstream is built until the repository is
        // first requested. Argument order must match provideService: client, arrayListHolder, adapter.
        NavigationRepository provided =
                module.provideService(clientProvider.get(), arrayListHolderProvider.get(), adapterProvider.get());
        // provideService constructs a new repository on every call, so repeated get() calls share
        // one instance only when a caching provider wraps this factory.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
