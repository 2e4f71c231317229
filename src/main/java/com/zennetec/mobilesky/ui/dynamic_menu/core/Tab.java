/*
 * Parceler-serializable tab record holding an id, title, icon name, analytics id, type name, app
 * scope and badge data, plus a random uuid for each instance. Equality and hashing use title, icon
 * name, analytics id, type, app scope and badge count id only. As a result, id, uuid and
 * currentBadgeCount never affect equals.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.security.SecureRandom;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Tab {
    /**
     * Math.round of nextDouble()*100000 gives 0 to 100000; for example, 0.123456 gives 12346.
     * Values can repeat between tabs.
     */
    private final int uuid = (int) Math.round(new SecureRandom().nextDouble() * 100000);
    String id;
    String title;
    String iconName;
    String analyticsTabSysId;
    String tabType;
    AppScopeInfo appScopeInfo;
    int currentBadgeCount;
    String badgeCountId;

    /**
     * Tab$$Parcelable.read uses this to create an empty tab before filling its fields.
     */
    public Tab() {
    }

    /**
     * currentBadgeCount is not set here and starts at 0.
     */
    public Tab(String id,
               String title,
               String iconName,
               String analyticsTabSysId,
               String tabType,
               AppScopeInfo appScopeInfo,
               String badgeCountId) {
        this.id = id;
        this.title = title;
        this.iconName = iconName;
        this.analyticsTabSysId = analyticsTabSysId;
        this.tabType = tabType;
        this.appScopeInfo = appScopeInfo;
        this.badgeCountId = badgeCountId;
    }

    public String getAnalyticsTabSysId() {
        return analyticsTabSysId;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getIconName() {
        return iconName;
    }

    public String getId() {
        return id;
    }

    public String getTabType() {
        return tabType;
    }

    public String getTitle() {
        return title;
    }

    public int getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, iconName, analyticsTabSysId, tabType, appScopeInfo, badgeCountId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass means an instance of a subclass never equals a plain Tab.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Tab tab = (Tab) obj;

        return Objects.equals(title, tab.title)
                && Objects.equals(iconName, tab.iconName)
                && Objects.equals(analyticsTabSysId, tab.analyticsTabSysId)
                && Objects.equals(tabType, tab.tabType)
                && Objects.equals(appScopeInfo, tab.appScopeInfo)
                && Objects.equals(badgeCountId, tab.badgeCountId);
    }
}
