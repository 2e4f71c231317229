package app.fentelin.simulation

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import kotlinx.coroutines.CoroutineScope
import app.fentelin.FentelinAction
import app.fentelin.FentelinPresenter

/**
 * Resolves the location provider of the current fentelin template and, if that succeeds,
 * dispatches a get-directions action to the presenter.
 */
class GetDirectionsRunner {

    /**
     * A failure in resolving the provider skips the dispatch, and exceptions from the dispatch are
     * caught into the result, which is then discarded.
     */
    suspend operator fun invoke(stateProvider: FentelinPresenter, coroutineScope: CoroutineScope) {
        // Failures of resolving the provider or of dispatching are not reported
        stateProvider.fentelinTemplateModel.locationProviderInfo.toLocationProviderType
            .mapCatching { provider ->
                stateProvider.handleStateChange(FentelinAction.GetDirectionsWithLocationTracking(provider, coroutineScope))
            }
    }
}
