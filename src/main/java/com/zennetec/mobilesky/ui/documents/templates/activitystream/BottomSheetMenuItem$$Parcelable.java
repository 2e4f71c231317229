/*
 * Writes a BottomSheetMenuItem into an Android Parcel and rebuilds it from one. Each instance is
 * tracked in an IdentityCollection, so an object met twice is written once and read back as the
 * same instance. write emits an identity int and, only for a new instance, the name of its type
 * enum. read consumes the same sequence, so the two must keep the same field order. Each top-level
 * write and read starts with a fresh registry.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class BottomSheetMenuItem$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem> {

    /**
     * The wrapped item, which getParcel returns after unparcelling.
     */
    private com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem bottomSheetMenuItem;

    public BottomSheetMenuItem$$Parcelable(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem item) {
        bottomSheetMenuItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bottomSheetMenuItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A key of -1 means the item is not yet in this registry. A new item writes the key that put
     * returns, followed by its type name. Writing the same item again with the same registry
     * writes only that key.
     */
    public static void write(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem item, Parcel parcel, int flags, org.parceler.IdentityCollection parcelRegistry) {
        int identity = parcelRegistry.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelRegistry.put(item));
            com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType buttonType = item.type;
            // The enum is stored by name, so a null type is written as a null string.
            parcel.writeString(buttonType == null ? null : buttonType.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem getParcel() {
        return bottomSheetMenuItem;
    }

    public static final Parcelable.Creator<BottomSheetMenuItem$$Parcelable> CREATOR = new Parcelable.Creator<BottomSheetMenuItem$$Parcelable>() {

        @Override
        public BottomSheetMenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BottomSheetMenuItem$$Parcelable(BottomSheetMenuItem$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public BottomSheetMenuItem$$Parcelable[] newArray(int size) {
            return new BottomSheetMenuItem$$Parcelable[size];
        }
    };

    /**
     * A key already in the registry returns the earlier instance. A reserved key means that
     * instance is still being built, so the read stops with an exception.
     */
    public static com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem read(Parcel parcel, org.parceler.IdentityCollection parcelRegistry) {
        com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem item;
        int identity = parcel.readInt();
        if (parcelRegistry.containsKey(identity)) {
            if (parcelRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item = (com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem) parcelRegistry.get(identity);
        } else {
            // Reserves a key and stores the new empty item under it before its fields are read, so
            // a reference back to it would resolve to this instance.
            int key = parcelRegistry.reserve();
            // The no-argument constructor sets WORD_NOTE, but the field is then overwritten, so a
            // null name yields a null type.
            item = new com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem();
            parcelRegistry.put(key, item);
            String buttonTypeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
            item.type = buttonTypeName == null ? null : (com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType) Enum.valueOf(com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem.ButtonType.class, buttonTypeName);
            parcelRegistry.put(identity, item);
        }
        return item;
    }

}
