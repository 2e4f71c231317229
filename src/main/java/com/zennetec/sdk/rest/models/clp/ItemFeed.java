/*
 * Holds the dynamic content of one section that Gson parses from JSON. It is parcelled in three
 * styles: typed lists for the Parcelable items and section items, Parceler wrappers for the
 * redirection and the document, and a loop with a count prefix that wraps each item view.
 * updateRefreshItem edits the item list in place when one list item is refreshed. copy() gives a
 * feed whose lists can be edited that way without touching the original. Equality covers every
 * field, including the contents of the lists.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.clp.sections.SectionItem;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

/**
 * The feed of an item or content section ("ItemFeeds"), matched to its section by sectionId: the
 * items, the item views and section items to draw them with, the list document they come from
 * and where "see all" leads.
 */
public class ItemFeed implements Parcelable {

    @SerializedName("SectionId")
    String sectionId;

    @SerializedName("DocumentId")
    String documentId;

    @SerializedName("Items")
    List<AlpItemModel> items;

    @SerializedName("ItemViews")
    List<ItemView> itemViews;

    @SerializedName("SectionItems")
    List<SectionItem> sectionItems;

    @SerializedName("SeeAllRedirection")
    Redirection seeAllRedirection;

    @SerializedName("Document")
    FullDocumentNetworkModel fullDocumentNetworkModel;

    public ItemFeed() {
    }

    /**
     * Must mirror writeToParcel: section id, document id, items, view count and views, section
     * items, redirection, then document.
     */
    protected ItemFeed(Parcel in) {
        sectionId = in.readString();
        documentId = in.readString();
        items = in.createTypedArrayList(AlpItemModel.CREATOR);
        // A count of -1 marks a null list, so null survives the round trip as null, while an empty
        // list (count 0) comes back empty.
        int viewCount = in.readInt();
        if (viewCount >= 0) {
            itemViews = new ArrayList<>(viewCount);
            for (int i = 0; i < viewCount; i++) {
                ItemView itemView = Parcels.unwrap(in.readParcelable(ItemFeed.class.getClassLoader()));
                // A view that unwraps to null is left out, so the rebuilt list can be shorter than
                // the count that was read.
                if (itemView != null) {
                    itemViews.add(itemView);
                }
            }
        }
        sectionItems = in.createTypedArrayList(SectionItem.CREATOR);
        seeAllRedirection = Parcels.unwrap(in.readParcelable(ItemFeed.class.getClassLoader()));
        fullDocumentNetworkModel = Parcels.unwrap(in.readParcelable(ItemFeed.class.getClassLoader()));
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public List<AlpItemModel> getItems() {
        return items;
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public List<SectionItem> getSectionItems() {
        return sectionItems;
    }

    public Redirection getSeeAllRedirection() {
        return seeAllRedirection;
    }

    public FullDocumentNetworkModel getFullDocumentNetworkModel() {
        return fullDocumentNetworkModel;
    }

    /**
     * Applies a refreshed list item to the items: a removed item is dropped, a changed one
     * replaced. Returns whether an item of this feed changed.
     */
    public boolean updateRefreshItem(RefreshedItem refreshedItem) {
        // Without items or an item id there is nothing to match, so the feed is reported
        // unchanged.
        if (items == null || refreshedItem == null || refreshedItem.getItemId() == null) {
            return false;
        }
        // Only the first item with a matching id is handled; the method returns on it in every
        // branch. For example, items [a, b, c] with a refresh for b marked removed become [a, c]
        // and the call returns true.
        for (int i = 0; i < items.size(); i++) {
            if (!refreshedItem.getItemId().equals(items.get(i).getId())) {
                continue;
            }
            if (refreshedItem.isRemoved()) {
                items.remove(i);
                return true;
            }
            // A match whose refreshed payload is not a ListTemplateItem is left as it is and
            // reported unchanged.
            Object item = refreshedItem.getItem();
            if (item instanceof ListTemplateItem) {
                items.set(i, new AlpItemModel((ListTemplateItem) item));
                return true;
            }
            return false;
        }
        return false;
    }

    /** A copy whose lists can change without changing this feed's. */
    public ItemFeed copy() {
        ItemFeed copy = new ItemFeed();
        copy.sectionId = sectionId;
        copy.documentId = documentId;
        // New ArrayLists over the same elements: adding, removing or replacing entries in the copy
        // leaves this feed's lists alone, but the element objects are shared.
        copy.items = items != null ? new ArrayList<>(items) : null;
        copy.itemViews = itemViews != null ? new ArrayList<>(itemViews) : null;
        copy.sectionItems = sectionItems != null ? new ArrayList<>(sectionItems) : null;
        copy.seeAllRedirection = seeAllRedirection;
        copy.fullDocumentNetworkModel = fullDocumentNetworkModel;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionId);
        dest.writeString(documentId);
        dest.writeTypedList(items);
        // -1 stands for a null list, which the constructor reads back as null.
        if (itemViews == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(itemViews.size());
            for (ItemView itemView : itemViews) {
                dest.writeParcelable(Parcels.wrap(itemView), flags);
            }
        }
        dest.writeTypedList(sectionItems);
        // A null redirection or document is written directly as a null parcelable instead of being
        // wrapped.
        dest.writeParcelable(seeAllRedirection != null ? Parcels.wrap(seeAllRedirection) : null, flags);
        dest.writeParcelable(fullDocumentNetworkModel != null ? Parcels.wrap(fullDocumentNetworkModel) : null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemFeed itemFeed = (ItemFeed) o;
        return Objects.equals(sectionId, itemFeed.sectionId) && Objects.equals(documentId, itemFeed.documentId)
                && Objects.equals(items, itemFeed.items) && Objects.equals(itemViews, itemFeed.itemViews)
                && Objects.equals(sectionItems, itemFeed.sectionItems)
                && Objects.equals(seeAllRedirection, itemFeed.seeAllRedirection)
                && Objects.equals(fullDocumentNetworkModel, itemFeed.fullDocumentNetworkModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sectionId, documentId, items, itemViews, sectionItems, seeAllRedirection,
                fullDocumentNetworkModel);
    }

    public static final Creator<ItemFeed> CREATOR = new Creator<ItemFeed>() {
        @Override
        public ItemFeed createFromParcel(Parcel in) {
            return new ItemFeed(in);
        }

        @Override
        public ItemFeed[] newArray(int size) {
            return new ItemFeed[size];
        }
    };
}
