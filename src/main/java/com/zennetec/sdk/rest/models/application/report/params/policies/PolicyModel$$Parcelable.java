/*
 * Flattens a PolicyModel into a Parcel and back: first its key, then its Statement through
 * Statement.StatementParcelConverter, then its PolicyAction list. The IdentityCollection is passed
 * down to PolicyAction$$Parcelable and Assignment$$Parcelable, so one table of keys covers the
 * whole object tree in a single parcel. Shared actions or assignments stay shared after reading.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class PolicyModel$$Parcelable implements Parcelable, ParcelWrapper<PolicyModel> {

private PolicyModel policyModel;

/**
 * Android calls this entry point to unparcel, and it starts one empty IdentityCollection for the
 * whole tree.
 */
public static final Parcelable.Creator<PolicyModel$$Parcelable> CREATOR = new Parcelable.Creator<PolicyModel$$Parcelable>() {
@Override
public PolicyModel$$Parcelable createFromParcel(Parcel parcel) {
return new PolicyModel$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public PolicyModel$$Parcelable[] newArray(int size) {
return new PolicyModel$$Parcelable[size];
}
};

public PolicyModel$$Parcelable(PolicyModel wrapped) {
policyModel = wrapped;
}

@Override
public PolicyModel getParcel() {
return policyModel;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(policyModel, parcel, flags, new IdentityCollection());
}

public static void write(PolicyModel policyModel, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(policyModel);
// A model already written into this parcel is sent as its key alone.
if (identity != -1) {
parcel.writeInt(identity);
} else {
    parcel.writeInt(identityMap.put(policyModel));
// The converter is not given the identity table, so the Statement is written here on its own
// terms, and read calls the converter's fromParcel at the same position.
new Statement.StatementParcelConverter().toParcel(policyModel.statement, parcel);
// A null list becomes -1; otherwise the size is written, followed by each action in list order.
if (policyModel.policyActions == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(policyModel.policyActions.size());
for (com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction policyAction : policyModel.policyActions) {
com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction$$Parcelable.write(policyAction, parcel, flags, identityMap);
}
}
}
}

public static PolicyModel read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap.containsKey(identity)) {
if (identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
return (PolicyModel) identityMap.get(identity);
}
// Reserving a key before any nested content is read makes a loop back to this model throw
// ParcelerRuntimeException instead of returning a partly filled object.
int reservation = identityMap.reserve();
PolicyModel entity = new PolicyModel();
identityMap.put(reservation, entity);
entity.statement = new Statement.StatementParcelConverter().fromParcel(parcel);
int size = parcel.readInt();
List<com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction> list;
if (size < 0) {
list = null;
} else {
list = new ArrayList<com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction>(size);
for (int i = 0;i < size; i++)
{
list.add(com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction$$Parcelable.read(parcel, identityMap));
}
}
entity.policyActions = list;
// Registering the entity again under the key read from the parcel lets later back-references in
// this parcel return this finished instance.
identityMap.put(identity, entity);
return entity;
}

@Override
public int describeContents() {
return 0;
}
}
