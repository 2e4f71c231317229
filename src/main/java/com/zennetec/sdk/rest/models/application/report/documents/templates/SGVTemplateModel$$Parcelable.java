/*
 * Moves an SGVTemplateModel in and out of an Android Parcel for the Parceler library. The wrapper
 * holds one model, and writeToParcel and CREATOR each start a fresh IdentityCollection before
 * handing off to the static write and read, which other wrappers can also call with a collection
 * they share. Every model is preceded by an identity key, so an instance already seen in the same
 * collection is written as its key alone and read back as the same object. After the key, read
 * must consume fields in exactly the order write emits them, because the parcel carries no field
 * names.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.StringJsonElementParcelizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class SGVTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<SGVTemplateModel> {

  private SGVTemplateModel sGVTemplateModel$$0;

  public static final Parcelable.Creator<SGVTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<SGVTemplateModel$$Parcelable>() {
    @Override
    public SGVTemplateModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each top-level unparcel gets a new identity collection, so shared instances are only
      // recognised within one parcelled tree.
      return new SGVTemplateModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public SGVTemplateModel$$Parcelable[] newArray(int size) {
      return new SGVTemplateModel$$Parcelable[size];
    }
  };

  public SGVTemplateModel$$Parcelable(SGVTemplateModel sGVTemplateModel$$2) {
    sGVTemplateModel$$0 = sGVTemplateModel$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(sGVTemplateModel$$0, parcel$$1, flags, new IdentityCollection());
  }

  public int describeContents() {
    return  0;
  }

  public SGVTemplateModel getParcel() {
    return sGVTemplateModel$$0;
  }

  /**
   * Returns the model for the key at the current position: the existing instance if that key was
   * already resolved, otherwise a new model filled from the fields that follow.
   */
  public static SGVTemplateModel read(Parcel parcel$$2, IdentityCollection parcelContext$$3) {
    int int$$0 = parcel$$2.readInt();
    if (parcelContext$$3.containsKey(int$$0)) {
      // A reserved key means that instance is still being built further up this same read, so a
      // reference back to it cannot be satisfied and reading stops with an exception.
      if (parcelContext$$3.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
             "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SGVTemplateModel) parcelContext$$3.get(int$$0);
    }
    // The empty model is stored under a freshly reserved key before any field is read, and stored
    // again under the key read from the parcel once it is complete.
    int int$$1 = parcelContext$$3.reserve();
    SGVTemplateModel sGVTemplateModel$$1 = new SGVTemplateModel();
    parcelContext$$3.put(int$$1, sGVTemplateModel$$1);
    // Item views and groups go through the model's own converters, the same ones write uses, so
    // their layout is defined in SGVTemplateModel.
    sGVTemplateModel$$1.itemViews = ((List<ItemView>) (new SGVTemplateModel.ItemViewListConverter()).fromParcel(parcel$$2));
    sGVTemplateModel$$1.groups = ((List<SGVGroup>) (new SGVTemplateModel.GroupListConverter()).fromParcel(parcel$$2));
    int int$$2 = parcel$$2.readInt();
    ArrayList<ActionButtonModel> arrayList$$0;
    // -1 marks a null list and 0 gives an empty list, so null and empty come back distinct; for
    // example, two buttons arrive as 2 followed by two parcelables.
    if (int$$2 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<ActionButtonModel>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        arrayList$$0.add((ActionButtonModel) parcel$$2.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader()));
      }
    }
    sGVTemplateModel$$1.buttons = arrayList$$0;
    int int$$4 = parcel$$2.readInt();
    ArrayList<Redirection> arrayList$$1;
    if (int$$4 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new ArrayList<Redirection>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        // Redirections are read with the shared identity collection, so one Redirection referenced
        // twice comes back as a single instance.
        arrayList$$1.add(Redirection$$Parcelable.read(parcel$$2, parcelContext$$3));
      }
    }
    sGVTemplateModel$$1.prefetchDocumentRedirections = arrayList$$1;
    // Booleans travel as ints, and only 1 reads back as true.
    sGVTemplateModel$$1.showFavorites = parcel$$2.readInt() == 1;
    sGVTemplateModel$$1.parameterTemplates = ((Map<String, JsonElement>) (new StringJsonElementParcelizer()).fromParcel(parcel$$2));
    sGVTemplateModel$$1.name = parcel$$2.readString();
    int int$$6 = parcel$$2.readInt();
    ArrayList<DocumentMetadata> arrayList$$2;
    if (int$$6 < 0) {
      arrayList$$2 = null;
    } else {
      arrayList$$2 = new ArrayList<DocumentMetadata>(int$$6);
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
        arrayList$$2.add((DocumentMetadata) parcel$$2.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader()));
      }
    }
    sGVTemplateModel$$1.embeddedTemplateDocumentMetadata = arrayList$$2;
    sGVTemplateModel$$1.hideFilters = parcel$$2.readInt() == 1;
    sGVTemplateModel$$1.id = parcel$$2.readString();
    sGVTemplateModel$$1.shouldRequestServerFilters = parcel$$2.readInt() == 1;
    String string$$0 = parcel$$2.readString();
    // The type travels as its enum constant name; a null string restores null, and a name that is
    // not a TemplateType constant makes Enum.valueOf throw IllegalArgumentException.
    sGVTemplateModel$$1.type = string$$0 == null ? (TemplateType) null : (TemplateType) Enum.valueOf(TemplateType.class, string$$0);
    sGVTemplateModel$$1.title = parcel$$2.readString();
    int int$$8 = parcel$$2.readInt();
    HashMap<String, Event> map$$0;
    if (int$$8 < 0) {
      map$$0 = null;
    } else {
      // A map arrives as a count followed by alternating key and Event entries, and
      // initialHashMapCapacity sizes the HashMap from that count.
      map$$0 = new HashMap<String, Event>(MapsUtil.initialHashMapCapacity(int$$8));
      for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
        String key$$0 = parcel$$2.readString();
        Event event$$0 = (Event) parcel$$2.readParcelable(SGVTemplateModel$$Parcelable.class.getClassLoader());
        map$$0.put(key$$0, event$$0);
      }
    }
    sGVTemplateModel$$1.events = map$$0;
    SGVTemplateModel sGVTemplateModel$$4 = sGVTemplateModel$$1;
    // Registering the finished model under the parcel's key lets later references to that key
    // resolve to this same instance.
    parcelContext$$3.put(int$$0, sGVTemplateModel$$4);
    return sGVTemplateModel$$4;
  }

  /**
   * getKey returns -1 for a model not yet in this collection; put then assigns its key, which is
   * written ahead of the fields, while a repeat writes only the key.
   */
  public static void write(SGVTemplateModel sGVTemplateModel$$5, Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$5) {
    int int$$10 = parcelContext$$5.getKey(sGVTemplateModel$$5);
    if (int$$10 != -1) {
      parcel$$4.writeInt(int$$10);
    } else {
      int$$10 = parcelContext$$5.put(sGVTemplateModel$$5);
      parcel$$4.writeInt(int$$10);
      (new SGVTemplateModel.ItemViewListConverter()).toParcel(sGVTemplateModel$$5.itemViews, parcel$$4);
      (new SGVTemplateModel.GroupListConverter()).toParcel(sGVTemplateModel$$5.groups, parcel$$4);
      // Uses the same layout that read expects: -1 for null, otherwise the size and then each
      // element through writeParcelable with the caller's flags.
      if (sGVTemplateModel$$5.buttons == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(sGVTemplateModel$$5.buttons.size());
        for (ActionButtonModel actionButtonModel$$0 : sGVTemplateModel$$5.buttons) {
          parcel$$4.writeParcelable(actionButtonModel$$0, flags$$0);
        }
      }
      if (sGVTemplateModel$$5.prefetchDocumentRedirections == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(sGVTemplateModel$$5.prefetchDocumentRedirections.size());
        for (Redirection redirection$$0 : sGVTemplateModel$$5.prefetchDocumentRedirections) {
          // Passing the shared collection lets a Redirection that appears twice be written once
          // and referenced by key afterwards.
          Redirection$$Parcelable.write(redirection$$0, parcel$$4, flags$$0, parcelContext$$5);
        }
      }
      parcel$$4.writeInt(sGVTemplateModel$$5.showFavorites ? 1 : 0);
      (new StringJsonElementParcelizer()).toParcel(sGVTemplateModel$$5.parameterTemplates, parcel$$4);
      parcel$$4.writeString(sGVTemplateModel$$5.name);
      if (sGVTemplateModel$$5.embeddedTemplateDocumentMetadata == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(sGVTemplateModel$$5.embeddedTemplateDocumentMetadata.size());
        for (DocumentMetadata documentMetadata$$0 : sGVTemplateModel$$5.embeddedTemplateDocumentMetadata) {
          parcel$$4.writeParcelable(documentMetadata$$0, flags$$0);
        }
      }
      parcel$$4.writeInt(sGVTemplateModel$$5.hideFilters ? 1 : 0);
      parcel$$4.writeString(sGVTemplateModel$$5.id);
      parcel$$4.writeInt(sGVTemplateModel$$5.shouldRequestServerFilters ? 1 : 0);
      // The enum is stored by name rather than ordinal, so read depends on constant names staying
      // the same.
      parcel$$4.writeString(sGVTemplateModel$$5.type == null ? null : sGVTemplateModel$$5.type.name());
      parcel$$4.writeString(sGVTemplateModel$$5.title);
      if (sGVTemplateModel$$5.events == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(sGVTemplateModel$$5.events.size());
        // Entries go out in the map's iteration order; read puts them back by key, so that order
        // does not matter.
        for (Map.Entry<String, Event> entry$$0 : sGVTemplateModel$$5.events.entrySet()) {
          parcel$$4.writeString(entry$$0.getKey());
          parcel$$4.writeParcelable(entry$$0.getValue(), flags$$0);
        }
      }
    }
  }
}
