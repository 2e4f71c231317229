/*
 * Holds the server-supplied configuration for the SDK as one root object that Gson fills from JSON
 * and Parceler can pack into an Android Parcel. ServerProperties owns one nested object per
 * feature area, and each nested static class maps its own JSON keys onto fields through
 * @SerializedName. Most fields start with a default instance, so a missing JSON section leaves a
 * usable object rather than null. Callers read values through getters, and only the instance and
 * mobile sections can be replaced after loading. Every class defines equals and hashCode over a
 * chosen subset of its fields, so two configurations can be compared.
 */
package com.zennetec.sdk.properties;

import com.zennetec.custom_properties.CustomProperties;
import com.zennetec.sdk.properties.mobileProperties.LanguageBundleProperties;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.collections4.SetUtils;

/**
 * Root of the configuration tree, with one field per section. Gson can use the implicit
 * no-argument constructor, so the field initializers run first and a section absent from the JSON
 * keeps its default object. Fields are package-private, which lets the Parceler-generated code and
 * same-package classes read them directly.
 */
@Parcel
public class ServerProperties {

    /**
     * Uses the same -1L value that GeolocationProperties gives proximity and frequency when no
     * value is set.
     */
    public static final long PROPERTY_NOT_FOUND = -1L;
    /**
     * Has no initializer, so it stays null unless the JSON carries this section, and
     * getLanguageBundleProperties returns that null as it is.
     */
    LanguageBundleProperties languageBundleProperties;
    GeolocationProperties geolocationProperties = new GeolocationProperties();
    /**
     * Also has no default, unlike most sections, so it stays null when the JSON has no
     * "mobileChatProperties" key.
     */
    @SerializedName("mobileChatProperties")
    MobileChatProperties mobileChatProperties;
    ImageRecognitionProperties imageRecognitionProperties = new ImageRecognitionProperties();
    UserProperties userProperties = new UserProperties();
    OfflineProperties offlineProperties = new OfflineProperties();
    SecurityProperties securityProperties = new SecurityProperties();
    UiProperties uiProperties = new UiProperties();
    PaginationProperties paginationProperties = new PaginationProperties();
    InstanceProperties instanceProperties = new InstanceProperties();
    FilterProperties filterProperties = new FilterProperties();
    FormattingProperties formattingProperties = new FormattingProperties();
    DeeplinkProperties deeplinkProperties = new DeeplinkProperties();
    CustomMapProperties customMapProperties = new CustomMapProperties();
    UniversalLinkProperties universalLinksProperties = new UniversalLinkProperties();
    /**
     * The Java name differs from the JSON key, so the annotation is what links this field to
     * "mobileProperties". Renaming the field is harmless, but changing the annotation is not.
     */
    @SerializedName("mobileProperties")
    MobilePropertiesEntity mobilePropertiesEntity = new MobilePropertiesEntity();
    CustomProperties customProperties = new CustomProperties();
    @SerializedName("clientVersionProperties")
    ClientVersionProperties clientVersionProperties = new ClientVersionProperties();

    @SerializedName("clientScriptingProperties")
    ClientScriptingProperties clientScriptingProperties = new ClientScriptingProperties();

    /**
     * Filled from the JSON key "lanviToSelfServiceProperties", not from a key matching the field
     * name.
     */
    @SerializedName("lanviToSelfServiceProperties")
    NassProperties nassProperties = new NassProperties();

    AttachmentProperties attachmentProperties = new AttachmentProperties();

    @SerializedName("genAiProperties")
    GenAiProperties genAiProperties = new GenAiProperties();

    /**
     * Compares the eighteen sections that hashCode also hashes. languageBundleProperties,
     * mobileChatProperties, mobilePropertiesEntity and clientVersionProperties take no part, so
     * two objects that differ only in those sections are equal. Each section is compared with
     * Objects.equals, so two null sections count as equal, and otherwise the nested class's own
     * equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ServerProperties properties = (ServerProperties) o;
        return Objects.equals(geolocationProperties, properties.geolocationProperties)
            && Objects.equals(this.imageRecognitionProperties, properties.imageRecognitionProperties)
            && Objects.equals(this.userProperties, properties.userProperties)
            && Objects.equals(this.offlineProperties, properties.offlineProperties)
            && Objects.equals(this.securityProperties, properties.securityProperties)
            && Objects.equals(this.uiProperties, properties.uiProperties)
            && Objects.equals(this.filterProperties, properties.filterProperties)
            && Objects.equals(this.paginationProperties, properties.paginationProperties)
            && Objects.equals(this.instanceProperties, properties.instanceProperties)
            && Objects.equals(this.formattingProperties, properties.formattingProperties)
            && Objects.equals(this.deeplinkProperties, properties.deeplinkProperties)
            && Objects.equals(this.customMapProperties, properties.customMapProperties)
            && Objects.equals(this.universalLinksProperties, properties.universalLinksProperties)
            && Objects.equals(this.customProperties, properties.customProperties)
            && Objects.equals(this.clientScriptingProperties, properties.clientScriptingProperties)
            && Objects.equals(this.nassProperties, properties.nassProperties)
            && Objects.equals(this.attachmentProperties, properties.attachmentProperties)
            && Objects.equals(this.genAiProperties,properties.genAiProperties)
        ;
    }

    public AttachmentProperties getAttachmentProperties() {
        return attachmentProperties;
    }

    /**
     * Package-private, like several getters below, so only classes in this package can reach the
     * scripting section.
     */
    ClientScriptingProperties getClientScriptingProperties() {
        return clientScriptingProperties;
    }

    public ClientVersionProperties getClientVersionProperties() {return clientVersionProperties;}

    CustomMapProperties getCustomMapProperties() {
        return customMapProperties;
    }

    public CustomProperties getCustomProperties() { return customProperties; }

    DeeplinkProperties getDeeplinkProperties() {
        return deeplinkProperties;
    }

    FilterProperties getFilterProperties() {
        return filterProperties;
    }

    FormattingProperties getFormattingProperties() {
        return formattingProperties;
    }

    public GenAiProperties getGenAiProperties() {
        return genAiProperties;
    }

    public GeolocationProperties getGeolocationProperties() {
        return geolocationProperties;
    }

    public ImageRecognitionProperties getImageRecognitionProperties() {
        return imageRecognitionProperties;
    }

    public InstanceProperties getInstanceProperties() {
        return instanceProperties;
    }

    /**
     * May return null, since this field has no default instance.
     */
    public LanguageBundleProperties getLanguageBundleProperties() {
        return languageBundleProperties;
    }

    /**
     * May return null when the JSON had no chat section. A non-null result still protects callers,
     * because its getChannelConfigurations never returns null.
     */
    MobileChatProperties getMobileChatProperties() {
        return mobileChatProperties;
    }

    /**
     * Returns the entity filled from the "mobileProperties" JSON key, or the object last given to
     * setMobileProperties.
     */
    public MobilePropertiesEntity getMobileProperties() { return mobilePropertiesEntity; }

    NassProperties getNassProperties() {
        return nassProperties;
    }

    public OfflineProperties getOfflineProperties() {
        return offlineProperties;
    }

    PaginationProperties getPaginationProperties() {
        return paginationProperties;
    }

    public SecurityProperties getSecurityProperties() {
        return securityProperties;
    }

    public UiProperties getUiProperties() {
        return uiProperties;
    }

    public UserProperties getUserProperties() {
        return userProperties;
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen sections that equals compares, in the same set, so equal
        // objects always produce equal hash codes. A section added to equals must be added here
        // too, or that guarantee breaks.
        return Objects.hash(geolocationProperties, imageRecognitionProperties, userProperties, offlineProperties, securityProperties, uiProperties,
            filterProperties, paginationProperties, instanceProperties, formattingProperties, deeplinkProperties, customMapProperties, universalLinksProperties,
            customProperties, clientScriptingProperties, nassProperties, attachmentProperties, genAiProperties);
    }

    /**
     * Replaces the whole instance section. A null argument is stored as given, so
     * getInstanceProperties would then return null.
     */
    public void setInstanceProperties(InstanceProperties instanceProperties) {
        this.instanceProperties = instanceProperties;
    }

    /**
     * Replaces the mobile entity. This section is not part of equals or hashCode, so the change
     * does not affect comparisons.
     */
    public void setMobileProperties(MobilePropertiesEntity mobilePropertiesEntity) {
        this.mobilePropertiesEntity = mobilePropertiesEntity;
    }

    /**
     * Geolocation settings. The tracking options are a list of enum values that Gson reads through
     * the names declared on LocationTrackingOption. Several values are nullable so that "not sent"
     * can be told apart from an explicit value.
     */
    @Parcel
    public static class GeolocationProperties {

        private List<LocationTrackingOption> locationTrackingOptions;
        /**
         * -1L marks a proximity that the server did not supply. Frequency below uses the same
         * sentinel.
         */
        private long proximity = -1L;
        private long frequency = -1L;
        /**
         * A boxed Boolean, so it is null when the key is missing, and isEnabled reads that null as
         * enabled.
         */
        private Boolean enabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // Compares all four fields, and hashCode hashes the same four, so the two methods
            // agree.
            GeolocationProperties that = (GeolocationProperties) o;
            // The options list and the enabled flag are compared with Objects.equals, so two
            // separate lists with the same contents count as equal here.
            return Objects.equals(locationTrackingOptions, that.locationTrackingOptions) &&
                    proximity == that.proximity &&
                    frequency == that.frequency &&
                    Objects.equals(enabled, that.enabled)
                    ;
        }

        public long getFrequency() {
            return frequency;
        }

        public long getProximity() {
            return proximity;
        }

        @Override
        public int hashCode() {
            return Objects.hash(locationTrackingOptions, proximity, frequency, enabled);
        }

        /**
         * Treats a missing flag as on. For example, no "enabled" key gives null and returns true,
         * while "enabled": false returns false. Only an explicit false disables geolocation.
         */
        public boolean isEnabled() {
            return enabled == null || enabled;
        }

        /**
         * Three-state result. It returns null when the server sent no options list, and otherwise
         * returns whether the list contains ActionBased. For example, ["manual"] gives false here
         * and true from shouldShowManualTracking, while an empty list gives false from both.
         */
        public Boolean shouldShowActionBasedTracking() {
            if (locationTrackingOptions == null) {
                return null;
            }
            return locationTrackingOptions.contains(LocationTrackingOption.ActionBased);
        }

        /**
         * Works like shouldShowActionBasedTracking but tests for Manual: null when no list was
         * sent, otherwise whether Manual is in it.
         */
        public Boolean shouldShowManualTracking() {
            if (locationTrackingOptions == null) {
                return null;
            }
            return locationTrackingOptions.contains(LocationTrackingOption.Manual);
        }

    }

    /**
     * Image recognition settings. The JSON keys are capitalized ("Enabled", "AndroidAppId",
     * "ApiKey"), so the annotations must match that casing for Gson to fill these fields.
     */
    @Parcel
    public static class ImageRecognitionProperties {

        @SerializedName("Enabled")
        boolean isImageRecognitionEnabled;
        @SerializedName("AndroidAppId")
        String androidAppId;
        @SerializedName("ApiKey")
        String apiKey;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ImageRecognitionProperties that = (ImageRecognitionProperties) o;
            return isImageRecognitionEnabled == that.isImageRecognitionEnabled &&
                    Objects.equals(androidAppId, that.androidAppId) &&
                    Objects.equals(apiKey, that.apiKey);
        }

        public String getAndroidAppId() {
            return androidAppId;
        }

        public String getApiKey() {
            return apiKey;
        }

        @Override
        public int hashCode() {
            return Objects.hash(isImageRecognitionEnabled, androidAppId, apiKey);
        }

        public boolean isImageRecognitionEnabled() {
            return isImageRecognitionEnabled;
        }
    }

    /**
     * Per-user toggles. Both are primitives, so absent keys read as false, and both take part in
     * equals and hashCode.
     */
    @Parcel
    public static class UserProperties {

        boolean geolocationTracked;
        boolean barcodeScanCameraToggle;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            UserProperties that = (UserProperties) o;
            return geolocationTracked == that.geolocationTracked &&
                    barcodeScanCameraToggle == that.barcodeScanCameraToggle;
        }

        @Override
        public int hashCode() {
            return Objects.hash(geolocationTracked, barcodeScanCameraToggle);
        }

        public boolean isBarcodeScanCameraToggleEnabled() {
            return barcodeScanCameraToggle;
        }

        public boolean isGeolocationTracked() {
            return geolocationTracked;
        }
    }

    /**
     * Offline-mode settings. The incremental sub-section is null unless the JSON supplies it, so
     * getIncrementalProperties may return null.
     */
    @Parcel
    public static class OfflineProperties {

        @SerializedName("enabled")
        boolean isEnabled;
        @SerializedName("incremental")
        IncrementalProperties incrementalProperties;
        @SerializedName("scheduledDownloadFrequency")
        int scheduledDownloadFrequency;
        /**
         * Boxed so that an absent key stays null and can be told apart from a timeout of zero.
         * Callers must handle null before unboxing.
         */
        @SerializedName("payloadPollingTimeoutInSeconds")
        Integer payloadPollingTimeoutInSeconds;
        @SerializedName("isScheduledDownloadEnabled")
        boolean isScheduledDownloadEnabled;
        @SerializedName("scheduledDownloadReminderOffset")
        int scheduledDownloadReminderOffset;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            OfflineProperties that = (OfflineProperties) o;
            // Compares every field except payloadPollingTimeoutInSeconds, so two objects that
            // differ only in that timeout are equal.
            return isEnabled == that.isEnabled &&
                    scheduledDownloadFrequency == that.scheduledDownloadFrequency &&
                    isScheduledDownloadEnabled == that.isScheduledDownloadEnabled &&
                    Objects.equals(incrementalProperties, that.incrementalProperties) &&
                    scheduledDownloadReminderOffset == that.scheduledDownloadReminderOffset;
        }

        public IncrementalProperties getIncrementalProperties() {
            return incrementalProperties;
        }

        public Integer getPayloadPollingTimeoutInSeconds() {
            return payloadPollingTimeoutInSeconds;
        }

        public int getScheduledDownloadFrequency() {
            return scheduledDownloadFrequency;
        }

        public int getScheduledDownloadReminderOffset() {
            return scheduledDownloadReminderOffset;
        }

        @Override
        public int hashCode() {
            // Leaves incrementalProperties out of the hash, although equals compares it. Equal
            // objects still share a hash, because every hashed field is also compared.
            return Objects.hash(scheduledDownloadFrequency, isScheduledDownloadEnabled, isEnabled, scheduledDownloadReminderOffset);
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isScheduledDownloadEnabled() {
            return isScheduledDownloadEnabled;
        }
    }

    /**
     * Device and data-protection flags, each mapped from a differently named JSON key. All are
     * primitives and default to false when absent.
     */
    @Parcel
    public static class SecurityProperties {

        @SerializedName("blurWhenBackgrounded")
        boolean blurredInBackground;
        @SerializedName("requirePIN")
        boolean pinCodeRequired;
        @SerializedName("clearClipboardWhenBackgrounded")
        boolean clearingClipboardInBackground;
        @SerializedName("blockAttachmentSharing")
        boolean blockingAttachmentSharing;
        /**
         * The JSON key "allowRootedJailbrokenDevice" fills this field.
         */
        @SerializedName("allowRootedJailbrokenDevice")
        boolean allowRootedDevice;
        @SerializedName("forceEncryption")
        boolean forceEncryption;
        @SerializedName("blockAttachmentExternalViewing")
        boolean blockingViewAttachmentsExternally;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SecurityProperties that = (SecurityProperties) o;
            // Covers five of the seven flags, matching hashCode. forceEncryption and
            // blockingViewAttachmentsExternally do not affect equality.
            return blurredInBackground == that.blurredInBackground &&
                    pinCodeRequired == that.pinCodeRequired &&
                    clearingClipboardInBackground == that.clearingClipboardInBackground &&
                    blockingAttachmentSharing == that.blockingAttachmentSharing &&
                    allowRootedDevice == that.allowRootedDevice;
        }

        @Override
        public int hashCode() {
            return Objects.hash(blurredInBackground, pinCodeRequired, clearingClipboardInBackground, blockingAttachmentSharing,
                    allowRootedDevice);
        }

        public boolean isAllowRootedDevice() {
            return allowRootedDevice;
        }

        public boolean isBlockingAttachmentSharing() {
            return blockingAttachmentSharing;
        }

        public boolean isBlockingViewingAttachmentsExternally() {
            return blockingViewAttachmentsExternally;
        }

        public boolean isBlurredInBackground() {
            return blurredInBackground;
        }

        public boolean isClearingClipboardInBackground() {
            return clearingClipboardInBackground;
        }

        public boolean isEncryptionForced() {
            return forceEncryption;
        }

        public boolean isPinCodeRequired() {
            return pinCodeRequired;
        }
    }

    /**
     * UI labels and switches. The label strings are null when absent, and equals and hashCode
     * cover only the screen-image flag and the three labels.
     */
    @Parcel
    public static class UiProperties {

        @SerializedName("hideApplicationsScreenImage")
        boolean isHideApplicationsScreenImage;
        @SerializedName("WritebackSubmitLabel")
        String writebackSubmitLabel;
        @SerializedName("DocumentSubmitLabel")
        String documentSubmitLabel;
        /**
         * The field name starts with a capital letter, and the getter getNoDataAvailable returns
         * it unchanged.
         */
        @SerializedName("NoDataAvailable")
        String NoDataAvailable;
        @SerializedName("NotificationsManagement")
        boolean isNotificationsManagementEnabled;
        /**
         * Stored as a string, not a boolean, so that getIsZenmeTixEnabled can report "not sent" as
         * null.
         */
        @SerializedName("isZenmeTixEnabled")
        String isZenmeTixEnabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            UiProperties that = (UiProperties) o;
            return isHideApplicationsScreenImage == that.isHideApplicationsScreenImage &&
                    Objects.equals(writebackSubmitLabel, that.writebackSubmitLabel) &&
                    Objects.equals(documentSubmitLabel, that.documentSubmitLabel) &&
                    Objects.equals(NoDataAvailable, that.NoDataAvailable);


        }

        public String getDocumentSubmitLabel() {
            return documentSubmitLabel;
        }

        /**
         * Turns the stored string into a three-state value. A null or empty string returns null.
         * Otherwise Boolean.parseBoolean applies, which ignores case, so "TRUE" gives true and
         * "yes" or "1" gives false.
         */
        public Boolean getIsZenmeTixEnabled() {
            if (isZenmeTixEnabled == null || isZenmeTixEnabled.isEmpty()) {
                return null;
            }
            return new Boolean(Boolean.parseBoolean(isZenmeTixEnabled));
        }

        /**
         * Autoboxes a primitive, so the result is never null, and a missing key yields false.
         */
        public Boolean getIsNotificationsManagementEnabled() {
            return isNotificationsManagementEnabled;
        }

        public String getNoDataAvailable() {
            return NoDataAvailable;
        }

        public String getWritebackSubmitLabel() {
            return writebackSubmitLabel;
        }

        @Override
        public int hashCode() {
            return Objects.hash(isHideApplicationsScreenImage, writebackSubmitLabel, documentSubmitLabel, NoDataAvailable);
        }

        public boolean isHideApplicationsScreenImage() {
            return isHideApplicationsScreenImage;
        }
    }

    /**
     * Window sizes for paged loading. Both are primitives, so a missing key gives 0, and callers
     * must decide what a zero window means.
     */
    @Parcel
    static class PaginationProperties {

        @SerializedName("initialWindowSize")
        int initialWindowSize;

        @SerializedName("windowSize")
        int windowSize;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PaginationProperties that = (PaginationProperties) o;
            return initialWindowSize == that.initialWindowSize
                    && windowSize == that.windowSize;
        }

        int getInitialWindowSize() {
            return initialWindowSize;
        }

        int getWindowSize() {
            return windowSize;
        }

        @Override
        public int hashCode() {
            return Objects.hash(initialWindowSize, windowSize);
        }
    }

    /**
     * Holds one flag. A missing key leaves it false.
     */
    @Parcel
    static class FilterProperties {

        @SerializedName("serverExecutionEnabled")
        boolean serverExecutionEnabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FilterProperties that = (FilterProperties) o;
            return serverExecutionEnabled == that.serverExecutionEnabled;
        }

        boolean getServerExecutionEnabled() {
            return serverExecutionEnabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(serverExecutionEnabled);
        }
    }

    /**
     * Text prefixes for day, hour, minute and second values, in singular and plural forms, plus a
     * language and country code. All are strings and null when absent. All ten fields take part in
     * equals and hashCode.
     */
    @Parcel
    static class FormattingProperties {
        @SerializedName("DayPrefix")
        String dayPrefix;
        @SerializedName("HourPrefix")
        String hourPrefix;
        @SerializedName("MinutePrefix")
        String minutePrefix;
        @SerializedName("SecondPrefix")
        String secondPrefix;
        @SerializedName("DaysPrefix")
        String daysPrefix;
        @SerializedName("HoursPrefix")
        String hoursPrefix;
        @SerializedName("MinutesPrefix")
        String minutesPrefix;
        @SerializedName("SecondsPrefix")
        String secondsPrefix;

        /**
         * Filled from the capitalized JSON keys "LanguageCode" and "CountryCode". They are
         * compared with the prefixes in equals.
         */
        @SerializedName("LanguageCode")
        String languageCode;
        @SerializedName("CountryCode")
        String countryCode;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FormattingProperties that = (FormattingProperties) o;
            return Objects.equals(dayPrefix, that.dayPrefix) &&
                    Objects.equals(hourPrefix, that.hourPrefix) &&
                    Objects.equals(minutePrefix, that.minutePrefix) &&
                    Objects.equals(secondPrefix, that.secondPrefix) &&
                    Objects.equals(daysPrefix, that.daysPrefix) &&
                    Objects.equals(hoursPrefix, that.hoursPrefix) &&
                    Objects.equals(minutesPrefix, that.minutesPrefix) &&
                    Objects.equals(secondsPrefix, that.secondsPrefix) &&
                    Objects.equals(languageCode,that.languageCode) &&
                    Objects.equals(countryCode,that.countryCode);
        }

        String getCountryCode() {
            return countryCode;
        }

        String getDayPrefix() {
            return dayPrefix;
        }

        String getDaysPrefix() {
            return daysPrefix;
        }

        String getHourPrefix() {
            return hourPrefix;
        }

        String getHoursPrefix() {
            return hoursPrefix;
        }

        String getLanguageCode() {
            return languageCode;
        }

        String getMinutePrefix() {
            return minutePrefix;
        }

        String getMinutesPrefix() {
            return minutesPrefix;
        }

        String getSecondPrefix() {
            return secondPrefix;
        }

        String getSecondsPrefix() {
            return secondsPrefix;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dayPrefix, hourPrefix, minutePrefix, secondPrefix, daysPrefix, hoursPrefix, minutesPrefix, secondsPrefix,
                languageCode,countryCode);
        }
    }

    /**
     * Holds the app identifiers read from the JSON key "allowedApps". The set is null when the key
     * is missing, and the getter returns that null as it is.
     */
    @Parcel
    static class DeeplinkProperties {
        @SerializedName("allowedApps")
        Set<String> whitelistedApps;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DeeplinkProperties that = (DeeplinkProperties) o;
            // SetUtils.isEqualSet returns true when both are the same reference, including both
            // null. It returns false when only one is null or the sizes differ, and otherwise
            // checks containment, so sets of different implementation types with equal contents
            // are equal.
            return SetUtils.isEqualSet(whitelistedApps, that.whitelistedApps);
        }

        public Set<String> getWhitelistedApps() {
            return whitelistedApps;
        }

        @Override
        public int hashCode() {
            // Objects.hash uses the set's own hashCode. By the Set contract that is the sum of the
            // element hashes, so it agrees with the content-based equals above.
            return Objects.hash(whitelistedApps);
        }
    }

    /**
     * Holds one flag read from "showSettings", false when absent.
     */
    @Parcel
    static class CustomMapProperties {

        @SerializedName("showSettings")
        boolean showSettings;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CustomMapProperties that = (CustomMapProperties) o;
            return showSettings == that.showSettings;
        }

        public boolean getShowSettings() {
            return showSettings;
        }

        @Override
        public int hashCode() {
            return Objects.hash(showSettings);
        }

    }

    /**
     * Holds the universal-link switch read from "enabled". A missing key leaves it false.
     */
    @Parcel
    static class UniversalLinkProperties {
        @SerializedName("enabled")
        boolean isEnabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            UniversalLinkProperties that = (UniversalLinkProperties) o;
            return isEnabled == that.isEnabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(isEnabled);
        }

        public boolean isEnabled() {
            return isEnabled;
        }
    }

    /**
     * Debugging switch for client scripting. The explicit false matches the primitive default and
     * is what Gson keeps when the key is missing.
     */
    @Parcel
    public static class ClientScriptingProperties {
        
        @SerializedName("veldaVexDebuggingEnabled")
        boolean veldaVexDebuggingEnabled = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ClientScriptingProperties that = (ClientScriptingProperties) o;
            return veldaVexDebuggingEnabled == that.veldaVexDebuggingEnabled;
        }

        public boolean getVeldaVexDebuggingEnabled() {
            return veldaVexDebuggingEnabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(veldaVexDebuggingEnabled);
        }
    }

    /**
     * Holds a single flag read from the JSON key "enabled" inside the
     * "lanviToSelfServiceProperties" section.
     */
    @Parcel
    public static class NassProperties {

        @SerializedName("enabled")
        boolean isNassLlmEnabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            NassProperties that = (NassProperties) o;
            return isNassLlmEnabled == that.isNassLlmEnabled;
        }

        public boolean getIsNassLlmEnabled() {
            return isNassLlmEnabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(isNassLlmEnabled);
        }
    }

    /**
     * Attachment limits. It is always present on the root because the field there has a default
     * instance.
     */
    @Parcel
    public static class AttachmentProperties {
        /**
         * 100 is the value used when the server sends no "maxFileSize". An explicit value in the
         * JSON replaces it.
         */
        @SerializedName("maxFileSize")
        int attachmentMaxFileSize = 100;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AttachmentProperties that = (AttachmentProperties) o;
            return attachmentMaxFileSize == that.attachmentMaxFileSize;
        }

        public int getAttachmentMaxFileSize () {
            return attachmentMaxFileSize;
        };

        @Override
        public int hashCode() {
            return Objects.hash(attachmentMaxFileSize);
        }
    }

    /**
     * Settings with non-zero defaults (10, 500 and two empty strings) that apply when the JSON
     * omits a key. All four fields take part in equals and hashCode.
     */
    @Parcel
    public static class GenAiProperties {

        @SerializedName("snLensMaxImageUploadLimit")
        int snLensMaxImageUploadLimit = 10;

        @SerializedName("snLensUserPromptMaxLength")
        int snLensUserPromptMaxLength = 500;

        /**
         * Defaults to an empty string rather than null, so callers can use the getter result
         * without a null check unless the JSON sends an explicit null.
         */
        @SerializedName("snLensSupportedFileTypes")
        String snLensSupportedFileTypes = "";

        @SerializedName("aboutOblaNex")
        String aboutOblaNex = "";

        @Override
        public boolean equals(Object o) {
            // There is no identity shortcut here, but the result is the same, because an object's
            // fields always equal themselves.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            GenAiProperties that = (GenAiProperties) o;
            return snLensMaxImageUploadLimit == that.snLensMaxImageUploadLimit &&
                   snLensUserPromptMaxLength == that.snLensUserPromptMaxLength &&
                   Objects.equals(snLensSupportedFileTypes, that.snLensSupportedFileTypes) &&
                   Objects.equals(aboutOblaNex,that.aboutOblaNex);
        }

        public String getAboutOblaNex() {
            return aboutOblaNex;
        }

        public int getSnLensMaxImageUploadLimit() {
            return snLensMaxImageUploadLimit;
        }

        public String getSnLensSupportedFileTypes() {
            return snLensSupportedFileTypes;
        }

        public int getSnLensUserPromptMaxLength() {
            return snLensUserPromptMaxLength;
        }

        @Override
        public int hashCode() {
            return Objects.hash(snLensMaxImageUploadLimit, snLensUserPromptMaxLength, snLensSupportedFileTypes,
                aboutOblaNex);
        }
    }

    /**
     * Chat channel settings read from "channelConfigurations". The list is null when the key is
     * missing.
     */
    @Parcel
    public static class MobileChatProperties {

        @SerializedName("channelConfigurations")
        List<ChatChannelConfiguration> channelConfigurations;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MobileChatProperties that = (MobileChatProperties) o;
            return Objects.equals(channelConfigurations, that.channelConfigurations);
        }

        public List<ChatChannelConfiguration> getChannelConfigurations() {
            // Replaces a missing list with Collections.emptyList(), so callers can iterate without
            // a null check. That empty list is immutable, so adding to the result throws, while a
            // list that came from the JSON is returned as is.
            return (channelConfigurations == null) ? Collections.emptyList() : channelConfigurations;
        }

        @Override
        public int hashCode() {
            return Objects.hash(channelConfigurations);
        }
    }

    /**
     * Incremental offline sync settings, nested under OfflineProperties.incrementalProperties.
     * Both fields are primitives, so a missing key gives 0 or false.
     */
    @Parcel
    static class IncrementalProperties {
        @SerializedName("pollingIntervalInMinutes")
        int pollingIntervalInMinutes;
        @SerializedName("isIncrementalOfflineEnabled")
        boolean isIncrementalOfflineEnabled;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            IncrementalProperties that = (IncrementalProperties) o;
            return pollingIntervalInMinutes == that.pollingIntervalInMinutes &&
                    isIncrementalOfflineEnabled == that.isIncrementalOfflineEnabled;
        }

        public int getPollingIntervalInMinutes() {
            return pollingIntervalInMinutes;
        }

        @Override
        public int hashCode() {
            return Objects.hash(pollingIntervalInMinutes, isIncrementalOfflineEnabled);
        }

        public boolean isIncrementalOfflineEnabled() {
            return isIncrementalOfflineEnabled;
        }
    }

    public enum LocationTrackingOption {
        @SerializedName("action_based")
        ActionBased,
        @SerializedName("manual")
        Manual
    }

}
