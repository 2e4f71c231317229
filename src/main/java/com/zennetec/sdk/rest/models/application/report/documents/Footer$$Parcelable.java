/*
 * Moves a Footer through an Android Parcel. write emits an identity id, then the buttons list and
 * the dependencies list, each prefixed by its size or by -1 for null, and read restores them in
 * the same order. Buttons go through writeParcelable. Each Dependency is delegated to
 * Footer$Dependency$$Parcelable with the shared IdentityCollection, so one Dependency object
 * referenced twice is written once and restored as a single instance.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Footer$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.Footer> {

    private com.zennetec.sdk.rest.models.application.report.documents.Footer footer$$0;

    public Footer$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.Footer footer$$2) {
        footer$$0 = footer$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(footer$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.Footer footer$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$405) {
        int identity$$407 = identity$$405.getKey(footer$$1);
        // Already written, so only its id is emitted.
        if (identity$$407 != -1) {
            parcel$$3.writeInt(identity$$407);
        } else {
            // The new id goes first, then the fields.
            parcel$$3.writeInt(identity$$405.put(footer$$1));
            // buttons [X, Y] writes 2 and then X and Y, null writes -1, and an empty list writes 0
            // and comes back as an empty list.
            if (footer$$1.buttons == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(footer$$1.buttons.size());
                for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel buttons$$i : footer$$1.buttons) {
                    parcel$$3.writeParcelable(buttons$$i, flags);
                }
            }
            if (footer$$1.dependencies == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(footer$$1.dependencies.size());
                for (com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency dependencies$$i : footer$$1.dependencies) {
                    // Passing the same collection keeps identity consistent across the whole
                    // Footer.
                    Footer$Dependency$$Parcelable.write(dependencies$$i, parcel$$3, flags, identity$$405);
                }
            }
        }
    }

    public static final Parcelable.Creator<Footer$$Parcelable> CREATOR = new Parcelable.Creator<Footer$$Parcelable>() {

        @Override
        public Footer$$Parcelable[] newArray(int size) {
            return new Footer$$Parcelable[size];
        }

        @Override
        public Footer$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Footer$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.documents.Footer read(Parcel parcel$$3, IdentityCollection identity$$406) {
        int identity$$408 = parcel$$3.readInt();
        // A known id returns the stored instance. A reserved id means a reference back to an
        // unfinished object, and reading stops with an exception.
        if (identity$$406.containsKey(identity$$408)) {
            if (identity$$406.isReserved(identity$$408)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.Footer) identity$$406.get(identity$$408));
        }
        int identity$$409 = identity$$406.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.Footer footer$$3 = new com.zennetec.sdk.rest.models.application.report.documents.Footer();
        // The footer is registered before its lists are read, so back references resolve to this
        // instance.
        identity$$406.put(identity$$409, footer$$3);
        int lABEL$$90 = parcel$$3.readInt();
        ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> buttons;
        // A negative count restores null rather than an empty list.
        if (lABEL$$90 < 0) {
            buttons = null;
        } else {
            buttons = new ArrayList<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel>(lABEL$$90);
            for (int i$$88 = 0; i$$88 < lABEL$$90; i$$88++) {
                buttons.add((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel) parcel$$3.readParcelable(Footer$$Parcelable.class.getClassLoader()));
            }
        }
        footer$$3.buttons = buttons;
        int lABEL$$91 = parcel$$3.readInt();
        ArrayList<com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency> dependencies;
        if (lABEL$$91 < 0) {
            dependencies = null;
        } else {
            dependencies = new ArrayList<com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency>(lABEL$$91);
            for (int i$$89 = 0; i$$89 < lABEL$$91; i$$89++) {
                // Each entry reads its own id first and may return an instance already restored
                // from this parcel.
                dependencies.add((com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency) Footer$Dependency$$Parcelable.read(parcel$$3, identity$$406));
            }
        }
        footer$$3.dependencies = dependencies;
        // Final registration under the id read on entry.
        identity$$406.put(identity$$408, footer$$3);
        return footer$$3;
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.Footer getParcel() {
        return footer$$0;
    }
}
