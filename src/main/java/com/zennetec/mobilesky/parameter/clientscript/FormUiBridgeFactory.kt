/*
 * Injectable factory that wraps the FormUiBridge constructor, passing the Gson instance, both
 * message subjects and the affected-inputs live data through in order. Each call returns a new
 * bridge with its own empty pending set.
 */
package com.zennetec.mobilesky.parameter.clientscript

import com.google.gson.Gson
import app.livedata.CollectionLiveData
import io.reactivex.rxjava3.subjects.PublishSubject

class FormUiBridgeFactory @javax.inject.Inject constructor() {
    fun createFormUiBridge(
        gson: Gson,
        clientScriptMessage: PublishSubject<String>,
        clientInfoMessage: PublishSubject<String>,
        affectedInputsLiveData: CollectionLiveData<String, ArrayList<String>>
    ): FormUiBridge {
        return FormUiBridge(
            gson,
            clientScriptMessage,
            clientInfoMessage,
            affectedInputsLiveData
        )
    }
}
