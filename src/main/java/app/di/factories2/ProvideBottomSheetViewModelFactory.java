package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.sgv.SgvViewFactory;
import app.fentelin.style.FentelinStyler;
import bottomsheet.DirectionsAdapter;
import bottomsheetmodel.BottomSheetViewModel;
import com.zennetec.sdk.ApiVersion;
import indoormap.logging.IndoorMapEventLogger;
import branoren.BranoRen;
import dagger.internal.Factory;

/**
 * Only a static builder is shown; the caller supplies all six collaborators, including the SDK
 * ApiVersion.
 */
public final class ProvideBottomSheetViewModelFactory implements Factory<BottomSheetViewModel> {
  public static BottomSheetViewModel provideBottomSheetViewModel(SgvViewFactory sgvViewFactory,
      IndoorMapEventLogger eventLogger, FentelinStyler fentelinStyler, BranoRen branoRen,
      DirectionsAdapter directionsAdapter, ApiVersion apiVersion) {
    // The module's result is passed through f.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetViewModel(sgvViewFactory, eventLogger, fentelinStyler, branoRen, directionsAdapter, apiVersion));
  }
}
