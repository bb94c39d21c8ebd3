/*
 * Wraps RepositoryModule.provideUpdateProfileRequest as a Factory. Its get() asks the API content
 * provider for a value and passes it to the module, caching nothing itself.
 */
package app.di.profile;

import app.usecase.remote.UpdateProfileRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class UpdateProfileRequestFactory implements Factory<UpdateProfileRequest> {
    private final RepositoryModule module;
    private final Provider<ApiContent> apiContentProvider;

    public UpdateProfileRequestFactory(RepositoryModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    @Override
    public UpdateProfileRequest get() {
        // A null result from the module becomes a NullPointerException with the message below, so
        // callers never receive null. The single-instance guarantee comes from the component's
        // DoubleCheck wrapper, not from this class.
        return Preconditions.checkNotNull(module.provideUpdateProfileRequest(apiContentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateProfileRequest> create(RepositoryModule module, Provider<ApiContent> apiContentProvider){
        return new UpdateProfileRequestFactory(module, apiContentProvider);
    }
}
