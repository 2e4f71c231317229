/*
 * Lets a Layout.Details.Style object travel through an Android Parcel with Parceler identity
 * tracking. write sends an integer identity and, only the first time the object is seen in the
 * context, the backgroundColor and fontColor strings; read consumes the same order and either
 * builds a new Style or returns the instance already registered under that identity. CREATOR and
 * writeToParcel each start a fresh identity context, so back-references are recognized only within
 * a single parcel operation.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Layout$Details$Style$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PushNotificationEntityOld.Layout.Details.Style> {
  private PushNotificationEntityOld.Layout.Details.Style style;

  public static final Parcelable.Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable>() {
    public PushNotificationEntityOld$Layout$Details$Style$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Layout$Details$Style$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PushNotificationEntityOld$Layout$Details$Style$$Parcelable[] newArray(int size) {
      return new PushNotificationEntityOld$Layout$Details$Style$$Parcelable[size];
    }
  };

  public PushNotificationEntityOld$Layout$Details$Style$$Parcelable(PushNotificationEntityOld.Layout.Details.Style style) {
    this.style = style;
  }

  @Override
  public PushNotificationEntityOld.Layout.Details.Style getParcel() {
    return style;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(style, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Background color is read before font color to mirror write; swapping either side would swap
   * the two colors silently, since both are strings.
   */
  public static PushNotificationEntityOld.Layout.Details.Style read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    PushNotificationEntityOld.Layout.Details.Style style;
    int identity = parcel.readInt();
    // A known identity is a back-reference, so the cached Style is returned and no strings are
    // consumed.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      style = (PushNotificationEntityOld.Layout.Details.Style) parcelContext.get(identity);
    } else {
      // Reserving a key before the fields are read follows the same pattern as the other wrappers,
      // so the loop check above would catch a Style reached again while still being built.
      int reservedIdentity = parcelContext.reserve();
      style = new PushNotificationEntityOld.Layout.Details.Style();
      parcelContext.put(reservedIdentity, style);
      style.backgroundColor = parcel.readString();
      style.fontColor = parcel.readString();
      parcelContext.put(identity, style);
    }
    return style;
  }

  /**
   * Example: two Details sharing one Style in the same context produce the full colors once and
   * then only the identity returned by the first put.
   */
  public static void write(PushNotificationEntityOld.Layout.Details.Style style, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(style);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.put(style));
      parcel.writeString(style.backgroundColor);
      parcel.writeString(style.fontColor);
    }
  }
}
