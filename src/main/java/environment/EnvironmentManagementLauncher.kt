/*
 * Registers an activity result launcher for environment management and reacts to what the screen
 * returns. A cancel does nothing. An SSO launch result logs the shared RestClient out with an
 * InstanceSelected reason that carries the chosen environment and its pre-auth response.
 */
package environment

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason

object EnvironmentManagementLauncher {
    /**
     * Register the activity result launcher for Environment Management.
     */
    @JvmStatic
    fun registerLauncher(activity: AppCompatActivity): ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType> =
        activity.registerForActivityResult(
            EnvironmentManagementActivity.EnvironmentManagementContract(),
        ) { activityResult ->
            handleActivityResult(activityResult)
        }

    /**
     * Runs from the callback set up in registerLauncher, once per result the registered contract
     * delivers.
     */
    private fun handleActivityResult(activityResult: EnvironmentManagementActivity.LaunchResult) {
        when (activityResult) {
            // A cancel leaves the current session as it is, so no logout is requested.
            EnvironmentManagementActivity.LaunchResult.Canceled -> {}
            is EnvironmentManagementActivity.LaunchResult.LaunchSSO ->
                RestClient.getInstance().logoutWithReason(
                    BravoTecReason.InstanceSelected(
                        environment = activityResult.environmentModel,
                        preauthResponse = activityResult.preAuthResponse,
                    ),
                )
        }
    }
}
