/*
 * Holds one paginated group of items that Gson fills from the JSON names in the annotations and
 * Parceler can parcel. Every change to the items list, and most reads of it, run while
 * synchronized on the list itself. Paging moves through the states like this: setLoading changes
 * NORMAL to LOADING, then updatePaginationResult merges the next page and sets NORMAL, or END when
 * the group was already last. isLoadable reports whether another page can be requested.
 * ItemListConverter writes each item's type name ahead of it, so reading can choose the right
 * class loader.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.text.Html;
import android.text.TextUtils;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class SGVGroup<I extends SGVItem> {

    /**
     * Key of the nested object inside paginationContext that updatePaginationRowsPerItemStream
     * edits.
     */
    private static final String ROWS_PER_ITEM_STREAM = "RowsPerItemStream";

    /**
     * LOADING is entered only through setLoading. END is set only by updatePaginationResult, and
     * after that the method ignores every further page.
     */
    public enum GroupState {
        NORMAL,
        END,
        LOADING
    }

    /**
     * The format is a count, with -1 for a null list, then for each item its SGVItemType name
     * followed by the item wrapped as a Parcelable; fromParcel reads the same sequence.
     */
    public static class ItemListConverter implements ParcelConverter<List<SGVItem>> {

        public void toParcel(List<SGVItem> input, android.os.Parcel parcel) {
            if (input == null) {
                parcel.writeInt(-1);
                return;
            }
            final List<SGVItem> listCopy;
            // The copy is taken under the list's lock so writing to the parcel never iterates a
            // list another thread is changing; the lock is held only for the copy.
            synchronized (input) {
                listCopy = new ArrayList<>(input);
            }
            parcel.writeInt(listCopy.size());
            for (SGVItem item : listCopy) {
                parcel.writeString(item.getItemType().name());
                parcel.writeParcelable(Parcels.wrap(item), 0);
            }
        }

        public List<SGVItem> fromParcel(android.os.Parcel parcel) {
            final int size = parcel.readInt();
            // The -1 marker keeps a null list distinct from an empty one, and a count of 0 gives
            // an empty list.
            if (size == -1) {
                return null;
            }
            final List<SGVItem> result = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // The type name written by toParcel picks the class whose loader reads the item;
                // an unknown name makes valueOf throw IllegalArgumentException.
                final ClassLoader loader =
                        SGVItemType.valueOf(parcel.readString())
                                .getClassOf()
                                .getClassLoader();
                final SGVItem item = Parcels.unwrap(parcel.readParcelable(loader));
                result.add(item);
            }
            return result;
        }
    }

    @SerializedName("IsLast")
    boolean isLast = true;

    /**
     * State is transient for Gson, and the parcel wrapper does not write it, so a group read from
     * JSON or a parcel starts in NORMAL.
     */
    transient GroupState state = GroupState.NORMAL;

    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("PaginationContext")
    JsonElement paginationContext;

    /**
     * The items are accessed while synchronized on the list itself, to prevent
     * ConcurrentModificationException when several threads use the same group.
     */
    @SerializedName("Items")
    final List<I> items;

    /**
     * Number of placeholder items that getRestrictedItems appends. The copy constructor does not
     * copy it, so a clone has 0.
     */
    private int windowSize;

    public SGVGroup() {
        items = new ArrayList<>();
    }

    @Override
    public SGVGroup<I> clone() {
        // The copy gets its own items list without null entries, but it shares the item objects
        // and the paginationContext element with this group.
        return new SGVGroup<>(this);
    }

    public SGVGroup(String id, String title, JsonElement paginationContext, boolean isLast, GroupState state, List<I> items, int windowSize) {
        this.id = id;
        this.title = title;
        this.paginationContext = paginationContext;
        this.isLast = isLast;
        // The caller's list is copied into a new one, so later changes to it do not reach this
        // group; a null list leaves the group empty.
        this.items = new ArrayList<>();
        if (items != null) {
            synchronized (this.items) {
                this.items.addAll(items);
            }
        }
        this.windowSize = windowSize;
        this.state = state;
    }

    protected SGVGroup(SGVGroup<I> in) {
        this.id = in.id;
        this.title = in.title;
        this.paginationContext = in.paginationContext;
        this.isLast = in.isLast;
        this.state = in.state;
        // getItems copies the source list under its lock and drops nulls, so copying cannot race
        // with a change in the other group.
        List<I> others = in.getItems();
        this.items = new ArrayList<>(others);
    }

    /**
     * Builds a list of windowSize entries that all hold one clone of the first item with
     * restricted access set. For example, windowSize 3 gives the same object three times. It needs
     * a first item, because get(0) throws on an empty list.
     */
    private List<I> getRestrictedItems() {

        final List<I> cellItems = new ArrayList<>();
        CellsItem restrictedCellItem = this.items.get(0).clone();

        restrictedCellItem.setRestrictedAccess(true);

        synchronized (items) {
            for (int i = 0; i < windowSize; i++) {
                cellItems.add((I) restrictedCellItem);
            }
        }

        return cellItems;
    }

    /**
     * Reports whether the state changed, which feeds the updated result of updatePaginationResult.
     */
    private boolean setState(GroupState state) {
        if (this.state != state) {
            this.state = state;
            return true;
        }
        return false;
    }

    public void addItems(List<I> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        synchronized (this.items) {
            this.items.addAll(items);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SGVGroup<?> sgvGroup = (SGVGroup<?>) obj;
        // windowSize is left out of equality, and hashCode uses the same six fields, so the two
        // methods stay consistent.
        return isLast == sgvGroup.isLast
                && Objects.equals(id, sgvGroup.id)
                && Objects.equals(paginationContext, sgvGroup.paginationContext)
                && Objects.equals(title, sgvGroup.title)
                && Objects.equals(items, sgvGroup.items)
                && state == sgvGroup.state;
    }

    protected SGVGroupType getGroupType() {
        return SGVGroupType.BASIC;
    }

    public String getId() {
        return id;
    }

    /**
     * Sync implements thread issues fix. A new list is created. Items are filtered from null
     * occurrences.
     *
     * @return list of SGVItem or null elements removed
     */
    public List<I> getItems() {

        final List<I> newList;

        synchronized (items) {
            newList = new ArrayList<>();
            for (I item : items) {
                if (item != null) {
                    newList.add(item);
                }
            }
        }

        return newList;
    }

    public JsonElement getPaginationContext() {
        return paginationContext;
    }

    public String getPaginationContextString() {
        if (paginationContext == null) {
            return null;
        }
        // Html.fromHtml turns the JSON text into plain text, and that text is what pagination
        // contexts are compared and tested for emptiness by.
        return Html.fromHtml(paginationContext.toString()).toString();
    }

    public String getTitle() {
        return title;
    }

    public boolean hasDefault() {
        synchronized (items) {
            for (I item : items) {
                if (item.isDefault()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        synchronized (items) {
            result = Objects.hash(id, paginationContext, title, isLast, items, state);
        }
        return result;
    }

    /**
     * index must lie between 0 and the current size, or addAll throws IndexOutOfBoundsException.
     */
    public void insertItemsAt(int index, Collection<I> items) {
        synchronized (this.items) {
            this.items.addAll(index, items);
        }
    }

    public boolean isEmpty() {
        // Not synchronized, and it counts null entries, unlike getItems.
        return items.isEmpty();
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isLoadable() {
        // True only when more pages exist and the context has text. For example, isLast false with
        // a null context gives false.
        return !isLast && !TextUtils.isEmpty(getPaginationContextString());
    }

    public boolean isLoading() {
        return state == GroupState.LOADING;
    }

    public boolean removeItem(String itemId) {
        if (itemId == null) {
            return false;
        }
        synchronized (items) {
            // Only the first item with a matching id is removed.
            for (int i = 0; i < items.size(); i++) {
                final I item = items.get(i);
                if (item != null && TextUtils.equals(item.getId(), itemId)) {
                    items.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The size check and the clear run under the same lock, so a concurrent removal cannot come between them.
     */
    public void removeItemsAfterIndexInclusive(int index) {
        synchronized (items) {
            // An index at or past the size changes nothing. For example, size 5 and index 2 keeps
            // items 0 and 1; a negative index makes subList throw.
            if (index < items.size()) {
                items.subList(index, items.size()).clear();
            }
        }
    }

    /**
     * Replace an existing item by an @item or add @item if no matching ID found.
     */
    public boolean replaceOrAddItem(I item) {
        if (item == null) {
            return false;
        }
        synchronized (items) {

            // The check and the replace run under one lock, and replaceAll swaps every entry with
            // a matching id, so duplicates all become the new item. Null entries stay in place.
            boolean replaced = items.stream()
                    .anyMatch(st -> st != null && TextUtils.equals(st.getId(), item.getId()));

            if (replaced) {
                items.replaceAll(st -> {
                    if (st == null)
                        return null;
                    if (TextUtils.equals(st.getId(), item.getId()))
                        return item;
                    return st;
                });
            } else {
                items.add(item);
            }
        }
        return true;
    }

    /**
     * Clearing isLast lets isLoadable return true again when a context is present, and it takes
     * the group out of END.
     */
    public void resetState() {
        state = GroupState.NORMAL;
        isLast = false;
    }

    public void setGroupIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    /**
     * Only a NORMAL group starts loading, so a second request while LOADING, or any request after
     * END, returns false.
     */
    public boolean setLoading() {
        if (state == GroupState.NORMAL) {
            state = GroupState.LOADING;
            return true;
        }
        return false;
    }

    public void setPaginationWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setStateNormal() {
        this.state = GroupState.NORMAL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void updateItems(List<I> items) {
        // Clear and add happen under one lock, so other synchronized readers never see a
        // half-filled list; items must not be null.
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Merges the next page given by {@code newGroup} into this group.
     *
     * @return Whether the group state or its items changed
     */
    public boolean updatePaginationResult(SGVGroup<I> newGroup) {
        if (state == GroupState.END) {
            // no more pages to load.
            return false;
        }

        if (newGroup == null) {
            // pagination failed.
            if (state == GroupState.LOADING) {
                state = GroupState.NORMAL;
                return true;
            }
            return false;
        }

        // This uses this group's isLast from the previous page, before the assignment below
        // replaces it. For example, LOADING with isLast false becomes NORMAL and updated becomes
        // true.
        boolean updated = setState(isLast ? GroupState.END : GroupState.NORMAL);

        // When the new context text equals the current one, no items are added.
        if (TextUtils.equals(getPaginationContextString(), newGroup.getPaginationContextString())) {
            // same pagination context: only the state change counts
        } else if (!newGroup.isLast() && newGroup.getItems().isEmpty() && this.windowSize > 0
                && !getItems().isEmpty()) {
            // If the next page is empty while more pages remain, restricted placeholders fill the
            // window instead, but only when windowSize is positive and the group already has an
            // item to clone.
            final List<I> restrictedItems = getRestrictedItems();
            this.addItems(restrictedItems);
            updated = true;
        } else {
            this.addItems(newGroup.getItems());
            updated = true;
        }
        // For any non-null page, the context and isLast are always taken from newGroup, whichever
        // branch ran.
        this.paginationContext = newGroup.getPaginationContext();
        this.isLast = newGroup.isLast();
        return updated;
    }

    public void updatePaginationRowsPerItemStream(int rowsPerItemStream) {
        final JsonObject rowsPerItemObject = paginationContext
                .getAsJsonObject()
                .getAsJsonObject(ROWS_PER_ITEM_STREAM);
        // Expects paginationContext to be a JSON object holding a RowsPerItemStream object with at
        // least one key. Only the first key's value is overwritten; otherwise the calls here
        // throw.
        final String markerField = rowsPerItemObject.keySet().toArray()[0].toString();
        rowsPerItemObject.addProperty(markerField, rowsPerItemStream);
    }
}
