/*
 * Turns each callback into an UpdateMessage and pushes it onto one subject, which messages()
 * exposes as an Observable. Every message needs non-null text. Calls that take no text use the
 * provider's default message, and calls given null fall back to it too.
 */
package app.update.flow

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Observable
import refreshmessage.DefaultRefreshMessageProvider

class UpdateControllerImpl(
    private val defaultRefreshMessageProvider: DefaultRefreshMessageProvider,
) : UpdateController {
    /**
     * PublishSubject keeps no history, so messages emitted before a subscriber attaches are never
     * delivered to it.
     */
    private val messageSubject: Subject<UpdateMessage> = PublishSubject.create()

    override fun messages(): Observable<UpdateMessage> = messageSubject

    /**
     * Emits the OfflineMode variant of WriteBackAction, not the top-level one from onWriteBack, so
     * a when branch on type tells the two apart.
     */
    override fun onUpdate(updateMessage: String?) {
        messageSubject.onNext(
            UpdateMessage.OfflineMode.WriteBackAction(
                updateMessage = updateMessage ?: defaultRefreshMessageProvider.defaultMessage()
            )
        )
    }

    override fun requestRefresh() {
        messageSubject.onNext(UpdateMessage.Refresh(defaultRefreshMessageProvider.defaultMessage()))
    }

    /**
     * Delegates, so handleUpdate and onWriteBack emit identical top-level WriteBackAction
     * messages.
     */
    override fun handleUpdate(updateMessage: String?) = onWriteBack(updateMessage)

    override fun onWriteBack(updateMessage: String?) {
        messageSubject.onNext(
            UpdateMessage.WriteBackAction(
                updateMessage = updateMessage ?: defaultRefreshMessageProvider.defaultMessage()
            )
        )
    }

    override fun onDismiss() {
        messageSubject.onNext(UpdateMessage.OfflineMode.OfflineModeDisabled(defaultRefreshMessageProvider.defaultMessage()))
    }

    override fun endFlow() {
        messageSubject.onNext(UpdateMessage.FlowEnded(defaultRefreshMessageProvider.defaultMessage()))
    }

    override fun onRefresh() {
        messageSubject.onNext(UpdateMessage.OfflineMode.OfflineModeEnabled(defaultRefreshMessageProvider.defaultMessage()))
    }
}
