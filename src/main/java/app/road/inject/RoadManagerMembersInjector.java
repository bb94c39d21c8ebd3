/*
 * Fills RoadManager's package-visible roadService field from a provider, which works because both
 * classes share a package.
 */
package app.road.inject;

import dagger.MembersInjector;

import ir.galretra.driver.model.apiservicesinterfaces.RoadApiServices;

import javax.inject.Provider;

public final class RoadManagerMembersInjector implements MembersInjector<RoadManager> {
  private final Provider<RoadApiServices> roadServiceProvider;

  public RoadManagerMembersInjector(Provider<RoadApiServices> roadServiceProvider) {
    this.roadServiceProvider = roadServiceProvider;
  }

  @Override
  public void injectMembers(RoadManager instance) {
    // A null instance fails fast instead of reaching the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each instance gets whatever it supplies at that
    // moment.
    instance.roadService = roadServiceProvider.get();
  }

  public static MembersInjector<RoadManager> create(Provider<RoadApiServices> roadServiceProvider) {
    return new RoadManagerMembersInjector(roadServiceProvider);
  }
}
