/*
 * Produces the PaymentUrlRepository by calling FeatureModule.provideService with a use case and a
 * callback observer resolved from two injected providers. Construction only stores references; the
 * providers are queried when get() runs, and a null result is rejected.
 */
package network.feature;

import app.network.repo.PaymentUrlRepository;
import app.usecase.remote.GetPaymentUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Provider;

public final class FeatureServiceFactory implements Factory<PaymentUrlRepository> {
  private final FeatureModule module;

  private final Provider<GetPaymentUrlUseCase> clientProvider;

  private final Provider<CallbackObserver> adapterProvider;

  public FeatureServiceFactory(
      FeatureModule module,
      Provider<GetPaymentUrlUseCase> clientProvider,
      Provider<CallbackObserver> adapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.adapterProvider = adapterProvider;
  }

  public static Factory<PaymentUrlRepository> create(
      FeatureModule module,
      Provider<GetPaymentUrlUseCase> clientProvider,
      Provider<CallbackObserver> adapterProvider) {
    return new FeatureServiceFactory(module, clientProvider, adapterProvider);
  }

  @Override
  public PaymentUrlRepository get() {
    // The client is resolved before the observer, matching provideService's parameter order. The
    // module builds a new repository each time, so sharing relies on the caching wrapper added by
    // the component.
    PaymentUrlRepository provided =
      module.provideService(clientProvider.get(), adapterProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
