/*
 * Copies a NoPermissionListItem into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so an object reached more than once is written once and restored as a single
 * shared instance. write emits an identity key and then the item's fields in a fixed order, and
 * read consumes exactly that order, so any change to one method must be mirrored in the other.
 * Fields declared on SGVItem and CellsItem are read and set through the package helper accessors.
 * Each list is stored as its size followed by its elements, with -1 standing for a null list.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Location$$Parcelable;
import com.zennetec.sdk.rest.models.general.Phone$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one NoPermissionListItem so it can travel wherever Android expects a Parcelable; getParcel
 * hands back the same object that was passed to the constructor.
 */
public class NoPermissionListItem$$Parcelable implements Parcelable, ParcelWrapper<NoPermissionListItem> {
   private NoPermissionListItem noPermissionListItem;
   /**
    * Android looks up this static CREATOR field by name to rebuild the wrapper on the receiving
    * side.
    */
   public static final Creator<NoPermissionListItem$$Parcelable> CREATOR = new Creator<NoPermissionListItem$$Parcelable>() {
      @Override
      public NoPermissionListItem$$Parcelable createFromParcel(Parcel parcel) {
         // Each top-level unparcel starts with a fresh IdentityCollection, so identities are shared
         // only within one parcel.
         return new NoPermissionListItem$$Parcelable(NoPermissionListItem$$Parcelable.read(parcel, new IdentityCollection()));
      }

      // Lets Android allocate typed arrays of the wrapper; the slots start out null.
      @Override
      public NoPermissionListItem$$Parcelable[] newArray(int size) {
         return new NoPermissionListItem$$Parcelable[size];
      }
   };

   /**
    * Zero declares that the parcel carries no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * A fresh IdentityCollection per top-level write matches the fresh one createFromParcel uses,
    * so identity keys on both sides count from the same starting point.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.noPermissionListItem, parcel, flags, new IdentityCollection());
   }

   @Override
   public NoPermissionListItem getParcel() {
      return this.noPermissionListItem;
   }

   public NoPermissionListItem$$Parcelable(NoPermissionListItem item) {
      this.noPermissionListItem = item;
   }

   /**
    * Returns either an instance already rebuilt in this context or a new item whose fields are
    * read in the same order write produced them.
    */
   public static NoPermissionListItem read(Parcel parcel, IdentityCollection context) {
      int identity = parcel.readInt();
      // A known identity means the writer emitted only a key here because the object appeared
      // earlier in the stream.
      if (context.containsKey(identity)) {
         // A reserved but unfilled slot means the object is needed while it is still being built,
         // which this path cannot resolve.
         if (context.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (NoPermissionListItem)context.get(identity);
         }
      } else {
         // The new item is stored in the reserved slot before any field is read, so a nested read
         // that refers back to it gets this same instance instead of recursing.
         int reservation = context.reserve();
         NoPermissionListItem item = new NoPermissionListItem();
         context.put(reservation, item);
         // These seven reads mirror the first seven writes in write; swapping any two would shift
         // every later field.
         item.endDateField = parcel.readString();
         item.phone = Phone$$Parcelable.read(parcel, context);
         item.pinColor = parcel.readString();
         item.actionModel = ActionModel$$Parcelable.read(parcel, context);
         item.location = Location$$Parcelable.read(parcel, context);
         item.eventType = parcel.readString();
         item.startDateField = parcel.readString();
         // A negative size marks a null list. For example, two templates are written as 2 followed
         // by two template records, and this loop reads 2 and then calls
         // EmbeddedTemplate$$Parcelable.read twice.
         int size = parcel.readInt();
         ArrayList list;
         if (size < 0) {
            list = null;
         } else {
            ArrayList templates = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               EmbeddedTemplate template = EmbeddedTemplate$$Parcelable.read(parcel, context);
               templates.add(template);
            }

            list = templates;
         }

         // The list is set through the SGVItem package helper rather than by direct field access.
         SGVItem$$PackageHelper.accessSGVItem$FS$embeddedTemplates(item, list);
         size = parcel.readInt();
         if (size < 0) {
            list = null;
         } else {
            list = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               // Elements without their own Parcelable wrapper here go through readParcelable,
               // which resolves each element's class with this class's loader.
               OverrideStyle style = (OverrideStyle)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
               list.add(style);
            }
         }

         SGVItem$$PackageHelper.accessSGVItem$FS$overrideStyle(item, list);
         size = parcel.readInt();
         if (size < 0) {
            list = null;
         } else {
            list = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               ActionButtonModel button = (ActionButtonModel)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
               list.add(button);
            }
         }

         SGVItem$$PackageHelper.accessSGVItem$FS$buttons(item, list);
         // Single Parcelable fields use writeParcelable and readParcelable, which encode a null
         // reference and return null for it.
         SGVItem$$PackageHelper.accessSGVItem$FS$clickedSignal(item, (ClickedSignal)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
         SGVItem$$PackageHelper.accessSGVItem$FS$sources(item, (Sources)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
         size = parcel.readInt();
         if (size < 0) {
            list = null;
         } else {
            list = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               AdditionalActionsModel action = (AdditionalActionsModel)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
               list.add(action);
            }
         }

         SGVItem$$PackageHelper.accessSGVItem$FS$additionalActions(item, list);
         size = parcel.readInt();
         if (size < 0) {
            list = null;
         } else {
            list = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               ActionButtonModel button = (ActionButtonModel)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
               list.add(button);
            }
         }

         SGVItem$$PackageHelper.accessSGVItem$FS$trailingButtons(item, list);
         SGVItem$$PackageHelper.accessSGVItem$FS$embeddedFullDocumentNetworkModel(item, (FullDocumentNetworkModel)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader()));
         SGVItem$$PackageHelper.accessSGVItem$FS$displayValue(item, parcel.readString());
         // Booleans are stored as ints; only 1 reads back as true, and write emits 1 or 0.
         SGVItem$$PackageHelper.accessSGVItem$FS$isDefault(item, parcel.readInt() == 1);
         SGVItem$$PackageHelper.accessSGVItem$FS$viewId(item, parcel.readString());
         // JSON values are read through JsonElementParcelAdapter, and write must use the same
         // adapter at the same position in the sequence.
         SGVItem$$PackageHelper.accessSGVItem$FS$scratchPad(item, (new JsonElementParcelAdapter()).fromParcel(parcel));
         SGVItem$$PackageHelper.accessSGVItem$FS$isModifiedOffline(item, parcel.readInt() == 1);
         SGVItem$$PackageHelper.accessSGVItem$FS$record(item, (new JsonElementParcelAdapter()).fromParcel(parcel));
         size = parcel.readInt();
         if (size < 0) {
            list = null;
         } else {
            list = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               ActionButtonModel button = (ActionButtonModel)parcel.readParcelable(NoPermissionListItem$$Parcelable.class.getClassLoader());
               list.add(button);
            }
         }

         SGVItem$$PackageHelper.accessSGVItem$FS$leadingButtons(item, list);
         // The embedded form is read with the shared context, so an object it shares with other
         // parts of the item comes back as the same instance.
         SGVItem$$PackageHelper.accessSGVItem$FS$embeddedForm(item, TemplateModel$$Parcelable.read(parcel, context));
         SGVItem$$PackageHelper.accessSGVItem$FS$isZombie(item, parcel.readInt() == 1);
         // The ordinal is copied as a plain int, so any value round-trips unchanged.
         SGVItem$$PackageHelper.accessSGVItem$FS$ordinal(item, parcel.readInt());
         // The cells list uses Cell.CellsListConverter, and its format must match the converter's
         // toParcel call in write.
         CellsItem$$PackageHelper.accessCellsItem$FS$cells(item, (new Cell.CellsListConverter()).fromParcel(parcel));
         CellsItem$$PackageHelper.accessCellsItem$FS$restrictedAccess(item, parcel.readInt() == 1);
         CellsItem$$PackageHelper.accessCellsItem$FS$id(item, parcel.readString());
         CellsItem$$PackageHelper.accessCellsItem$FS$type(item, parcel.readString());
         // The item is also registered under the identity key the writer assigned, so later
         // back-references carrying that key resolve to this instance.
         context.put(identity, item);
         return item;
      }
   }

   /**
    * Writes only a key if the item was already written in this context; otherwise it writes a new
    * key followed by the full field sequence that read expects.
    */
   public static void write(NoPermissionListItem item, Parcel parcel, int flags, IdentityCollection context) {
      int key = context.getKey(item);
      // getKey returns -1 for an item not yet written in this context, and any other value is the
      // key assigned on its first write.
      if (key != -1) {
         // A repeat occurrence costs a single int, and read's containsKey branch returns the
         // instance rebuilt earlier.
         parcel.writeInt(key);
      } else {
         // put registers the item and returns its new key, which is written before the fields so
         // the reader can register the item under that key.
         parcel.writeInt(context.put(item));
         parcel.writeString(item.endDateField);
         // Nested models that have their own $$Parcelable classes receive the same context, so
         // identities are shared across the whole object graph.
         Phone$$Parcelable.write(item.phone, parcel, flags, context);
         parcel.writeString(item.pinColor);
         ActionModel$$Parcelable.write(item.actionModel, parcel, flags, context);
         Location$$Parcelable.write(item.location, parcel, flags, context);
         parcel.writeString(item.eventType);
         parcel.writeString(item.startDateField);
         // A null list is written as -1, which read turns back into null; an empty list is written
         // as 0 and comes back as an empty ArrayList.
         if (SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(item).size());
            Iterator templates = SGVItem$$PackageHelper.accessSGVItem$FG$embeddedTemplates(item).iterator();

            while(templates.hasNext()) {
               EmbeddedTemplate template = (EmbeddedTemplate)templates.next();
               EmbeddedTemplate$$Parcelable.write(template, parcel, flags, context);
            }
         }

         if (SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(item).size());
            Iterator styles = SGVItem$$PackageHelper.accessSGVItem$FG$overrideStyle(item).iterator();

            while(styles.hasNext()) {
               OverrideStyle style = (OverrideStyle)styles.next();
               // Each element goes through writeParcelable, which records the element's class so
               // readParcelable can recreate it.
               parcel.writeParcelable(style, flags);
            }
         }

         if (SGVItem$$PackageHelper.accessSGVItem$FG$buttons(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$buttons(item).size());
            Iterator buttons = SGVItem$$PackageHelper.accessSGVItem$FG$buttons(item).iterator();

            while(buttons.hasNext()) {
               ActionButtonModel button = (ActionButtonModel)buttons.next();
               parcel.writeParcelable(button, flags);
            }
         }

         // Both values go through writeParcelable, so null is allowed and is restored as null.
         parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$clickedSignal(item), flags);
         parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$sources(item), flags);
         if (SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(item).size());
            Iterator actions = SGVItem$$PackageHelper.accessSGVItem$FG$additionalActions(item).iterator();

            while(actions.hasNext()) {
               AdditionalActionsModel action = (AdditionalActionsModel)actions.next();
               parcel.writeParcelable(action, flags);
            }
         }

         if (SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(item).size());
            Iterator trailingButtons = SGVItem$$PackageHelper.accessSGVItem$FG$trailingButtons(item).iterator();

            while(trailingButtons.hasNext()) {
               ActionButtonModel button = (ActionButtonModel)trailingButtons.next();
               parcel.writeParcelable(button, flags);
            }
         }

         // The embedded document model is written as a single Parcelable with the same null
         // handling as the other single Parcelable fields.
         parcel.writeParcelable(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedFullDocumentNetworkModel(item), flags);
         parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$displayValue(item));
         // Stored as 1 or 0 to pair with read's parcel.readInt() == 1 test.
         parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isDefault(item) ? 1 : 0);
         parcel.writeString(SGVItem$$PackageHelper.accessSGVItem$FG$viewId(item));
         (new JsonElementParcelAdapter()).writeElement(SGVItem$$PackageHelper.accessSGVItem$FG$scratchPad(item), parcel);
         // Written between the two JSON elements, matching read's order of scratchPad,
         // isModifiedOffline, then record.
         parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isModifiedOffline(item) ? 1 : 0);
         (new JsonElementParcelAdapter()).writeElement(SGVItem$$PackageHelper.accessSGVItem$FG$record(item), parcel);
         // The leading buttons follow the same size-then-elements scheme as the other lists.
         if (SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(item) == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(item).size());
            Iterator leadingButtons = SGVItem$$PackageHelper.accessSGVItem$FG$leadingButtons(item).iterator();

            while(leadingButtons.hasNext()) {
               ActionButtonModel button = (ActionButtonModel)leadingButtons.next();
               parcel.writeParcelable(button, flags);
            }
         }

         // The embedded form is passed through TemplateModel$$Parcelable with the shared context,
         // matching read's TemplateModel$$Parcelable.read call.
         TemplateModel$$Parcelable.write(SGVItem$$PackageHelper.accessSGVItem$FG$embeddedForm(item), parcel, flags, context);
         parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$isZombie(item) ? 1 : 0);
         parcel.writeInt(SGVItem$$PackageHelper.accessSGVItem$FG$ordinal(item));
         (new Cell.CellsListConverter()).toParcel(CellsItem$$PackageHelper.accessCellsItem$FG$cells(item), parcel);
         // restrictedAccess, id and type are the last three values, matching the final reads in
         // read; anything appended here must also be appended there.
         parcel.writeInt(CellsItem$$PackageHelper.accessCellsItem$FG$restrictedAccess(item) ? 1 : 0);
         parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$id(item));
         parcel.writeString(CellsItem$$PackageHelper.accessCellsItem$FG$type(item));
      }
   }
}
