/*
 * Wraps a single ButtonType value for Parcel transport. It uses the same identity-registry scheme
 * as the item wrapper: an int key, followed on first sighting by the constant's name. read looks
 * the key up first and reads the name string only when the key is new, so write and read must stay
 * in step.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class BottomSheetMenuItem$ButtonType$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType> {

    private com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType buttonType;

    public BottomSheetMenuItem$ButtonType$$Parcelable(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType type) {
        buttonType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh registry per top-level write means keys are shared only within one writeToParcel
        // call.
        write(buttonType, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A value already registered writes only its key. A new one writes the key from put, then its
     * name, or a null string for null.
     */
    public static void write(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType type, Parcel parcel, int flags, org.parceler.IdentityCollection parcelRegistry) {
        int identity = parcelRegistry.getKey(type);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelRegistry.put(type));
            parcel.writeString(type == null ? null : type.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType getParcel() {
        return buttonType;
    }

    public static final Parcelable.Creator<BottomSheetMenuItem$ButtonType$$Parcelable> CREATOR = new Parcelable.Creator<BottomSheetMenuItem$ButtonType$$Parcelable>() {

        @Override
        public BottomSheetMenuItem$ButtonType$$Parcelable createFromParcel(Parcel parcel) {
            return new BottomSheetMenuItem$ButtonType$$Parcelable(BottomSheetMenuItem$ButtonType$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public BottomSheetMenuItem$ButtonType$$Parcelable[] newArray(int size) {
            return new BottomSheetMenuItem$ButtonType$$Parcelable[size];
        }
    };

    /**
     * Nothing is reserved here, because only a name string follows the key. The resolved constant
     * is then stored under the read key, so a later repeat of that key returns it.
     */
    public static com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType read(Parcel parcel, org.parceler.IdentityCollection parcelRegistry) {
        int identity = parcel.readInt();
        if (parcelRegistry.containsKey(identity)) {
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType) parcelRegistry.get(identity);
        }
        String name = parcel.readString();
        // A null name gives a null type. A name that matches no constant makes valueOf throw.
        com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType type = name == null ? null : (com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType) Enum.valueOf(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType.class, name);
        parcelRegistry.put(identity, type);
        return type;
    }

}
