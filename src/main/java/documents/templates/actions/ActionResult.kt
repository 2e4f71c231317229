/*
 * Maps an optional ActionModel to a sealed ActionResult that says which handler should run and
 * whether the action dismisses its surface. Every subtype except DismissalAction fixes the
 * dismissal flag to true. Only DismissalAction takes the flag from its caller. fromAction is a
 * member extension, so it can only be called where an ActionResult instance is in scope, for
 * example inside with(EmptyAction) { model.fromAction(handler) }.
 */
package documents.templates.actions

import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ContextualOperationType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.SystemOperationType

/**
 * The flag is set once at construction and exposed only through isDismissal().
 */
sealed class ActionResult(private val dismissal: Boolean) {
    fun isDismissal(): Boolean = dismissal

    /**
     * Created by fromAction for every action type other than contextual and system operations,
     * including LINK.
     */
    class DismissalAction(val action: ActionModel?, dismissal: Boolean) : ActionResult(dismissal)
    sealed class FunctionAction(val functionId: String, val actionModel: ActionModel?, dismissal: Boolean) : ActionResult(dismissal)
    sealed class OperationAction(val functionId: String, val actionModel: ActionModel, dismissal: Boolean) : ActionResult(dismissal)

    // Defined function action types
    class ContextualFunction(functionId: String, actionModel: ActionModel?) : FunctionAction(functionId, actionModel, true)
    /**
     * Extends OperationAction rather than FunctionAction, so its actionModel can't be null.
     */
    class SystemFunction(functionId: String, actionModel: ActionModel) : OperationAction(functionId, actionModel, true)
    class ProceedFunction(functionId: String, actionModel: ActionModel) : FunctionAction(functionId, actionModel, true)

    object EmptyAction : ActionResult(dismissal = true)
    /**
     * fromAction never returns NoAction; it returns EmptyAction when a model is missing or
     * unusable.
     */
    object NoAction: ActionResult(dismissal = true)

    fun ActionModel?.fromAction(linkManager: DeepLinkHandler): ActionResult {
        /**
         * A null receiver yields EmptyAction, as does a missing type on the next line.
         */
        val actionModel = this ?: return EmptyAction

        when (actionModel.type ?: return EmptyAction) {
            ActionType.CONTEXTUAL_OPERATION -> {
                // A missing id becomes an empty string, so functionId is never null.
                val actionModelId = actionModel.id.orEmpty()
                val contextualActionModel = actionModel as? ContextualOperationActionModel
                // A failed cast or a missing operation type falls to else. Cancel and the fallback
                // both give ContextualFunction; only Proceed yields ProceedFunction.
                return when (contextualActionModel?.contextualOperationModel?.type) {
                    ContextualOperationType.Cancel -> ContextualFunction(actionModelId, actionModel)
                    ContextualOperationType.Proceed -> ProceedFunction(actionModelId, actionModel)
                    else -> ContextualFunction(actionModelId, actionModel)
                }
            }
            ActionType.SYSTEM_OPERATION -> {
                val actionModelId = actionModel.id.orEmpty()
                val systemActionModel = actionModel as? SystemOperationActionModel
                // The when has no else branch, so adding a SystemOperationType value stops this
                // from compiling until the new value is handled here.
                return when (systemActionModel?.systemOperationModel?.type) {
                    null -> EmptyAction
                    SystemOperationType.Logout -> SystemFunction(actionModelId, actionModel)
                }
            }
            else -> {

                val isExternalLink = actionModel.type == ActionType.LINK && when (val linkActionModel = actionModel as? LinkActionModel) {
                    null -> false
                    else -> linkManager.shouldOpenInApp(linkActionModel.link.url.fullUrl).not()
                }

                return DismissalAction(actionModel, isExternalLink.not())
            }
        }
    }
}
