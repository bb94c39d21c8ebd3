package app.di.content.repo;

import app.usecase.remote.GetAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new use case. Only the DoubleCheck wrapper in the component turns
 * this into one instance.
 */
public final class RepoSourceFactory implements Factory<GetAppVersionUseCase> {
    private final RepoModule module;
    private final Provider<ApiContent> ContentProvider;

    public RepoSourceFactory(RepoModule module, Provider<ApiContent> ContentProvider) {
        this.module = module;
        this.ContentProvider = ContentProvider;
    }

    public static Factory<GetAppVersionUseCase> create(RepoModule module, Provider<ApiContent> ContentProvider) {
        return new RepoSourceFactory(module, ContentProvider);
    }

    @Override
    public GetAppVersionUseCase get() {
        // If the module returns null, this throws NullPointerException instead of injecting null.
        return Preconditions.checkNotNull(module.provideContentSource(ContentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
