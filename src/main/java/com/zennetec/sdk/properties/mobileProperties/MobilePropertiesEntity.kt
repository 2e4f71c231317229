/*
 * Holds the mobile-specific settings the server sends, mapped from JSON by Gson through the
 * SerializedName keys, and lets them be passed as a Parcelable. writeToParcel flattens every field
 * into a fixed sequence of ints, longs and strings. MobilePropertiesCreator rebuilds an instance
 * by reading that same sequence back, so the two sides must change together. The companion also
 * adjusts a ServerProperties object after loading. When the server API version or the instance
 * flag do not allow bundle scripts, it replaces the stored mobile properties with a copy whose
 * dataMetadataSeparationModeEnabled is null.
 */
package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.properties.ServerProperties

/**
 * Constructor defaults apply whenever an instance is built in code without that argument. Nullable
 * Boolean and Int fields keep null as a distinct third state, which the parcel format preserves
 * with a presence flag.
 */
data class MobilePropertiesEntity(
    @SerializedName("clientRefresh")
    val clientRefresh: ClientRefreshMobilePropertyEntity? = null,
    @SerializedName("performanceMonitoringEnabled")
    val performanceMonitoringEnabled: Boolean = true,
    @SerializedName("dataMetadataSeparationModeEnabled")
    var dataMetadataSeparationModeEnabled: Boolean? = null,
    @SerializedName("allow_snc_external_attachment_access")
    val allowSncExternalAttachmentAccess: Boolean = false,
    @SerializedName("restartManualLocationTrackingOnLogin")
    val restartManualLocationTrackingOnLogin: Boolean = false,
    @SerializedName("ShowDateTimeInUTC")
    val showDateTimeInUTC: Boolean = false,
    @SerializedName("CalendarPaginationDebounceMilliseconds")
    val calendarPaginationDebounceMilliseconds: Long = 0,
    @SerializedName("CalendarMinimumItemsCount")
    val calendarMinimumItemsCount: Int = 0,
    @SerializedName("critical_alerts_request_prompt")
    val isCriticalNotificationsEnabled: Boolean? = null,
    @SerializedName("critical_alerts_request_reprompt")
    val isCriticalNotificationsRepromptEnabled: Boolean? = null,
    @SerializedName("offlineDataDeduplicationEnabled")
    val isOfflineDataDeduplicationEnabled: Boolean = false,
    @SerializedName("EnableCameraZoomRatio")
    val isCameraZoomRatioEnabled: Boolean = false,
    @SerializedName("EnableMaxCameraResolution")
    val isMaxCameraResolutionEnabled: Boolean = false,
    @SerializedName("BarcodeDetectorTypeAndroid")
    val barcodeDetectorType: String? = null,
    @SerializedName("TalrerenBarcodeDetectorLicenseKey")
    val barcodeDetectorLicenseKey: String? = null,
    @SerializedName("externalScanEnabled")
    val isExternalScanEnabled: Boolean = false,
    @SerializedName("extend_web_session")
    val isExtendWebSessionEnabled: Boolean = true,
    @SerializedName("DataVisualizationXAxisThreshold")
    val dataVisualizationXAxisThreshold: Int? = null,
    @SerializedName("sidebarEnabled")
    val isSidebarEnabled: Boolean = false,
    @SerializedName("handleAppLinkWithIntent")
    val handleAppLinkWithIntent: Boolean = false,
    @SerializedName("OfflineBypassCacheEnabled")
    val isOfflineBypassCacheEnabled: Boolean = true,
    @SerializedName("offlineScriptFiltersEnabled")
    val isOfflineScriptFiltersEnabled: Boolean? = null,
    @SerializedName("goOfflineAutomaticallyEnabled")
    val isGoOfflineAutomaticallyEnabled: Boolean = true,
    @SerializedName("removeEmbeddedForm")
    val isRemoveEmbeddedForm: Boolean = false,
    @SerializedName("askAFollowUpEnabled")
    val askAFollowUpEnabled: Boolean = true,
    @SerializedName("mobileCardsShowSeconds")
    val mobileCardsShowSeconds: Boolean = true,
    @SerializedName("activityStreamShowSeconds")
    val activityStreamShowSeconds: Boolean = true,
    @SerializedName("recordScreenDetailsShowSeconds")
    val recordScreenDetailsShowSeconds: Boolean = true,
    @SerializedName("imageAnnotationEnabled")
    val imageAnnotationEnabled: Boolean = true,
    @SerializedName("impersonationEnabled")
    val impersonationEnabled: Boolean = true,
    @SerializedName("useDeviceSettingsForDateTimeFormats")
    val useDeviceSettingsForDateTimeFormats: Boolean = false,
    @SerializedName("enableInstanceManagementSettingForSingleInstance")
    val enableInstanceManagementSettingForSingleInstance: Boolean = false,
    @SerializedName("storeFailedAttachmentsLocally")
    val saveFailedAttachmentsLocally: Boolean = false,
    @SerializedName("failedAttachmentsRetentionTime")
    val failedAttachmentsRetentionTime: Long = 0L,
    @SerializedName("disableZTABanner")
    val disableZTABanner: Boolean = false,
    @SerializedName("universalLinksDefaultDocumentEnabled")
    val universalLinksDefaultDocumentEnabled: Boolean = false,
    @SerializedName("disableDebouncing")
    val disableDebouncing: Boolean = false,
    @SerializedName("ImageMaxDimensionPreset")
    val imageMaxDimensionPreset: String? = null,
    @SerializedName("spellCheckerEnabled")
    val isSpellCheckerEnabled: Boolean = true,
    @SerializedName("geniusResultsDisabled")
    val isGeniusResultsDisabled: Boolean = false
) : Parcelable {
    // Returns 0 because the parcel carries only primitives, strings and the nested client refresh
    // entity's own writes, with no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is the form the Android
         * Parcelable machinery looks up when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePropertiesEntity> = MobilePropertiesCreator()

        /* Update server properties object with mobile properties updated.
         */
        @JvmStatic
        fun updateServerProperties(properties: ServerProperties?, apiVersion: ApiVersion) {
            // Only delegates. The passed object is changed in place by replacing its
            // mobileProperties, and nothing happens when properties is null.
            resetUnsupportedMobileProperties(properties, apiVersion)
        }

        /*
        * Reset unsupported mobile property value to default.
        */
        fun resetUnsupportedMobileProperties(serverProperties: ServerProperties?, serverApiVersion: ApiVersion) {
            // Null when serverProperties or its instanceProperties is null, which
            // isBundleScriptsSupported treats the same as false.
            val requiredBundleScriptsAvailable = serverProperties?.instanceProperties?.requiredBundleScriptsAvailable
            // Example: an API version that supports bundle scripts with a null or false instance
            // flag fails the check, so dataMetadataSeparationModeEnabled is cleared to null even
            // if the server sent true. The copy keeps every other field, and the assignment is
            // skipped when serverProperties is null.
            if (!isBundleScriptsSupported(requiredBundleScriptsAvailable, serverApiVersion)) {
                // Reset bundle scripts settings enabled to default value.
                serverProperties?.mobileProperties = serverProperties?.mobileProperties?.copy(dataMetadataSeparationModeEnabled = null)
            }
        }

        // Bundle scripts need both server API support and the instance flag set to true.
        fun isBundleScriptsSupported(requireBundleScriptsAvailable: Boolean?, apiVersion: ApiVersion): Boolean {
            // The explicit == true makes a null flag count as unsupported, and both conditions
            // must hold.
            return apiVersion.supportsBundleScripts() && requireBundleScriptsAvailable == true
        }
    }

    // Reads fields in exactly the order writeToParcel wrote them. Any change to one side's order
    // or width (int, long or string) shifts every later read.
    class MobilePropertiesCreator : Parcelable.Creator<MobilePropertiesEntity> {
        override fun createFromParcel(parcel: Parcel): MobilePropertiesEntity {
            // Named arguments are evaluated in the order written here, not in the constructor's
            // order, which is why isSpellCheckerEnabled and isGeniusResultsDisabled are read
            // before imageMaxDimensionPreset to match the writer. Nullable values read a presence
            // int first and only read the value when that int is nonzero.
            // isOfflineScriptFiltersEnabled tests the flag with != 0 instead of == 0 but follows
            // the same rule.
            return MobilePropertiesEntity(
                clientRefresh = if (parcel.readInt() == 0) null else ClientRefreshMobilePropertyEntity.CREATOR.createFromParcel(parcel),
                performanceMonitoringEnabled = parcel.readInt() != 0,
                dataMetadataSeparationModeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                allowSncExternalAttachmentAccess = parcel.readInt() != 0,
                restartManualLocationTrackingOnLogin = parcel.readInt() != 0,
                showDateTimeInUTC = parcel.readInt() != 0,
                calendarPaginationDebounceMilliseconds = parcel.readLong(),
                calendarMinimumItemsCount = parcel.readInt(),
                isCriticalNotificationsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isCriticalNotificationsRepromptEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isOfflineDataDeduplicationEnabled = parcel.readInt() != 0,
                isCameraZoomRatioEnabled = parcel.readInt() != 0,
                isMaxCameraResolutionEnabled = parcel.readInt() != 0,
                barcodeDetectorType = parcel.readString(),
                barcodeDetectorLicenseKey = parcel.readString(),
                isExternalScanEnabled = parcel.readInt() != 0,
                isExtendWebSessionEnabled = parcel.readInt() != 0,
                dataVisualizationXAxisThreshold = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSidebarEnabled = parcel.readInt() != 0,
                handleAppLinkWithIntent = parcel.readInt() != 0,
                isOfflineBypassCacheEnabled = parcel.readInt() != 0,
                isOfflineScriptFiltersEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                isGoOfflineAutomaticallyEnabled = parcel.readInt() != 0,
                isRemoveEmbeddedForm = parcel.readInt() != 0,
                askAFollowUpEnabled = parcel.readInt() != 0,
                mobileCardsShowSeconds = parcel.readInt() != 0,
                activityStreamShowSeconds = parcel.readInt() != 0,
                recordScreenDetailsShowSeconds = parcel.readInt() != 0,
                imageAnnotationEnabled = parcel.readInt() != 0,
                impersonationEnabled = parcel.readInt() != 0,
                useDeviceSettingsForDateTimeFormats = parcel.readInt() != 0,
                enableInstanceManagementSettingForSingleInstance = parcel.readInt() != 0,
                saveFailedAttachmentsLocally = parcel.readInt() != 0,
                failedAttachmentsRetentionTime = parcel.readLong(),
                disableZTABanner = parcel.readInt() != 0,
                universalLinksDefaultDocumentEnabled = parcel.readInt() != 0,
                disableDebouncing = parcel.readInt() != 0,
                isSpellCheckerEnabled = parcel.readInt() != 0,
                isGeniusResultsDisabled = parcel.readInt() != 0,
                imageMaxDimensionPreset = parcel.readString(),
            )
        }

        /**
         * Required by Parcelable.Creator; returns a typed array of the given size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<MobilePropertiesEntity?> {
            return arrayOfNulls(size)
        }
    }

    // Every Boolean becomes an int, 1 for true and 0 for false, and the reader turns any nonzero
    // int back into true.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marker alone means null. A 1 marker is followed by the nested entity's own fields,
        // written inline into the same parcel with no length prefix, so its CREATOR must read back
        // exactly what its writeToParcel wrote.
        if (clientRefresh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clientRefresh.writeToParcel(dest, flags)
        }
        dest.writeInt(if (performanceMonitoringEnabled) 1 else 0)
        // Copied to a local because dataMetadataSeparationModeEnabled is a var, which Kotlin will
        // not smart-cast to non-null. Example: false writes 1 then 0, true writes 1 then 1, and
        // null writes only 0, so the reader consumes one or two ints accordingly.
        val dataMetadataSeparationMode = dataMetadataSeparationModeEnabled
        if (dataMetadataSeparationMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (dataMetadataSeparationMode) 1 else 0)
        }
        dest.writeInt(if (allowSncExternalAttachmentAccess) 1 else 0)
        dest.writeInt(if (restartManualLocationTrackingOnLogin) 1 else 0)
        dest.writeInt(if (showDateTimeInUTC) 1 else 0)
        dest.writeLong(calendarPaginationDebounceMilliseconds)
        dest.writeInt(calendarMinimumItemsCount)
        // These val properties can be smart-cast directly, so the same presence-flag pattern needs
        // no local copy here.
        if (isCriticalNotificationsEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCriticalNotificationsEnabled) 1 else 0)
        }
        if (isCriticalNotificationsRepromptEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCriticalNotificationsRepromptEnabled) 1 else 0)
        }
        dest.writeInt(if (isOfflineDataDeduplicationEnabled) 1 else 0)
        dest.writeInt(if (isCameraZoomRatioEnabled) 1 else 0)
        dest.writeInt(if (isMaxCameraResolutionEnabled) 1 else 0)
        // Strings go through writeString, which accepts null, so these nullable fields need no
        // separate presence flag and the reader uses readString directly.
        dest.writeString(barcodeDetectorType)
        dest.writeString(barcodeDetectorLicenseKey)
        dest.writeInt(if (isExternalScanEnabled) 1 else 0)
        dest.writeInt(if (isExtendWebSessionEnabled) 1 else 0)
        // The threshold is an Int rather than a Boolean, so after the 1 marker its raw value is
        // written; for example, 30 becomes the pair 1, 30.
        if (dataVisualizationXAxisThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataVisualizationXAxisThreshold)
        }
        dest.writeInt(if (isSidebarEnabled) 1 else 0)
        dest.writeInt(if (handleAppLinkWithIntent) 1 else 0)
        dest.writeInt(if (isOfflineBypassCacheEnabled) 1 else 0)
        // Written with the same pattern of 0, or 1 followed by the value, and the reader's
        // inverted test decodes it identically.
        if (isOfflineScriptFiltersEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOfflineScriptFiltersEnabled) 1 else 0)
        }
        dest.writeInt(if (isGoOfflineAutomaticallyEnabled) 1 else 0)
        dest.writeInt(if (isRemoveEmbeddedForm) 1 else 0)
        dest.writeInt(if (askAFollowUpEnabled) 1 else 0)
        dest.writeInt(if (mobileCardsShowSeconds) 1 else 0)
        dest.writeInt(if (activityStreamShowSeconds) 1 else 0)
        dest.writeInt(if (recordScreenDetailsShowSeconds) 1 else 0)
        dest.writeInt(if (imageAnnotationEnabled) 1 else 0)
        dest.writeInt(if (impersonationEnabled) 1 else 0)
        dest.writeInt(if (useDeviceSettingsForDateTimeFormats) 1 else 0)
        dest.writeInt(if (enableInstanceManagementSettingForSingleInstance) 1 else 0)
        dest.writeInt(if (saveFailedAttachmentsLocally) 1 else 0)
        // Written as a long to match the reader's readLong; writing an int here would misalign
        // every field after it.
        dest.writeLong(failedAttachmentsRetentionTime)
        dest.writeInt(if (disableZTABanner) 1 else 0)
        dest.writeInt(if (universalLinksDefaultDocumentEnabled) 1 else 0)
        dest.writeInt(if (disableDebouncing) 1 else 0)
        dest.writeInt(if (isSpellCheckerEnabled) 1 else 0)
        dest.writeInt(if (isGeniusResultsDisabled) 1 else 0)
        // Written last, after the two Booleans that follow it in the constructor, to match the
        // reading order in createFromParcel.
        dest.writeString(imageMaxDimensionPreset)
    }
}
