/*
 * Wraps an Assignment so Android can pass it through a Parcel, writing and reading its three
 * fields in one fixed order. The static write and read methods take an IdentityCollection, so
 * enclosing wrappers such as PolicyAction's can share one table of keys. The write side gives each
 * new object a key, and the read side uses the same keys to rebuild shared instances.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Assignment$$Parcelable implements Parcelable, ParcelWrapper<Assignment> {

private Assignment assignment;

/**
 * Android looks up this static CREATOR, and each top-level unparcel starts with a fresh
 * IdentityCollection, so keys never carry over between parcels.
 */
public static final Parcelable.Creator<Assignment$$Parcelable> CREATOR = new Parcelable.Creator<Assignment$$Parcelable>() {
@Override
public Assignment$$Parcelable createFromParcel(Parcel parcel) {
return new Assignment$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public Assignment$$Parcelable[] newArray(int size) {
return new Assignment$$Parcelable[size];
}
};

public Assignment$$Parcelable(Assignment wrapped) {
assignment = wrapped;
}

@Override
public Assignment getParcel() {
return assignment;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(assignment, parcel, flags, new IdentityCollection());
}

public static void write(Assignment assignment, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(assignment);
// An Assignment already written into this parcel is sent as its key alone, so a shared instance
// comes back as one shared object.
if (identity != -1) {
parcel.writeInt(identity);
} else {
    parcel.writeInt(identityMap.put(assignment));
// The order is key, triggerValue, propertyType name, then propertyValue, and read must consume
// exactly this order; a null propertyType is written as a null string.
parcel.writeInt(assignment.triggerValue  ? 1 : 0);
com.zennetec.sdk.rest.models.application.report.params.policies.Assignment.PropertyType propertyType = assignment.propertyType;
parcel.writeString(propertyType == null ? null : propertyType.name());
parcel.writeInt(assignment.propertyValue  ? 1 : 0);
}
}

public static Assignment read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
return (Assignment) identityMap.get(identity);
}
// The new instance is registered under a reservation before its fields are read, so a nested read
// that meets this key while it is still reserved throws instead of returning a half-built object.
int reservation = identityMap.reserve();
Assignment entity = new Assignment();
identityMap.put(reservation, entity);
// A boolean comes back true only for exactly 1, and an enum name that no constant matches makes
// Enum.valueOf throw IllegalArgumentException.
entity.triggerValue  = parcel.readInt() == 1;
String propertyTypeName = parcel.readString();
com.zennetec.sdk.rest.models.application.report.params.policies.Assignment.PropertyType propertyType = propertyTypeName == null ? null : Enum.valueOf(com.zennetec.sdk.rest.models.application.report.params.policies.Assignment.PropertyType.class, propertyTypeName);
entity.propertyType = propertyType;
entity.propertyValue  = parcel.readInt() == 1;
identityMap.put(identity, entity);
return entity;
}

@Override
public int describeContents() {
return 0;
}
}
