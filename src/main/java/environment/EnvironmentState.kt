/*
 * Models one environment as either logged in or not logged in. The logged-in case also carries the
 * user, notification count, active flag and notification-call progress. Both cases expose the
 * EnvironmentModel through the shared abstract property.
 */
package environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName

sealed class EnvironmentState {
    abstract val environmentModel: EnvironmentModel

    data class LoggedIn(
        override val environmentModel: EnvironmentModel,
        val loggedInUser: UserDisplayName?,
        val notificationCount: Int?,
        private val notificationAPICallInProgress: Boolean,
        val isActiveEnvironment: Boolean,
    ) : EnvironmentState() {
        /**
         * Gives public read access to the private constructor flag, which still counts in the data
         * class equals, hashCode and copy.
         */
        val isNotificationAPICallInProgress: Boolean
            get() = notificationAPICallInProgress
    }

    data class NotLoggedIn(
        override val environmentModel: EnvironmentModel,
    ) : EnvironmentState()
}
