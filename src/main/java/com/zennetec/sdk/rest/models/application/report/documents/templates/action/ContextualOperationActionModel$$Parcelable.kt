/*
 * Lets a ContextualOperationActionModel cross an Android Parcel by writing its own property and
 * the inherited action properties as a fixed sequence of ints, strings and nested Parcelables.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the companion's
 * write and read. Those two must produce and consume the fields in exactly the same order. The
 * identity map gives each instance an int key, written first, so a model met twice in one pass is
 * written once and read back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import com.zennetec.sdk.rest.models.actions.OfflineScript
import com.zennetec.sdk.rest.responces.AppScopeInfo

import org.parceler.ParcelerRuntimeException

class `ContextualOperationActionModel$$Parcelable`(private val contextualOperationActionModel: ContextualOperationActionModel) : Parcelable, ParcelWrapper<ContextualOperationActionModel> {

    override fun getParcel(): ContextualOperationActionModel {
        return contextualOperationActionModel
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection per call means instance sharing only spans this one top-level
     * write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(contextualOperationActionModel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<`ContextualOperationActionModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `ContextualOperationActionModel$$Parcelable` {
                return `ContextualOperationActionModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): kotlin.Array<`ContextualOperationActionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ContextualOperationActionModel {
            val contextualOperationActionModelId = parcel.readInt()
            // A known key means this instance was already rebuilt earlier in the same pass. A key
            // that is still only reserved means its construction never finished, which is treated
            // as a loop.
            if (identityMap.containsKey(contextualOperationActionModelId)) {
                if (identityMap.isReserved(contextualOperationActionModelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(contextualOperationActionModelId) as ContextualOperationActionModel
            } else {
                // The empty instance is stored under a reserved key before any field is read. Once
                // it is complete, it is stored again under the key read from the parcel.
                val contextualOperationActionModelIntId = identityMap.reserve()
                val contextualOperationActionModel = ContextualOperationActionModel()
                identityMap.put(contextualOperationActionModelIntId, contextualOperationActionModel)
                // contextualOperationModel is a constructor val, so it is injected by reflection
                // instead of being assigned.
                InjectionUtil.setField(ContextualOperationActionModel::class.java, contextualOperationActionModel, "contextualOperationModel", parcel.readParcelable<ContextualOperationModel>(`ContextualOperationActionModel$$Parcelable`::class.java.classLoader))
                // Booleans travel as ints: 1 reads back as true, and any other value reads back as
                // false.
                contextualOperationActionModel.refreshParameterScreenAfterAction = parcel.readInt() == 1
                contextualOperationActionModel.buttonContext = parcel.readParcelable<ButtonContext>(`ContextualOperationActionModel$$Parcelable`::class.java.classLoader)
                contextualOperationActionModel.name = parcel.readString()
                // A size of -1 restores null, while 0 restores an empty list. For example, a size
                // of 2 is followed by exactly two OfflineScript parcelables.
                var offlineScriptsSize = parcel.readInt()
                var offlineScripts: kotlin.collections.MutableList<OfflineScript?>? = null
                if (offlineScriptsSize >= 0) {
                    offlineScripts = kotlin.collections.ArrayList(offlineScriptsSize)
                    for (i in 0 until offlineScriptsSize) {
                        offlineScripts.add(parcel.readParcelable<OfflineScript>(`ContextualOperationActionModel$$Parcelable`::class.java.classLoader))
                    }
                }
                contextualOperationActionModel.offlineScripts = offlineScripts
                contextualOperationActionModel.appScopeInfo = parcel.readParcelable<AppScopeInfo>(`ContextualOperationActionModel$$Parcelable`::class.java.classLoader)
                contextualOperationActionModel.isAvailableOffline = parcel.readInt() == 1
                contextualOperationActionModel.id = parcel.readString()
                // A null string gives a null type. A name that ActionType does not know makes
                // valueOf throw IllegalArgumentException.
                contextualOperationActionModel.type = parcel.readString()?.let { ActionType.valueOf(it) }
                contextualOperationActionModel.hiddenAttachmentSources = parcel.readString()
                identityMap.put(contextualOperationActionModelId, contextualOperationActionModel)
                return contextualOperationActionModel
            }
        }

        @JvmStatic
        fun write(model: ContextualOperationActionModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this model has not been written in this pass. Otherwise only its existing
            // key is written, and read returns the earlier instance.
            val contextualOperationActionModelId = identityMap.getKey(model)
            if (contextualOperationActionModelId != -1) {
                parcel.writeInt(contextualOperationActionModelId)
            } else {
                val id = identityMap.put(model)
                parcel.writeInt(id)
                // From here on the order must match read exactly, because the parcel carries no
                // field names.
                parcel.writeParcelable(InjectionUtil.getField(ContextualOperationModel::class.java, ContextualOperationActionModel::class.java, model, "contextualOperationModel"), flags)
                parcel.writeInt(if (model.refreshParameterScreenAfterAction) 1 else 0)
                parcel.writeParcelable(model.buttonContext, flags)
                parcel.writeString(model.name)
                // Null is written as the size marker -1 so the reader can tell it apart from an
                // empty list.
                if (model.offlineScripts == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(model.offlineScripts!!.size)
                    for (item in model.offlineScripts!!) {
                        parcel.writeParcelable(item, flags)
                    }
                }
                parcel.writeParcelable(model.appScopeInfo, flags)
                parcel.writeInt(if (model.isAvailableOffline) 1 else 0)
                parcel.writeString(model.id)
                parcel.writeString(model.type?.name)
                parcel.writeString(model.hiddenAttachmentSources)
            }
        }
    }
}
