/*
 * Parceler wrapper that moves a DestinationDocumentModel through an Android Parcel. write emits an
 * instance id, then itemId, the document as a Parcelable and context through
 * JsonElementParcelAdapter, and read consumes them in that same order. Both sides share an
 * IdentityCollection per pass, so an object already seen is encoded as its id alone and restored
 * as the same instance. Fields are reached by name through InjectionUtil, so renaming a model
 * property breaks this class at run time.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.InjectionUtil
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.utils.JsonElementParcelAdapter
import org.parceler.ParcelerRuntimeException

class `DestinationDocumentModel$$Parcelable`(
    private val destinationDocumentModel: DestinationDocumentModel,
) : Parcelable, ParcelWrapper<DestinationDocumentModel> {

    override fun getParcel(): DestinationDocumentModel {
        return destinationDocumentModel
    }

    /**
     * A fresh IdentityCollection for each top-level write limits duplicate detection to this one
     * parcel pass.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(destinationDocumentModel, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun write(
            destinationDocumentModel: DestinationDocumentModel,
            dest: Parcel,
            flags: Int,
            context: IdentityCollection
        ) {
            // getKey returns -1 for an unseen object; a seen one is written as its id alone and
            // read back as the same instance.
            val mappedId = context.getKey(destinationDocumentModel)
            if (mappedId != -1) {
                dest.writeInt(mappedId)
                return
            }
            // Registers the object before its fields are written, so a nested reference back to it
            // becomes just an id.
            val id = context.put(destinationDocumentModel)
            dest.writeInt(id)
            // Field order must match the setField order in read: itemId, fullDocumentNetworkModel,
            // then context.
            dest.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    DestinationDocumentModel::class.java,
                    destinationDocumentModel,
                    "itemId"
                )
            )
            dest.writeParcelable(
                InjectionUtil.getField(
                    FullDocumentNetworkModel::class.java,
                    DestinationDocumentModel::class.java,
                    destinationDocumentModel,
                    "fullDocumentNetworkModel"
                ), flags
            )
            JsonElementParcelAdapter().writeElement(
                InjectionUtil.getField(
                    JsonElement::class.java,
                    DestinationDocumentModel::class.java,
                    destinationDocumentModel,
                    "context"
                ), dest
            )
        }

        /**
         * Android looks up this static CREATOR to rebuild the wrapper; each createFromParcel
         * starts its own IdentityCollection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`DestinationDocumentModel$$Parcelable`?> = object :
            Parcelable.Creator<`DestinationDocumentModel$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `DestinationDocumentModel$$Parcelable` {
                return `DestinationDocumentModel$$Parcelable`(
                    read(
                        parcel,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`DestinationDocumentModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, parcelContext: IdentityCollection): DestinationDocumentModel {
            val id = parcel.readInt()
            // A known id is a back-reference: a filled slot returns the existing instance, while a
            // still-reserved slot means construction is unfinished, so reading aborts.
            if (parcelContext.containsKey(id)) {
                if (!parcelContext.isReserved(id)) {
                    return parcelContext.get(id) as DestinationDocumentModel
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            }

            // Reserves the next slot and fills it with the empty model at once, so nested reads
            // referring to this object resolve to it instead of tripping the loop check.
            val reservedId = parcelContext.reserve()
            val destinationDocumentModel = DestinationDocumentModel()
            parcelContext.put(reservedId, destinationDocumentModel)
            InjectionUtil.setField(
                DestinationDocumentModel::class.java,
                destinationDocumentModel,
                "itemId",
                parcel.readString()
            )
            InjectionUtil.setField(
                DestinationDocumentModel::class.java,
                destinationDocumentModel,
                "fullDocumentNetworkModel",
                parcel.readParcelable<FullDocumentNetworkModel>(`DestinationDocumentModel$$Parcelable`::class.java.classLoader)
            )
            InjectionUtil.setField(
                DestinationDocumentModel::class.java,
                destinationDocumentModel,
                "context",
                JsonElementParcelAdapter().fromParcel(parcel)
            )
            parcelContext.put(id, destinationDocumentModel)
            return destinationDocumentModel
        }
    }
}
