/*
 * Turns clicks in a popup's SGV view and on its quick-action buttons into popup actions. Each
 * click resolves to an ActionModel, and handleAction converts it into an ActionResult. That result
 * is sent to the popup controller together with this popup's id. Two hot streams let the UI
 * observe that an action was handled and that quick actions arrived. Showing the view records a
 * popup-open analytics event.
 */
package app.popups.di

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import documents.templates.actions.ActionResult
import documents.templates.actions.PopupController2
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.ui.sgv.views.SGVBaseView
import javax.inject.Provider

class SgvActionsViewModel(
        private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker?>,
        private val popupsManager: PopupController2,
        private val linkManager: DeepLinkHandler,
        private val popupUiModel: PopupUiModel,
        private val sgvActionsUtil: ActionButtonDispatcher) : ViewModel(),
        OnSGVIewClickListener<SGVBaseView>, QuickActionsFragment.ActionsCallback {

    /**
     * A PublishSubject delivers only to current subscribers, so events emitted before the UI
     * subscribes are lost. The payload carries no data, only the fact that an action was handled.
     */
    private val actionsSubject = PublishSubject.create<Any>()
    /**
     * This is the same object as the subject, handed out through an Observable return type so
     * callers see only the read side.
     */
    private val actionsStream = actionsSubject

    private val quickActionsSubject = PublishSubject.create<List<ActionButtonModel>>()
    private val quickActionsStream = quickActionsSubject

    /**
     * Every call ends in exactly one sendAction, so the controller always hears about the click,
     * even when there is no model.
     */
    private fun handleAction(model: ActionModel?) {
        if (model == null) {
            actionsSubject.onNext(Any())
            popupsManager.sendAction(ActionResult.EmptyAction, popupUiModel.id)
            return
        }

        // Links the link manager does not accept are forwarded without emitting an action event
        val isExternalLink = model.type == ActionType.LINK
                && (model as? LinkActionModel)?.link?.url?.fullUrl?.let {
            // For a LINK whose URL is neither opened in-app nor a mobile deep link, this yields
            // true. A missing URL, or a model that is not a LinkActionModel, yields null, which
            // the == true check turns into false.
            !(linkManager.shouldOpenInApp(it) || linkManager.isMobileDeepLink(it))
        } == true

        if (isExternalLink) {
            // fromAction is resolved with ActionResult.NoAction as the receiver scope and uses the
            // link handler to build the result.
            val action = with(ActionResult.NoAction) { model.fromAction(linkManager) }
            popupsManager.sendAction(action, popupUiModel.id)
        } else {
            // The event is emitted before sendAction, so subscribers see it before the controller
            // handles the action.
            actionsSubject.onNext(Any())
            val action = with(ActionResult.NoAction) { model.fromAction(linkManager) }
            popupsManager.sendAction(action, popupUiModel.id)
        }
    }

    fun getActionsStream(): Observable<Any> {
        return actionsStream
    }

    override fun onItemClicked(item: SGVBaseView, actionButtons: List<ActionButtonModel>) {
        // The dispatcher is given this view model as its third argument and calls back with a
        // model. The item passed to the callback is ignored, so only the ActionModel affects what
        // is sent.
        sgvActionsUtil.invokeButtons(actionButtons, { model, sgvItem -> handleAction(model) }, this)
    }

    fun getQuickActionsStream(): Observable<List<ActionButtonModel>> {
        return quickActionsStream
    }

    fun getPopupUiModel() = popupUiModel

    /**
     * Asks the controller to dismiss this view model's popup.
     */
    fun dismissPopup() = popupsManager.dismiss(popupUiModel)

    override fun onActionsLoaded(quickActions: List<ActionButtonModel>?) {
        // A null list is dropped, so subscribers never receive null, but an empty list is still
        // emitted.
        quickActions?.let { quickActionsSubject.onNext(it) }
    }

    fun onViewShown() {
        trackPopupView()
    }

    fun onActionButtonClicked(button: ActionButtonModel) {
        handleAction(button.actionModel)
    }

    private fun trackPopupView() {
        // The provider is queried on every show, and a null tracker means nothing is tracked. The
        // attribute map is always empty.
        appseeAnalyticsTracker.get()?.trackPopupOpen(
                popupUiModel.id,
                popupUiModel.name,
                emptyMap()
        )
    }
}
