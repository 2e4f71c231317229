/*
 * Supplies a TopSheetUiStateFactory from IndoorMapModule.INSTANCE.provideTopSheetStateFactory.
 * Because there are no inputs, one shared factory instance is used.
 */
package app.di.factories2;

import topsheet.TopSheetUiStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<TopSheetUiStateFactory> {
  private static final class SingletonHolder {
    static final ExecutorFactory INSTANCE = new ExecutorFactory();
  }

  public static ExecutorFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static TopSheetUiStateFactory provideExecutor() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetStateFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetUiStateFactory get() {
    // Each call asks the module again, and the shared factory keeps no produced object.
    return provideExecutor();
  }
}
