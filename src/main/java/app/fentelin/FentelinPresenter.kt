package app.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract
import app.indoormap3.DirectionsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.map.model.Coordinate
import app.sideeffect.StateProvider

/**
 * Exposes fentelin state and accepts FentelinAction values through StateProvider.
 */
interface FentelinPresenter : StateProvider<FentelinContract.State, FentelinAction> {
    /**
     * The controller passed to start is the one the presenter works with while processing actions.
     */
    val mapController: DirectionsController

    /**
     * Starts the presenter to process intent resulting from map interaction events.
     * Encapsulates the asynchronous logic needed to handle interactions with the map.
     *
     * @param coroutineScope coroutine scope that will control the life cycle of the internally launched coroutines.
     * will be closed along with the passed coroutine scope.
     * @param mapController injected MapController since the Presenter needs reference for instance processing Intents.
     * @param sideEffectEmitter channel for one shot events that occur from this presenter
     */
    fun start(
        coroutineScope: CoroutineScope,
        mapController: DirectionsController,
        sideEffectEmitter: MutableSharedFlow<FentelinContract.SideEffect>,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        destinationCoordinate: Coordinate,
        destinationFloor: Floor?
    )
    /**
     * The template model for the current fentelin session, as passed to start.
     */
    val fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
}
