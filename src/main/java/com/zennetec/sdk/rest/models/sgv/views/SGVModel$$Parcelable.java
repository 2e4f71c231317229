/*
 * Wraps a reference declared as the base SGVModel as a Parcelable and leaves the actual encoding
 * to SgvModelConverter. The converter writes a type tag and then the model through the wrapper for
 * its runtime class. This lets a field typed SGVModel, such as a layout's background, hold any
 * subclass and still be read back as that subclass. The identity-key scheme matches the subclass
 * wrappers: a repeated instance is written as its key only.
 */
package com.zennetec.sdk.rest.models.sgv.views;

public class SGVModel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.sgv.views.SGVModel> {

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable>() {
    @Override
    public com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable(SGVModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.sgv.views.SGVModel$$Parcelable[size];
    }
  };
  private com.zennetec.sdk.rest.models.sgv.views.SGVModel model;

  public SGVModel$$Parcelable(com.zennetec.sdk.rest.models.sgv.views.SGVModel model) {
    this.model = model;
  }

  @Override
  public com.zennetec.sdk.rest.models.sgv.views.SGVModel getParcel() {
    return model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    SGVModel$$Parcelable.write(model, parcel, flags, new org.parceler.IdentityCollection());
  }

  /**
   * On first sight, the key from put is written and then the converter writes the body. The body
   * is a nested Parcelable whose writeToParcel starts its own identity map, so references inside
   * it are not shared with this map.
   */
  public static void write(com.zennetec.sdk.rest.models.sgv.views.SGVModel model, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identityKey = identityMap.getKey(model);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identityMap.put(model));
      new com.zennetec.sdk.rest.models.sgv.views.SGVModel.SgvModelConverter().toParcel(model, parcel);
    }
  }

  /**
   * Unlike the subclass wrappers, no key is reserved before reading. The converter builds the
   * instance in one step, and only then is it stored under the stream key.
   */
  public static com.zennetec.sdk.rest.models.sgv.views.SGVModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    com.zennetec.sdk.rest.models.sgv.views.SGVModel model;
    int identityKey = parcel.readInt();
    if (identityMap.containsKey(identityKey)) {
      if (identityMap.isReserved(identityKey)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.zennetec.sdk.rest.models.sgv.views.SGVModel) identityMap.get(identityKey);
      }
    } else {
      com.zennetec.sdk.rest.models.sgv.views.SGVModel.SgvModelConverter converter = new com.zennetec.sdk.rest.models.sgv.views.SGVModel.SgvModelConverter();
      model = converter.fromParcel(parcel);
      identityMap.put(identityKey, model);
    }
    return model;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
