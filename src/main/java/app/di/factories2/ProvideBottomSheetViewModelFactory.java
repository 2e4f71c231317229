package app.di.factories2;

import static lw.j.f;

import app.sgv.SgvViewFactory;
import app.fentelin.style.FentelinStyler;
import bottomsheet.DirectionsAdapter;
import bottomsheetmodel.BottomSheetViewModel;
import com.zennetec.sdk.ApiVersion;
import indoormap.logging.IndoorMapEventLogger;
import branoren.BranoRen;
import lw.e_2;

/**
 * Only a static builder is shown; the caller supplies all six collaborators, including the SDK
 * ApiVersion.
 */
public final class ProvideBottomSheetViewModelFactory implements e_2<BottomSheetViewModel> {
  public static BottomSheetViewModel provideBottomSheetViewModel(SgvViewFactory sgvViewFactory,
      IndoorMapEventLogger eventLogger, FentelinStyler fentelinStyler, BranoRen branoRen,
      DirectionsAdapter directionsAdapter, ApiVersion apiVersion) {
    // The module's result is passed through f.
    return f(IndoorMapModule.INSTANCE.provideBottomSheetViewModel(sgvViewFactory, eventLogger, fentelinStyler, branoRen, directionsAdapter, apiVersion));
  }
}
