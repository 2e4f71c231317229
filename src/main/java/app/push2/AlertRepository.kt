package app.push2

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.responces.AlertResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Repository for alert-related operations
 */
class AlertRepository @Inject constructor(
    private val restClient: RestClient
) {
    /**
     * Sends alert response to backend
     * @param pushId Push identifier
     * @param pushActionId Push action identifier
     * @param documentId Document identifier
     * @param contextRecord Context record with alert information
     * @param responseText User-entered response text
     * @return Single emitting AlertResponse
     */
    fun sendAlertResponse(
        pushId: String?,
        pushActionId: String?,
        documentId: String?,
        contextRecord: ContextRecord?,
        responseText: String?
    ): Single<AlertResponse> {
        // Arguments are passed through as given; nulls are not checked here.
        return restClient.respondToAlert(
            pushId,
            pushActionId,
            documentId,
            contextRecord,
            responseText
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
