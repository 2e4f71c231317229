package app.inject;

/**
 * Marks a class whose static inject methods set the injected fields of a T one by one.
 */
public interface FieldInjector<T> {
}
