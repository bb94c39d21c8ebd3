package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() constructs a new TripRequestManager and passes it, with the members injector, to
 * MembersInjectors.injectMembers before returning. Instances are never reused here.
 */
public final class TripRequestManagerFactory implements Factory<TripRequestManager> {
  private final MembersInjector<TripRequestManager> tripRequestManagerMembersInjector;

  public TripRequestManagerFactory(MembersInjector<TripRequestManager> tripRequestManagerMembersInjector) {
    this.tripRequestManagerMembersInjector = tripRequestManagerMembersInjector;
  }

  @Override
  public TripRequestManager get() {
    TripRequestManager instance = new TripRequestManager();
    MembersInjectors.injectMembers(tripRequestManagerMembersInjector, instance);
    return instance;
  }

  public static Factory<TripRequestManager> create(MembersInjector<TripRequestManager> tripRequestManagerMembersInjector) {
    return new TripRequestManagerFactory(tripRequestManagerMembersInjector);
  }
}
