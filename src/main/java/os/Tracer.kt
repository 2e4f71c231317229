package os

import javax.inject.Inject
import timber.log.Timber

/**
 * Tags the SDK's traced work with a scope, the instance URL the session's graph works for; the
 * offline database is opened under it.
 */
class Tracer @Inject constructor() {

    private var currentScope: String? = null

    fun setScope(scope: String) {
        currentScope = scope
        Timber.d("Tracing scope set to %s", scope)
    }
}
