/*
 * Pairs each exit outcome with an integer code; fromInt returns Unknown for null or any unlisted
 * code, such as 7.
 */
package com.zennetec.nowchat

enum class NowChatExitCode(val code: Int) {
    Unknown(0),
    UserExit(1),
    SessionInitializationError(2),
    ChatPluginNotInstalledError(3);

    companion object {
        private val map = entries.associateBy(NowChatExitCode::code)
        fun fromInt(type: Int?) = map[type] ?: Unknown
    }
}
