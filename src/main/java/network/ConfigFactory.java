package network;

import app.network.repo.ArrayListHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no other providers, since the holder depends on nothing.
 */
public final class ConfigFactory implements Factory<ArrayListHolder> {
  private final MapPolylineModule module;

  public ConfigFactory(MapPolylineModule module) {
    this.module = module;
  }

  public static Factory<ArrayListHolder> create(MapPolylineModule module) {
    return new ConfigFactory(module);
  }

  @Override
  public ArrayListHolder get() {
    ArrayListHolder provided = module.provideConfig();
    // A null from provideConfig throws NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
