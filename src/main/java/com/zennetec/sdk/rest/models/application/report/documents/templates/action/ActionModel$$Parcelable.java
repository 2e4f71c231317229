package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.Parcels;

/**
 * Parcel helper for fields declared as the ActionModel interface: the concrete model is written
 * through its own generated wrapper (found by Parcels from the runtime class), so a null action
 * reads back as null and subclass fields survive.
 */
public class ActionModel$$Parcelable {

    private ActionModel$$Parcelable() {
    }

    public static void write(ActionModel actionModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        parcel.writeParcelable(Parcels.wrap(actionModel), flags);
    }

    public static ActionModel read(Parcel parcel, IdentityCollection identityMap) {
        return Parcels.unwrap(parcel.readParcelable(ActionModel$$Parcelable.class.getClassLoader()));
    }
}
