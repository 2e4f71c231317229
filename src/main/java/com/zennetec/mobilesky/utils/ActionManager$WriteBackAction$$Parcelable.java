/*
 * Writes an ActionManager.WriteBackAction into an Android Parcel and rebuilds it from one, using
 * Parceler runtime helpers. write and read go through the fields in one fixed order, so each field
 * can only be restored if both methods keep that order. An IdentityCollection is passed down
 * through the nested ParamValue list wrapper and Redirection writers and readers. Through it, an
 * object that shows up twice is written once and then only as an identity int, and on reading it
 * comes back as the same instance. Some fields are read and set by name through InjectionUtil
 * reflection, and the rest are accessed directly.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue$ParamValueListWrapper$$Parcelable;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionManager$WriteBackAction$$Parcelable implements Parcelable, ParcelWrapper<ActionManager.WriteBackAction> {

  /**
   * Android uses this Creator to rebuild the wrapper. Each createFromParcel starts a fresh
   * IdentityCollection, so identities only resolve within one parcel.
   */
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable> CREATOR = new Parcelable.Creator<ActionManager$WriteBackAction$$Parcelable>() {
    public ActionManager$WriteBackAction$$Parcelable createFromParcel(Parcel parcel) {
      return new ActionManager$WriteBackAction$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ActionManager$WriteBackAction$$Parcelable[] newArray(int size) {
      return new ActionManager$WriteBackAction$$Parcelable[size];
    }
  };

  /**
   * The wrapped action that writeToParcel serializes and getParcel hands back.
   */
  private ActionManager.WriteBackAction writeBackAction;

  @Override
  public ActionManager.WriteBackAction getParcel() {
    return writeBackAction;
  }

  public ActionManager$WriteBackAction$$Parcelable(ActionManager.WriteBackAction writeBackAction) {
    this.writeBackAction = writeBackAction;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write pairs with the new one CREATOR uses on the
    // reading side.
    write(writeBackAction, parcel, flags, new IdentityCollection());
  }

  @SuppressWarnings("unchecked")
  public static void write(ActionManager.WriteBackAction target, Parcel parcel, int flags, IdentityCollection context) {
    // getKey returns -1 for an object not yet written. Otherwise only its identity is written,
    // with no fields, and read returns the instance it already built.
    int identity = context.getKey(target);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns a new identity, which is written ahead of the fields. read takes it first, to
      // decide whether fields follow.
      parcel.writeInt(context.put(target));
      ParamValue$ParamValueListWrapper$$Parcelable.write(target.destinationDocParams, parcel, flags, context);
      parcel.writeParcelable(target.fetchedParameterDocument, flags);
      // This field is reached by name through reflection, so renaming it in WriteBackAction fails
      // only at runtime.
      parcel.writeString(InjectionUtil.getField(String.class, ActionManager.WriteBackAction.class, target, "offlineDataSourceDocumentCacheKey"));
      // Booleans go out as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, target, "refreshParameterScreenAfterAction") ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, target, "showUpdatesButton") ? 1 : 0);
      parcel.writeString(target.reAuthToken);
      parcel.writeParcelable(target.parameterData, flags);
      parcel.writeInt(target.isFavoriteFormScreen ? 1 : 0);
      ParamValue$ParamValueListWrapper$$Parcelable.write(target.params, parcel, flags, context);
      parcel.writeParcelable(target.actionMetadata, flags);
      parcel.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, target, "shouldBlockActionCompletion") ? 1 : 0);
      // A null map is written as size -1, so it stays distinct from an empty map, which is written
      // as 0. For example, {"a": [f1, f2], "b": null} writes 2, "a", 2, f1, f2, "b", -1.
      if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, List<AttachedFile>>>(), ActionManager.WriteBackAction.class, target, "parameterInputAttachments") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, List<AttachedFile>>>(), ActionManager.WriteBackAction.class, target, "parameterInputAttachments").size());
        for (Map.Entry<String, List<AttachedFile>> entry : InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<String, List<AttachedFile>>>(), ActionManager.WriteBackAction.class, target, "parameterInputAttachments").entrySet()) {
          parcel.writeString(entry.getKey());
          if (entry.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(entry.getValue().size());
            for (AttachedFile file : entry.getValue()) {
              parcel.writeParcelable(file, flags);
            }
          }
        }
      }
      // The remaining fields must stay in the same order as the matching reads further down.
      parcel.writeString(target.completeActionId);
      parcel.writeString(target.previousDocumentId);
      parcel.writeParcelable(target.parameterDocumentProperties, flags);
      parcel.writeInt(InjectionUtil.getField(boolean.class, ActionManager.WriteBackAction.class, target, "shouldRetainParameterScreenData") ? 1 : 0);
      parcel.writeParcelable(target.locationTracking, flags);
      parcel.writeString(target.masterItemId);
      Redirection$$Parcelable.write(target.redirection, parcel, flags, context);
      parcel.writeString(target.previousAlpId);
    }
  }

  @SuppressWarnings("unchecked")
  public static ActionManager.WriteBackAction read(Parcel parcel, IdentityCollection context) {
    // The leading int is either a new identity followed by fields, or a reference to one already
    // read.
    int identity = parcel.readInt();
    if (!context.containsKey(identity)) {
      // Reserving the slot first marks the object as under construction, which the loop check
      // further down relies on.
      int id = context.reserve();
      ActionManager.WriteBackAction writeBackAction = new ActionManager.WriteBackAction();
      // The object is registered before its fields are read, so a nested reference back to it
      // resolves to this instance.
      context.put(id, writeBackAction);
      writeBackAction.destinationDocParams = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel, context);
      writeBackAction.fetchedParameterDocument = (FullDocumentNetworkModel) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "offlineDataSourceDocumentCacheKey", ((String) parcel.readString()));
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "refreshParameterScreenAfterAction", parcel.readInt() == 1);
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "showUpdatesButton", parcel.readInt() == 1);
      writeBackAction.reAuthToken = ((String) parcel.readString());
      writeBackAction.parameterData = (ParameterData) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
      writeBackAction.isFavoriteFormScreen = parcel.readInt() == 1;
      writeBackAction.params = ParamValue$ParamValueListWrapper$$Parcelable.read(parcel, context);
      writeBackAction.actionMetadata = (ActionMetadataModel) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "shouldBlockActionCompletion", parcel.readInt() == 1);
      // A size of -1 restores a null map, and any size of 0 or more builds a map with capacity
      // from MapsUtil.initialHashMapCapacity.
      int size = parcel.readInt();
      HashMap<String, List<AttachedFile>> map = null;
      if (size >= 0) {
        map = new HashMap<String, List<AttachedFile>>(MapsUtil.initialHashMapCapacity(size));
        for (int i = 0; i < size; i++) {
          String key = (String) parcel.readString();
          int listSize = parcel.readInt();
          ArrayList<AttachedFile> value;
          // A negative list size restores a null list for that key, mirroring the -1 that write
          // emits.
          if (listSize < 0) {
            value = null;
          } else {
            value = new ArrayList<AttachedFile>(listSize);
            for (int j = 0; j < listSize; j++) {
              value.add((AttachedFile) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader()));
            }
          }
          map.put(key, value);
        }
      }
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "parameterInputAttachments", map);
      writeBackAction.completeActionId = ((String) parcel.readString());
      writeBackAction.previousDocumentId = ((String) parcel.readString());
      writeBackAction.parameterDocumentProperties = (ParameterDocumentProperties) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
      InjectionUtil.setField(ActionManager.WriteBackAction.class, writeBackAction, "shouldRetainParameterScreenData", parcel.readInt() == 1);
      writeBackAction.locationTracking = (LocationTracking) parcel.readParcelable(ActionManager$WriteBackAction$$Parcelable.class.getClassLoader());
      writeBackAction.masterItemId = ((String) parcel.readString());
      writeBackAction.redirection = Redirection$$Parcelable.read(parcel, context);
      writeBackAction.previousAlpId = ((String) parcel.readString());
      // The finished object is recorded under the identity read from the parcel, so later
      // references to that identity get this instance.
      context.put(identity, writeBackAction);
      return writeBackAction;
    } else {
      // An identity that is reserved but not yet filled means the object refers to itself during
      // construction, so reading stops with an exception.
      if (context.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // An identity seen earlier returns the existing instance and reads nothing more from the
      // parcel.
      return (ActionManager.WriteBackAction) context.get(identity);
    }
  }
}
