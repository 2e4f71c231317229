/*
 * Moves a ListTemplateItem into and out of an Android Parcel through Parceler's ParcelWrapper.
 * write puts out an identity key and then, for an instance it has not yet seen, every field in a
 * fixed order; read takes them back in that same order and rebuilds the item. One
 * IdentityCollection is passed down through the nested Phone, ActionModel, Location, embedded
 * template and form writers, so an object reached twice within one parcel is written only once.
 * The write and read orders must match exactly, because one mismatch shifts every read that
 * follows.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;
import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class ListTemplateItem$$Parcelable implements Parcelable, ParcelWrapper<ListTemplateItem> {

    /**
     * The item this wrapper carries; writeToParcel writes it, and getParcel hands it back.
     */
    private ListTemplateItem listTemplateItem$$0;

    public ListTemplateItem$$Parcelable(ListTemplateItem listTemplateItem$$2) {
        listTemplateItem$$0 = listTemplateItem$$2;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new identity context, and createFromParcel starts a new
        // one as well, so both sides number objects from the same empty state.
        write(listTemplateItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListTemplateItem listTemplateItem, Parcel parcel, int flags, IdentityCollection context) {
        // getKey returns -1 for an item not yet recorded in this context.
        int identity = context.getKey(listTemplateItem);
        if (identity != -1) {
            // An item already written gets only its key here, and read resolves that key to the
            // instance it built before, so shared references stay shared.
            parcel.writeInt(identity);
        } else {
            // put records the item and returns a new key, which is written before any field so the
            // reader can register the instance before it reads nested objects.
            parcel.writeInt(context.put(listTemplateItem));
            // The fields declared in this class go first, then the SGVItem fields through its
            // package helper, and last the CellsItem fields.
            parcel.writeString(listTemplateItem.endDateField);
            Phone$$Parcelable.write(listTemplateItem.phone, parcel, flags, context);
            parcel.writeString(listTemplateItem.pinColor);
            ActionModel$$Parcelable.write(listTemplateItem.actionModel, parcel, flags, context);
            Location$$Parcelable.write(listTemplateItem.location, parcel, flags, context);
            parcel.writeString(listTemplateItem.eventType);
            parcel.writeString(listTemplateItem.startDateField);
            // Lists carry a length prefix with -1 for null, so null and empty stay distinct: null
            // gives [-1], an empty list gives [0], and two templates give [2, t1, t2].
            if (SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem).size());
                for (EmbeddedTemplate embeddedTemplate : SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(listTemplateItem)) {
                    // Embedded templates share the identity context, unlike the list elements
                    // below, which go through writeParcelable.
                    EmbeddedTemplate$$Parcelable.write(embeddedTemplate, parcel, flags, context);
                }
            }
            if (SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem).size());
                for (OverrideStyle overrideStyle : SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(listTemplateItem)) {
                    // writeParcelable records the element's class along with its contents, so read
                    // can rebuild it with a class loader.
                    parcel.writeParcelable(overrideStyle, flags);
                }
            }
            if (SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem).size());
                for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$buttons(listTemplateItem)) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            // Single Parcelable fields may be null; writeParcelable records a null, and
            // readParcelable gives it back as null.
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$clickedSignal(listTemplateItem), flags);
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$sources(listTemplateItem), flags);
            if (SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(listTemplateItem).size());
                for (AdditionalActionsModel additionalActionsModel : SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(listTemplateItem)) {
                    parcel.writeParcelable(additionalActionsModel, flags);
                }
            }
            if (SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem).size());
                for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(listTemplateItem)) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedFullDocumentNetworkModel(listTemplateItem), flags);
            parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$displayValue(listTemplateItem));
            // Booleans are written as 1 or 0; read treats only 1 as true.
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isDefault(listTemplateItem) ? 1 : 0);
            parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$viewId(listTemplateItem));
            // JSON trees are written by JsonElementParcelAdapter, and read uses that adapter's
            // fromParcel for the same fields.
            new JsonElementParcelAdapter().writeElement(SGVItem$$PackageHelper.accessSGVItem$FG$scratchPad(listTemplateItem), parcel);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isModifiedOffline(listTemplateItem) ? 1 : 0);
            new JsonElementParcelAdapter().writeElement(SGVItem$$PackageHelper.accessSGVItem$FG$record(listTemplateItem), parcel);
            if (SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem).size());
                for (ActionButtonModel actionButtonModel : SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(listTemplateItem)) {
                    parcel.writeParcelable(actionButtonModel, flags);
                }
            }
            // The embedded form uses the shared context, so a form that is reachable more than
            // once in this parcel is written only once.
            TemplateModel$$Parcelable.write(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedForm(listTemplateItem), parcel, flags, context);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isZombie(listTemplateItem) ? 1 : 0);
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$ordinal(listTemplateItem));
            // The cell list is written by Cell.CellsListConverter, and read uses its fromParcel to
            // match.
            new Cell.CellsListConverter().toParcel(CellsItem$$PackageHelper.accessCellsItem$FG$cells(listTemplateItem), parcel);
            parcel.writeInt(CellsItem$$PackageHelper.accessCellsItem$FG$restrictedAccess(listTemplateItem) ? 1 : 0);
            // The id and type come last, and read must also take them last.
            parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$id(listTemplateItem));
            parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$type(listTemplateItem));
        }
    }

    /**
     * Android calls createFromParcel when it rebuilds the wrapper; read fills in the wrapped item
     * from a fresh context.
     */
    public static final Parcelable.Creator<ListTemplateItem$$Parcelable> CREATOR = new Parcelable.Creator<ListTemplateItem$$Parcelable>() {
        @Override
        public ListTemplateItem$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ListTemplateItem$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public ListTemplateItem$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; the slots start as null.
            return new ListTemplateItem$$Parcelable[size];
        }
    };

    /**
     * Reads one item in exactly the order write used and returns either a new instance or one
     * already built in this parcel.
     */
    public static ListTemplateItem read(Parcel parcel$$1, IdentityCollection context) {
        // This is the key written by write, either for a new item or as a back-reference.
        int identity = parcel$$1.readInt();
        // A known key means this item was seen earlier in the same parcel.
        if (context.containsKey(identity)) {
            // A key that is reserved but has no object yet cannot be resolved to an instance, so
            // deserialization stops with an exception.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListTemplateItem) context.get(identity);
        }
        // The empty item is stored as soon as its slot is reserved, so nested reads that point
        // back to it find this object before its fields are set.
        int identity2 = context.reserve();
        ListTemplateItem listTemplateItem2 = new ListTemplateItem();
        context.put(identity2, listTemplateItem2);
        // The fields declared in this class come back in the same order write used.
        listTemplateItem2.endDateField = parcel$$1.readString();
        listTemplateItem2.phone = Phone$$Parcelable.read(parcel$$1, context);
        listTemplateItem2.pinColor = parcel$$1.readString();
        listTemplateItem2.actionModel = ActionModel$$Parcelable.read(parcel$$1, context);
        listTemplateItem2.location = Location$$Parcelable.read(parcel$$1, context);
        listTemplateItem2.eventType = parcel$$1.readString();
        listTemplateItem2.startDateField = parcel$$1.readString();
        ArrayList arrayList;
        // A negative size restores null; otherwise that many elements are read, and 0 gives an
        // empty list.
        int size = parcel$$1.readInt();
        if (size < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(EmbeddedTemplate$$Parcelable.read(parcel$$1, context));
            }
        }
        // Fields declared in SGVItem are set through SGVItem$$PackageHelper, which gives access to
        // them from this package.
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedTemplates(listTemplateItem2, arrayList);
        ArrayList arrayList2;
        int size2 = parcel$$1.readInt();
        if (size2 < 0) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                // The class loader resolves the element class that writeParcelable recorded.
                arrayList2.add((OverrideStyle) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$overrideStyle(listTemplateItem2, arrayList2);
        ArrayList arrayList3;
        int size3 = parcel$$1.readInt();
        if (size3 < 0) {
            arrayList3 = null;
        } else {
            arrayList3 = new ArrayList(size3);
            for (int i3 = 0; i3 < size3; i3++) {
                arrayList3.add((ActionButtonModel) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$buttons(listTemplateItem2, arrayList3);
        // A null written by writeParcelable comes back as null here.
        SGVItem$$PackageHelper.accessSGVItem$FS$clickedSignal(listTemplateItem2, (ClickedSignal) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        SGVItem$$PackageHelper.accessSGVItem$FS$sources(listTemplateItem2, (Sources) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        ArrayList arrayList4;
        int size4 = parcel$$1.readInt();
        if (size4 < 0) {
            arrayList4 = null;
        } else {
            arrayList4 = new ArrayList(size4);
            for (int i4 = 0; i4 < size4; i4++) {
                arrayList4.add((AdditionalActionsModel) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$additionalActions(listTemplateItem2, arrayList4);
        ArrayList arrayList5;
        int size5 = parcel$$1.readInt();
        if (size5 < 0) {
            arrayList5 = null;
        } else {
            arrayList5 = new ArrayList(size5);
            for (int i5 = 0; i5 < size5; i5++) {
                arrayList5.add((ActionButtonModel) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$trailingButtons(listTemplateItem2, arrayList5);
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedFullDocumentNetworkModel(listTemplateItem2, (FullDocumentNetworkModel) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
        SGVItem$$PackageHelper.accessSGVItem$FS$displayValue(listTemplateItem2, parcel$$1.readString());
        // Only 1 reads as true, matching the 1/0 encoding in write.
        SGVItem$$PackageHelper.accessSGVItem$FS$isDefault(listTemplateItem2, parcel$$1.readInt() == 1);
        SGVItem$$PackageHelper.accessSGVItem$FS$viewId(listTemplateItem2, parcel$$1.readString());
        // JsonElementParcelAdapter reads back the JSON tree written in write.
        SGVItem$$PackageHelper.accessSGVItem$FS$scratchPad(listTemplateItem2, new JsonElementParcelAdapter().fromParcel(parcel$$1));
        SGVItem$$PackageHelper.accessSGVItem$FS$isModifiedOffline(listTemplateItem2, parcel$$1.readInt() == 1);
        SGVItem$$PackageHelper.accessSGVItem$FS$record(listTemplateItem2, new JsonElementParcelAdapter().fromParcel(parcel$$1));
        // Starts as null and becomes a list only for a size of zero or more, the same -1 scheme as
        // the other lists.
        ArrayList arrayList6 = null;
        int size6 = parcel$$1.readInt();
        if (size6 >= 0) {
            arrayList6 = new ArrayList(size6);
            for (int i6 = 0; i6 < size6; i6++) {
                arrayList6.add((ActionButtonModel) parcel$$1.readParcelable(ListTemplateItem$$Parcelable.class.getClassLoader()));
            }
        }
        SGVItem$$PackageHelper.accessSGVItem$FS$leadingButtons(listTemplateItem2, arrayList6);
        // Reads with the shared context, so a form seen earlier in this parcel comes back as the
        // same instance.
        SGVItem$$PackageHelper.accessSGVItem$FS$embeddedForm(listTemplateItem2, TemplateModel$$Parcelable.read(parcel$$1, context));
        SGVItem$$PackageHelper.accessSGVItem$FS$isZombie(listTemplateItem2, parcel$$1.readInt() == 1);
        SGVItem$$PackageHelper.accessSGVItem$FS$ordinal(listTemplateItem2, parcel$$1.readInt());
        // Cell.CellsListConverter reads the cell list in the format that write used.
        CellsItem$$PackageHelper.accessCellsItem$FS$cells(listTemplateItem2, new Cell.CellsListConverter().fromParcel(parcel$$1));
        CellsItem$$PackageHelper.accessCellsItem$FS$restrictedAccess(listTemplateItem2, parcel$$1.readInt() == 1);
        CellsItem$$PackageHelper.accessCellsItem$FS$id(listTemplateItem2, parcel$$1.readString());
        CellsItem$$PackageHelper.accessCellsItem$FS$type(listTemplateItem2, parcel$$1.readString());
        // The finished item is also stored under the key read at the start, so later
        // back-references with that key resolve to it.
        context.put(identity, listTemplateItem2);
        return listTemplateItem2;
    }

    @Override
    public ListTemplateItem getParcel() {
        return listTemplateItem$$0;
    }
}
