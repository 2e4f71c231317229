/*
 * Holds a template made of item views and groups of items, and offers lookups and in-place updates
 * over those groups. Lookups walk the groups through getGroups, which turns a null list into an
 * empty one, and return the first id match. Merging, refreshed-item updates and sorting change the
 * stored group lists in place. The nested converters parcel the item-view and group lists, and the
 * group converter writes each group's type name so the reader can pick the matching class.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.text.TextUtils;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import reporting.ErrorReporter;

@Parcel
public class SGVTemplateModel<G extends SGVGroup<I>, I extends SGVItem> extends BaseTemplateModel {

    @SerializedName("ItemViews")
    public List<ItemView> itemViews;

    @SerializedName("Groups")
    public List<G> groups;

    // Required for serialization and Parcelable
    public SGVTemplateModel() {
    }

    /**
     * Copies only the base template fields; itemViews and groups stay null.
     */
    protected SGVTemplateModel(final BaseTemplateModel template) {
        super(template);
    }

    /**
     * Flattens every group's items into a new list in group order; with no groups the result is
     * empty.
     */
    public List<I> getItems() {
        final List<I> items = new ArrayList<>();
        getGroups().forEach((group -> items.addAll(group.getItems())));
        return items;
    }

    /**
     * A null groupId means all items, while an empty or unknown id yields an empty list, because
     * findGroup returns null for both.
     */
    public List<I> getItems(final String groupId) {
        if (groupId == null) {
            return getItems();
        }

        final List<I> items = new ArrayList<>();
        final SGVGroup<I> group = findGroup(groupId);
        if (group != null) {
            items.addAll(group.getItems());
        }

        return items;
    }

    /**
     * Requires the exact same class, equal base fields, then equal itemViews and groups; hashCode
     * hashes the same fields and must stay in step.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final SGVTemplateModel<?, ?> that = (SGVTemplateModel<?, ?>) o;
        return Objects.equals(itemViews, that.itemViews) &&
                Objects.equals(groups, that.groups);
    }

    /**
     * True when groups is null or empty, or when every group is empty; for example, two groups
     * holding 0 items each sum to 0 in getItemsSize.
     */
    @Override
    public boolean isEmpty() {
        return groups == null || groups.isEmpty() || getItemsSize() == 0;
    }

    /**
     * Searches only the given group, or all groups when groupId is null, and builds the form from
     * the first item whose id matches, passing this template's title and embedded metadata;
     * TextUtils.equals also matches a null itemId to an item with a null id.
     */
    public FormScreenTemplateModel findFormScreenTemplateModel(final String groupId,
                                                               final String itemId) {
        for (final I item : getItems(groupId)) {
            if (TextUtils.equals(item.getId(), itemId)) {
                return item.getEmbeddedFormScreen(title, embeddedTemplateDocumentMetadata);
            }
        }
        return null;
    }

    /**
     * A null or empty id returns null without searching; null groups are skipped, and the first
     * match wins when ids repeat.
     */
    public G findGroup(final String groupID) {
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }

        for (final G group : getGroups()) {
            if (group != null && TextUtils.equals(group.getId(), groupID)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Same rules as findGroup, applied to the flattened items of all groups.
     */
    public I findItem(final String itemID) {
        if (TextUtils.isEmpty(itemID)) {
            return null;
        }
        for (final I item : getItems()) {
            if (item != null && TextUtils.equals(item.getId(), itemID)) {
                return item;
            }
        }
        return null;
    }

    /**
     * When groups is null the new empty list is not stored, so anything added to it is lost.
     */
    public List<G> getGroups() {
        return groups == null ? new ArrayList<>() : groups;
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public int getItemsSize() {
        int itemsSize = 0;
        for (final G group : getGroups()) {
            itemsSize += group.getItems().size();
        }
        return itemsSize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), itemViews, groups);
    }

    /**
     * For each incoming group, items go into an existing group with the same id, or into the only
     * group when the incoming id is empty and exactly one group exists; otherwise the incoming
     * group itself is appended. The order of the loop matters: with existing [A] and incoming [A,
     * "", B], A receives both the A and the "" items, and B is then added. Once B is added, later
     * empty-id groups are appended as new groups. findGroup never matches an empty id, which is
     * why that case needs its own branch.
     */
    public void mergeItems(final List<G> newGroups) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        newGroups.forEach(newGroup -> {
            final SGVGroup<I> existingGroup = findGroup(newGroup.id);
            if (existingGroup != null) {
                existingGroup.addItems(newGroup.items);
            } else {
                // a group with an empty id goes into the single existing group
                if (newGroup.id.isEmpty() && groups.size() == 1) {
                    groups.get(0).addItems(newGroup.items);
                } else {
                    groups.add(newGroup);
                }
            }
        });
    }

    /**
     * A ClassCastException from the group, raised when the item does not fit it, is reported and
     * turned into false.
     */
    public boolean replaceOrAddItem(final G group, final I item) {
        try {
            return group.replaceOrAddItem(item);
        } catch (final ClassCastException e) {
            ErrorReporter.report(e, "Failed to update refreshed item. Wrong type.");
        }
        return false;
    }

    public void sort() {
        // Sorts each group's own items, under the list's lock. The subtraction can overflow when
        // ordinals are far apart.
        getGroups().forEach(group -> {
            synchronized (group.items) {
                // Sorts in ascending ordinal order.
                Collections.sort(group.items, (mng1, mng2) -> mng1.getOrdinal() - mng2.getOrdinal());
            }
        });
    }

    /**
     * Needs a refreshed item with a non-empty group id; only the first group with that id handles
     * it, either removing the item or replacing or adding it through an unchecked cast; false when
     * no group matches.
     */
    public boolean updateItem(final RefreshedItem refreshedItem) {
        if (refreshedItem != null && !TextUtils.isEmpty(refreshedItem.getGroupId())) {
            for (final G group : getGroups()) {
                if (TextUtils.equals(group.getId(), refreshedItem.getGroupId())) {
                    if (refreshedItem.isRemoved()) {
                        return group.removeItem(refreshedItem.getItemId());
                    }

                    return replaceOrAddItem(group, (I) refreshedItem.getItem());
                }
            }
        }
        return false;
    }

    // region Parcelable Converters

    public static class ItemViewListConverter extends org.parceler.converter.ArrayListParcelConverter<ItemView> {
        @Override
        public ItemView itemFromParcel(final android.os.Parcel in) {
            // Each item view is wrapped with Parcels.wrap on write and unwrapped here; the list
            // framing comes from ArrayListParcelConverter.
            return Parcels.unwrap(in.readParcelable(ItemView.class.getClassLoader()));
        }

        @Override
        public void itemToParcel(final ItemView item, final android.os.Parcel dest) {
            dest.writeParcelable(Parcels.wrap(item), 0);
        }
    }

    /**
     * Writes -1 for a null list, otherwise the size and, for each group, its SGVGroupType name
     * followed by the wrapped group.
     */
    public static class GroupListConverter<G extends SGVGroup> implements ParcelConverter<List<G>> {
        @Override
        public void toParcel(final List<G> list, final android.os.Parcel dest) {
            if (list == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(list.size());
                for (G item : list) {
                    dest.writeString(item.getGroupType().name());
                    dest.writeParcelable(Parcels.wrap(item), 0);
                }
            }
        }

        @Override
        public List<G> fromParcel(final android.os.Parcel in) {
            final int size = in.readInt();

            if (size == -1) {
                return null;
            }

            final List<G> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String name = in.readString();
                // The name must be an SGVGroupType constant or valueOf throws; getClassOf then
                // supplies the class loader that can find the group's parcelable.
                SGVGroupType type = SGVGroupType.valueOf(name);
                android.os.Parcelable inner = in.readParcelable(type.getClassOf().getClassLoader());

                list.add(Parcels.unwrap(inner));
            }
            return list;
        }
    }
    // endregion

}
