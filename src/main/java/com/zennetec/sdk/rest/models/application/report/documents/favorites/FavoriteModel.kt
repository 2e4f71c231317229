/*
 * Models one saved favorite as Gson maps it from JSON. Its nullable private fields are exposed
 * through getters that substitute an empty string, zero or false when a value is missing. The
 * short constructor builds a favorite made on the device: it stamps both dates with the current
 * time, marks the source as mobile and sets offline availability to false. The filter, form,
 * parameter and document-context getters read through the attached FavoriteContext and return null
 * when it is absent. Equality covers every field, and for the context it relies on
 * FavoriteContext's equals, which skips the document context.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

import androidx.core.text.HtmlCompat

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.Identifiable

import java.util.Calendar

data class FavoriteModel(
    @SerializedName("Id") private val favoriteId: String? = null,
    @SerializedName("Title") private var title: String? = null,
    @SerializedName("DocumentId") private var documentId: String? = null,
    @SerializedName("DocumentType") private var documentType: String? = null,
    @SerializedName("CreationDate") private var creationDate: Long? = null,
    var creationDateAsString: String = "",
    @SerializedName("CreationSource") private var creationSource: String? = null,
    @SerializedName("LastUsedDate") private var lastUsedDate: Long? = null,
    @SerializedName("AvailableOffline") private var availableOffline: Boolean? = null,
    @SerializedName("Icon") var icon: IconModel? = null,
    @SerializedName("FavoriteContext") var favoriteContext: FavoriteContext? = null
): Identifiable {
    companion object {
        const val SOURCE_TYPE_WEB = "Web"
        const val SOURCE_TYPE_MOBILE = "Mobile"
    }

    /**
     * Document type and icon start as null. The two Calendar calls are separate, so the creation
     * time and the last-used time can differ by a millisecond.
     */
    constructor(
        tempFavoriteId: String,
        documentId: String,
        title: String,
        favoriteContext: FavoriteContext?
    ) : this(
        tempFavoriteId,
        title,
        documentId,
        null,
        Calendar.getInstance().timeInMillis,
        "",
        SOURCE_TYPE_MOBILE,
        Calendar.getInstance().timeInMillis,
        false,
        null,
        favoriteContext)

    fun getFavoriteId():String {
        return favoriteId ?: ""
    }
    fun setTitle(title: String) {
        this.title = title
    }
    fun getTitle():String {
        return title ?: ""
    }
    fun getCreationDate(): Long {
        return creationDate ?: 0
    }
    fun isAvailableOffline():Boolean {
        return availableOffline ?: false
    }

    fun getLastUsedDate(): Long {
        return lastUsedDate ?: 0
    }
    fun setLastUsedDate(value: Long) {
        this.lastUsedDate = value
    }

    fun getDocumentId(): String {
        return documentId ?: ""
    }
    fun getDocumentType():String? {
        return documentType
    }
    fun getParameterData(): ParameterData? {
        return favoriteContext?.parameterData
    }
    fun getSubmittedFilter(): ServerParamValue<*>? {
        return favoriteContext?.submittedFilter
    }
    fun getFilterConditions(): ArrayList<ListParamFilterValue>? {
        // Returns null when there is no context or no submitted filter. Otherwise it returns
        // whatever the filter value's list conversion produces.
        return favoriteContext?.run { submittedFilter?.getListParamFilterValueArrayList() }
    }
    fun getUiParams(): List<ServerParamValue<*>>? {
        // The cast is unchecked, so the elements are only treated as ServerParamValue when they
        // are read.
        return favoriteContext?.run { submittedForm?.params as List<ServerParamValue<*>>? }
    }
    fun getStringDocumentContext(): String? {
        return favoriteContext?.run {
            this.documentContext?.let {
                // Serializes the JSON element back to text, then runs it through the legacy HTML
                // parser with flag 0. This strips tags and decodes entities, so the result is
                // plain text.
                HtmlCompat.fromHtml(it.toString(), 0).toString()
            }
        }
    }
    fun getCreationSource(): String {
        // A favorite with no stated source is treated as created on mobile.
        return creationSource ?: SOURCE_TYPE_MOBILE
    }

    /**
     * Satisfies Identifiable with the favorite id, which is empty when the id is missing.
     */
    override fun getId(): String {
        return getFavoriteId()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteModel) return false

        if (this.favoriteId != other.favoriteId) return false
        if (this.title != other.title) return false
        if (this.documentId != other.documentId) return false
        if (this.documentType != other.documentType) return false
        if (this.creationDate != other.creationDate) return false
        if (this.creationDateAsString != other.creationDateAsString) return false
        if (this.creationSource != other.creationSource) return false
        if (this.lastUsedDate != other.lastUsedDate) return false
        if (this.availableOffline != other.availableOffline) return false
        if (this.icon != other.icon) return false
        if (this.favoriteContext != other.favoriteContext) return false

        return true
    }

    /**
     * Mirrors equals field for field. Null fields contribute 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = favoriteId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + documentId.hashCode()
        result = 31 * result + documentType.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + creationDateAsString.hashCode()
        result = 31 * result + creationSource.hashCode()
        result = 31 * result + lastUsedDate.hashCode()
        result = 31 * result + availableOffline.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + favoriteContext.hashCode()
        return result
    }
}
