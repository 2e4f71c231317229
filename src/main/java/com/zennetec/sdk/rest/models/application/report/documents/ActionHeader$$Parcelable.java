/*
 * Wraps an ActionHeader so it can travel through an Android Parcel, with Parceler's
 * IdentityCollection keeping track of object identity. writeToParcel and the CREATOR each start a
 * fresh collection and hand off to the static write and read. Nested wrappers such as
 * ActionModel$$Parcelable and ItemView$$Parcelable are called with that same collection. write
 * emits an integer id and then the fields in a fixed order, and read must consume them in exactly
 * that order, so any field added, removed or reordered on one side has to be mirrored on the
 * other.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.ItemView$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class ActionHeader$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.ActionHeader> {

    private com.zennetec.sdk.rest.models.application.report.documents.ActionHeader actionHeader$$0;

    public ActionHeader$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.ActionHeader actionHeader$$2) {
        actionHeader$$0 = actionHeader$$2;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection per call means shared references are preserved only within this
        // one top-level write.
        write(actionHeader$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.ActionHeader actionHeader$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$749) {
        int identity$$751 = identity$$749.getKey(actionHeader$$1);
        // An object already in the collection is written as just its id, so a second reference to
        // the same ActionHeader in one parcel costs one int and reads back as the same instance.
        if (identity$$751 != -1) {
            parcel$$3.writeInt(identity$$751);
        } else {
            // On first sighting, put assigns a new id, and it is written before the fields so the
            // reader can register the instance before reading them.
            parcel$$3.writeInt(identity$$749.put(actionHeader$$1));
            ActionModel$$Parcelable.write(actionHeader$$1.actionModel, parcel$$3, flags, identity$$749);
            // Lists carry a count prefix. A null list becomes -1; otherwise the size is written
            // and then each element, so two buttons write 2 followed by two parcelables. An empty
            // list writes 0 and reads back as an empty list, not null.
            if(actionHeader$$1.buttons == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(actionHeader$$1.buttons.size());
                for(ActionButtonModel aButtons$$Iter : actionHeader$$1.buttons) {
                    parcel$$3.writeParcelable(aButtons$$Iter, flags);
                }
            }
            // cells and the two JSON fields go through their own converters, which decide their
            // own encoding; read calls the matching fromParcel methods at the same positions.
            new Cell.CellsListConverter().toParcel(actionHeader$$1.cells, parcel$$3);
            if (actionHeader$$1.overrideStyle == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(actionHeader$$1.overrideStyle.size());
                for(OverrideStyle aButtonStyle$$Iter : actionHeader$$1.overrideStyle) {
                    parcel$$3.writeParcelable(aButtonStyle$$Iter, flags);
                }
            }
            new JsonElementParcelAdapter().writeElement(actionHeader$$1.scratchpad, parcel$$3);
            new JsonElementParcelAdapter().writeElement(actionHeader$$1.record, parcel$$3);
            // itemView shares the identity collection, so an ItemView referenced elsewhere in this
            // parcel is written only once.
            ItemView$$Parcelable.write(actionHeader$$1.itemView, parcel$$3, flags, identity$$749);
        }
    }

    /**
     * Android looks up this static field to rebuild the wrapper, and each createFromParcel starts
     * a fresh identity collection, matching writeToParcel.
     */
    public static final Parcelable.Creator<ActionHeader$$Parcelable> CREATOR = new Parcelable.Creator<ActionHeader$$Parcelable>() {

        @Override
        public ActionHeader$$Parcelable[] newArray(int size) {
            return new ActionHeader$$Parcelable[size];
        }

        @Override
        public ActionHeader$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ActionHeader$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.documents.ActionHeader read(Parcel parcel$$3, IdentityCollection identity$$750) {
        int identity$$752 = parcel$$3.readInt();
        // A known id means the instance was already built from this parcel, so it is returned
        // rather than read again. A still-reserved id signals a reference back to an object whose
        // construction has not finished, which cannot be resolved.
        if (identity$$750.containsKey(identity$$752)) {
            if (identity$$750.isReserved(identity$$752)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.ActionHeader) identity$$750.get(identity$$752));
        }
        // The slot is reserved and filled with the empty instance before any field is read, so
        // nested references back to this header resolve to it.
        int identity$$753 = identity$$750.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.ActionHeader actionHeader$$3 = new com.zennetec.sdk.rest.models.application.report.documents.ActionHeader();
        identity$$750.put(identity$$753, actionHeader$$3);
        actionHeader$$3.actionModel = ActionModel$$Parcelable.read(parcel$$3, identity$$750);
        // creating list of buttons
        int lABEL$$644 = parcel$$3.readInt();
        ArrayList<ActionButtonModel> buttons;
        // Any negative count restores null, matching the -1 the writer uses.
        if (lABEL$$644 < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<ActionButtonModel>(lABEL$$644);
            for (int i$$310 = 0; i$$310 < lABEL$$644; i$$310++) {
                // readParcelable resolves the element class recorded in the parcel through this
                // class's loader.
                buttons.add((ActionButtonModel) parcel$$3.readParcelable(ActionHeader$$Parcelable.class.getClassLoader()));
            }
        }
        actionHeader$$3.buttons = buttons;
        // creating cells array
        actionHeader$$3.cells = new Cell.CellsListConverter().fromParcel(parcel$$3);
        // creating list of override styles
        int lABEL$$645 = parcel$$3.readInt();
        ArrayList<OverrideStyle> overrideStyle;
        if (lABEL$$645 < 0) {
            overrideStyle = null;
        } else {
            overrideStyle = new ArrayList<OverrideStyle>(lABEL$$645);
            for (int i$$314 = 0; i$$314 < lABEL$$645; i$$314++) {
                overrideStyle.add((OverrideStyle) parcel$$3.readParcelable(ActionHeader$$Parcelable.class.getClassLoader()));
            }
        }
        actionHeader$$3.overrideStyle = overrideStyle;
        actionHeader$$3.scratchpad = new JsonElementParcelAdapter().fromParcel(parcel$$3);
        actionHeader$$3.record = new JsonElementParcelAdapter().fromParcel(parcel$$3);
        actionHeader$$3.itemView = ItemView$$Parcelable.read(parcel$$3, identity$$750);
        // Registers the finished instance under the id read at the start of this call.
        identity$$750.put(identity$$752, actionHeader$$3);
        return actionHeader$$3;
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.ActionHeader getParcel() {
        return actionHeader$$0;
    }
}
