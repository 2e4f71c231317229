/*
 * Wraps an OutboxItem.Id so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to write each Id once per parcel and refer back to it by an integer identity.
 * write emits the identity, then the int id, then the type class as a Serializable. read must
 * consume the fields in exactly that order. CREATOR rebuilds the wrapper with a fresh
 * IdentityCollection.
 */
package com.zennetec.sdk.offline;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OutboxItem$Id$$Parcelable implements Parcelable, ParcelWrapper<OutboxItem.Id> {
  public static final Parcelable.Creator<OutboxItem$Id$$Parcelable> CREATOR = new Parcelable.Creator<OutboxItem$Id$$Parcelable>() {
      public OutboxItem$Id$$Parcelable createFromParcel(Parcel parcel) {
        return new OutboxItem$Id$$Parcelable(OutboxItem$Id$$Parcelable.read(parcel, new IdentityCollection()));
      }
      
      public OutboxItem$Id$$Parcelable[] newArray(int size) {
        return new OutboxItem$Id$$Parcelable[size];
      }
    };
  
  private OutboxItem.Id id$$0;
  
  @Override
  public OutboxItem.Id getParcel() {
    return this.id$$0;
  }
  
  public OutboxItem$Id$$Parcelable(OutboxItem.Id id) {
    this.id$$0 = id;
  }
  
  public static OutboxItem.Id read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // An already known identity is either reused or, while still being built, signals a loop
    if (identityCollection.containsKey(identity)) {
      if (!identityCollection.isReserved(identity))
        return (OutboxItem.Id)identityCollection.get(identity); 
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } 
    // The slot is reserved and filled before the fields are read, which marks the Id as under
    // construction; a reference to it during that time is reported as a loop instead of recursing.
    int reservation = identityCollection.reserve();
    OutboxItem.Id id = new OutboxItem.Id();
    identityCollection.put(reservation, id);
    id.id = parcel.readInt();
    id.type = (Class)parcel.readSerializable();
    identityCollection.put(identity, id);
    return id;
  }
  
  public static void write(OutboxItem.Id id, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(id);
    // An Id already written to this parcel is emitted as its identity alone. Example: writing the
    // same Id twice gives identity, id, type, then just the identity, and read returns the same
    // object for both.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    } 
    parcel.writeInt(identityCollection.put(id));
    parcel.writeInt(id.id);
    parcel.writeSerializable(id.type);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.id$$0, parcel, flags, new IdentityCollection());
  }
}
