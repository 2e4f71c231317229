/*
 * Holds the error raised when there is no current instance language.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

sealed class LanguageException : Throwable() {
    class MissingLanguageException : LanguageException()
}
