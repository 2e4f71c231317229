/*
 * Accepts new mobile properties, possibly null, to update the refresh configuration.
 */
package app.refresh2

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

interface RefreshConfigUpdater {
    fun updateConfiguration(newConfiguration: MobilePropertiesEntity?)
}
