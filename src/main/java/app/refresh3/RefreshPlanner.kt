package app.refresh3

import app.refresh3.RefreshPlanner.RefreshReason.Properties
import app.refresh3.RefreshPlanner.RefreshReason.Properties.PropertiesSource
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity

/**
 * Calculates the refresh type of the application from a refresh reason.
 */
object RefreshPlanner {

    /**
     * Maps the reason's kind to a refresh type; only an offline sync or a theme change asks for a
     * delayed deep refresh.
     */
    private fun RefreshReason.toRefreshType(): RefreshType = when (this) {
        is RefreshReason.PropertiesAlert -> RefreshType.ALERT
        is RefreshReason.UserClientDownload -> {
            this.downloadUserClientReason.let { reason ->
                when (reason) {
                    is RefreshEvent.OfflineSync -> if (reason.isOffline) RefreshType.DELAY_DEEP_REFRESH else RefreshType.DEEP_REFRESH
                    RefreshEvent.EnvironmentChange -> RefreshType.DEEP_REFRESH
                    RefreshEvent.ThemeChange -> RefreshType.DELAY_DEEP_REFRESH
                    is RefreshEvent.AlpRefresh -> RefreshType.DEEP_REFRESH
                    is RefreshEvent.InstanceLanguageChange -> RefreshType.DEEP_REFRESH
                    // Instance upgrade resets everything
                    is RefreshEvent.InstanceUpgrade -> RefreshType.DEEP_REFRESH
                }
            }
        }

        is RefreshReason.PropertiesUpdate -> RefreshType.DEEP_REFRESH
    }

    /**
     * Create properties (only including relevant app properties) from [ServerProperties].
     */
    @JvmStatic
    fun fromServerProperties(
        serverProperties: ServerProperties,
        source: PropertiesSource,
        apiVersion: ApiVersion
    ): Properties {
        // Server values never report an instance upgrade, so isInstanceUpgraded starts false.
        return Properties(
            isInstanceUpgraded = false,
            _metadataEnabled = serverProperties.mobileProperties?.dataMetadataSeparationModeEnabled,
            minAppVersion = serverProperties.clientVersionProperties?.androidProperties?.minVersion,
            requireBundleScriptsAvailable = serverProperties.instanceProperties?.requiredBundleScriptsAvailable,
            source = source,
            apiVersion = apiVersion
        )
    }

    /** Creates [Properties] from [ServerPropertiesPreferences]. */
    @JvmStatic
    fun fromPropertiesRepo(
        serverPropertiesRepo: ServerPropertiesPreferences?,
        apiVersion: ApiVersion
    ): Properties {
        // A missing repository yields all-null values and no upgrade flag, which planRefresh
        // treats as no change.
        return Properties(
            isInstanceUpgraded = serverPropertiesRepo?.isInstanceUpgraded ?: false,
            _metadataEnabled = serverPropertiesRepo?.dataMetadataEnabled,
            minAppVersion = serverPropertiesRepo?.instanceCurrentAppVersion,
            requireBundleScriptsAvailable = serverPropertiesRepo?.instanceCurrentScriptVersionFound,
            source = PropertiesSource.SHARED_PREFERENCES,
            apiVersion = apiVersion
        )
    }

    /**
     * Compares the old properties ([RefreshReason.oldProperties]) to the new properties
     * ([RefreshReason.newProperties]) of the given [reason]. Depending on the found difference, an
     * appropriate refresh type is derived.
     *
     * The following checks are performed:
     * 1) instance upgrade flag of the old properties
     * 2) metadataEnabled
     * 3) availability of required bundle scripts ([Properties.requireBundleScriptsAvailable])
     * 4) minAppVersion
     *
     */
    @JvmStatic
    fun planRefresh(reason: RefreshReason): RefreshType =
        when {
            // An upgraded instance in the old properties forces the reason's refresh type before
            // any property comparison.
            reason.oldProperties?.isInstanceUpgraded == true -> reason.toRefreshType()

            // A change counts only when the new value is known; a null new metadataEnabled never
            // triggers a refresh here, while a null old value against a known new one does.
            reason.newProperties?.metadataEnabled?.let { metadataEnabled ->
                metadataEnabled != reason.oldProperties?.metadataEnabled
            } ?: false -> reason.toRefreshType()

            // Refresh is needed only if a new mobile bundle is now available
            else -> reason.newProperties?.requireBundleScriptsAvailable?.let { reqBundles ->
                when (
                    (!reqBundles) to (reason.oldProperties?.requireBundleScriptsAvailable == false)
                ) {
                    // Bundle scripts are still unavailable, no refresh needed
                    true to true -> RefreshType.NONE
                    // Bundle scripts are not available now, no refresh needed
                    true to false -> RefreshType.NONE
                    // Bundle scripts became available
                    false to true -> reason.toRefreshType()
                    // Reached when bundle scripts are available now and the old value was true or
                    // unknown, so only a min version change can still trigger a refresh.
                    false to false -> {
                        // Bundle scripts availability did not change, so continue with version check
                        val oldMinVersion = reason.oldProperties?.minAppVersion
                        // Without an old min version there is nothing to compare against, so no
                        // refresh is planned.
                        if (oldMinVersion != null) {
                            reason.newProperties?.minAppVersion
                                ?.let {
                                    // Versions are compared as plain strings, so any difference,
                                    // up or down, triggers the refresh type.
                                    if (oldMinVersion != it) {
                                        reason.toRefreshType()
                                    } else {
                                        RefreshType.NONE
                                    }
                                } ?: RefreshType.NONE
                        } else {
                            RefreshType.NONE
                        }
                    }

                    else -> RefreshType.NONE
                }
            } ?: RefreshType.NONE
        }

    /**
     * Declaration order is the ordinal order; code relying on ordinal would break if entries were
     * reordered.
     */
    enum class RefreshType {
        /** Full refresh of the application. */
        DEEP_REFRESH,

        /** Show an alert to the user. */
        ALERT,

        /** Deep refresh that may be deferred. */
        DELAY_DEEP_REFRESH,

        /** Don't need to apply any changes. */
        NONE;
    }

    /**
     * Both property sets may be null; planRefresh then returns NONE unless the old set marks an
     * upgrade.
     */
    sealed class RefreshReason(
        val newProperties: Properties?,
        val oldProperties: Properties?
    ) {
        class PropertiesAlert(newProperties: Properties?, oldProperties: Properties?) :
            RefreshReason(newProperties, oldProperties)

        class PropertiesUpdate(newProperties: Properties?, oldProperties: Properties?) :
            RefreshReason(newProperties, oldProperties)

        /**
         * The wrapped event chooses between deep and delayed deep refresh.
         */
        class UserClientDownload(
            newProperties: Properties?,
            oldProperties: Properties?,
            val downloadUserClientReason: RefreshEvent
        ) : RefreshReason(newProperties, oldProperties)

        /**
         * Underscored and private fields are read only through derived getters, yet still take
         * part in data class equality.
         */
        data class Properties(
            val isInstanceUpgraded: Boolean,
            private val _metadataEnabled: Boolean?,
            val minAppVersion: String?,
            val requireBundleScriptsAvailable: Boolean?,
            private val source: PropertiesSource,
            private val apiVersion: ApiVersion
        ) {
            /** Values from the properties API only count when metadata separation is supported. */
            val metadataEnabled: Boolean?
                get() = if (source != PropertiesSource.PROPERTIES_API) {
                    // Values from user client API or shared preferences are used as stored.
                    _metadataEnabled
                } else if (MobilePropertiesEntity.isBundleScriptsSupported(requireBundleScriptsAvailable, apiVersion)) {
                    // Values from the properties API are kept only when metadata separation is
                    // supported for the bundle flag and API version.
                    _metadataEnabled
                } else {
                    // Null here makes planRefresh skip the metadata comparison.
                    null
                }

            enum class PropertiesSource {
                USER_CLIENT_API,
                PROPERTIES_API,
                SHARED_PREFERENCES;
            }
        }
    }
}
