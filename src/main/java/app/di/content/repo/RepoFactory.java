/*
 * Supplies an AppVersionRepository by resolving the GetAppVersionUseCase and CallbackObserver
 * providers and passing the results to RepoModule.provideRepository. Construction only stores the
 * providers, so nothing is built until get runs.
 */
package app.di.content.repo;

import app.network.repo.AppVersionRepository;
import app.usecase.remote.GetAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class RepoFactory implements Factory<AppVersionRepository> {
    private final RepoModule module;
    private final Provider<GetAppVersionUseCase> sourceProvider;
    private final Provider<CallbackObserver> networkProvider;

    public RepoFactory(RepoModule module, Provider<GetAppVersionUseCase> sourceProvider, Provider<CallbackObserver> networkProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.networkProvider = networkProvider;
    }

    public static Factory<AppVersionRepository> create(RepoModule module, Provider<GetAppVersionUseCase> sourceProvider, Provider<CallbackObserver> networkProvider) {
        return new RepoFactory(module, sourceProvider, networkProvider);
    }

    @Override
    public AppVersionRepository get() {
        // The use case is resolved before the observer. If provideRepository returns null,
        // checkNotNull throws a NullPointerException carrying this message rather than handing
        // back null.
        return Preconditions.checkNotNull(module.provideRepository(sourceProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
