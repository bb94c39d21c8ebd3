package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.a.c_2;

/**
 * Each get() builds a new RoadManager and passes it, with the members injector, to c_2.a before
 * returning it. No instance is reused.
 */
public final class RoadManagerFactory implements Factory<RoadManager> {
  private final MembersInjector<RoadManager> roadManagerMembersInjector;

  public RoadManagerFactory(MembersInjector<RoadManager> roadManagerMembersInjector) {
    this.roadManagerMembersInjector = roadManagerMembersInjector;
  }

  @Override
  public RoadManager get() {
    RoadManager instance = new RoadManager();
    c_2.a(roadManagerMembersInjector, instance);
    return instance;
  }

  public static Factory<RoadManager> create(MembersInjector<RoadManager> roadManagerMembersInjector) {
    return new RoadManagerFactory(roadManagerMembersInjector);
  }
}
