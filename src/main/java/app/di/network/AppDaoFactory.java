/*
 * Supplies GalretraDao by calling DatabaseModule.provideAppDao, which fetches the DAO from the
 * database instance built with the module's context.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.galretra.driver.model.repository.database.dao.GalretraDao;

public final class AppDaoFactory implements Factory<GalretraDao> {
  private final DatabaseModule module;

  public AppDaoFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public GalretraDao get() {
    // A null DAO throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNull(module.provideAppDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalretraDao> create(DatabaseModule module) {
    return new AppDaoFactory(module);
  }
}
