/*
 * Registers a callback with RestClient at construction. When a logout is requested for a session,
 * it gathers that session's injected fields that are SessionCallbacks and chains their
 * Completables.
 */
package environment

import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import io.reactivex.rxjava3.core.Completable

class LogoutCleanupCoordinator @javax.inject.Inject constructor(
    serviceNow: RestClient,
) {

    private val logoutCleanupListener = object : SessionCallbacks {
        override fun onBravoTecRequested(
            environment: ChatSession,
            bravoTecReason: BravoTecReason
        ): Completable? {
            return collectLogoutTasks(environment, bravoTecReason)
        }
    }

    init {
        serviceNow.addListener(logoutCleanupListener)
    }

    fun collectLogoutTasks(
        environment: ChatSession,
        bravoTecReason: BravoTecReason
    ): Completable {
        // Only logout requests are handled here.
        if (bravoTecReason !is BravoTecReason.Logout) {
            // Any other reason completes at once with no cleanup work.
            return Completable.complete()
        }

        // Reflection reads only fields declared directly on the session's runtime class that carry
        // @Inject; inherited fields are not included.
        val fields = environment.javaClass.declaredFields
            .filter { field -> field.annotations.any { annotation -> annotation is javax.inject.Inject } }

        // Making the field accessible lets private fields be read; Kotlin Lazy, dagger.Lazy and
        // Provider wrappers are unwrapped to their values, which may create the dependency on
        // first access.
        val dependencies = fields.map { field ->
            field.isAccessible = true

            return@map field.get(environment).let {
                when (it) {
                    is Lazy<*> -> it.value
                    is dagger.Lazy<*> -> it.get()
                    is javax.inject.Provider<*> -> it.get()
                    else -> it
                }
            }
        }

        // Dependencies that are not callbacks are dropped; concat subscribes to each task only
        // after the previous one completes, and an empty list completes immediately.
        return dependencies.filterIsInstance<SessionCallbacks>()
            .map { it.createSwitchInfo(environment, bravoTecReason) }
            .let {
                Completable.concat(it)
            }
    }
}
