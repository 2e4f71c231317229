/*
 * Describes a custom map location item: its map id, pin text and color, coordinate id, provider
 * key and details, with Gson names given by SerializedName and Parcel support coming from the
 * @Parcel annotation. The item reports the CUSTOM_LOCATION type. equals compares only the six
 * fields declared here.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType
import java.util.Objects
import org.parceler.Parcel

@Parcel
class CustomMapTemplateItem : SGVItem() {
    @SerializedName("CustomMapId")
    var customMapId: String? = null

    @SerializedName("PinText")
    var pinText: String? = null

    @SerializedName("PinColor")
    var pinColor: String? = null

    @SerializedName("CoordinateId")
    var coordinateId: String? = null

    @SerializedName("ProviderKey")
    var providerKey: String? = null

    @SerializedName("Details")
    var customMapDetails: CustomMapDetails? = null

    override fun getItemType(): SGVItemType {
        return SGVItemType.CUSTOM_LOCATION
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so subclasses never compare equal; a null other also
        // fails here.
        if (other?.javaClass != CustomMapTemplateItem::class.java) return false

        other as CustomMapTemplateItem

        if (customMapId != other.customMapId) return false
        if (pinText != other.pinText) return false
        if (pinColor != other.pinColor) return false
        if (coordinateId != other.coordinateId) return false
        if (providerKey != other.providerKey) return false
        if (customMapDetails != other.customMapDetails) return false

        return true
    }

    /**
     * Combines super.hashCode() with the same six fields that equals checks.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            super.hashCode(),
            customMapId,
            pinText,
            pinColor,
            coordinateId,
            providerKey,
            customMapDetails
        )
    }

}
