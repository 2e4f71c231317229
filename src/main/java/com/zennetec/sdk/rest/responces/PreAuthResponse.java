/*
 * Holds the pre-login settings a server returns, parsed by Gson from the annotated keys and marked
 * for Parceler so that PreAuthResponse$$Parcelable can move it between Android components. Several
 * getters derive their values instead of returning fields. The allowed app list is split from one
 * comma-separated string, and the pre-login label and URL come from mobileProperties first and
 * customProperties second.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.custom_properties.CustomProperties;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.parceler.Parcel;

@Parcel
public class PreAuthResponse {
    @SerializedName("custom_properties")
    private CustomProperties customProperties;
    @SerializedName("android")
    private Android android;
    @SerializedName("allowed_mobile_apps")
    private String allowedMobileApps;

    @SerializedName("themeId")
    private String themeId;

    @SerializedName("mobileProperties")
    private PreAuthMobileProperties mobileProperties;
    @SerializedName("dataMetadataSeparationModeEnabled")
    private boolean isDataMetadataSeparationModeEnabled;
    @SerializedName("isMobileHopEnabled")
    private boolean isMobileHopEnabled;

    @SerializedName("DeviceTrust")
    private DeviceTrustPreAuth deviceTrust;

    /**
     * This field has no SerializedName, so Gson matches it by the field name itself; the parcel
     * wrapper also reads it by this name.
     */
    private boolean forceLocalLogin;

    public PreAuthResponse() {
    }

    /**
     * Fields not taken here, such as themeId, mobileProperties and deviceTrust, stay null, and the
     * two mode flags stay false.
     */
    public PreAuthResponse(Android android, boolean forceLocalLogin, String allowedMobileApps, CustomProperties customProperties) {
        this.android = android;
        this.forceLocalLogin = forceLocalLogin;
        this.allowedMobileApps = allowedMobileApps;
        this.customProperties = customProperties;
    }

    /**
     * Null-safe: returns null when the response or its android block is missing.
     */
    public static String minVersionFrom(PreAuthResponse preAuthResponse) {
        if (preAuthResponse != null && preAuthResponse.android != null) {
            return preAuthResponse.android.minVersion;
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the string is absent; otherwise it splits on commas
     * and trims each id, so " appA , appB" gives [appA, appB], and String.split drops trailing
     * empty pieces, so "a,b," gives [a, b].
     */
    public List<String> getAllowedMobileApps() {
        List<String> appIdsList = null;
        if (allowedMobileApps != null) {
            String[] appIds = allowedMobileApps.split(",");
            appIdsList = Arrays.stream(appIds).map(String::trim).collect(Collectors.toList());
        }
        return appIdsList;
    }

    public Android getAndroid() {
        return android;
    }

    /**
     * mobileProperties wins when it supplies a key; customProperties is consulted only if that key
     * is null, and null comes back when neither has one.
     */
    public String getConfiguredPreLoginLabelKey() {
        if (mobileProperties != null && mobileProperties.getPreLoginProperties() != null) {
            String pageLabel =  mobileProperties.getPreLoginProperties().getLoginLabelTranslationKey();
            if (pageLabel != null) {
                return pageLabel;
            }
        }
        if (customProperties != null && customProperties.getPreLoginProperties() != null) {
            String pageLabel =  customProperties.getPreLoginProperties().getLoginLabelTranslationKey();
            if (pageLabel != null) {
                return pageLabel;
            }
        }

        return null;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

    public DeviceTrustPreAuth getDeviceTrust() {
        return deviceTrust;
    }

    public boolean getForceLocalLogin() {
        return forceLocalLogin;
    }

    public PreAuthMobileProperties getMobileProperties() {
        return mobileProperties;
    }

    /**
     * Uses the same precedence as the label key; reaching the final return means neither source
     * gave a URL, so it returns null.
     */
    public String getPreLoginUrl() {
        String startUrl = null;

        if (mobileProperties != null && mobileProperties.getPreLoginProperties() != null) {
            startUrl = mobileProperties.getPreLoginProperties().getUrl();
            if (startUrl != null) {
                return startUrl;
            }
        }

        if (customProperties != null && customProperties.getPreLoginProperties() != null) {
            startUrl = customProperties.getPreLoginProperties().getUrl();
            if (startUrl != null) {
                return startUrl;
            }
        }
        return startUrl;
    }

    public String getThemeId() {
        return themeId;
    }

    public boolean isDataMetadataSeparationModeEnabled() {
        return isDataMetadataSeparationModeEnabled;
    }

    public boolean isMobileHopEnabled() {
        return isMobileHopEnabled;
    }

    /**
     * False when mobileProperties is absent, otherwise whatever the mobile properties report.
     */
    public boolean preventAppKillOnAuth() {
        return mobileProperties != null && mobileProperties.getPreventAppKillOnAuth();
    }

    /**
     * Parcelled through PreAuthResponse$Android$$Parcelable, whose read uses the no-argument
     * constructor before setting minVersion.
     */
    @Parcel
    public static class Android {
        @SerializedName("min_version")
        private String minVersion;

        public Android() {
        }

        public Android(String minVersion) {
            this.minVersion = minVersion;
        }

        public String getMinVersion() {
            return minVersion;
        }
    }
}
