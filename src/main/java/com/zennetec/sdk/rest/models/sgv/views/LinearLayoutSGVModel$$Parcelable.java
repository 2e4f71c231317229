/*
 * Wraps a LinearLayoutSGVModel as an Android Parcelable and flattens it into a parcel field by
 * field. writeToParcel and CREATOR each start an empty IdentityCollection and then call the static
 * write or read. Because those static methods take the map as a parameter, a caller can share one
 * map across a nested write. An object already in the map is written as its key alone, so a
 * repeated reference costs one int and is read back as the same instance. Children go through
 * SgvModelListConverter, background through SGVModel$$Parcelable and margin through
 * Margin$$Parcelable, so their formats sit inline in this stream.
 */
package com.zennetec.sdk.rest.models.sgv.views;

public class LinearLayoutSGVModel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel> {

  /**
   * Rebuilds the wrapper with a new identity map, so keys in the stream resolve only against
   * objects read during this same call.
   */
  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable>() {
    @Override
    public com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable(LinearLayoutSGVModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel$$Parcelable[size];
    }
  };
  private com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel model;

  public LinearLayoutSGVModel$$Parcelable(com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel model) {
    this.model = model;
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel getParcel() {
    return model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    LinearLayoutSGVModel$$Parcelable.write(model, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes the identity key first. A model already in identityMap stops there. Otherwise put
   * assigns it a new key, and every field follows in a fixed order that read must mirror exactly,
   * because the parcel carries no field names.
   */
  public static void write(com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel model, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identityKey = identityMap.getKey(model);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identityMap.put(model));
      parcel.writeString(model.orientation);
      // The child list goes as a count of non-null children, then a type name and a nested
      // Parcelable for each of them.
      new com.zennetec.sdk.rest.models.sgv.views.SGVModel.SgvModelListConverter().toParcel(model.children, parcel);
      com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable.write(model.background, parcel, flags, identityMap);
      parcel.writeString(model.cellId);
      parcel.writeString(model.alignment);
      parcel.writeString(model.distribution);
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
   * Reads the key that write put first. A key already present returns the cached instance, which
   * is how a second reference to one object comes back shared. A key that is present but still
   * reserved means an object is being read inside its own reading, and deserialization stops with
   * an exception.
   */
  public static com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel model;
    int identityKey = parcel.readInt();
    if (identityMap.containsKey(identityKey)) {
      if (identityMap.isReserved(identityKey)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel) identityMap.get(identityKey);
      }
    } else {
      // The new instance is registered under a reserved key before any nested field is read, so it
      // already exists in the map while children, background and margin are read.
      int reservedKey = identityMap.reserve();
      model = new LinearLayoutSGVModel();
      identityMap.put(reservedKey, model);
      // Order matches write line for line. A new field must be added at the same position in both,
      // or every later value shifts.
      model.orientation = parcel.readString();
      model.children = (java.util.List<com.zennetec.sdk.rest.models.sgv.views.SGVModel>) new com.zennetec.sdk.rest.models.sgv.views.SGVModel.SgvModelListConverter().fromParcel(parcel);
      model.background = com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable.read(parcel, identityMap);
      model.cellId = parcel.readString();
      model.alignment = parcel.readString();
      model.distribution = parcel.readString();
      model.borderColor = parcel.readString();
      model.margin = com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable.read(parcel, identityMap);
      model.borderWidth = parcel.readInt();
      model.width = parcel.readDouble();
      model.id = parcel.readString();
      model.type = parcel.readString();
      model.backgrounColor = parcel.readString();
      model.cornerRadius = parcel.readInt();
      model.height = parcel.readDouble();
      // isHidden was written as 1 or 0, and any int other than 1 reads as false.
      model.isHidden = parcel.readInt() == 1;
      com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel result = model;
      // Stores the finished model under the key from the stream, so later references to that key
      // in this parcel resolve to it.
      identityMap.put(identityKey, result);
      return result;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
