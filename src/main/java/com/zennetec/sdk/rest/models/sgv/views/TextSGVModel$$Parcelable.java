/*
 * Wraps a TextSGVModel as an Android Parcelable and flattens its fields into a parcel in a fixed
 * order, text fields first and then the base SGVModel fields. It follows the same identity-key
 * scheme as the layout wrapper. The static write and read take an IdentityCollection, so a
 * repeated instance is written once and read back as one shared object, while writeToParcel and
 * CREATOR each begin with an empty map. Font and margin are written inline through their own
 * wrappers with the same map, and the icon as a nested Parcelable.
 */
package com.zennetec.sdk.rest.models.sgv.views;

public class TextSGVModel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.TextSGVModel> {

  /**
   * Each call builds a new identity map, so the keys in one parcel never resolve against objects
   * from another read.
   */
  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable>() {
    @Override
    public com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable(TextSGVModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.sgv.views.TextSGVModel$$Parcelable[size];
    }
  };
  private com.zennetec.sdk.rest.models.sgv.views.TextSGVModel model;

  public TextSGVModel$$Parcelable(com.zennetec.sdk.rest.models.sgv.views.TextSGVModel model) {
    this.model = model;
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.views.TextSGVModel getParcel() {
    return model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    TextSGVModel$$Parcelable.write(model, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * An instance already in identityMap is written as its key alone. Otherwise put hands out a new
   * key, which goes first, and the fields follow in the order read expects.
   */
  public static void write(com.zennetec.sdk.rest.models.sgv.views.TextSGVModel model, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identityKey = identityMap.getKey(model);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identityMap.put(model));
      parcel.writeString(model.typography);
      parcel.writeString(model.textAlignment);
      // writeParcelable takes a Parcelable, so IconModel must itself be one. Its own writer
      // encodes it here, and it is read back through a class loader below.
      parcel.writeParcelable(model.icon, flags);
      parcel.writeInt(model.maxLines);
      parcel.writeString(model.text);
      parcel.writeString(model.cellId);
      parcel.writeString(model.textColor);
      com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable.write(model.font, parcel, flags, identityMap);
      parcel.writeString(model.borderColor);
      com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable.write(model.margin, parcel, flags, identityMap);
      parcel.writeInt(model.borderWidth);
      parcel.writeDouble(model.width);
      parcel.writeString(model.id);
      parcel.writeString(model.type);
      parcel.writeString(model.backgrounColor);
      parcel.writeInt(model.cornerRadius);
      parcel.writeDouble(model.height);
      parcel.writeInt(model.isHidden ? 1 : 0);
    }
  }

  /**
   * Returns the shared instance for a known key. It throws for a key that is still reserved, which
   * signals an object being read inside its own reading.
   */
  public static com.zennetec.sdk.rest.models.sgv.views.TextSGVModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    com.zennetec.sdk.rest.models.sgv.views.TextSGVModel model;
    int identityKey = parcel.readInt();
    if (identityMap.containsKey(identityKey)) {
      if (identityMap.isReserved(identityKey)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.zennetec.sdk.rest.models.sgv.views.TextSGVModel) identityMap.get(identityKey);
      }
    } else {
      // The empty model is put under a reserved key before font and margin are read, so it is
      // already in the map while those nested reads run.
      int reservedKey = identityMap.reserve();
      model = new TextSGVModel();
      identityMap.put(reservedKey, model);
      // Reads mirror write field for field. A field added to one must be added at the same
      // position in the other, or every later value shifts.
      model.typography = parcel.readString();
      model.textAlignment = parcel.readString();
      // The loader of this wrapper class is used to find the icon's Parcelable class.
      model.icon = (com.zennetec.sdk.rest.models.general.IconModel) parcel.readParcelable(TextSGVModel$$Parcelable.class.getClassLoader());
      model.maxLines = parcel.readInt();
      model.text = parcel.readString();
      model.cellId = parcel.readString();
      model.textColor = parcel.readString();
      model.font = com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable.read(parcel, identityMap);
      model.borderColor = parcel.readString();
      model.margin = com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable.read(parcel, identityMap);
      model.borderWidth = parcel.readInt();
      model.width = parcel.readDouble();
      model.id = parcel.readString();
      model.type = parcel.readString();
      model.backgrounColor = parcel.readString();
      model.cornerRadius = parcel.readInt();
      model.height = parcel.readDouble();
      // 1 reads as true and any other int as false.
      model.isHidden = parcel.readInt() == 1;
      // Stored under the stream key, so later references in this parcel return this instance.
      identityMap.put(identityKey, model);
    }
    return model;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
