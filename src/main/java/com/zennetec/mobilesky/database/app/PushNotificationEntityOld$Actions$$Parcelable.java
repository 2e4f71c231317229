/*
 * Lets an Actions object travel through an Android Parcel, using Parceler's IdentityCollection to
 * track object identity. write emits an integer identity and, only the first time an object
 * appears in the context, its eight fields in a fixed order; read consumes the same order and
 * either builds a new Actions or returns the one already registered under that identity. The
 * nested action model goes through its own generated wrapper with the same context, and the
 * context record goes through the platform's Parcelable path.
 */
package com.zennetec.mobilesky.database.app;

import android.os.Parcelable;

import org.parceler.IdentityCollection;

import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class PushNotificationEntityOld$Actions$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PushNotificationEntityOld.Actions> {
  private PushNotificationEntityOld.Actions actions;

  /**
   * Each parcel read starts with an empty identity context, so back-references resolve only within
   * this one object graph.
   */
  public static final Parcelable.Creator<PushNotificationEntityOld$Actions$$Parcelable> CREATOR = new Parcelable.Creator<PushNotificationEntityOld$Actions$$Parcelable>() {
    public PushNotificationEntityOld$Actions$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PushNotificationEntityOld$Actions$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PushNotificationEntityOld$Actions$$Parcelable[] newArray(int size) {
      return new PushNotificationEntityOld$Actions$$Parcelable[size];
    }
  };

  public PushNotificationEntityOld$Actions$$Parcelable(PushNotificationEntityOld.Actions actions) {
    this.actions = actions;
  }

  @Override
  public PushNotificationEntityOld.Actions getParcel() {
    return actions;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(actions, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The field order here must match write exactly; any mismatch shifts every later read onto the
   * wrong bytes.
   */
  public static PushNotificationEntityOld.Actions read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    PushNotificationEntityOld.Actions actions;
    // An identity already in the context means write emitted only a back-reference, so no field
    // data follows for it.
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      actions = (PushNotificationEntityOld.Actions) parcelContext.get(identity);
    } else {
      // The new instance is registered under a reserved key before its fields are read and stored
      // under the stream's identity once complete; finding an identity that is still reserved
      // means an object refers back to itself mid-build, which triggers the exception above.
      int reservedIdentity = parcelContext.reserve();
      actions = new PushNotificationEntityOld.Actions();
      parcelContext.put(reservedIdentity, actions);
      actions.responseType = parcel.readString();
      actions.actionModel = ActionModel$$Parcelable.read(parcel, parcelContext);
      actions.pushActionId = parcel.readString();
      // The context record was written with writeParcelable, so it is read back with this class's
      // class loader.
      actions.context = ((ContextRecord) parcel.readParcelable(PushNotificationEntityOld$Actions$$Parcelable.class.getClassLoader()));
      actions.label = parcel.readString();
      // Example: foreground true is written as 1 then 1 and read back as true; null is written as
      // -1 alone, and a negative flag makes read return null without reading a second int.
      int foregroundFlag = parcel.readInt();
      actions.foreground = (foregroundFlag < 0 ? null : (parcel.readInt() == 1));
      actions.placeHolderText = parcel.readString();
      actions.type = parcel.readString();
      parcelContext.put(identity, actions);
    }
    return actions;
  }

  /**
   * getKey returns -1 for an object not yet written in this context; otherwise only its identity
   * is emitted.
   */
  public static void write(PushNotificationEntityOld.Actions actions, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(actions);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the object and returns its new identity, which read uses to resolve later
      // back-references.
      parcel.writeInt(parcelContext.put(actions));
      parcel.writeString(actions.responseType);
      ActionModel$$Parcelable.write(actions.actionModel, parcel, flags, parcelContext);
      parcel.writeString(actions.pushActionId);
      // Writing the context record through writeParcelable keeps its own class name with it, so
      // readParcelable can rebuild it.
      parcel.writeParcelable(actions.context, flags);
      parcel.writeString(actions.label);
      if (actions.foreground == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(actions.foreground ? 1 : 0);
      }
      parcel.writeString(actions.placeHolderText);
      parcel.writeString(actions.type);
    }
  }
}
