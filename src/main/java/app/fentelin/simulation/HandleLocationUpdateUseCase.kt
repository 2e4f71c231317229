package app.fentelin.simulation

import app.fentelin.FentelinPresenter
import app.fentelin.FentelinAction
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as FentelinActionMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * use case that shows the provided location on the map,
 * or starts fentelin when no location provider info is available.
 */
class HandleLocationUpdateUseCase {

  suspend operator fun invoke(
    stateProvider: FentelinPresenter,
    coroutineScope: CoroutineScope,
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>
  ) {
    // A template without usable location provider info yields a failure result rather than
    // throwing.
    val locationProviderInfo = (
      stateProvider.fentelinTemplateModel.locationProvider
    ).toLocationProviderType

    // On success the display is dispatched as a state action, not emitted as a side effect, and
    // uses the caller's coroutine scope.
    locationProviderInfo.onSuccess { info ->
      stateProvider.handleStateChange(
        FentelinAction.ShowProvidedLocationOnMap(locationProviderType = info, coroutineScope = coroutineScope)
      )
    }

    // Failure falls back to starting fentelin, so a missing provider never leaves the user
    // without a next step.
    locationProviderInfo.onFailure {
      sideEffectEmitter.emit(FentelinActionMessages.LocationFailed)
    }
  }
}
