/*
 * Parcels any TemplateModel, whose concrete class is only known at run time. As in the other
 * wrappers, each template is preceded by an identity key and a repeat is written as its key alone.
 * A new template is handed to TemplateModelConverter, which records the concrete type and
 * delegates to that type's own parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class TemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<TemplateModel> {

  private TemplateModel templateModel$$0;

  public static final Parcelable.Creator<TemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<TemplateModel$$Parcelable>() {
    @Override
    public TemplateModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each top-level unparcel starts a new identity collection.
      return new TemplateModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public TemplateModel$$Parcelable[] newArray(int size) {
      return new TemplateModel$$Parcelable[size];
    }
  };

  public TemplateModel$$Parcelable(TemplateModel templateModel$$2) {
    templateModel$$0 = templateModel$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(templateModel$$0, parcel$$1, flags, new IdentityCollection());
  }

  public int describeContents() {
    return  0;
  }

  public TemplateModel getParcel() {
    return templateModel$$0;
  }

  public static TemplateModel read(Parcel parcel$$2, IdentityCollection parcelContext$$3) {
    int int$$0 = parcel$$2.readInt();
    // A known key returns the stored template; a reserved one means a loop into an unfinished
    // instance, and reading stops.
    if (parcelContext$$3.containsKey(int$$0)) {
      if (parcelContext$$3.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
             "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TemplateModel) parcelContext$$3.get(int$$0);
    }
    // No slot is reserved before the converter runs, so the template enters the collection only
    // once the converter returns.
    TemplateModel templateModel$$1 = (new TemplateModel.TemplateModelConverter()).fromParcel(parcel$$2);
    parcelContext$$3.put(int$$0, templateModel$$1);
    return templateModel$$1;
  }

  public static void write(TemplateModel templateModel$$3, Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$4) {
    int int$$1 = parcelContext$$4.getKey(templateModel$$3);
    if (int$$1 != -1) {
      parcel$$4.writeInt(int$$1);
    } else {
      // put assigns the key that read will use to register the template after converting it.
      int$$1 = parcelContext$$4.put(templateModel$$3);
      parcel$$4.writeInt(int$$1);
      (new TemplateModel.TemplateModelConverter()).toParcel(templateModel$$3, parcel$$4);
    }
  }
}
