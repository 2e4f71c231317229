/*
 * Converts the template's location provider into a provider type and, on success, hands a
 * ShowProvidedLocationOnMap state with the caller's scope to the view model. If the conversion
 * yields a failed Result, it emits ShowLocationUnavailable on the shared flow instead.
 */
package app.indoormap.editstartlocation

import app.startlocation.StartLocationViewModel
import app.startlocation.StartLocationViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationEffect
import kotlinx.coroutines.CoroutineScope

class HandleEditScreenShowLocationUseCase {
    suspend fun showLocation(
        coroutineScope: CoroutineScope,
        stateProvider: StartLocationViewModel,
        sideEffectEmitter: MutableSharedFlow<EditStartLocationEffect>,
    ) {
        val location = stateProvider.indoorMapTemplate.locationProvider().toLocationProviderType

        // getOrThrow below cannot throw, because this branch runs only when the Result holds no
        // exception.
        if (location.exceptionOrNull() == null) {
            stateProvider.handleStateChange(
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
