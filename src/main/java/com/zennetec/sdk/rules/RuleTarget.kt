package com.zennetec.sdk.rules

/**
 * Names what a rule acts on, each with its string key.
 */
enum class RuleTarget(val asString: String) {
    Document("document"),
    Items("items"),
    ParameterScreen("parameter");
}
