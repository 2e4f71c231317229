package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import b70.a_2;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Layout$Details$Style$$Parcelable implements Parcelable, b70.e_2<PushNotificationEntityOld.Layout.Details.Style> {
  private PushNotificationEntityOld.Layout.Details.Style style;

  public static final Parcelable.Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Layout$Details$Style$$Parcelable>() {
    public PushNotificationEntityOld$Layout$Details$Style$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Layout$Details$Style$$Parcelable(read(parcel, new a_2()));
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
    write(style, parcel, flags, new a_2());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The identity comes first. The instance is registered before its colors are read.
   */
  public static PushNotificationEntityOld.Layout.Details.Style read(android.os.Parcel parcel, a_2 parcelContext) {
    PushNotificationEntityOld.Layout.Details.Style style;
    int identity = parcel.readInt();
    if (parcelContext.a(identity)) {
      if (parcelContext.d(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      style = (PushNotificationEntityOld.Layout.Details.Style) parcelContext.b(identity);
    } else {
      int reservedIdentity = parcelContext.g();
      style = new PushNotificationEntityOld.Layout.Details.Style();
      parcelContext.f(reservedIdentity, style);
      // The colors are read as background then font, matching write().
      style.backgroundColor = parcel.readString();
      style.fontColor = parcel.readString();
      parcelContext.f(identity, style);
    }
    return style;
  }

  public static void write(PushNotificationEntityOld.Layout.Details.Style style, android.os.Parcel parcel, int flags, a_2 parcelContext) {
    // A repeated instance writes its identity only. A new one writes its identity followed by both
    // colors.
    int identity = parcelContext.c(style);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(parcelContext.e(style));
      parcel.writeString(style.backgroundColor);
      parcel.writeString(style.fontColor);
    }
  }
}
