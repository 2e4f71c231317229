package scripting

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.repository.ReferenceListRepository
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import parameterui.ScriptRunner

/**
 * The client-script runner of the parameter screen with [documentKey]. The UI rules themselves run
 * in [documentRepository] (OnLoad, OnAsyncResult, OnAsyncTimeout, ...); this runner reports their
 * failures for this screen, each paired with the rule event it came from:
 * - documentResult: the OnLoad rules of a document load failed (keyed),
 * - scriptErrors: the rules run on an async batch result failed (keyed),
 * - scriptErrorLiveData: the rules run after an async batch timed out failed (not keyed).
 */
class ClientScriptRunner(
    private val documentKey: DocumentKey,
    private val parameterDocumentManager: ParameterDocumentManager,
    private val documentRepository: DocumentRepository2,
    private val referenceListRepository: ReferenceListRepository,
) : ScriptRunner {

    override fun observeResults(): Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>> =
        Observable.merge(
            keyedErrors(documentRepository.documentResult, ClientRuleEvent.OnLoad),
            keyedErrors(documentRepository.scriptErrors, ClientRuleEvent.OnAsyncResult),
            observe(documentRepository.scriptErrorLiveData)
                .map { Pair(it, ClientRuleEvent.OnAsyncTimeout) },
        )

    /** The errors posted to [source] for this screen's key, paired with [event]. */
    private fun keyedErrors(
        source: LiveData<Pair<DocumentKey?, UIRulesScriptExecutionException?>?>,
        event: ClientRuleEvent,
    ): Observable<Pair<UIRulesScriptExecutionException, ClientRuleEvent>> =
        observe(source)
            .filter { it.first == documentKey && it.second != null }
            .map { Pair(it.second!!, event) }

    /**
     * The non-null values of [liveData] from now on (a value already held when subscribing is
     * delivered too, as LiveData does). The observer is added and removed on the main thread.
     */
    private fun <T : Any> observe(liveData: LiveData<T?>): Observable<T> =
        Observable.create<T> { emitter ->
            val observer = Observer<T?> { value -> if (value != null) emitter.onNext(value) }
            liveData.observeForever(observer)
            emitter.setCancellable {
                AndroidSchedulers.mainThread().scheduleDirect { liveData.removeObserver(observer) }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
}
