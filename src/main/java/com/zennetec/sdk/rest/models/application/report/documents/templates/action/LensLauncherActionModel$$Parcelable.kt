/*
 * Lets a LensLauncherActionModel cross an Android Parcel. It writes the five lens options first
 * and then the inherited action properties as an ordered stream of ints, strings and nested
 * Parcelables. The companion's write and read mirror each other: every value, null marker and
 * count written by one is consumed at the same position by the other, so adding or reordering a
 * property means changing both together. Each pass shares one IdentityCollection, so a model
 * reached twice is written once and read back as the same instance. The constructor vals are read
 * and set through InjectionUtil reflection because they cannot be reassigned.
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

class `LensLauncherActionModel$$Parcelable`(private val lensLauncherActionModel: LensLauncherActionModel) : Parcelable, ParcelWrapper<LensLauncherActionModel> {

    override fun getParcel(): LensLauncherActionModel {
        return lensLauncherActionModel
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh IdentityCollection per call limits instance sharing to this one top-level write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(lensLauncherActionModel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<`LensLauncherActionModel$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `LensLauncherActionModel$$Parcelable` {
                return `LensLauncherActionModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): kotlin.Array<`LensLauncherActionModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): LensLauncherActionModel {
            val lensLauncherActionModelId = parcel.readInt()
            // A key already present returns the instance rebuilt earlier in this pass. A key that
            // is still only reserved means that instance never finished building, and this is
            // reported as a loop.
            if (identityMap.containsKey(lensLauncherActionModelId)) {
                if (identityMap.isReserved(lensLauncherActionModelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(lensLauncherActionModelId) as LensLauncherActionModel
            } else {
                val lensLauncherActionModelIntId = identityMap.reserve()
                // Calls the no-argument constructor, which exists because every constructor
                // parameter has a default. The vals are then overwritten by reflection.
                val lensLauncherActionModel = LensLauncherActionModel()
                identityMap.put(lensLauncherActionModelIntId, lensLauncherActionModel)
                InjectionUtil.setField(LensLauncherActionModel::class.java, lensLauncherActionModel, "enablePageWiseFillingWithLens", parcel.readInt() == 1)
                // A nullable Int is a marker followed by an optional value. A marker of -1 leaves
                // it null, and any non-negative marker is followed by the value. For example, 5
                // attachments arrive as 1 then 5, and null arrives as -1 alone.
                var intVal: Int? = null
                if (parcel.readInt() >= 0) {
                    intVal = parcel.readInt()
                }
                InjectionUtil.setField(LensLauncherActionModel::class.java, lensLauncherActionModel, "maxNumberOfAttachments", intVal)
                // Prompts arrive as a count followed by that many strings. A count of -1 leaves
                // the list null, and 0 gives an empty list.
                var imagePromptIdslistSize = parcel.readInt()
                var imagePromptIdslist: kotlin.collections.MutableList<String?>? = null
                if (imagePromptIdslistSize >= 0) {
                    imagePromptIdslist = kotlin.collections.ArrayList(imagePromptIdslistSize)
                    for (i in 0 until imagePromptIdslistSize) {
                        imagePromptIdslist.add(parcel.readString())
                    }
                }
                InjectionUtil.setField(LensLauncherActionModel::class.java, lensLauncherActionModel, "optionalPrompts", imagePromptIdslist)
                // These two booleans are read in the same order that write emits them:
                // showCustomInstructionsField, then ignoreUiRules.
                InjectionUtil.setField(LensLauncherActionModel::class.java, lensLauncherActionModel, "showCustomInstructionsField", parcel.readInt() == 1)
                InjectionUtil.setField(LensLauncherActionModel::class.java, lensLauncherActionModel, "ignoreUiRules", parcel.readInt() == 1)
                // The inherited action properties follow, using the same layout as the options
                // above: booleans as 1 or 0, and the list with a -1 null marker.
                lensLauncherActionModel.refreshParameterScreenAfterAction = parcel.readInt() == 1
                lensLauncherActionModel.buttonContext = parcel.readParcelable<ButtonContext>(`LensLauncherActionModel$$Parcelable`::class.java.classLoader)
                lensLauncherActionModel.name = parcel.readString()
                var offlineScriptsSize = parcel.readInt()
                var offlineScripts: kotlin.collections.MutableList<OfflineScript?>? = null
                if (offlineScriptsSize >= 0) {
                    offlineScripts = kotlin.collections.ArrayList(offlineScriptsSize)
                    for (i in 0 until offlineScriptsSize) {
                        offlineScripts.add(parcel.readParcelable<OfflineScript>(`LensLauncherActionModel$$Parcelable`::class.java.classLoader))
                    }
                }
                lensLauncherActionModel.offlineScripts = offlineScripts
                lensLauncherActionModel.appScopeInfo = parcel.readParcelable<AppScopeInfo>(`LensLauncherActionModel$$Parcelable`::class.java.classLoader)
                lensLauncherActionModel.isAvailableOffline = parcel.readInt() == 1
                lensLauncherActionModel.id = parcel.readString()
                // A null string gives a null type. A name unknown to ActionType makes valueOf
                // throw IllegalArgumentException.
                lensLauncherActionModel.type = parcel.readString()?.let { ActionType.valueOf(it) }
                lensLauncherActionModel.hiddenAttachmentSources = parcel.readString()
                // Re-registers the finished instance under the key that write placed at the start
                // of this record.
                identityMap.put(lensLauncherActionModelId, lensLauncherActionModel)
                return lensLauncherActionModel
            }
        }

        @JvmStatic
        fun write(model: LensLauncherActionModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means the model has not been written in this pass. Otherwise only its earlier key
            // is written.
            val lensLauncherActionModelId = identityMap.getKey(model)
            if (lensLauncherActionModelId != -1) {
                parcel.writeInt(lensLauncherActionModelId)
            } else {
                val id = identityMap.put(model)
                parcel.writeInt(id)
                // The first value after the key, so it must also be the first value read after the
                // key.
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, LensLauncherActionModel::class.java, model, "enablePageWiseFillingWithLens")) 1 else 0)
                // The marker 1 is written before the value so that the reader's non-negative check
                // reads the following int. A null limit writes only -1.
                if (InjectionUtil.getField(Int::class.javaObjectType, LensLauncherActionModel::class.java, model, "maxNumberOfAttachments") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, LensLauncherActionModel::class.java, model, "maxNumberOfAttachments").toInt())
                }
                // A null list is written as -1. Otherwise the count comes first, then each string.
                // For example, two prompts become 2 followed by both strings.
                if (InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), LensLauncherActionModel::class.java, model, "optionalPrompts") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), LensLauncherActionModel::class.java, model, "optionalPrompts").size)
                    for (item in InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), LensLauncherActionModel::class.java, model, "optionalPrompts")) {
                        parcel.writeString(item)
                    }
                }
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, LensLauncherActionModel::class.java, model, "showCustomInstructionsField")) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(java.lang.Boolean.TYPE, LensLauncherActionModel::class.java, model, "ignoreUiRules")) 1 else 0)
                parcel.writeInt(if (model.refreshParameterScreenAfterAction) 1 else 0)
                parcel.writeParcelable(model.buttonContext, flags)
                parcel.writeString(model.name)
                // Null scripts are written as the size marker -1 so that read restores null and
                // not an empty list.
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
                // The enum is written by its name, so renaming an ActionType constant breaks
                // parcels holding the old name.
                parcel.writeString(model.type?.name)
                parcel.writeString(model.hiddenAttachmentSources)
            }
        }
    }
}
