/*
 * Adapts TransferModule.provideTransferService to a Factory that holds the module and one provider
 * per argument. Each get() resolves the use case, Gson, preference store and callback observer in
 * that order and hands them to the module. It builds a new repository every time.
 * DaggerTransferComponent wraps it in DoubleCheck so this happens only once per component.
 */
package app.di.transfer;

import com.google.gson.Gson;

import app.network.repo.LookupUserProfileRepository;
import app.road.prefs.PreferenceStore;
import app.usecase.remote.GetUserProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class TransferServiceFactory implements Factory<LookupUserProfileRepository> {
    private final TransferModule module;
    private final Provider<GetUserProfileUseCase> transferProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PreferenceStore> authSourceProvider;
    private final Provider<CallbackObserver> clientProvider;

    public TransferServiceFactory(TransferModule module, Provider<GetUserProfileUseCase> transferProvider,
                                  Provider<Gson> gsonProvider, Provider<PreferenceStore> authSourceProvider,
                                  Provider<CallbackObserver> clientProvider) {
        this.module = module;
        this.transferProvider = transferProvider;
        this.gsonProvider = gsonProvider;
        this.authSourceProvider = authSourceProvider;
        this.clientProvider = clientProvider;

    }

    @Override
    public LookupUserProfileRepository get() {
        // If the module returned null, Preconditions raises a NullPointerException with the
        // message below rather than letting null reach the component.
        return Preconditions.checkNotNull(module.provideTransferService(transferProvider.get(), gsonProvider.get(),
                authSourceProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor the component calls from initialize. Storing the providers triggers none
     * of them.
     */
    public static Factory<LookupUserProfileRepository> create(TransferModule module,
                                                          Provider<GetUserProfileUseCase> transferProvider,
                                                          Provider<Gson> gsonProvider,
                                                          Provider<PreferenceStore> authSourceProvider,
                                                          Provider<CallbackObserver> clientProvider) {
        return new TransferServiceFactory(module, transferProvider, gsonProvider, authSourceProvider, clientProvider);
    }
}
