package com.zennetec.sdk.rules

/**
 * Lists the client rule events, each paired with a string name.
 */
enum class ClientRuleEvent(val asString: String) {
    OnLoad("onLoad"),
    OnChange("onChange"),
    OnAsyncResult("onAsyncResult"),
    OnUserAction("onUserAction"),
    OnSubmit("onSubmit"),
    OnAsyncTimeout("onAsyncTimeout"),
    OnLensResult("onLensResult")
}
