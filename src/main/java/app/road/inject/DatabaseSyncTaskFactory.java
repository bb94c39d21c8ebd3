/*
 * Supplies DatabaseSyncTask instances, each new one passed with the stored injector to
 * MembersInjectors.injectMembers, whose result get() returns.
 */
package app.road.inject;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DatabaseSyncTaskFactory implements Factory<DatabaseSyncTask> {
  private final MembersInjector<DatabaseSyncTask> membersInjector;

  public DatabaseSyncTaskFactory(MembersInjector<DatabaseSyncTask> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DatabaseSyncTask get() {
    return MembersInjectors.injectMembers(membersInjector, new DatabaseSyncTask());
  }

  public static Factory<DatabaseSyncTask> create(MembersInjector<DatabaseSyncTask> membersInjector) {
    return new DatabaseSyncTaskFactory(membersInjector);
  }
}
