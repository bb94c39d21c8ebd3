/*
 * Adapts RepositoryModule.provideRepository to a Factory. It holds the module and one provider per
 * argument, and each get() resolves all four providers and passes the results to the module. It
 * keeps no instance itself, so every get() builds a new repository. Caching comes from whatever
 * wraps it, such as the DoubleCheck in DaggerRepositoryComponent.
 */
package app.di.profile;

import com.google.gson.Gson;

import app.network.repo.UserProfileRepository;
import app.road.prefs.PreferenceStore;
import app.usecase.remote.UpdateProfileRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<UserProfileRepository> {
    private final RepositoryModule module;
    private final Provider<UpdateProfileRequest> updateProfileRequestProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PreferenceStore> authSourceProvider;
    private final Provider<CallbackObserver> clientProvider;

    public RepositoryFactory(RepositoryModule module, Provider<UpdateProfileRequest> updateProfileRequestProvider,
                             Provider<Gson> gsonProvider, Provider<PreferenceStore> authSourceProvider,
                             Provider<CallbackObserver> clientProvider) {
        this.module = module;
        this.updateProfileRequestProvider = updateProfileRequestProvider;
        this.gsonProvider = gsonProvider;
        this.authSourceProvider = authSourceProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public UserProfileRepository get() {
        // Arguments are evaluated left to right, so the update request provider is asked first and
        // the callback observer last. If the module returns null, this raises a
        // NullPointerException carrying the message below instead of returning null.
        return Preconditions.checkNotNull(module.provideRepository(updateProfileRequestProvider.get(), gsonProvider.get(),
                authSourceProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point the component calls from initialize. It only stores the references, so no
     * provider is queried until get() runs.
     */
    public static Factory<UserProfileRepository> create(RepositoryModule module,
                                                    Provider<UpdateProfileRequest> updateProfileRequestProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<PreferenceStore> authSourceProvider,
                                                    Provider<CallbackObserver> clientProvider){
        return new RepositoryFactory(module, updateProfileRequestProvider, gsonProvider, authSourceProvider, clientProvider);
    }
}
