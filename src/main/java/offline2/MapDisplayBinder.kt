/*
 * Keeps a map template's map-view flag in step with connectivity and pushes the current offline
 * state into the display binding. The flag is only changed when the offline feature is disabled.
 */
package offline2

import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel
import app.binding2.MapDisplayBinding
import app.offline.OfflineTransitionFeatureConditionHelper
import javax.inject.Inject

class MapDisplayBinder @Inject constructor(
        private val offlineModeTracker: OfflineModeManager,
        private val offlineFeatureConditionHelper: OfflineTransitionFeatureConditionHelper
) {
    fun updateMapDisplay(binding: MapDisplayBinding, isMapDisplay: Boolean?, viewModel: MapTemplateViewModel, isOffline: Boolean) {
        isMapDisplay?.let {
            if (!offlineFeatureConditionHelper.isOfflineEnabled()) {
                // For example, a requested display of true while offline gives false, so the map
                // view turns off.
                val newValue = it && !isOffline
                if (newValue != viewModel.isMapViewEnabled()) {
                    viewModel.setMapViewEnabled(newValue)
                }
            }
        }

        binding.setOffline(offlineModeTracker.isOffline)
    }
}
