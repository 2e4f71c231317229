/*
 * Lets client scripts show error and info messages and mark form inputs as affected, then later
 * clear those marks. setAffectedInputs parses a JSON array of input names, removes duplicates,
 * adds the names to the affected-inputs collection through a posted update and records them as
 * pending. The Completable from createAffectedInputsCompletable, once subscribed, removes the
 * pending names from that collection through a set update and empties the pending set. The order
 * matters: the completable only removes names recorded by earlier setAffectedInputs calls.
 * pendingAffectedInputs is shared between the two paths and is guarded by lock.
 */
package com.zennetec.mobilesky.parameter.clientscript

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.scripts.JsBridge
import app.livedata.CollectionLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A bridge to allow client scripts to manipulate UI
 */
class FormUiBridge(
    private val gson: Gson,
    private val clientScriptMessage: PublishSubject<String>,
    private val clientInfoMessage: PublishSubject<String>,
    private val affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>
) : JsBridge {

    private val pendingAffectedInputs = HashSet<String>()
    private val lock = Any()

    @JavascriptInterface
    fun setAffectedInputs(inputs: String) {
        // The argument must be a JSON array of strings; for example '["a","b","a"]' becomes the
        // set {a, b} before it is added.
        val setAffectedInputsList: List<String> =
            gson.fromJson(inputs, TypeToken.getParameterized(List::class.java, String::class.java).type)

        val set = setAffectedInputsList.toSet()
        affectedInputsLiveData.modifyAndPost { addPendingInputs(set, this) }
    }

    @JavascriptInterface
    fun addErrorMessage(message: String) = clientScriptMessage.onNext(message)

    @JavascriptInterface
    fun addInfoMessage(message: String) = clientInfoMessage.onNext(message)

    /**
     * The removal is deferred, so nothing changes until a subscriber runs it.
     */
    fun createAffectedInputsCompletable(): Completable {
        return Completable.fromCallable {
            observeAffectedInputs()
        }
    }

    private fun observeAffectedInputs() {
        if (pendingAffectedInputs.isNotEmpty()) {
            synchronized(lock) {
                affectedInputsLiveData.modifyAndSet {
                    removePendingInputs(this)
                }
            }
        }
    }

    /**
     * Only the first occurrence of each pending name is removed, so a name added by two separate
     * calls stays in the list once.
     */
    private fun removePendingInputs(affectedInputs: ArrayList<String>) {
        for (pendingAffectedInput in pendingAffectedInputs) {
            val inputIndex = affectedInputs.indexOf(pendingAffectedInput)
            if (inputIndex != -1) {
                affectedInputs.removeAt(inputIndex)
            }
        }

        // since all pending inputs removed, clear them for next set
        pendingAffectedInputs.clear()
    }

    /**
     * Holding lock keeps the list append and the pending-set update together relative to the
     * removal in observeAffectedInputs.
     */
    private fun addPendingInputs(set: Set<String>, affectedInputs: ArrayList<String>) {
        synchronized(lock) {
            affectedInputs.addAll(set)
            pendingAffectedInputs += set
        }
    }

    override val name = "FormUiBridge"

    @JavascriptInterface
    override fun log(message: String) {
        super.log(message)
    }

    @JavascriptInterface
    override fun error(message: String) {
        super.error(message)
    }
}
