/*
 * Holds one tab of the dynamic menu as Gson maps it from the server's JSON, and lets it travel
 * through Android Parcels. Accessors add fallbacks: getType turns a missing type into UNKNOWN,
 * getAnalyticsSysId turns a missing title into an empty string, and getIconName picks the icon
 * name or the title before falling back to the default icon key. The nested Converter writes the
 * tab's type name ahead of the tab itself, so the reader can choose which class loader to unwrap
 * it with.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.IconType;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class TabModel {

    public static final String TYPE_KEY = "Type";
    /**
     * Carries no SerializedName and takes no part in equals or hashCode, so two tabs that differ
     * only in this count compare equal.
     */
    public int currentBadgeCount;

    @SerializedName("Type")
    TabType type;
    @SerializedName("Id")
    String id;
    @SerializedName("Title")
    String title;
    @SerializedName("Icon")
    IconModel icon = new IconModel();
    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;
    @SerializedName("BadgeCountId")
    String badgeCountId;

    /**
     * Icon keys that a tab may resolve to; getIconName itself refers only to TAB_ICON_DEFAULT as
     * its last fallback.
     */
    public static final String TAB_ICON_DEFAULT = "default";
    public static final String TAB_ICON_HOME = "home";
    public static final String TAB_ICON_SETTINGS = "settings";
    public static final String TAB_ICON_NOTIFICATIONS = "notifications";
    public static final String TAB_ICON_FILE = "file";
    public static final String TAB_ICON_GROUP = "group";
    public static final String TAB_ICON_COMMENT = "comment";
    public static final String TAB_ICON_CART = "cart";
    public static final String TAB_ICON_CHARTBAR = "chart bar";
    public static final String TAB_ICON_USER = "user";
    public static final String TAB_ICON_MAP = "map";
    public static final String TAB_ICON_KNOWLEDGE = "knowledge";
    public static final String TAB_ICON_PROJECT_STATUS = "project status";
    public static final String TAB_ICON_CLOCK = "clock";
    public static final String TAB_ICON_BUILDING = "building";
    public static final String TAB_ICON_STAR = "star";
    public static final String TAB_ICON_TODAY = "today";
    public static final String TAB_ICON_MEGAPHONE = "megaphone";
    public static final String TAB_ICON_BAG = "bag";
    public static final String TAB_ICON_CLIPBOARD_EXCLAMATION = "clipboard exclamation";
    public static final String TAB_ICON_AGILE = "agile";
    public static final String TAB_ICON_CALENDAR = "calendar";
    public static final String TAB_ICON_CLIPBOARD_LINES = "clipboard lines";
    public static final String TAB_ICON_APPLICATION = "application";
    public static final String TAB_ICON_WRENCH = "wrench";
    public static final String TAB_ICON_BOOKMARK = "bookmark";
    public static final String TAB_ICON_REQUEST = "request";
    public static final String TAB_ICON_HEART = "heart";
    public static final String TAB_ICON_INVENTORY = "inventory";
    public static final String TAB_ICON_HAMBURGER = "hamburger";
    public static final String TAB_ICON_HARDWARE = "hardware";
    public static final String TAB_ICON_SCORE_LIST = "score-list";
    public static final String TAB_ICON_EXPLORE = "explore";

    public IconModel getIcon() {
        return icon;
    }

    public void setIcon(IconModel icon) {
        this.icon = icon;
    }

    public TabType getType() {
        // Gson leaves an enum field null for a name not listed in TabType, so this maps that case
        // to UNKNOWN and never returns null.
        return type != null ? type : TabType.UNKNOWN;
    }

    public String getId() {
        return id;
    }

    public void setType(TabType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getAnalyticsSysId() {
        return getTitle() != null ? getTitle() : "";
    }

    public String getIconName() {
        // An image icon always uses its name; a font icon uses its name only when it is set, and
        // otherwise the title is used. For example, a FONT icon with no name on a tab titled
        // "home" yields "home", which matches TAB_ICON_HOME. With neither a name nor a title,
        // "default" is returned.
        String ret = (icon.getType() == IconType.IMAGE || (icon.getType() == IconType.FONT && icon.getName() != null)) ? icon.getName() : getTitle();
        return ret != null ? ret : TAB_ICON_DEFAULT;
    }

    public String getBadgeCountId() {
        return badgeCountId;
    }

    public String getScreenId() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TabModel tab = (TabModel) obj;
        // Enum constants are compared by identity; the other fields go through Objects.equals, so
        // two nulls match.
        return type == tab.type &&
                Objects.equals(id, tab.id) &&
                Objects.equals(title, tab.title) &&
                Objects.equals(icon, tab.icon) &&
                Objects.equals(appScopeInfo, tab.appScopeInfo) &&
                Objects.equals(badgeCountId, tab.badgeCountId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, title, icon, appScopeInfo, badgeCountId);
    }

    // Writes the tab type name first so that reading can pick the class loader of the matching tab subclass.
    static class Converter implements ParcelConverter<TabModel> {

        @Override
        public TabModel fromParcel(android.os.Parcel input) {
            // valueOf throws IllegalArgumentException for a string that is not a constant name, so
            // the name written by toParcel must stay in step with TabType.
            TabType type = TabType.valueOf(input.readString());
            // UNKNOWN has no mapped class, so getClassOf would return null for it; both UNKNOWN
            // and PROMINENT_ACTION are read with TabModel's own loader.
            if (type == TabType.UNKNOWN || type == TabType.PROMINENT_ACTION) {
                return Parcels.unwrap(input.readParcelable(TabModel.class.getClassLoader()));
            }
            // Every other type uses its subclass's loader; for example, SCREEN reads with
            // ScreenTabModel's loader.
            return Parcels.unwrap(input.readParcelable(type.getClassOf().getClassLoader()));
        }

        @Override
        public void toParcel(TabModel tab, android.os.Parcel output) {
            // A tab with a null type is written as UNKNOWN, so fromParcel reads it with TabModel's
            // loader.
            output.writeString(tab.getType().name());
            // The tab itself follows the type name as a nested Parcelable, wrapped by Parcels for
            // the tab's class.
            output.writeParcelable(Parcels.wrap(tab), 0);
        }
    }
}
