/*
 * Runs an ActionModel through the handler's ActionHandlingComposition and ties the resulting
 * subscription to the handler's CompositeDisposable. An implementer supplies only the service and
 * the disposable container. The static dispatchEvent does the work, and dispatchEventDefault is
 * the instance shortcut that passes the handler itself. Results are ignored and errors are only
 * logged, so callers get no feedback from either call.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.functions.Action
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

interface ActionEventHandler {
    fun getActionService(): ActionHandlingComposition
    fun getCompositeDisposable(): CompositeDisposable

    companion object {

        private fun noOp(): Unit = Unit

        @JvmStatic
        fun dispatchEvent(
            eventHandlingViewModel: ActionEventHandler,
            actionModel : ActionModel?,
            title : String?,
            previousDocumentId: String?,
            previousAlpId: String?,
            action: Action?,
            masterItemId: String?,
            prefilledParams : List<ParamValue<*>>?,
            parameterData: ParameterData?,
            isFavoriteFormScreen: Boolean,
            parentRedirectedDocumentId: String?,
            offlineDataSourceDocumentCacheKey: String?,
            shouldBlockActionCompletion: Boolean = false
        ) {

            // Subscribing here starts the action. The success callback does nothing, and any error
            // goes to Timber's error log instead of reaching the caller.
            val disposable = eventHandlingViewModel.getActionService().executeAction(
                actionModel,
                title,
                previousDocumentId,
                previousAlpId,
                action,
                masterItemId,
                prefilledParams,
                parameterData,
                isFavoriteFormScreen,
                parentRedirectedDocumentId,
                offlineDataSourceDocumentCacheKey,
                shouldBlockActionCompletion
            ).subscribe({ noOp() }, Timber.Forest::e)

            // Adding the subscription to the composite lets the handler cancel a still-running
            // action by clearing or disposing that container.
            eventHandlingViewModel.getCompositeDisposable().add(disposable)
        }
    }

    fun dispatchEventDefault(
        actionModel : ActionModel?,
        title : String?,
        previousDocumentId: String?,
        previousAlpId: String?,
        action: Action?,
        masterItemId: String?,
        prefilledParams : List<ParamValue<*>>?,
        parameterData: ParameterData?,
        isFavoriteFormScreen: Boolean,
        parentRedirectedDocumentId: String?,
        offlineDataSourceDocumentCacheKey: String?,
    ) {

        // Passes this handler as the first argument and a fixed false for
        // shouldBlockActionCompletion, the one parameter this shortcut doesn't expose.
        dispatchEvent(
            this,
            actionModel,
            title,
            previousDocumentId,
            previousAlpId,
            action,
            masterItemId,
            prefilledParams,
            parameterData,
            isFavoriteFormScreen,
            parentRedirectedDocumentId,
            offlineDataSourceDocumentCacheKey,
            false
        )

    }
}
