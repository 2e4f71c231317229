/*
 * Supplies the CustomMapParameterFactory that AppComponentFactory consumes. The holder class
 * creates one shared StateHolderFactory on first use, while each get() still returns a new
 * product.
 */
package app.custommap;

import dagger.internal.Factory;

public final class StateHolderFactory implements Factory<CustomMapParameterFactory> {
  @Override
  public CustomMapParameterFactory get() {
    return newInstance();
  }

  public static StateHolderFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static CustomMapParameterFactory newInstance() {
    return new CustomMapParameterFactory();
  }

  private static final class Holder {
    static final StateHolderFactory INSTANCE = new StateHolderFactory();
  }
}
