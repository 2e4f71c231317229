/*
 * Supplies Model objects for injection: create() returns one shared factory held in a lazily
 * loaded holder class, while get() and newInstance() build a new Model on every call.
 */
package app.models;

import dagger.internal.Factory;

/**
 * Dagger provider class resolving {@code Model}
 * dependencies from Dagger.
 */
public final class ModelFactory implements Factory<Model> {
  @Override
  public Model get() {
    return newInstance();
  }

  public static ModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Model newInstance() {
    return new Model();
  }

  private static final class InstanceHolder {
    static final ModelFactory INSTANCE = new ModelFactory();
  }
}
