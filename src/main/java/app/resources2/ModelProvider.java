/*
 * Factory for Model with no inputs: create always returns the same factory, held in a lazily
 * loaded nested class, while each get() builds a new Model.
 */
package app.resources2;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<Model> {

    private static final class SingletonHolder {
        static final ModelProvider INSTANCE = new ModelProvider();
    }

    public static ModelProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static Model newModel() {
        return new Model();
    }

    @Override
    public Model get() {
        return newModel();
    }
}
