/*
 * Turns refresh decisions into actions. It either re-selects the stored environment for the
 * current instance URL or pushes an alert signal to subscribers of the refresh event stream.
 */
package refresh

import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import app.refresh3.RefreshPlanner

class InstanceRefreshController @javax.inject.Inject constructor(
    private val serviceNow: RestClient,
    private val environmentRepository: EnvironmentRepository
) {

    /**
     * A PublishSubject replays nothing, so only observers subscribed at emission time see an
     * alert.
     */
    private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    private fun emitAlertSignal() {
        refreshSubject.onNext(Any())
    }

    fun refreshEnvironment() {
        val instanceURL = serviceNow.getInstanceUrl()
        // With no instance URL nothing happens; a missing stored entity still calls
        // selectEnvironment, passing null.
        instanceURL?.let {
            val entity = environmentRepository.getStoredEnvironment(it)
            serviceNow.selectEnvironment(entity?.toModel())
        }
    }

    fun onRefreshDecision(decision: RefreshPlanner.RefreshType) {
        // Every decision except NONE flags the instance as upgraded before the branch runs, if app
        // properties exist. This includes DELAY_DEEP_REFRESH, which triggers nothing else.
        if (decision != RefreshPlanner.RefreshType.NONE) {
            serviceNow.getAppProperties()?.setInstanceUpgraded(true)
        }
        when (decision) {
            RefreshPlanner.RefreshType.NONE -> {}
            RefreshPlanner.RefreshType.DEEP_REFRESH -> refreshEnvironment()
            RefreshPlanner.RefreshType.ALERT -> emitAlertSignal()
            RefreshPlanner.RefreshType.DELAY_DEEP_REFRESH -> {}
        }
    }

    /**
     * Refreshes directly, without setting the upgraded flag.
     */
    fun requestRefresh() {
        refreshEnvironment()
    }

    fun getRefreshEvents(): Observable<Any> = refreshSubject
}
