/*
 * Supplies a GetAppVersionUseCase by taking an ApiContent from its provider and calling
 * RepoModule.provideContentSource. DaggerRepoComponent wraps it in DoubleCheck, so the first
 * successful result is cached and reused.
 */
package app.di.content.repo;

import app.usecase.remote.GetAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

public final class RepoSourceFactory implements Factory<GetAppVersionUseCase> {
    private final RepoModule module;
    private final Provider<ApiContent> apiContentProvider;

    public RepoSourceFactory(RepoModule module, Provider<ApiContent> apiContentProvider) {
        this.module = module;
        this.apiContentProvider = apiContentProvider;
    }

    public static Factory<GetAppVersionUseCase> create(RepoModule module, Provider<ApiContent> apiContentProvider) {
        return new RepoSourceFactory(module, apiContentProvider);
    }

    @Override
    public GetAppVersionUseCase get() {
        // Each call resolves ApiContent first. A null return makes checkNotNull throw a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideContentSource(apiContentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
