/*
 * Lets a Layout object travel through an Android Parcel with Parceler identity tracking. After an
 * integer identity, write sends the four Details fields in the order identifier, additionalInfo,
 * description, status, each through the Details wrapper with the same context; read consumes them
 * in that same order, which need not match the field declarations but must match write. Because
 * one context is passed down, a Details instance shared by several fields is written in full only
 * once and read back as one shared object.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Layout$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PushNotificationEntityOld.Layout> {
  private PushNotificationEntityOld.Layout layout;

  public static final Parcelable.Creator<PushNotificationEntityOld$Layout$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Layout$$Parcelable>() {
    public PushNotificationEntityOld$Layout$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Layout$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PushNotificationEntityOld$Layout$$Parcelable[] newArray(int size) {
      return new PushNotificationEntityOld$Layout$$Parcelable[size];
    }
  };

  public PushNotificationEntityOld$Layout$$Parcelable(PushNotificationEntityOld.Layout layout) {
    this.layout = layout;
  }

  @Override
  public PushNotificationEntityOld.Layout getParcel() {
    return layout;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(layout, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Example: if identifier and status hold the same Details, write emits that Details in full for
   * identifier and only its identity for status, so here status receives the very instance already
   * assigned to identifier.
   */
  public static PushNotificationEntityOld.Layout read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    PushNotificationEntityOld.Layout layout;
    int identity = parcel.readInt();
    // A known identity is a back-reference to a Layout already built in this parcel, so it is
    // returned without reading any Details.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      layout = (PushNotificationEntityOld.Layout) parcelContext.get(identity);
    } else {
      // Registering the instance under a reserved key before reading its four nested Details lets
      // the loop check above detect a Details chain that refers back to this Layout while it is
      // still unfinished.
      int reservedIdentity = parcelContext.reserve();
      layout = new PushNotificationEntityOld.Layout();
      parcelContext.put(reservedIdentity, layout);
      layout.identifier = PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext);
      layout.additionalInfo = PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext);
      layout.description = PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext);
      layout.status = PushNotificationEntityOld$Layout$Details$$Parcelable.read(parcel, parcelContext);
      // Once all four fields are filled, the Layout is stored under the stream's identity so later
      // back-references resolve to it.
      parcelContext.put(identity, layout);
    }
    return layout;
  }

  /**
   * getKey returns -1 for a Layout not yet written in this context; only then are its four Details
   * emitted after a freshly assigned identity.
   */
  public static void write(PushNotificationEntityOld.Layout layout, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(layout);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(layout));
      PushNotificationEntityOld$Layout$Details$$Parcelable.write(layout.identifier, parcel, flags, parcelContext);
      PushNotificationEntityOld$Layout$Details$$Parcelable.write(layout.additionalInfo, parcel, flags, parcelContext);
      PushNotificationEntityOld$Layout$Details$$Parcelable.write(layout.description, parcel, flags, parcelContext);
      PushNotificationEntityOld$Layout$Details$$Parcelable.write(layout.status, parcel, flags, parcelContext);
    }
  }
}
