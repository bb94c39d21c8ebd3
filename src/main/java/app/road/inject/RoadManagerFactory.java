package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new RoadManager and passes it, with the members injector, to
 * MembersInjectors.injectMembers before returning it. No instance is reused.
 */
public final class RoadManagerFactory implements Factory<RoadManager> {
  private final MembersInjector<RoadManager> roadManagerMembersInjector;

  public RoadManagerFactory(MembersInjector<RoadManager> roadManagerMembersInjector) {
    this.roadManagerMembersInjector = roadManagerMembersInjector;
  }

  @Override
  public RoadManager get() {
    RoadManager instance = new RoadManager();
    MembersInjectors.injectMembers(roadManagerMembersInjector, instance);
    return instance;
  }

  public static Factory<RoadManager> create(MembersInjector<RoadManager> roadManagerMembersInjector) {
    return new RoadManagerFactory(roadManagerMembersInjector);
  }
}
