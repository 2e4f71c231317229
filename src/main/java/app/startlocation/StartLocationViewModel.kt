/*
 * Contract for a start-location view model that provides edit state and view state and holds the
 * map controller and indoor map template.
 */
package app.startlocation

import app.indoormap3.IndoorMapInitializer
import app.sideeffect.StateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationContract.EditStartLocationState
import kotlinx.coroutines.CoroutineScope

interface StartLocationViewModel : StateProvider<EditStartLocationState, StartLocationViewState> {

    val mapController: IndoorMapInitializer
    val indoorMapTemplate: IndoorMapTemplateModel.Content

    /**
     * Takes the controller and template again as arguments, along with a coroutine scope.
     */
    fun initializeMap(
        coroutineScope: CoroutineScope,
        mapController: IndoorMapInitializer,
        indoorMapTemplateModel: IndoorMapTemplateModel.Content,
    )
}
