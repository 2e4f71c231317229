package appconfig

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Receives the mobile properties of every user client load (TabBarRepository), so the app-wide
 * configuration follows the instance's latest values; a load without mobile properties clears it.
 */
@Singleton
class AppConfigSink @Inject constructor() {

    @Volatile
    var mobileProperties: MobilePropertiesEntity? = null
        private set

    fun update(mobileProperties: MobilePropertiesEntity?) {
        this.mobileProperties = mobileProperties
    }
}
