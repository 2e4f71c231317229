/*
 * Holds back a document from its subscriber until a location permission request is answered, but
 * only when the permission check fails and the document's parameter template has a GPS variable.
 * observeDocument wraps the document in a Single. When it must wait, it stores the emitter with
 * the document in pendingRequest and posts to permissionRequestsLiveData so an observer can ask
 * for permission. Later, resolvePendingRequest emits the held document, or clearPendingRequest
 * fails it. Only one request is held at a time.
 */
package app.referencelist

import app.livedata.SingleEventLiveData
import com.zennetec.mobilesky.ui.utils.AppStarter
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Variable
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import javax.inject.Inject

class LocationPermissionGate @Inject constructor(
    private val locationUtils: AppStarter
) {
    /**
     * Set only by observeDocument and emptied by resolvePendingRequest or clearPendingRequest;
     * while set, every other GPS document that needs permission is failed at once.
     */
    private var pendingRequest: Pair<SingleEmitter<FullDocumentNetworkModel>, FullDocumentNetworkModel>? = null

    /**
     * Private backing for permissionRequestsLiveData; each posted Unit asks an observer to start a
     * permission request.
     */
    private val permissionRequests = SingleEventLiveData<Unit>()

    fun observeDocument(fullDocumentNetworkModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        return Single.create { emitter ->
            if (locationUtils.hasLocationPermissionForApp()) {
                // if location is _already_ turned on: don't request permission.
                if (!emitter.isDisposed) emitter.onSuccess(fullDocumentNetworkModel)
            } else {
                // A template that is not a ParameterTemplateModel casts to null, so the document
                // falls through to the immediate success below.
                val parameterTemplate =
                    (fullDocumentNetworkModel.content?.template as? ParameterTemplateModel)
                val variableList: List<Variable?>? = parameterTemplate?.variables

                if (!variableList.isNullOrEmpty()) {
                    for (variable in variableList) {
                        // The first GPS variable decides; null entries and other types are
                        // skipped, and any later variables are never looked at.
                        if (variable?.type == VariableType.GPS) {
                            // Only one request is held at a time; a second GPS document fails the
                            // new emitter and leaves the held pair in place.
                            if (pendingRequest != null) {
                                emitter.tryOnError(Throwable("Leftover emitter!"))
                                return@create
                            }
                            // Hold the result until the permission request is resolved
                            pendingRequest = Pair(emitter, fullDocumentNetworkModel)
                            // postValue hands the event to the main thread, so the observer may
                            // run after this emitter is already stored.
                            permissionRequestsLiveData.postValue(Unit)
                            return@create
                        }
                    }
                }
                // No GPS variable was found, so the document is emitted at once even without
                // location permission.
                if (!emitter.isDisposed) emitter.onSuccess(fullDocumentNetworkModel)
            }
        }
    }

    fun clearPendingRequest() {
        // tryOnError does not pass the error on if the subscriber has already disposed, so
        // clearing after the screen is gone does not crash.
        pendingRequest?.first?.tryOnError(Throwable("Leftover permission request on clear"))
        pendingRequest = null
    }

    fun resolvePendingRequest() {
        // Both parts are read before the field is nulled. If either is missing, nothing is emitted
        // and the pair stays.
        val emitter = pendingRequest?.first ?: return
        val fullDocumentNetworkModel = pendingRequest?.second ?: return
        // Cleared before emitting, so a subscriber that calls observeDocument again from onSuccess
        // does not hit the "Leftover emitter" error.
        pendingRequest = null

        if (!emitter.isDisposed) emitter.onSuccess(fullDocumentNetworkModel)
    }

    /**
     * Public read view of the permission events; observers use this rather than the private field.
     */
    val permissionRequestsLiveData: SingleEventLiveData<Unit> = permissionRequests

}
