/*
 * Builds the GetPaymentUrlUseCase for the feature graph. get() resolves an ApiContent from the
 * injected provider, passes it to FeatureModule.provideClient and throws if the result is null. No
 * instance is kept here; reuse depends on the caching provider wrapped around this factory.
 */
package network.feature;

import app.usecase.remote.GetPaymentUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class FeatureClientFactory implements Factory<GetPaymentUrlUseCase> {
    private final FeatureModule module;

    private final Provider<ApiContent> apiProvider;

    public FeatureClientFactory(FeatureModule module, Provider<ApiContent> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static Factory<GetPaymentUrlUseCase> create(
            FeatureModule module, Provider<ApiContent> apiProvider) {
        return new FeatureClientFactory(module, apiProvider);
    }

    @Override
    public GetPaymentUrlUseCase get() {
        // The ApiContent is resolved before the module call, so its creation chain runs on the
        // first request for the use case.
        GetPaymentUrlUseCase provided = module.provideClient(apiProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
