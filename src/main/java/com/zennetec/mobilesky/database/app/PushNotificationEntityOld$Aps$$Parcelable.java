/*
 * Lets an Aps object travel through an Android Parcel with Parceler identity tracking. write emits
 * an integer identity and, the first time the object is seen in the context, its sound and
 * category strings; read consumes that same order, building a new Aps or returning the instance
 * already registered under the identity. CREATOR and writeToParcel each start a fresh identity
 * context, so sharing is recognized only within one parcel operation.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Aps$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PushNotificationEntityOld.Aps> {
  private PushNotificationEntityOld.Aps aps;

  public static final Parcelable.Creator<PushNotificationEntityOld$Aps$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Aps$$Parcelable>() {
    public PushNotificationEntityOld$Aps$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Aps$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PushNotificationEntityOld$Aps$$Parcelable[] newArray(int size) {
      return new PushNotificationEntityOld$Aps$$Parcelable[size];
    }
  };

  public PushNotificationEntityOld$Aps$$Parcelable(PushNotificationEntityOld.Aps aps) {
    this.aps = aps;
  }

  @Override
  public PushNotificationEntityOld.Aps getParcel() {
    return aps;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(aps, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Sound is read before category because write emits them in that order; swapping either side
   * would put each value in the other field.
   */
  public static PushNotificationEntityOld.Aps read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    PushNotificationEntityOld.Aps aps;
    int identity = parcel.readInt();
    // A known identity is a back-reference, so the cached instance is returned and no strings are
    // consumed.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      aps = (PushNotificationEntityOld.Aps) parcelContext.get(identity);
    } else {
      // The instance is registered under a reserved key before its fields are read; if the stream
      // referred to it again while still reserved, the check above throws rather than return a
      // half-built object.
      int reservedIdentity = parcelContext.reserve();
      aps = new PushNotificationEntityOld.Aps();
      parcelContext.put(reservedIdentity, aps);
      aps.sound = parcel.readString();
      aps.category = parcel.readString();
      parcelContext.put(identity, aps);
    }
    return aps;
  }

  /**
   * When the same Aps is written twice with one context, the second write emits just its identity,
   * for example the key returned by the first put.
   */
  public static void write(PushNotificationEntityOld.Aps aps, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(aps);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(aps));
      parcel.writeString(aps.sound);
      parcel.writeString(aps.category);
    }
  }
}
