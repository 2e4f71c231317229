/*
 * Writes a ValidationRule to a Parcel and reads it back with Parceler's IdentityCollection. The
 * type and value strings follow its identity number, and the reader takes them in the same order.
 * A rule instance met twice in one pass is written once and read back as one shared object.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the rule type and value.
 */
public class ValidationRule$$Parcelable implements Parcelable, ParcelWrapper<ValidationRule> {

    private final ValidationRule validationRule;

    public static final Parcelable.Creator<ValidationRule$$Parcelable> CREATOR = new Parcelable.Creator<ValidationRule$$Parcelable>() {
        @Override
        public ValidationRule$$Parcelable createFromParcel(Parcel parcel) {
            return new ValidationRule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ValidationRule$$Parcelable[] newArray(int size) {
            return new ValidationRule$$Parcelable[size];
        }
    };

    public ValidationRule$$Parcelable(ValidationRule wrapped) {
        validationRule = wrapped;
    }

    @Override
    public ValidationRule getParcel() {
        return validationRule;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts its own identity collection. Rules written as part of a field use the collection
        // passed down from the field's wrapper instead.
        write(validationRule, parcel, flags, new IdentityCollection());
    }

    public static void write(ValidationRule rule, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(rule);
        // A rule already written in this pass gets only its identity number, and the reader
        // returns the rule it built earlier.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(rule));
        // type comes first, then value, and read must take them in that order. A null string reads
        // back as null.
        parcel.writeString(rule.type);
        parcel.writeString(rule.value);
    }

    public static ValidationRule read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still only reserved points at an object whose reading has not
            // finished. The read stops here rather than return a half-built rule.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ValidationRule) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ValidationRule entity = new ValidationRule();
        // Registered before its strings are read, the same step every wrapper in this tree takes
        // before its own data.
        identityMap.put(reservation, entity);
        entity.type = parcel.readString();
        entity.value = parcel.readString();
        // Stored under the identity read from the parcel, so later references to this rule resolve
        // to it.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
