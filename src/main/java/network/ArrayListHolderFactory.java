/*
 * Supplies an ArrayListHolder to the dependency graph by calling
 * MapPolylineModule.provideArrayListHolder and rejecting a null result. get() keeps no instance,
 * so each call yields the new holder the module builds; any sharing comes from a caching provider
 * wrapped around this factory.
 */
package network;

import app.network.repo.ArrayListHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArrayListHolderFactory implements Factory<ArrayListHolder> {
  private final MapPolylineModule module;

  public ArrayListHolderFactory(MapPolylineModule module) {
    this.module = module;
  }

  public static Factory<ArrayListHolder> create(MapPolylineModule module) {
    return new ArrayListHolderFactory(module);
  }

  @Override
  public ArrayListHolder get() {
    // The module method constructs a new holder on every call.
    ArrayListHolder provided = module.provideArrayListHolder();
    // A null from provideArrayListHolder throws NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
