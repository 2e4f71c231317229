package com.zennetec.sdk;

import android.text.TextUtils;

/**
 * API level of an instance, read from the minimal app version it reports (pre-auth
 * "android.min_version", e.g. "17.0.0") or from its current app version. Levels are ordered from
 * oldest to newest; the feature checks below compare against them. Stored by {@link #name()}.
 */
public enum ApiVersion {
    /** No version, or one that could not be read. */
    UNKNOWN(-1),
    /** Instances older than the first named level; served through the legacy endpoints. */
    LEGACY(0),
    VANCOUVER(16),
    WASHINGTON_DC(17);

    /** Lowest major version of the app version string that maps to this level. */
    private final int majorVersion;

    ApiVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    /** The newest level whose major version is at or below the given version; UNKNOWN when unreadable. */
    public static ApiVersion fromMinVersion(String minVersion) {
        if (TextUtils.isEmpty(minVersion)) {
            return UNKNOWN;
        }
        int major;
        try {
            major = Integer.parseInt(minVersion.trim().split("\\.", 2)[0]);
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }
        ApiVersion result = LEGACY;
        for (ApiVersion version : values()) {
            if (version.majorVersion >= 0 && major >= version.majorVersion) {
                result = version;
            }
        }
        return result;
    }

    public static ApiVersion parse(String version) {
        return fromMinVersion(version);
    }

    /** The level stored under {@code name}; UNKNOWN for an empty or unknown name. */
    public static ApiVersion fromName(String name) {
        for (ApiVersion version : values()) {
            if (version.name().equals(name)) {
                return version;
            }
        }
        return UNKNOWN;
    }

    /** The name the level is stored and reported under (e.g. in performance trace attributes). */
    public String getVersionName() {
        return name();
    }

    public static ApiVersion unknown() {
        return UNKNOWN;
    }

    /** The level assumed when none is stored yet: the newest. */
    public static ApiVersion getDefault() {
        return WASHINGTON_DC;
    }

    public boolean isAtLeast(ApiVersion other) {
        return this != UNKNOWN && compareTo(other) >= 0;
    }

    /** True for every level the app can talk to. */
    public boolean isSupported() {
        return this != UNKNOWN;
    }

    public boolean isLegacy() {
        return this == LEGACY;
    }

    public boolean isVancouverOrLater() {
        return isAtLeast(VANCOUVER);
    }

    /** Never a test build here. */
    public boolean isTestMode() {
        return false;
    }

    public boolean isEnabled() {
        return isVancouverOrLater();
    }

    public boolean isAvailable() {
        return isVancouverOrLater();
    }

    public boolean isAllowed() {
        return isVancouverOrLater();
    }

    public boolean isAttachmentAllowed() {
        return isVancouverOrLater();
    }

    public boolean supportsBadgeCount() {
        return isVancouverOrLater();
    }

    public boolean requiresEscaping() {
        return isVancouverOrLater();
    }

    public boolean usesOfflineSyncRemote() {
        return isVancouverOrLater();
    }

    public boolean supportsFilterResolution() {
        return isVancouverOrLater();
    }

    public boolean supportsItemViews() {
        return isVancouverOrLater();
    }

    public boolean supportsQueryCache() {
        return isVancouverOrLater();
    }

    public boolean isContextRecordApi() {
        return isVancouverOrLater();
    }

    public boolean supportsBundleScripts() {
        return isAtLeast(WASHINGTON_DC);
    }

    public boolean usesMobileScripts() {
        return isVancouverOrLater();
    }

    public boolean isScriptRefreshSupported() {
        return isVancouverOrLater();
    }

    public boolean isMultipleAppJsVersionsSupported() {
        return isAtLeast(WASHINGTON_DC);
    }

    /** From Vancouver on, offline item sections come with the local database rows and are not saved as feeds. */
    public boolean isSaveDisabled() {
        return isVancouverOrLater();
    }

    /** The newest level the app knows. */
    public boolean isLatestVersion() {
        return isAtLeast(getDefault());
    }

    public boolean isPushNotificationsEnabled() {
        return isVancouverOrLater();
    }

    /** Refreshing the notification list from the instance. */
    public boolean isRefreshEnabled() {
        return isVancouverOrLater();
    }

    public boolean supportsClientRefresh() {
        return isVancouverOrLater();
    }

    /** Prefetching the home page's parameter documents. */
    public boolean isPrefetchEnabled() {
        return isVancouverOrLater();
    }

    public boolean isFeedPrefetchDisabled() {
        return !isPrefetchEnabled();
    }

    /** Caching a parameter document's embedded documents. */
    public boolean isParameterDocumentCachingDisabled() {
        return !isVancouverOrLater();
    }

    public boolean isRedirectedDocumentIdEnabled() {
        return isVancouverOrLater();
    }

    public boolean isFilterDisplayValuesEnabled() {
        return isVancouverOrLater();
    }

    public boolean usesFieldNames() {
        return isVancouverOrLater();
    }

    public boolean isDependentChoiceSupported() {
        return isVancouverOrLater();
    }

    /**
     * The instance keeps the user's analytics consent itself (the consent service); on the legacy
     * API the opt stays the user's own on the device.
     */
    public boolean isConsentSyncEnabled() {
        return isVancouverOrLater();
    }

    /** Usage tracking is possible against every level the app can talk to. */
    public boolean isTrackingAllowed() {
        return isSupported();
    }
}
