/*
 * Supplies CarPropertyFetcher instances: each get() creates a new fetcher with its empty
 * constructor and returns what MembersInjectors.injectMembers yields for it and the stored
 * injector.
 */
package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CarPropertyFetcherFactory implements Factory<CarPropertyFetcher> {
  private final MembersInjector<CarPropertyFetcher> membersInjector;

  public CarPropertyFetcherFactory(MembersInjector<CarPropertyFetcher> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CarPropertyFetcher get() {
    return MembersInjectors.injectMembers(membersInjector, new CarPropertyFetcher());
  }

  public static Factory<CarPropertyFetcher> create(MembersInjector<CarPropertyFetcher> membersInjector) {
    return new CarPropertyFetcherFactory(membersInjector);
  }
}
