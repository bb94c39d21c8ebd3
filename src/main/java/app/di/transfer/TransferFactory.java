/*
 * Turns TransferModule.provideTransfer into a Factory. Each get() pulls the API content from its
 * provider and asks the module for a new GetUserProfileUseCase.
 */
package app.di.transfer;

import app.usecase.remote.GetUserProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class TransferFactory implements Factory<GetUserProfileUseCase> {
    private final TransferModule module;
    private final Provider<ApiContent> apiContentProvider;

    public TransferFactory(TransferModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    @Override
    public GetUserProfileUseCase get() {
        // Nothing is cached here; one instance per component comes from the DoubleCheck wrapper. A
        // null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTransfer(apiContentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetUserProfileUseCase> create(TransferModule module, Provider<ApiContent> apiContentProvider) {
        return new TransferFactory(module, apiContentProvider);
    }
}
