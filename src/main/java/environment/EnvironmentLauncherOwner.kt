/*
 * Exposes a launcher that opens environment management for a given EnvironmentManagementType.
 */
package environment

import androidx.activity.result.ActivityResultLauncher
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity

interface EnvironmentLauncherOwner {
    val environmentManagementLauncher: ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
}
