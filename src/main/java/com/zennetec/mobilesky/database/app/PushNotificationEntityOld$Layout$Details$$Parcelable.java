/*
 * Lets a Layout.Details object travel through an Android Parcel with Parceler identity tracking.
 * write sends an integer identity and, the first time the object is seen, its style through the
 * Style wrapper and then its label string; read consumes style before label in that same order.
 * The identity context is threaded into the Style wrapper, so a Style shared by several Details in
 * one parcel is written once and read back as one shared instance.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Layout$Details$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PushNotificationEntityOld.Layout.Details> {
  private PushNotificationEntityOld.Layout.Details details;

  public static final Parcelable.Creator<PushNotificationEntityOld$Layout$Details$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Layout$Details$$Parcelable>() {
    public PushNotificationEntityOld$Layout$Details$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Layout$Details$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PushNotificationEntityOld$Layout$Details$$Parcelable[] newArray(int size) {
      return new PushNotificationEntityOld$Layout$Details$$Parcelable[size];
    }
  };

  public PushNotificationEntityOld$Layout$Details$$Parcelable(PushNotificationEntityOld.Layout.Details details) {
    this.details = details;
  }

  @Override
  public PushNotificationEntityOld.Layout.Details getParcel() {
    return details;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(details, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Style is read before label because write emits them in that order; a mismatch would treat
   * string data as a Style identity.
   */
  public static PushNotificationEntityOld.Layout.Details read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    PushNotificationEntityOld.Layout.Details details;
    int identity = parcel.readInt();
    // A known identity means write emitted only a back-reference, so the cached Details is
    // returned and neither style nor label is read.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      details = (PushNotificationEntityOld.Layout.Details) parcelContext.get(identity);
    } else {
      // The instance is registered under a reserved key before its nested Style is read; a stream
      // that reached this Details again through that Style would find the key still reserved and
      // throw.
      int reservedIdentity = parcelContext.reserve();
      details = new PushNotificationEntityOld.Layout.Details();
      parcelContext.put(reservedIdentity, details);
      details.style = PushNotificationEntityOld$Layout$Details$Style$$Parcelable.read(parcel, parcelContext);
      details.label = parcel.readString();
      parcelContext.put(identity, details);
    }
    return details;
  }

  /**
   * Example: if the description and status of one Layout share a Details, the second write finds
   * its key and emits that identity alone.
   */
  public static void write(PushNotificationEntityOld.Layout.Details details, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(details);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(details));
      PushNotificationEntityOld$Layout$Details$Style$$Parcelable.write(details.style, parcel, flags, parcelContext);
      parcel.writeString(details.label);
    }
  }
}
