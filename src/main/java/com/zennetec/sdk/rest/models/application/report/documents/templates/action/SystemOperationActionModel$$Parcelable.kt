package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import com.zennetec.sdk.rest.models.actions.OfflineScript
import com.zennetec.sdk.rest.responces.AppScopeInfo

import org.parceler.ParcelerRuntimeException

/**
 * Wraps one model for Android parceling; field order in read must match write exactly or later
 * fields are misread.
 */
class `SystemOperationActionModel$$Parcelable`(private val systemOperationActionModel: SystemOperationActionModel) : Parcelable, ParcelWrapper<SystemOperationActionModel> {

    override fun getParcel(): SystemOperationActionModel {
        return systemOperationActionModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh identity map per top-level write means shared references are only deduplicated
        // within this one parcel.
        write(systemOperationActionModel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<`SystemOperationActionModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `SystemOperationActionModel$$Parcelable` {
                return `SystemOperationActionModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): kotlin.Array<`SystemOperationActionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SystemOperationActionModel {
            // This first int is either an id already seen in this parcel or a newly assigned one,
            // matching what write emitted.
            val systemOperationActionModelId = parcel.readInt()
            if (identityMap.containsKey(systemOperationActionModelId)) {
                // An id that is known but still being built means a cycle reached an unfinished
                // instance.
                if (identityMap.isReserved(systemOperationActionModelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(systemOperationActionModelId) as SystemOperationActionModel
            } else {
                // A placeholder is registered before reading fields so nested references back to
                // this instance can resolve.
                val systemOperationActionModelIntId = identityMap.reserve()
                val systemOperationActionModel = SystemOperationActionModel()
                identityMap.put(systemOperationActionModelIntId, systemOperationActionModel)
                // Written by reflection because the property is a val.
                InjectionUtil.setField(SystemOperationActionModel::class.java, systemOperationActionModel, "systemOperationModel", parcel.readParcelable<SystemOperationModel>(`SystemOperationActionModel$$Parcelable`::class.java.classLoader))
                systemOperationActionModel.refreshParameterScreenAfterAction = parcel.readInt() == 1
                systemOperationActionModel.buttonContext = parcel.readParcelable<ButtonContext>(`SystemOperationActionModel$$Parcelable`::class.java.classLoader)
                systemOperationActionModel.name = parcel.readString()
                var offlineScriptsSize = parcel.readInt()
                var offlineScripts: kotlin.collections.MutableList<OfflineScript?>? = null
                // A size of -1 marks a null list, so null and empty stay distinct.
                if (offlineScriptsSize >= 0) {
                    offlineScripts = kotlin.collections.ArrayList(offlineScriptsSize)
                    for (i in 0 until offlineScriptsSize) {
                        offlineScripts.add(parcel.readParcelable<OfflineScript>(`SystemOperationActionModel$$Parcelable`::class.java.classLoader))
                    }
                }
                systemOperationActionModel.offlineScripts = offlineScripts
                systemOperationActionModel.appScopeInfo = parcel.readParcelable<AppScopeInfo>(`SystemOperationActionModel$$Parcelable`::class.java.classLoader)
                systemOperationActionModel.isAvailableOffline = parcel.readInt() == 1
                systemOperationActionModel.id = parcel.readString()
                // Throws if the stored name is not a current ActionType constant, for example
                // after a constant is renamed.
                systemOperationActionModel.type = parcel.readString()?.let { ActionType.valueOf(it) }
                systemOperationActionModel.hiddenAttachmentSources = parcel.readString()
                // Rebinds the instance under the id read from the parcel so later back-references
                // return this same object.
                identityMap.put(systemOperationActionModelId, systemOperationActionModel)
                return systemOperationActionModel
            }
        }

        @JvmStatic
        fun write(model: SystemOperationActionModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means the model has not been written yet in this parcel; otherwise only its id is
            // written.
            val systemOperationActionModelId = identityMap.getKey(model)
            if (systemOperationActionModelId != -1) {
                parcel.writeInt(systemOperationActionModelId)
            } else {
                val id = identityMap.put(model)
                parcel.writeInt(id)
                parcel.writeParcelable(InjectionUtil.getField(SystemOperationModel::class.java, SystemOperationActionModel::class.java, model, "systemOperationModel"), flags)
                parcel.writeInt(if (model.refreshParameterScreenAfterAction) 1 else 0)
                parcel.writeParcelable(model.buttonContext, flags)
                parcel.writeString(model.name)
                // Writes -1 for null so read can restore null rather than an empty list.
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
                // Stored by name, so reordering constants is harmless but renaming them breaks
                // reading.
                parcel.writeString(model.type?.name)
                parcel.writeString(model.hiddenAttachmentSources)
            }
        }
    }
}
