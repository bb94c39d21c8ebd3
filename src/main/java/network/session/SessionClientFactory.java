/*
 * Builds the RegisterUseCase for the session graph. get() resolves ApiContent from the injected
 * provider, hands it to SessionModule.provideClient and throws NullPointerException on a null
 * result. Nothing is cached here; reuse comes from the caching provider the component wraps around
 * it.
 */
package network.session;

import app.usecase.remote.RegisterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class SessionClientFactory implements Factory<RegisterUseCase> {
    private final SessionModule module;

    private final Provider<ApiContent> apiProvider;

    public SessionClientFactory(SessionModule module, Provider<ApiContent> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static Factory<RegisterUseCase> create(
            SessionModule module, Provider<ApiContent> apiProvider) {
        return new SessionClientFactory(module, apiProvider);
    }

    @Override
    public RegisterUseCase get() {
        // Resolving ApiContent first may trigger its own creation chain on the first request.
        RegisterUseCase provided = module.provideClient(apiProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
