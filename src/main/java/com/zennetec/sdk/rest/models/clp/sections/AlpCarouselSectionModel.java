/*
 * Describes a carousel section fed with items: Gson fills the item views and display settings, and
 * the item list is attached later with setItems. An empty item list means the section loaded with
 * nothing. The parcel keeps null and empty apart through writeTypedList and createTypedArrayList.
 * Items are shown only when one of the section's item views matches their view id, so emptiness is
 * judged on those valid items. Clone and copyFrom give a copy with its own list objects.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A content (campaign) section: a carousel of feed items drawn with the section's item views.
 * The items come from the section's item feed; null items means still loading.
 */
public class AlpCarouselSectionModel extends AlpSectionModel {

    /**
     * Both settings are matched ignoring case, so "over" or "BIG" also count; a null setting
     * matches neither constant.
     */
    static final String DISPLAY_TYPE_OVER = "Over";
    static final String SECTION_HEIGHT_BIG = "Big";

    @SerializedName("ItemViews")
    List<ItemView> itemViews;

    @SerializedName("DisplayType")
    String displayType;

    @SerializedName("SectionHeight")
    String sectionHeight;

    @SerializedName("AutoScroll")
    boolean autoScrollEnabled;

    /**
     * Transient, so Gson leaves it null; setItems, copyFrom or the parcel constructor fill it.
     */
    transient List<AlpItemModel> items;

    public AlpCarouselSectionModel() {
        super();
    }

    protected AlpCarouselSectionModel(Parcel parcel) {
        super(parcel);
        itemViews = SectionParcels.readWrappedList(parcel);
        displayType = parcel.readString();
        sectionHeight = parcel.readString();
        // The flag travels through the parcel as 1 or 0, matching writeToParcel.
        autoScrollEnabled = parcel.readInt() != 0;
        items = parcel.createTypedArrayList(AlpItemModel.CREATOR);
    }

    public List<ItemView> getItemViews() {
        return itemViews != null ? itemViews : new ArrayList<>();
    }

    public List<AlpItemModel> getItems() {
        // Unlike getItemViews, this returns null while loading instead of an empty list.
        return items;
    }

    public void setItems(List<AlpItemModel> items) {
        this.items = items;
    }

    /** The items that have an item view of this section to be drawn with. */
    public List<AlpItemModel> getValidItems() {
        // Keeps feed order and duplicates: with views "a" and "b", items with view ids "a", "c",
        // "b" give the first and third item. An item with a null view id is kept if some view has
        // a null id, since Objects.equals treats two nulls as equal.
        List<AlpItemModel> valid = new ArrayList<>();
        if (items == null) {
            return valid;
        }
        for (AlpItemModel item : items) {
            for (ItemView itemView : getItemViews()) {
                if (Objects.equals(itemView.getId(), item.getViewId())) {
                    valid.add(item);
                    break;
                }
            }
        }
        return valid;
    }

    /** The text and buttons are drawn over the image. */
    public boolean isDisplayTypeOver() {
        return DISPLAY_TYPE_OVER.equalsIgnoreCase(displayType);
    }

    public boolean isSectionHeightBig() {
        return SECTION_HEIGHT_BIG.equalsIgnoreCase(sectionHeight);
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    @Override
    public boolean isLoading() {
        return items == null;
    }

    @Override
    public boolean isEmpty() {
        // While loading, getValidItems returns an empty list, so a loading section also reports
        // empty.
        return getValidItems().isEmpty();
    }

    @Override
    public AlpSectionModel clone() {
        AlpCarouselSectionModel copy = new AlpCarouselSectionModel();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        if (source instanceof AlpCarouselSectionModel) {
            AlpCarouselSectionModel other = (AlpCarouselSectionModel) source;
            itemViews = other.itemViews != null ? new ArrayList<>(other.itemViews) : null;
            displayType = other.displayType;
            sectionHeight = other.sectionHeight;
            autoScrollEnabled = other.autoScrollEnabled;
            // Copies the lists but shares the item views and items themselves with the source.
            items = other.items != null ? new ArrayList<>(other.items) : null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SectionParcels.writeWrappedList(parcel, itemViews, flags);
        parcel.writeString(displayType);
        parcel.writeString(sectionHeight);
        parcel.writeInt(autoScrollEnabled ? 1 : 0);
        parcel.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AlpCarouselSectionModel that = (AlpCarouselSectionModel) o;
        return autoScrollEnabled == that.autoScrollEnabled && Objects.equals(itemViews, that.itemViews)
                && Objects.equals(displayType, that.displayType)
                && Objects.equals(sectionHeight, that.sectionHeight) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), itemViews, displayType, sectionHeight, autoScrollEnabled, items);
    }

    public static final Creator<AlpCarouselSectionModel> CREATOR = new Creator<AlpCarouselSectionModel>() {
        @Override
        public AlpCarouselSectionModel createFromParcel(Parcel in) {
            return new AlpCarouselSectionModel(in);
        }

        @Override
        public AlpCarouselSectionModel[] newArray(int size) {
            return new AlpCarouselSectionModel[size];
        }
    };
}
