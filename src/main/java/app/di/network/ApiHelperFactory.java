/*
 * Supplies the CallbackObserver built by NetworkModule.provideApiHelper, which takes no inputs.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

public final class ApiHelperFactory implements Factory<CallbackObserver> {
  private final NetworkModule module;

  public ApiHelperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallbackObserver get() {
    // Calls the module on every get and stores nothing; a null return throws NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(module.provideApiHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackObserver> create(NetworkModule module) {
    return new ApiHelperFactory(module);
  }
}
