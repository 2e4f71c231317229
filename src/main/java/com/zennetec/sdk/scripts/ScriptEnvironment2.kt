/*
 * Lists the script environments, each with the name used on the JavaScript side and an optional
 * bundled script folder.
 */
package com.zennetec.sdk.scripts

enum class ScriptEnvironment2(val jsEnvName: String, var useLocal: Boolean = false, val localScriptsDirectory: String? = null) {
    MOBILE_UI_RULES("mobile-ui-rules", localScriptsDirectory = "js/mobileClientUIruleScripts"),
    MOBILE_CLIENT_SCRIPTS("mobile-client-scripts", localScriptsDirectory = "js/mobileVeldaVex"),
    CLIENT_SCRIPTS("client-scripts", localScriptsDirectory = "js/veldaVex"),
    OFFLINE_V1_SCRIPTS("offline-v1");

    companion object {
        /**
         * Returns null for an unknown name; for example "offline-v1" yields OFFLINE_V1_SCRIPTS.
         */
        fun findByJsEnvName(envName: String): ScriptEnvironment2? {
            return ScriptEnvironment2.values().find {
                it.jsEnvName == envName
            }
        }
    }
}
