/*
 * Wraps a CustomMapTemplateItem so it can be sent through an Android Parcel, and rebuilds it on
 * the other side. The write method flattens the item's own map fields first, then the fields it
 * inherits through SGVItem and CellsItem, in one fixed order. The read method consumes them in
 * exactly that order, so any field added to one side must be added at the same position on the
 * other. An IdentityCollection is passed through every nested read and write (EmbeddedTemplate,
 * TemplateModel), so an object reached twice is written once and afterwards only as its integer
 * id.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.`EmbeddedTemplate$$Parcelable`
import com.zennetec.sdk.rest.models.application.report.documents.templates.`CellsItem$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.`SGVItem$$PackageHelper`
import com.zennetec.sdk.rest.models.application.report.documents.templates.`TemplateModel$$Parcelable`
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.utils.JsonElementParcelAdapter
import org.parceler.ParcelerRuntimeException

/**
 * Holds one item, which may be null, and is the Parcelable entry point; the real encoding lives in
 * the static read and write, which other wrappers can call with a shared context.
 */
class `CustomMapTemplateItem$$Parcelable`(private val customMapTemplateItem: CustomMapTemplateItem?) :
    Parcelable, ParcelWrapper<CustomMapTemplateItem?> {
    /**
     * Returns the wrapped item unchanged, including null.
     */
    override fun getParcel(): CustomMapTemplateItem? {
        return customMapTemplateItem
    }

    /**
     * Returns 0 because nothing written here needs special marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so back-references are shared only
     * within this one parcel write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(customMapTemplateItem, dest, flags, IdentityCollection())
    }


    companion object {
        /**
         * Reads an id first; a known id returns the stored instance, and a new id builds a
         * CustomMapTemplateItem field by field. The context must be the same one used for any
         * enclosing read, so that ids written by write resolve to the same objects. A reserved id
         * that is still unresolved means the object is being built and refers to itself, which
         * cannot be completed, so it throws.
         */
        @JvmStatic
        fun read(inParcel: Parcel, context: IdentityCollection): CustomMapTemplateItem? {
            val id = inParcel.readInt()
            // An id seen before refers back to an instance already read from this parcel, or to null
            if (context.containsKey(id)) {
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return (context.get(id) as CustomMapTemplateItem?)
                }
            }
            // The instance is stored under a fresh key before its fields are read, so a nested
            // read sharing this context that meets this item again gets this same object rather
            // than recursing.
            val realId = context.reserve()
            val realInstance = CustomMapTemplateItem()
            context.put(realId, realInstance)
            // This read order (customMapId, pinColor, customMapDetails, coordinateId, pinText,
            // providerKey) mirrors write; reordering either side shifts every later value.
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "customMapId",
                inParcel.readString()
            )
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "pinColor",
                inParcel.readString()
            )
            // The details object is read as an ordinary Parcelable using this class's class
            // loader, so its class must be visible to that loader.
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "customMapDetails",
                inParcel.readParcelable<CustomMapDetails>(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)
            )
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "coordinateId",
                inParcel.readString()
            )
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "pinText",
                inParcel.readString()
            )
            InjectionUtil.setField(
                CustomMapTemplateItem::class.java,
                realInstance,
                "providerKey",
                inParcel.readString()
            )
            // A list is encoded as its size followed by its elements, with -1 standing for a null
            // list; for example -1 gives null, 0 gives an empty list, 3 reads three elements.
            val embeddedTemplates: ArrayList<EmbeddedTemplate?>?
            val embeddedTemplatesSize = inParcel.readInt()
            if (embeddedTemplatesSize < 0) {
                embeddedTemplates = null
            } else {
                embeddedTemplates = ArrayList(embeddedTemplatesSize)
                for (i in 0 until embeddedTemplatesSize) {
                    // Embedded templates are read through their own wrapper with the shared
                    // context, so they can refer back to objects already read.
                    embeddedTemplates.add(
                        `EmbeddedTemplate$$Parcelable`.read(
                            inParcel,
                            context
                        )
                    )
                }
            }
            // From here on, the inherited SGVItem and CellsItem fields are assigned through their
            // package helpers instead of InjectionUtil.
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedTemplates`(realInstance, embeddedTemplates)
            val overrideStyle: ArrayList<OverrideStyle?>?
            val overrideStyleSize = inParcel.readInt()
            if (overrideStyleSize < 0) {
                overrideStyle = null
            } else {
                overrideStyle = ArrayList(overrideStyleSize)
                for (i in 0 until overrideStyleSize) {
                    overrideStyle.add(
                        inParcel.readParcelable(
                            `CustomMapTemplateItem$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$overrideStyle`(realInstance, overrideStyle)
            val buttons: ArrayList<ActionButtonModel?>?
            val buttonsSize = inParcel.readInt()
            if (buttonsSize < 0) {
                buttons = null
            } else {
                buttons = ArrayList(buttonsSize)
                for (i in 0 until buttonsSize) {
                    buttons.add(
                        inParcel.readParcelable(
                            `CustomMapTemplateItem$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$buttons`(realInstance, buttons)
            // Single Parcelable fields are read with readParcelable, which returns null when write
            // stored a null.
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$clickedSignal`(
                realInstance,
                inParcel.readParcelable(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$sources`(
                realInstance,
                inParcel.readParcelable(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)
            )
            val additionalActions: ArrayList<AdditionalActionsModel?>?
            val additionalActionsSize = inParcel.readInt()
            if (additionalActionsSize < 0) {
                additionalActions = null
            } else {
                additionalActions = ArrayList(additionalActionsSize)
                for (i in 0 until additionalActionsSize) {
                    additionalActions.add(
                        inParcel.readParcelable(
                            `CustomMapTemplateItem$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$additionalActions`(
                realInstance,
                additionalActions
            )
            val trailingButtons: ArrayList<ActionButtonModel?>?
            val trailingButtonsSize = inParcel.readInt()
            if (trailingButtonsSize < 0) {
                trailingButtons = null
            } else {
                trailingButtons = ArrayList(trailingButtonsSize)
                for (i in 0 until trailingButtonsSize) {
                    trailingButtons.add(
                        inParcel.readParcelable(
                            `CustomMapTemplateItem$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$trailingButtons`(realInstance, trailingButtons)
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedFullDocumentNetworkModel`(
                realInstance,
                inParcel.readParcelable(`CustomMapTemplateItem$$Parcelable`::class.java.classLoader)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$displayValue`(realInstance, inParcel.readString())
            // Booleans travel as ints; only 1 reads as true, so any other value becomes false.
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$isDefault`(
                realInstance,
                inParcel.readInt() == (1)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$viewId`(realInstance, inParcel.readString())
            // The JSON element is read back by the same adapter that wrote it, so both sides must
            // use matching adapters.
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$scratchPad`(
                realInstance,
                JsonElementParcelAdapter().fromParcel(inParcel)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$isModifiedOffline`(
                realInstance,
                inParcel.readInt() == (1)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$record`(
                realInstance,
                JsonElementParcelAdapter().fromParcel(inParcel)
            )
            val leadingButtons: ArrayList<ActionButtonModel?>?
            val leadingButtonsSize = inParcel.readInt()
            if (leadingButtonsSize < 0) {
                leadingButtons = null
            } else {
                leadingButtons = ArrayList(leadingButtonsSize)
                for (i in 0 until leadingButtonsSize) {
                    leadingButtons.add(
                        inParcel.readParcelable(
                            `CustomMapTemplateItem$$Parcelable`::class.java.classLoader
                        )
                    )
                }
            }
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$leadingButtons`(realInstance, leadingButtons)
            // The embedded form goes through TemplateModel's reader with the shared context,
            // keeping identity references consistent across the whole tree.
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$embeddedForm`(
                realInstance,
                `TemplateModel$$Parcelable`.read(inParcel, context)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$isZombie`(
                realInstance,
                inParcel.readInt() == (1)
            )
            `SGVItem$$PackageHelper`.`accessSGVItem$FS$ordinal`(realInstance, inParcel.readInt())
            // Cells are decoded by the converter that encoded them in write.
            `CellsItem$$PackageHelper`.`accessCellsItem$FS$cells`(
                realInstance,
                Cell.CellsListConverter().fromParcel(inParcel)
            )
            `CellsItem$$PackageHelper`.`accessCellsItem$FS$restrictedAccess`(
                realInstance,
                inParcel.readInt() == (1)
            )
            `CellsItem$$PackageHelper`.`accessCellsItem$FS$id`(realInstance, inParcel.readString())
            `CellsItem$$PackageHelper`.`accessCellsItem$FS$type`(realInstance, inParcel.readString())
            // The instance is also stored under the id found in the parcel, so later references
            // carrying that id resolve to it.
            context.put(id, realInstance)
            return realInstance
        }

        /**
         * Writes an already-seen item as just its id; otherwise writes a new id and then every
         * field in the order read expects. Each list is written as -1 when null, or as its size
         * and then its elements.
         */
        @JvmStatic
        fun write(item: CustomMapTemplateItem?, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey gives -1 for an item not yet in the context; for example, writing the same
            // item a second time emits only its existing id.
            val itemId = context.getKey(item)
            if (itemId != -1) {
                dest.writeInt(itemId)
                return
            }
            // put registers the item and returns its new key, which goes first so read can record
            // the instance under it.
            dest.writeInt(context.put(item))
            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, item, "customMapId"))

            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, item, "pinColor"))

            dest.writeParcelable(
                InjectionUtil.getField(CustomMapDetails::class.java, CustomMapTemplateItem::class.java, item, "customMapDetails"),
                flags
            )

            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, item, "coordinateId"))

            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, item, "pinText"))

            dest.writeString(InjectionUtil.getField(String::class.java, CustomMapTemplateItem::class.java, item, "providerKey"))

            // A null list writes -1 with no elements; a list of two writes 2 and then both
            // elements, matching the size check in read.
            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(item).size)
                // Embedded templates use their own writer with the shared context, so one template
                // reached from several places is written once.
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedTemplates`(item).forEach { element: EmbeddedTemplate? ->
                    `EmbeddedTemplate$$Parcelable`.write(
                        element,
                        dest,
                        flags,
                        context
                    )
                }
            }

            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(item).size)
                // Each element goes through writeParcelable, which also accepts null elements;
                // read gets them back as nulls.
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$overrideStyle`(item).forEach { element: OverrideStyle? -> dest.writeParcelable(element, flags) }
            }

            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(item).size)
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$buttons`(item).forEach { element: ActionButtonModel? -> dest.writeParcelable(element, flags) }
            }

            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$clickedSignal`(item), flags)

            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$sources`(item), flags)

            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$additionalActions`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$additionalActions`(item).size)
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$additionalActions`(item).forEach { element: AdditionalActionsModel? -> dest.writeParcelable(element, flags) }
            }

            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(item).size)
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$trailingButtons`(item).forEach { element: ActionButtonModel? -> dest.writeParcelable(element, flags) }
            }

            dest.writeParcelable(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedFullDocumentNetworkModel`(item), flags)

            dest.writeString(`SGVItem$$PackageHelper`.`accessSGVItem$FG$displayValue`(item))

            // Writes 1 for true and 0 for false, matching the == 1 test in read.
            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isDefault`(item)) 1 else 0)

            dest.writeString(`SGVItem$$PackageHelper`.`accessSGVItem$FG$viewId`(item))

            // The scratch pad is written through JsonElementParcelAdapter, which read uses to
            // decode it at this same position.
            JsonElementParcelAdapter().writeElement(`SGVItem$$PackageHelper`.`accessSGVItem$FG$scratchPad`(item), dest)

            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isModifiedOffline`(item)) 1 else 0)

            JsonElementParcelAdapter().writeElement(`SGVItem$$PackageHelper`.`accessSGVItem$FG$record`(item), dest)

            if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(item) == null) dest.writeInt(-1) else {
                dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(item).size)
                `SGVItem$$PackageHelper`.`accessSGVItem$FG$leadingButtons`(item).forEach { element: ActionButtonModel? -> dest.writeParcelable(element, flags) }
            }

            // The embedded form is written with the shared context, which lets TemplateModel's
            // reader rebuild shared references.
            `TemplateModel$$Parcelable`.write(`SGVItem$$PackageHelper`.`accessSGVItem$FG$embeddedForm`(item), dest, flags, context)

            dest.writeInt(if (`SGVItem$$PackageHelper`.`accessSGVItem$FG$isZombie`(item)) 1 else 0)

            dest.writeInt(`SGVItem$$PackageHelper`.`accessSGVItem$FG$ordinal`(item))

            // The cells list uses the same converter that read uses at this position.
            Cell.CellsListConverter().toParcel(`CellsItem$$PackageHelper`.`accessCellsItem$FG$cells`(item), dest)

            dest.writeInt(if (`CellsItem$$PackageHelper`.`accessCellsItem$FG$restrictedAccess`(item)) 1 else 0)

            dest.writeString(`CellsItem$$PackageHelper`.`accessCellsItem$FG$id`(item))

            // The type is written last, and read also reads it last.
            dest.writeString(`CellsItem$$PackageHelper`.`accessCellsItem$FG$type`(item))

        }

        /**
         * The Android framework looks up this static CREATOR field to rebuild the wrapper from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`CustomMapTemplateItem$$Parcelable`?> =
            object : Parcelable.Creator<`CustomMapTemplateItem$$Parcelable`?> {
                override fun createFromParcel(parcel: Parcel): `CustomMapTemplateItem$$Parcelable`? {
                    // Uses a fresh IdentityCollection, matching the fresh one that writeToParcel
                    // started.
                    return `CustomMapTemplateItem$$Parcelable`(`CustomMapTemplateItem$$Parcelable`.read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`CustomMapTemplateItem$$Parcelable`?> {
                    // Returns an array of nulls of the requested size.
                    return arrayOfNulls<`CustomMapTemplateItem$$Parcelable`?>(size)
                }
            }
    }
}
