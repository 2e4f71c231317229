/*
 * Supplies DataVisualizationContractState objects for injection with no dependencies; create()
 * returns the single factory held in InstanceHolder, set up on first use, and each get() call
 * builds a new state object through newInstance().
 */
package app.models;

import dagger.internal.Factory;

/**
 * Dagger provider class resolving {@code DataVisualizationContractState}
 * dependencies from Dagger.
 */
public final class ViewModelFactory2 implements Factory<DataVisualizationContractState> {
  @Override
  public DataVisualizationContractState get() {
    return newInstance();
  }

  public static ViewModelFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataVisualizationContractState newInstance() {
    return new DataVisualizationContractState();
  }

  private static final class InstanceHolder {
    static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();
  }
}
