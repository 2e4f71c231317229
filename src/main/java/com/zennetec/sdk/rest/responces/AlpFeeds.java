/*
 * Holds the dynamic parts of a home page as five lists, read by Gson and passed on as a
 * Parcelable. update() folds a partial feed into the current one list by list: merge() uses
 * keyOf() to replace entries that share a key and to append new ones. A list the update lacks is
 * left as it is. clone() gives a copy whose lists can be changed independently. It copies item
 * feeds deeply and the other lists shallowly. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.clp.IconFeed;
import com.zennetec.sdk.rest.models.clp.ItemFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The dynamic data of a home page (applet launcher feed): the item feeds of its item and content
 * sections, the counts of its icons, badge counts, cards and the navigation entries to hide.
 */
public class AlpFeeds implements Parcelable, Cloneable {

    @SerializedName("ItemFeeds")
    List<ItemFeed> itemFeeds;

    @SerializedName("IconFeeds")
    List<IconFeed> iconFeeds;

    @SerializedName("BadgeCountFeeds")
    List<BadgeCountFeed> badgeCountFeeds;

    @SerializedName("Cards")
    List<AlpCardModel> cards;

    @SerializedName("HiddenNavigationIds")
    List<String> hiddenNavigationIds;

    public AlpFeeds() {
    }

    /**
     * Reads the lists in exactly the order writeToParcel wrote them, since a change on either side
     * would misread the parcel. A list written as null comes back null.
     */
    protected AlpFeeds(Parcel in) {
        itemFeeds = in.createTypedArrayList(ItemFeed.CREATOR);
        iconFeeds = in.createTypedArrayList(IconFeed.CREATOR);
        badgeCountFeeds = in.createTypedArrayList(BadgeCountFeed.CREATOR);
        cards = in.createTypedArrayList(AlpCardModel.CREATOR);
        hiddenNavigationIds = in.createStringArrayList();
    }

    public List<ItemFeed> getItemFeeds() {
        return itemFeeds;
    }

    public List<IconFeed> getIconFeeds() {
        return iconFeeds;
    }

    public List<BadgeCountFeed> getBadgeCountFeeds() {
        return badgeCountFeeds;
    }

    public List<AlpCardModel> getCards() {
        return cards;
    }

    public List<String> getHiddenNavigationIds() {
        return hiddenNavigationIds;
    }

    /**
     * Merges other into these feeds: its entries replace the ones with the same section, id or
     * location, new ones are added; its hidden navigation ids, when present, replace these. A
     * null other changes nothing.
     */
    public void update(AlpFeeds other) {
        if (other == null) {
            return;
        }
        // A null list in other leaves the current list untouched. An empty list goes through merge
        // and yields an unchanged copy of the current list.
        if (other.itemFeeds != null) {
            itemFeeds = merge(itemFeeds, other.itemFeeds, 0);
        }
        if (other.iconFeeds != null) {
            iconFeeds = merge(iconFeeds, other.iconFeeds, 1);
        }
        if (other.badgeCountFeeds != null) {
            badgeCountFeeds = merge(badgeCountFeeds, other.badgeCountFeeds, 2);
        }
        if (other.cards != null) {
            cards = merge(cards, other.cards, 3);
        }
        if (other.hiddenNavigationIds != null) {
            // Hidden ids are replaced wholesale, not merged. A new list is stored, so later
            // changes to other's list do not reach these feeds.
            hiddenNavigationIds = new ArrayList<>(other.hiddenNavigationIds);
        }
    }

    /**
     * kind selects the key: 0 is the item feed's section id, 1 the icon id, 2 the badge location,
     * and 3 or any other value the card id. The cast fails with a ClassCastException if kind does
     * not match the element type, so update passes the kind that fits each list.
     */
    private static Object keyOf(Object element, int kind) {
        switch (kind) {
            case 0: return ((ItemFeed) element).getSectionId();
            case 1: return ((IconFeed) element).getId();
            case 2: return ((BadgeCountFeed) element).getLocation();
            default: return ((AlpCardModel) element).getId();
        }
    }

    /**
     * Builds on a copy of current (or a new list when current is null), so current itself is never
     * modified. Each update element replaces the first merged entry with an equal non-null key;
     * otherwise it is appended. Example: current keys [a, b] and update keys [b', c] give [a, b',
     * c]. If the update holds the same key twice, the later element overwrites the earlier one in
     * place. Elements whose key is null are always appended.
     */
    private static <T> List<T> merge(List<T> current, List<T> update, int kind) {
        List<T> merged = current != null ? new ArrayList<>(current) : new ArrayList<>();
        for (T element : update) {
            boolean replaced = false;
            // The null check keeps keyOf from being called on a null update element, which then
            // skips the search and is appended.
            for (int i = 0; i < merged.size() && element != null; i++) {
                Object key = keyOf(element, kind);
                if (key != null && key.equals(keyOf(merged.get(i), kind))) {
                    merged.set(i, element);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                merged.add(element);
            }
        }
        return merged;
    }

    /** A copy whose feeds can be changed without changing these (item feeds are copied too). */
    @Override
    public AlpFeeds clone() {
        // Each item feed is duplicated with ItemFeed.copy(), so editing a feed in the copy leaves
        // this one unchanged. The other lists are new lists holding the same element objects, and
        // null lists stay null.
        AlpFeeds copy = new AlpFeeds();
        if (itemFeeds != null) {
            copy.itemFeeds = new ArrayList<>();
            for (ItemFeed feed : itemFeeds) {
                copy.itemFeeds.add(feed != null ? feed.copy() : null);
            }
        }
        copy.iconFeeds = iconFeeds != null ? new ArrayList<>(iconFeeds) : null;
        copy.badgeCountFeeds = badgeCountFeeds != null ? new ArrayList<>(badgeCountFeeds) : null;
        copy.cards = cards != null ? new ArrayList<>(cards) : null;
        copy.hiddenNavigationIds = hiddenNavigationIds != null ? new ArrayList<>(hiddenNavigationIds) : null;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeTypedList(itemFeeds);
        dest.writeTypedList(iconFeeds);
        dest.writeTypedList(badgeCountFeeds);
        dest.writeTypedList(cards);
        dest.writeStringList(hiddenNavigationIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlpFeeds alpFeeds = (AlpFeeds) o;
        // Compares list contents element by element, so the result depends on the elements' own
        // equals.
        return Objects.equals(itemFeeds, alpFeeds.itemFeeds) && Objects.equals(iconFeeds, alpFeeds.iconFeeds)
                && Objects.equals(badgeCountFeeds, alpFeeds.badgeCountFeeds)
                && Objects.equals(cards, alpFeeds.cards)
                && Objects.equals(hiddenNavigationIds, alpFeeds.hiddenNavigationIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemFeeds, iconFeeds, badgeCountFeeds, cards, hiddenNavigationIds);
    }

    @Override
    public String toString() {
        return "AlpFeeds(itemFeeds=" + itemFeeds + ", iconFeeds=" + iconFeeds + ", badgeCountFeeds="
                + badgeCountFeeds + ", cards=" + cards + ", hiddenNavigationIds=" + hiddenNavigationIds + ")";
    }

    public static final Creator<AlpFeeds> CREATOR = new Creator<AlpFeeds>() {
        @Override
        public AlpFeeds createFromParcel(Parcel in) {
            return new AlpFeeds(in);
        }

        @Override
        public AlpFeeds[] newArray(int size) {
            return new AlpFeeds[size];
        }
    };
}
