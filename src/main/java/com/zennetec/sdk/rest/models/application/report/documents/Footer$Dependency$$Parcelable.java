/*
 * Serialises a Footer.Dependency to and from an Android Parcel as an identity id, a size-prefixed
 * list of cell id strings and the button id string, in that order on both sides.
 * Footer$$Parcelable calls the static write and read directly with its own IdentityCollection.
 * writeToParcel and the CREATOR start fresh collections when a Dependency is parcelled on its own.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Footer$Dependency$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency> {

    private com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency dependency$$0;

    public Footer$Dependency$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency dependency$$2) {
        dependency$$0 = dependency$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(dependency$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency dependency$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$748) {
        int identity$$750 = identity$$748.getKey(dependency$$1);
        // A Dependency seen earlier in the same collection is written as its id only.
        if (identity$$750 != -1) {
            parcel$$3.writeInt(identity$$750);
        } else {
            parcel$$3.writeInt(identity$$748.put(dependency$$1));
            // Null cellIds writes -1; otherwise the count is written and then each string, so
            // ["a", "b"] writes 2, "a", "b".
            if (dependency$$1.cellIds == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(dependency$$1.cellIds.size());
                for (String cellIds$$i : dependency$$1.cellIds) {
                    parcel$$3.writeString(cellIds$$i);
                }
            }
            // writeString accepts a null buttonId, and readString gives it back as null.
            parcel$$3.writeString(dependency$$1.buttonId);
        }
    }

    public static final Parcelable.Creator<Footer$Dependency$$Parcelable> CREATOR = new Parcelable.Creator<Footer$Dependency$$Parcelable>() {

        @Override
        public Footer$Dependency$$Parcelable[] newArray(int size) {
            return new Footer$Dependency$$Parcelable[size];
        }

        @Override
        public Footer$Dependency$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Footer$Dependency$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency read(Parcel parcel$$3, IdentityCollection identity$$749) {
        int identity$$751 = parcel$$3.readInt();
        // A reused id returns the stored instance, or fails if that id is only reserved.
        if (identity$$749.containsKey(identity$$751)) {
            if (identity$$749.isReserved(identity$$751)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency) identity$$749.get(identity$$751));
        }
        int identity$$752 = identity$$749.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency dependency$$3 = new com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency();
        // The instance is registered before its fields are read, so the reserved slot already
        // holds it.
        identity$$749.put(identity$$752, dependency$$3);
        int lABEL$$242 = parcel$$3.readInt();
        ArrayList<String> cellIds;
        // Any negative count gives back a null list, not an empty one.
        if (lABEL$$242 < 0) {
            cellIds = null;
        } else {
            cellIds = new ArrayList<String>(lABEL$$242);
            for (int i$$240 = 0; i$$240 < lABEL$$242; i$$240++) {
                cellIds.add(parcel$$3.readString());
            }
        }
        dependency$$3.cellIds = cellIds;
        dependency$$3.buttonId = parcel$$3.readString();
        identity$$749.put(identity$$751, dependency$$3);
        return dependency$$3;
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.Footer.Dependency getParcel() {
        return dependency$$0;
    }
}
