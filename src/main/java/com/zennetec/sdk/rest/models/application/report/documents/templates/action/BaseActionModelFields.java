/*
 * Keeps the parcel layout of the common action fields in one place, shared by the subclass
 * wrappers. write and read handle the same fields at the same positions, so a new field must be
 * added at the same spot in both, or every later field is read from the wrong bytes. Booleans
 * travel as 1 or 0 ints, the offline scripts as a count followed by the items, and the type as its
 * constant name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;

import com.zennetec.sdk.rest.models.actions.OfflineScript;

import java.util.ArrayList;

/**
 * Writes and reads the BaseActionModel fields of a subclass in the order BaseActionModel$$Parcelable
 * uses, for the wrappers of the action subclasses in this package.
 */
final class BaseActionModelFields {

    private BaseActionModelFields() {
    }

    static void write(BaseActionModel model, Parcel parcel, int flags) {
        // read treats only 1 as true.
        parcel.writeInt(model.refreshParameterScreenAfterAction ? 1 : 0);
        parcel.writeParcelable(model.buttonContext, flags);
        parcel.writeString(model.name);
        // -1 marks a null list, so null and empty stay distinct.
        if (model.offlineScripts == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.offlineScripts.size());
            for (OfflineScript offlineScript : model.offlineScripts) {
                parcel.writeParcelable(offlineScript, flags);
            }
        }
        parcel.writeParcelable(model.appScopeInfo, flags);
        parcel.writeInt(model.isAvailableOffline ? 1 : 0);
        parcel.writeString(model.id);
        // The type is stored by constant name and read back with valueOf. Renaming an ActionType
        // constant therefore makes a model parcelled earlier throw IllegalArgumentException when
        // read.
        parcel.writeString(model.type == null ? null : model.type.name());
        parcel.writeString(model.hiddenAttachmentSources);
    }

    static void read(BaseActionModel model, Parcel parcel) {
        // The class loader is used for every nested Parcelable read below.
        ClassLoader loader = BaseActionModelFields.class.getClassLoader();
        model.refreshParameterScreenAfterAction = parcel.readInt() == 1;
        model.buttonContext = parcel.readParcelable(loader);
        model.name = parcel.readString();
        int size = parcel.readInt();
        ArrayList<OfflineScript> scripts = null;
        // -1 gives null and 0 gives an empty list. For example, a count of 2 reads the next two
        // Parcelables as scripts.
        if (size >= 0) {
            scripts = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                scripts.add(parcel.readParcelable(loader));
            }
        }
        model.offlineScripts = scripts;
        model.appScopeInfo = parcel.readParcelable(loader);
        model.isAvailableOffline = parcel.readInt() == 1;
        model.id = parcel.readString();
        String typeName = parcel.readString();
        // Any name that is not an ActionType constant throws here.
        model.type = typeName == null ? null : ActionType.valueOf(typeName);
        model.hiddenAttachmentSources = parcel.readString();
    }
}
