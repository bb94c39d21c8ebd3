/*
 * Supplies CarFetcher instances: each get() builds a new CarFetcher with its empty constructor,
 * passes it with the stored MembersInjector to MembersInjectors.injectMembers and returns that
 * result.
 */
package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CarFetcherFactory implements Factory<CarFetcher> {
  private final MembersInjector<CarFetcher> membersInjector;

  public CarFetcherFactory(MembersInjector<CarFetcher> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CarFetcher get() {
    return MembersInjectors.injectMembers(membersInjector, new CarFetcher());
  }

  public static Factory<CarFetcher> create(MembersInjector<CarFetcher> membersInjector) {
    return new CarFetcherFactory(membersInjector);
  }
}
