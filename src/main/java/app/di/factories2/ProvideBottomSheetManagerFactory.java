package app.di.factories2;

import static lw.j.f;

import bottomsheet.BottomSheetViewManager;
import app.bottomsheet.BottomSheetControllerFactory;
import bottomsheetmodel.BottomSheetViewModel;
import lw.e_2;

/**
 * Only a static builder is shown; the controller factory and view model come from the caller.
 */
public final class ProvideBottomSheetManagerFactory implements e_2<BottomSheetViewManager> {
  public static BottomSheetViewManager provideBottomSheetManager(BottomSheetControllerFactory bottomSheetControllerFactory,
      BottomSheetViewModel bottomSheetViewModel) {
    // The module's result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideBottomSheetManager(bottomSheetControllerFactory, bottomSheetViewModel));
  }
}
