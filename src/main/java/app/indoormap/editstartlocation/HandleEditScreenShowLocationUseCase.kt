package app.indoormap.editstartlocation

import app.startlocation.StartLocationViewModel
import app.startlocation.StartLocationViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract.EditStartLocationEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the template's location provider and either hands it to the view model or reports it as
 * unavailable.
 */
class HandleEditScreenShowLocationUseCase {
    suspend fun showLocation(
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
    ) {
        val location = LocationProviderInfo
            .toLocation(stateProvider.indoorMapTemplate.locationProvider())

        // getOrThrow cannot throw here because the exception was just checked to be null.
        if (location.exceptionOrNull() == null) {
            stateProvider.handleEvent(
                StartLocationViewState.ShowProvidedLocationOnMap(
                    locationProviderType = location.getOrThrow(),
                    coroutineScope = coroutineScope
                )
            )
        } else {
            sideEffectEmitter.emit(EditStartLocationEffect.ShowLocationUnavailable)
        }
    }
}
