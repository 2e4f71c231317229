package com.zennetec.sdk.scripts

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * A UI rules script failed with [getError]. For a OneExtendError the script also sent back the
 * document as far as it got, [fullDocumentNetworkModel] (also read as [document]); otherwise null.
 */
class UIRulesScriptExecutionException @JvmOverloads constructor(
    private val error: UIRulesScriptResultError?,
    val fullDocumentNetworkModel: FullDocumentNetworkModel? = null
) : ScriptExecutionException(error?.message) {

    fun getError(): UIRulesScriptResultError? = error

    val document: FullDocumentNetworkModel?
        get() = fullDocumentNetworkModel
}
