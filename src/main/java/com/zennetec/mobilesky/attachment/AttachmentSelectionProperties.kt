package com.zennetec.mobilesky.attachment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.upload.UploadSource2
import java.util.Locale

/**
 * Configuration properties used when displaying UI to a user so that they
 * may attach a file.
 *
 * @property hiddenSources Comma separated list of input sources to hide from the user.
 * @property isMultipleSelectionAllowed Whether the user is allowed to select multiple attachments.
 * @property allowedSourcesRequestCodes List of request codes of the input sources that may be
 *                 displayed. If null or empty, all inputs may be selected.
 * @property isVideoSelectionDisallowed Whether or not video selection should be disallowed.
 * @property extras Additional data carried along with the properties.
 */
data class AttachmentSelectionProperties @JvmOverloads internal constructor(
    val hiddenSources: String?,
    val isMultipleSelectionAllowed: Boolean?,
    val allowedSourcesRequestCodes: List<Int>?,
    val isVideoSelectionDisallowed: Boolean?,
    val extras: Bundle? = null
) : Parcelable {

    /**
     * Restricts the allowed sources to the single given request code, with no hidden sources.
     */
    @JvmOverloads
    constructor(
        requestCode: Int,
        isMultipleSelectionAllowed: Boolean? = true,
        isVideoSelectionDisallowed: Boolean? = false
    ) : this(hiddenSources = null, isMultipleSelectionAllowed, listOf(requestCode), isVideoSelectionDisallowed)

    // Whether the source's type is listed in the comma separated hiddenSources (case-insensitive, trimmed).
    fun isHiddenSource(source: UploadSource2): Boolean {
        // Entries are trimmed and lowercased, and source.type is lowercased before comparing.
        return hiddenSources?.split(",")
            ?.map {
                it.trim().lowercase(Locale.ROOT)
            }
            ?.contains(source.type.lowercase(Locale.ROOT))
            ?: false
    }

    /**
     * Null and empty both mean every request code is allowed.
     */
    fun isRequestCodeAllowed(requestCode: Int): Boolean =
        (allowedSourcesRequestCodes ?: emptyList()).let { it.isEmpty() || it.contains(requestCode) }

    /**
     * @suppress
     */
    override fun describeContents(): Int = 0

    /**
     * @suppress
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly; reordering or adding a field on
        // one side only misreads every later value.
        dest.writeString(hiddenSources)
        // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the
        // value, so null survives the round trip.
        when (isMultipleSelectionAllowed) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isMultipleSelectionAllowed) 1 else 0)
            }
        }
        when (allowedSourcesRequestCodes) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // Size precedes the elements so the reader knows how many ints follow; an empty
                // list writes 1, 0 and reads back as empty, not null.
                dest.writeInt(allowedSourcesRequestCodes.size)
                allowedSourcesRequestCodes.forEach { dest.writeInt(it) }
            }
        }
        when (isVideoSelectionDisallowed) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isVideoSelectionDisallowed) 1 else 0)
            }
        }
        dest.writeBundle(extras)
    }

    companion object {
        @JvmField
        val DEFAULT = AttachmentSelectionProperties(null, true, null, false, null)

        /**
         * @suppress
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentSelectionProperties> = ParcelCreator()
    }

    @Suppress("UNCHECKED_CAST")
    class ParcelCreator : Parcelable.Creator<AttachmentSelectionProperties> {
        /**
         * @suppress
         */
        override fun createFromParcel(parcel: Parcel): AttachmentSelectionProperties {
            val hiddenSources = parcel.readString()
            // A flag of 0 means null; any other flag means one more int follows, where nonzero
            // reads as true.
            val isMultipleSelectionAllowed = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val allowedSourcesRequestCodes = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                }
            }
            val isVideoSelectionDisallowed = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            // Uses this class's loader so custom Parcelable values inside extras can be resolved.
            val extras = parcel.readBundle(AttachmentSelectionProperties::class.java.classLoader)

            return AttachmentSelectionProperties(
                hiddenSources,
                isMultipleSelectionAllowed,
                allowedSourcesRequestCodes,
                isVideoSelectionDisallowed,
                extras
            )
        }

        /**
         * @suppress
         */
        override fun newArray(size: Int): Array<AttachmentSelectionProperties?> = arrayOfNulls(size)
    }
}
