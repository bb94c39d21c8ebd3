/*
 * Produces the RegisterRepository by calling SessionModule.provideService with a use case and a
 * callback observer taken from two injected providers. The constructor and create only store
 * references. The providers are resolved inside get(), which also rejects a null result.
 */
package network.session;

import app.network.repo.RegisterRepository;
import app.usecase.remote.RegisterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<RegisterRepository> {
    private final SessionModule module;

    private final Provider<RegisterUseCase> clientProvider;

    private final Provider<CallbackObserver> adapterProvider;

    public SessionServiceFactory(
            SessionModule module,
            Provider<RegisterUseCase> clientProvider,
            Provider<CallbackObserver> adapterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.adapterProvider = adapterProvider;
    }

    public static Factory<RegisterRepository> create(
            SessionModule module,
            Provider<RegisterUseCase> clientProvider,
            Provider<CallbackObserver> adapterProvider) {
        return new SessionServiceFactory(module, clientProvider, adapterProvider);
    }

    @Override
    public RegisterRepository get() {
        // Arguments are resolved client first, then observer, to match provideService's parameter
        // order. A new repository comes back on every call; one shared instance exists only
        // through the caching provider set up by the component.
        RegisterRepository provided =
                module.provideService(clientProvider.get(), adapterProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
