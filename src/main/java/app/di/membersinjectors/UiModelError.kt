/*
 * Sealed error type whose only case wraps the failure that occurred while building UI models.
 */
package app.di.membersinjectors

sealed class UiModelError: Throwable() {

    data class FailedToCreateUiModels(val throwable: Throwable): UiModelError()
}
