/*
 * Models a content section whose item views and section items come either from JSON fields or from
 * an ItemFeed. The feed serves as a fallback for the document id, the see-all redirection and the
 * full document model. items stays null until setItems runs, which is what isLoading reports, and
 * setItems can cut the list down to maxItemsDisplayCount. The parcel constructor reads the fields,
 * after the superclass fields, in exactly the order writeToParcel writes them, so adding a field
 * means changing both in step. Both copyFrom overloads copy the same fields, duplicating the lists
 * but sharing the feed, redirection and card size objects.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.readBool
import com.zennetec.sdk.utils.writeBool
import com.zennetec.sdk.utils.writeEnum
import org.parceler.Parcels
import app.parcel.readAlpItemList
import app.parcel.readItemViewList
import app.parcel.readRedirection
import app.parcel.readSectionItemList
import app.parcel.writeAlpItemList
import app.parcel.writeItemViewList
import app.parcel.writeRedirection
import app.parcel.writeSectionItemList

class AlpItemSectionModel : AlpSectionModel {
    @SerializedName("ItemViews")
    var itemViews: MutableList<ItemView> = mutableListOf()

    @SerializedName("SectionItems")
    var sectionItems: List<SectionItem> = emptyList()

    @SerializedName("Orientation")
    var orientation: SectionOrientation = SectionOrientation.DEFAULT

    @SerializedName("ScrollingType")
    var scrollingType: SectionScrollingType = SectionScrollingType.DEFAULT

    @SerializedName("SeeAllRedirection")
    private var seeAllRedirection: Redirection? = null

    @SerializedName("AvailableOffline")
    var isAvailableOffline: Boolean = false

    @SerializedName("DocumentId")
    private var documentId: String? = null

    var itemFeed: ItemFeed? = null

    private var items: List<AlpItemModel>? = null

    /**
     * Values of zero or below mean no limit, because setItems only trims when this is positive.
     */
    @SerializedName("MaxItemsDisplayCount")
    var maxItemsDisplayCount = -1

    @SerializedName("HideSeeAll")
    private var isHideSeeAll: Boolean = false

    @SerializedName("CardSize")
    private var cardSize: CardSize? = null

    override fun isLoading(): Boolean = items == null

    constructor() : super()

    /**
     * A section counts as empty when it has no display items or no item views; a still-loading
     * section with null items is empty as well.
     */
    override fun isEmpty(): Boolean = items.isNullOrEmpty() || itemViews.isEmpty()

    /**
     * Null input stores an empty list, which also ends the loading state. With limitByMaxItems
     * true and maxItemsDisplayCount 3, a five-item list keeps its first three items; with the
     * count at -1, all five are kept.
     */
    fun setItems(items: List<AlpItemModel>?, limitByMaxItems: Boolean) {
        this.items =
            items?.let {
                (if (limitByMaxItems && maxItemsDisplayCount > 0) items.take(maxItemsDisplayCount) else items)
                    ?: emptyList()
            } ?: emptyList()
    }

    fun setItems(items: List<AlpItemModel>) {
        setItems(items, false)
    }

    /**
     * Prefers the section's own documentId, then the see-all redirection's destination, then the
     * feed's document id, and returns null when all are absent.
     */
    fun getDocumentId() =
        documentId ?: seeAllRedirection?.destinationDocumentId ?: itemFeed?.documentId
    fun getSeeAllRedirection() = seeAllRedirection ?: itemFeed?.seeAllRedirection
    fun getFullDocumentNetworkModel() = itemFeed?.fullDocumentNetworkModel

    /**
     * Hidden when neither the section nor the feed has a redirection, or when HideSeeAll is set.
     */
    fun isSeeAllVisible() = getSeeAllRedirection() != null && !isHideSeeAll

    fun getCardSize(): CardSize {
        // An explicit CardSize wins; otherwise horizontal sections default to 304 by 148, and all
        // others get a null first value with 148.
        return cardSize ?: if (orientation == SectionOrientation.HORIZONTAL) {
            CardSize(304, 148)
        } else {
            CardSize(null, 148)
        }
    }

    fun getItems(): List<AlpItemModel> = items ?: emptyList()

    /**
     * These check the feed's lists, not the section's own itemViews and sectionItems, and they
     * return true when there is no feed.
     */
    fun isSectionItemViewEmpty(): Boolean = itemFeed?.itemViews.isNullOrEmpty()

    fun isSectionItemsEmpty(): Boolean = itemFeed?.sectionItems.isNullOrEmpty()

    /**
     * clone passes a statically typed AlpItemSectionModel, so Kotlin picks the more specific
     * copyFrom overload below.
     */
    @Suppress("FunctionNaming")
    override fun `clone`(): AlpSectionModel = AlpItemSectionModel().apply { copyFrom(this@AlpItemSectionModel) }

    /**
     * Lists are copied so later edits to one model's lists do not change the other, while feed and
     * redirection references are shared. documentId is copied as well.
     */
    fun copyFrom(source: AlpItemSectionModel) {
        super.copyFrom(source)
        itemViews = source.itemViews.toMutableList()
        sectionItems = source.sectionItems.toList()
        orientation = source.orientation
        scrollingType = source.scrollingType
        seeAllRedirection = source.seeAllRedirection
        isAvailableOffline = source.isAvailableOffline
        documentId = source.documentId
        itemFeed = source.itemFeed
        items = source.items?.toList()
        maxItemsDisplayCount = source.maxItemsDisplayCount
        isHideSeeAll = source.isHideSeeAll
        cardSize = source.cardSize
    }

    /**
     * Used when the caller holds the source as an AlpSectionModel; for other section types only
     * the superclass fields are copied. Its field list must stay in step with the overload above.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpItemSectionModel) {
            itemViews = source.itemViews.toMutableList()
            sectionItems = source.sectionItems.toList()
            orientation = source.orientation
            scrollingType = source.scrollingType
            seeAllRedirection = source.seeAllRedirection
            isAvailableOffline = source.isAvailableOffline
            documentId = source.documentId
            itemFeed = source.itemFeed
            items = source.items?.toList()
            maxItemsDisplayCount = source.maxItemsDisplayCount
            isHideSeeAll = source.isHideSeeAll
            cardSize = source.cardSize
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null item view list from the parcel becomes a fresh mutable list, so itemViews stays
        // non-null and editable.
        this.itemViews = parcel.readItemViewList()?.toMutableList() ?: mutableListOf()
        this.sectionItems = parcel.readSectionItemList()
        // Enums are restored by name; a null or unknown name falls back to DEFAULT instead of
        // failing.
        this.orientation =
            parcel.readString()?.let { string ->
                SectionOrientation.values().find { it.name == string }
            } ?: SectionOrientation.DEFAULT
        this.scrollingType =
            parcel.readString()?.let { string ->
                SectionScrollingType.values().find { it.name == string }
            } ?: SectionScrollingType.DEFAULT
        this.seeAllRedirection = parcel.readRedirection()
        this.isAvailableOffline = parcel.readBool()
        this.documentId = parcel.readString()
        this.itemFeed = parcel.readParcelable(ItemFeed::class.java.classLoader)
        // Null entries are dropped, while a null list keeps items null and the section loading.
        this.items = parcel.readAlpItemList()?.filterNotNull()
        this.maxItemsDisplayCount = parcel.readInt()
        this.isHideSeeAll = parcel.readBool()
        // CardSize travels wrapped with Parceler, matching the Parcels.wrap call in writeToParcel.
        this.cardSize = Parcels.unwrap(parcel.readParcelable<Parcelable>(CardSize::class.java.classLoader))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        itemViews.writeItemViewList(parcel, flags)
        sectionItems.writeSectionItemList(parcel, flags)
        parcel.writeEnum(orientation)
        parcel.writeEnum(scrollingType)
        seeAllRedirection.writeRedirection(parcel, flags)
        parcel.writeBool(isAvailableOffline)
        parcel.writeString(documentId)
        parcel.writeParcelable(itemFeed, flags)
        items.writeAlpItemList(parcel, flags)
        parcel.writeInt(maxItemsDisplayCount)
        parcel.writeBool(isHideSeeAll)
        parcel.writeParcelable(Parcels.wrap(cardSize), flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpItemSectionModel

        if (itemViews != other.itemViews) return false
        if (sectionItems != other.sectionItems) return false
        if (orientation != other.orientation) return false
        if (scrollingType != other.scrollingType) return false
        if (seeAllRedirection != other.seeAllRedirection) return false
        if (isAvailableOffline != other.isAvailableOffline) return false
        if (maxItemsDisplayCount != other.maxItemsDisplayCount) return false
        if (isHideSeeAll != other.isHideSeeAll) return false
        if (documentId != other.documentId) return false
        if (itemFeed != other.itemFeed) return false
        if (items != other.items) return false
        if (cardSize != other.cardSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemViews.hashCode()
        result = 31 * result + sectionItems.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + scrollingType.hashCode()
        result = 31 * result + (seeAllRedirection?.hashCode() ?: 0)
        result = 31 * result + isAvailableOffline.hashCode()
        result = 31 * result + maxItemsDisplayCount
        result = 31 * result + isHideSeeAll.hashCode()
        result = 31 * result + (documentId?.hashCode() ?: 0)
        result = 31 * result + (itemFeed?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (cardSize?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<AlpItemSectionModel> {
        override fun createFromParcel(parcel: Parcel) = AlpItemSectionModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlpItemSectionModel?>(size)
    }

    /**
     * Constructor to be used when creating an AlpItemSectionModel from itemFeed data.
     */
    constructor(id: String?, type: AlpSectionType?, itemFeed: ItemFeed?) : super(id, type) {
        // items is not set here, so the section reports loading until setItems is called.
        this.itemFeed = itemFeed

        // The feed's lists are taken only when both are present; otherwise sectionItems and
        // itemViews keep their empty defaults.
        if (itemFeed?.sectionItems != null && itemFeed.itemViews != null) {
            sectionItems = itemFeed.sectionItems!!
            // Views whose id matches one in the feed are removed before the feed's views are
            // appended, so a feed view replaces an existing view with the same id.
            itemViews.removeIf { itemView ->
                itemFeed.itemViews?.any { it.id == itemView.id } == true
            }
            itemViews.addAll(itemFeed.itemViews!!)
        }
    }
}
