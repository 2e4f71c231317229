/*
 * Wraps an SGVGroup so it can travel through an Android Parcel, converting it field by field.
 * write emits an identity number and then the fields in a fixed order, and read must consume them
 * in exactly that order. An IdentityCollection shared across one read or write makes a group that
 * appears twice come out as a single instance. The second occurrence is written as just its
 * identity. A reserved identity seen again during read means a reference loop, and reading stops.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import org.parceler.ParcelerRuntimeException;

public class SGVGroup$$Parcelable implements Parcelable, ParcelWrapper<SGVGroup> {
    private SGVGroup group;

    public static final Creator<SGVGroup$$Parcelable> CREATOR = new Creator<SGVGroup$$Parcelable>() {
        public SGVGroup$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so identities only
            // match within this one parcel.
            return new SGVGroup$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public SGVGroup$$Parcelable[] newArray(int size) {
            return new SGVGroup$$Parcelable[size];
        }
    };

    @Override
    public SGVGroup getParcel() {
        return group;
    }

    public SGVGroup$$Parcelable(SGVGroup wrapped) {
        group = wrapped;
    }

    public static SGVGroup read(Parcel parcel, IdentityCollection context) {
        // The first int is the identity that write assigned; it is either a back-reference to an
        // instance read earlier or the start of a new one.
        final int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SGVGroup) context.get(identity);
        }
        final SGVGroup instance = new SGVGroup();
        // The instance is registered under a freshly reserved key while its fields are read. The
        // put after the fields maps the written identity to it, so later references in the same
        // parcel resolve to this object.
        context.put(context.reserve(), instance);
        // windowSize is private in SGVGroup, so it is set reflectively rather than by direct
        // assignment.
        InjectionUtil.setField(SGVGroup.class, instance, "windowSize", parcel.readInt());
        instance.isLast = parcel.readInt() == 1;
        instance.paginationContext = new JsonElementParcelAdapter().fromParcel(parcel);
        instance.id = parcel.readString();
        instance.title = parcel.readString();
        // ItemListConverter reads a count, with -1 meaning null, and then one type name and one
        // wrapped item per entry.
        InjectionUtil.setField(SGVGroup.class, instance, "items", new SGVGroup.ItemListConverter().fromParcel(parcel));
        context.put(identity, instance);
        return instance;
    }

    public static void write(SGVGroup instance, Parcel parcel, int flags, IdentityCollection context) {
        // getKey gives -1 for an instance not yet written in this context.
        final int existingId = context.getKey(instance);
        if (existingId != -1) {
            parcel.writeInt(existingId);
            return;
        }
        // A new identity is assigned and written first, so read can key the instance on it before
        // the fields follow.
        parcel.writeInt(context.put(instance));
        parcel.writeInt(InjectionUtil.getField(int.class, SGVGroup.class, instance, "windowSize"));
        // The boolean is stored as an int, 1 or 0, matching the == 1 test in read.
        parcel.writeInt(instance.isLast ? 1 : 0);
        new JsonElementParcelAdapter().writeElement(instance.paginationContext, parcel);
        parcel.writeString(instance.id);
        parcel.writeString(instance.title);
        new SGVGroup.ItemListConverter().toParcel(instance.items, parcel);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write uses a fresh IdentityCollection, so identities are only shared
        // inside this one parcel.
        write(group, parcel, flags, new IdentityCollection());
    }
}
