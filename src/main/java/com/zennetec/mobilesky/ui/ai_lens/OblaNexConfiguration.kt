package com.zennetec.mobilesky.ui.ai_lens

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for the AI Lens feature.
 *
 * @property header Main header text shown to the user.
 * @property prompts A list of predefined prompts.
 * @property attachment Attachment-related configuration.
 * @property aboutOblaNex Information displayed about AI Lens usage.
 * @property allowCustomInstructions Whether the user can enter custom instructions.
 * @property maxCharacterLimit Maximum allowed character limit for custom input.
 * @property ignoreUiRules Whether UI rules are ignored.
 */
data class OblaNexConfiguration(
    val header: String,
    val prompts: List<String>,
    val attachment: Attachment,
    val aboutOblaNex: String,
    val allowCustomInstructions: Boolean,
    val maxCharacterLimit: Int,
    val ignoreUiRules: Boolean
) : Parcelable {
    /**
     * Attachment configuration for AI Lens.
     *
     * @property maxNumberOfAttachments Maximum number of attachments the user can upload.
     * @property hiddenAttachmentSources Optional configuration for hiding specific attachment types.
     */
    data class Attachment(
        val maxNumberOfAttachments: Int,
        val hiddenAttachmentSources: String?
    ) : Parcelable {

        /**
         * Attachment is written inline by the outer class, not as a standalone Parcelable, so it
         * carries no class name marker.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(maxNumberOfAttachments)
            // A null hiddenAttachmentSources round-trips as null through writeString and
            // readString.
            dest.writeString(hiddenAttachmentSources)
        }

        companion object CREATOR : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel): Attachment {
                return Attachment(
                    maxNumberOfAttachments = parcel.readInt(),
                    hiddenAttachmentSources = parcel.readString()
                    )
            }

            override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly; Parcel has no field names, and a
     * mismatch reads the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeStringList(prompts)
        // Written inline, so the outer reader must call Attachment.CREATOR at the same position.
        attachment.writeToParcel(dest, flags)
        dest.writeString(aboutOblaNex)
        // Booleans are stored as ints, true as 1 and false as 0; the reader treats any non-zero as
        // true.
        dest.writeInt(if (allowCustomInstructions) 1 else 0)
        dest.writeInt(maxCharacterLimit)
        dest.writeInt(if (ignoreUiRules) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OblaNexConfiguration> {
        override fun createFromParcel(parcel: Parcel): OblaNexConfiguration {
            // The non-null asserts throw if header, prompts or aboutOblaNex were written as null,
            // which the non-null types prevent on write.
            return OblaNexConfiguration(
                header = parcel.readString()!!,
                prompts = parcel.createStringArrayList()!!,
                attachment = Attachment.CREATOR.createFromParcel(parcel),
                aboutOblaNex = parcel.readString()!!,
                allowCustomInstructions = parcel.readInt() != 0,
                maxCharacterLimit = parcel.readInt(),
                ignoreUiRules = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OblaNexConfiguration?> = arrayOfNulls(size)
    }
}
