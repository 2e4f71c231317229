/*
 * Supplies a ParameterCustomMapModalFragmentFactory with no inputs by asking
 * IndoorMapModule.INSTANCE on each get(); create() hands out one shared factory object.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zennetec.mobilesky.parameter.input.custom_map.ParameterCustomMapModalFragmentFactory;
import dagger.internal.Factory;

public final class ProvideCustomMapParameterFragmentFactoryFactory implements Factory<ParameterCustomMapModalFragmentFactory> {
  public static ProvideCustomMapParameterFragmentFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParameterCustomMapModalFragmentFactory provideCustomMapParameterFragmentFactory() {
    // Throws NullPointerException if the module returns null. ProvideReservationMapViewFactory
    // takes this type as one of its inputs.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideCustomMapParameterFragmentFactory());
  }

  @Override
  public ParameterCustomMapModalFragmentFactory get() {
    return provideCustomMapParameterFragmentFactory();
  }

  private static final class InstanceHolder {
    static final ProvideCustomMapParameterFragmentFactoryFactory INSTANCE = new ProvideCustomMapParameterFragmentFactoryFactory();
  }
}
