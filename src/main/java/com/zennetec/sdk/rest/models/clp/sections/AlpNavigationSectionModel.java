/*
 * Models a home page section that shows navigation entries or icons. Gson fills the id lists and
 * layout fields from JSON, while the entries in navigations are attached later through
 * setNavigations, because that field is transient. The getters supply defaults for absent values
 * (vertical, ICON, four columns), so none of them returns null. clone and copyFrom copy every
 * field onto a fresh instance. writeToParcel and the Parcel constructor move the same fields in
 * the same order, the entries included.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A section of navigation entries (NAVIGATION) or icons (ICON): the ids of the body's entries it
 * shows and how it lays them out. The entries are set when the section is built.
 */
public class AlpNavigationSectionModel extends AlpSectionModel {

    /**
     * Column count used when the JSON gives none; getWideScreenColumnCount falls back to it too.
     */
    private static final int DEFAULT_COLUMN_COUNT = 4;

    @SerializedName("NavigationIds")
    List<String> navigationIds;

    @SerializedName("IconIds")
    List<String> iconIds;

    @SerializedName("Orientation")
    SectionOrientation orientation;

    @SerializedName("DisplayType")
    DisplayType displayType;

    @SerializedName("DisplayFeedCount")
    boolean displayFeedCount;

    @SerializedName("Tiles")
    boolean tiles;

    /**
     * Boxed so that an absent value stays null and can be told apart from an explicit 0.
     */
    @SerializedName("ColumnCount")
    Integer columnCount;

    @SerializedName("WideScreenColumnCount")
    Integer wideScreenColumnCount;

    /**
     * Transient, so Gson neither reads nor writes it; it is filled only through setNavigations,
     * copyFrom or the Parcel constructor.
     */
    transient List<AlpNavigationModel> navigations;

    public AlpNavigationSectionModel() {
        super();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after the base fields; a
     * list or enum name written as null comes back as null.
     */
    protected AlpNavigationSectionModel(Parcel parcel) {
        super(parcel);
        navigationIds = parcel.createStringArrayList();
        iconIds = parcel.createStringArrayList();
        String orientationName = parcel.readString();
        orientation = orientationName != null ? SectionOrientation.valueOf(orientationName) : null;
        String displayTypeName = parcel.readString();
        displayType = displayTypeName != null ? DisplayType.valueOf(displayTypeName) : null;
        displayFeedCount = parcel.readInt() != 0;
        tiles = parcel.readInt() != 0;
        columnCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        wideScreenColumnCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        navigations = parcel.createTypedArrayList(AlpNavigationModel.CREATOR);
    }

    /** The navigation ids to show, without the hidden ones. */
    public List<String> getNavigationIds(List<String> hiddenIds) {
        // Always a new list, so callers may change it. With navigationIds [a, b, c] and hiddenIds
        // [b] the result is [a, c]; a null hiddenIds keeps all three.
        List<String> ids = new ArrayList<>();
        if (navigationIds == null) {
            return ids;
        }
        for (String id : navigationIds) {
            if (hiddenIds == null || !hiddenIds.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    public List<String> getIconIds() {
        // Returns the stored list itself when present, so changes to it reach this section; only
        // the empty fallback is a fresh list.
        return iconIds != null ? iconIds : new ArrayList<>();
    }

    public SectionOrientation getOrientation() {
        return orientation != null ? orientation : SectionOrientation.VERTICAL;
    }

    public DisplayType getDisplayType() {
        return displayType != null ? displayType : DisplayType.ICON;
    }

    public boolean isDisplayFeedCount() {
        return displayFeedCount;
    }

    public boolean isTiles() {
        return tiles;
    }

    public int getColumnCount() {
        return columnCount != null ? columnCount : DEFAULT_COLUMN_COUNT;
    }

    public int getWideScreenColumnCount() {
        // With neither count set this is 4; with ColumnCount 3 and no wide-screen count it is 3.
        return wideScreenColumnCount != null ? wideScreenColumnCount : getColumnCount();
    }

    public List<AlpNavigationModel> getNavigations() {
        return navigations != null ? navigations : new ArrayList<>();
    }

    public void setNavigations(List<AlpNavigationModel> navigations) {
        this.navigations = navigations;
    }

    @Override
    public boolean isEmpty() {
        // Judged by the entries, not the ids, so a section whose entries were never set counts as
        // empty. Because isLoading is false here, shouldHide is then true whenever HideWhenEmpty
        // is set.
        return getNavigations().isEmpty();
    }

    @Override
    public AlpSectionModel clone() {
        AlpNavigationSectionModel copy = new AlpNavigationSectionModel();
        // copyFrom gives the copy its own id and entry lists, so replacing or reordering them
        // leaves this section untouched; the list elements themselves are shared.
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        // A source of another section class contributes only the base fields copied above.
        if (source instanceof AlpNavigationSectionModel) {
            AlpNavigationSectionModel other = (AlpNavigationSectionModel) source;
            navigationIds = other.navigationIds != null ? new ArrayList<>(other.navigationIds) : null;
            iconIds = other.iconIds != null ? new ArrayList<>(other.iconIds) : null;
            orientation = other.orientation;
            displayType = other.displayType;
            displayFeedCount = other.displayFeedCount;
            tiles = other.tiles;
            columnCount = other.columnCount;
            wideScreenColumnCount = other.wideScreenColumnCount;
            navigations = other.navigations != null ? new ArrayList<>(other.navigations) : null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The order must match the Parcel constructor field for field; changing one side alone
        // misreads every later value.
        parcel.writeStringList(navigationIds);
        parcel.writeStringList(iconIds);
        parcel.writeString(orientation != null ? orientation.name() : null);
        parcel.writeString(displayType != null ? displayType.name() : null);
        parcel.writeInt(displayFeedCount ? 1 : 0);
        parcel.writeInt(tiles ? 1 : 0);
        // writeValue lets a null Integer read back as null, which writeInt could not do.
        parcel.writeValue(columnCount);
        parcel.writeValue(wideScreenColumnCount);
        parcel.writeTypedList(navigations);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // super.equals has already checked that both objects have the same class, so the cast
        // cannot fail.
        AlpNavigationSectionModel that = (AlpNavigationSectionModel) o;
        return displayFeedCount == that.displayFeedCount && tiles == that.tiles
                && Objects.equals(navigationIds, that.navigationIds) && Objects.equals(iconIds, that.iconIds)
                && orientation == that.orientation && displayType == that.displayType
                && Objects.equals(columnCount, that.columnCount)
                && Objects.equals(wideScreenColumnCount, that.wideScreenColumnCount)
                && Objects.equals(navigations, that.navigations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), navigationIds, iconIds, orientation, displayType, displayFeedCount,
                tiles, columnCount, wideScreenColumnCount, navigations);
    }

    public static final Creator<AlpNavigationSectionModel> CREATOR = new Creator<AlpNavigationSectionModel>() {
        @Override
        public AlpNavigationSectionModel createFromParcel(Parcel in) {
            return new AlpNavigationSectionModel(in);
        }

        @Override
        public AlpNavigationSectionModel[] newArray(int size) {
            return new AlpNavigationSectionModel[size];
        }
    };
}
