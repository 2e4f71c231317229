package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One item of a screen as the server sends it again after a change: the item (absent when it was
 * removed), its id, the group (list segment) it belongs to and the document that shows it.
 */
public class RefreshedItem {

    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("GroupId")
    private String groupId;

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("Item")
    private SGVItem item;

    @SerializedName("IsRemoved")
    private boolean removed;

    public RefreshedItem() {
    }

    public RefreshedItem(String itemId, String groupId, String documentId, SGVItem item, boolean removed) {
        this.itemId = itemId;
        this.groupId = groupId;
        this.documentId = documentId;
        this.item = item;
        this.removed = removed;
    }

    public String getItemId() {
        return itemId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public SGVItem getItem() {
        return item;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RefreshedItem that = (RefreshedItem) o;
        return removed == that.removed && Objects.equals(itemId, that.itemId)
                && Objects.equals(groupId, that.groupId) && Objects.equals(documentId, that.documentId)
                && Objects.equals(item, that.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, groupId, documentId, item, removed);
    }
}
