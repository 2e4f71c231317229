/*
 * Flattens a PolicyAction into a Parcel and back: first its key, then its Assignment list, then
 * fieldId. Each Assignment is handed to Assignment$$Parcelable with the same IdentityCollection.
 * An Assignment repeated in the list, or already written by an enclosing object, is therefore sent
 * in full once and rebuilt as the same instance.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class PolicyAction$$Parcelable implements Parcelable, ParcelWrapper<PolicyAction> {

private PolicyAction policyAction;

/**
 * Each top-level unparcel gets a new IdentityCollection, so keys are valid only inside one parcel.
 */
public static final Parcelable.Creator<PolicyAction$$Parcelable> CREATOR = new Parcelable.Creator<PolicyAction$$Parcelable>() {
@Override
public PolicyAction$$Parcelable createFromParcel(Parcel parcel) {
return new PolicyAction$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public PolicyAction$$Parcelable[] newArray(int size) {
return new PolicyAction$$Parcelable[size];
}
};

public PolicyAction$$Parcelable(PolicyAction wrapped) {
policyAction = wrapped;
}

@Override
public PolicyAction getParcel() {
return policyAction;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(policyAction, parcel, flags, new IdentityCollection());
}

public static void write(PolicyAction policyAction, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(policyAction);
if (identity != -1) {
parcel.writeInt(identity);
} else {
    parcel.writeInt(identityMap.put(policyAction));
// A null list is written as size -1 and an empty one as 0, so read can tell them apart; with two
// assignments the parcel holds 2 followed by two Assignment records.
if (policyAction.assignments == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(policyAction.assignments.size());
for (com.zennetec.sdk.rest.models.application.report.params.policies.Assignment assignment : policyAction.assignments) {
com.zennetec.sdk.rest.models.application.report.params.policies.Assignment$$Parcelable.write(assignment, parcel, flags, identityMap);
}
}
// fieldId comes after the list, so read must consume every assignment before it reads this string.
parcel.writeString(policyAction.fieldId);
}
}

public static PolicyAction read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
return (PolicyAction) identityMap.get(identity);
}
// Registering the entity under a reservation first lets a nested read detect a loop back to this
// object and throw.
int reservation = identityMap.reserve();
PolicyAction entity = new PolicyAction();
identityMap.put(reservation, entity);
int size = parcel.readInt();
List<com.zennetec.sdk.rest.models.application.report.params.policies.Assignment> list;
// Any negative size restores null rather than an empty list.
if (size < 0) {
list = null;
} else {
list = new ArrayList<com.zennetec.sdk.rest.models.application.report.params.policies.Assignment>(size);
for (int i = 0;i < size; i++)
{
list.add(com.zennetec.sdk.rest.models.application.report.params.policies.Assignment$$Parcelable.read(parcel, identityMap));
}
}
entity.assignments = list;
entity.fieldId = parcel.readString();
identityMap.put(identity, entity);
return entity;
}

@Override
public int describeContents() {
return 0;
}
}
