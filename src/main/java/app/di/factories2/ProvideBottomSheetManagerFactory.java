package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import bottomsheet.BottomSheetViewManager;
import app.bottomsheet.BottomSheetControllerFactory;
import bottomsheetmodel.BottomSheetViewModel;
import dagger.internal.Factory;

/**
 * Only a static builder is shown; the controller factory and view model come from the caller.
 */
public final class ProvideBottomSheetManagerFactory implements Factory<BottomSheetViewManager> {
  public static BottomSheetViewManager provideBottomSheetManager(BottomSheetControllerFactory bottomSheetControllerFactory,
      BottomSheetViewModel bottomSheetViewModel) {
    // The module's result is passed through f.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetManager(bottomSheetControllerFactory, bottomSheetViewModel));
  }
}
