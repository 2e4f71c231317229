/*
 * Flattens an SGVItem into an Android Parcel and rebuilds it from one. CREATOR and writeToParcel
 * each start a new IdentityCollection, and the static write and read methods share it with the
 * nested EmbeddedTemplate and TemplateModel writers and readers. That shared map lets an object
 * met twice be written once and come back as a single instance. write and read visit the fields in
 * the same fixed order, and each read must take exactly what write put at that position; changing
 * the order or the set of fields on one side only shifts every later read.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one SGVItem so it can go wherever Android expects a Parcelable, and getParcel hands the
 * same item back.
 */
public class SGVItem$$Parcelable implements Parcelable, ParcelWrapper<SGVItem>
{

	private SGVItem sgvItem;

	public static final Parcelable.Creator<SGVItem$$Parcelable> CREATOR = new Parcelable.Creator<SGVItem$$Parcelable>()
	{
		public SGVItem$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each top-level read starts with an empty identity map, so keys from one parcel never
			// resolve against objects from another.
			return new SGVItem$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public SGVItem$$Parcelable[] newArray(int size)
		{
			return new SGVItem$$Parcelable[size];
		}
	};

	public SGVItem$$Parcelable(SGVItem item)
	{
		sgvItem = item;
	}

	@Override
	public SGVItem getParcel()
	{
		return sgvItem;
	}

	@Override
	public int describeContents()
	{
		// Zero: no contents flags, such as file descriptors, are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A fresh identity map per call means sharing is tracked only among the objects reached
		// from this one item.
		write(sgvItem, parcel, flags, new IdentityCollection());
	}

	public static void write(SGVItem item, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// An item already written in this pass is emitted as its key alone, so a repeated or
		// cyclic reference costs one int and read turns it back into the same object.
		int identity = identityMap.getKey(item);
		if (identity != -1)
		{
			parcel.writeInt(identity);
			return;
		}
		// On first sight, the key assigned by put goes ahead of the field data; read uses this
		// leading int to tell a back-reference from a full record.
		parcel.writeInt(identityMap.put(item));
		// Lists use a length prefix with -1 for null: a null list writes -1, an empty one 0, and a
		// three-element list 3 followed by three entries. This lets read rebuild null and empty
		// lists distinctly.
		if (item.embeddedTemplates == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.embeddedTemplates.size());
			for (com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate embeddedTemplate : item.embeddedTemplates)
			{
				// Templates go through their own writer with the same identity map, so a template
				// that appears twice in this item's graph is written once.
				com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable.write(embeddedTemplate, parcel, flags, identityMap);
			}
		}
		if (item.overrideStyle == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.overrideStyle.size());
			for (com.zennetec.sdk.rest.models.sgv.OverrideStyle oS : item.overrideStyle)
			{
				// writeParcelable stores each element's class name with its data, which
				// readParcelable needs in order to find the matching creator.
				parcel.writeParcelable(oS, flags);
			}
		}
		if (item.buttons == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.buttons.size());
			for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel aBM : item.buttons)
			{
				parcel.writeParcelable(aBM, flags);
			}
		}
		// Single nested models also go through writeParcelable, which writes a marker for null and
		// reads it back as null.
		parcel.writeParcelable(item.clickedSignal, flags);
		parcel.writeParcelable(item.sources, flags);
		if (item.additionalActions == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.additionalActions.size());
			for (com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel additionalActions : item.additionalActions)
			{
				parcel.writeParcelable(additionalActions, flags);
			}
		}
		if (item.trailingButtons == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.trailingButtons.size());
			for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel trailingButton : item.trailingButtons)
			{
				parcel.writeParcelable(trailingButton, flags);
			}
		}
		parcel.writeParcelable(item.embeddedFullDocumentNetworkModel, flags);
		parcel.writeString(item.displayValue);
		// Booleans travel as 1 or 0 and read as true only for exactly 1.
		parcel.writeInt(item.isDefault ? 1 : 0);
		parcel.writeString(item.viewId);
		// Gson JsonElements are not Parcelable, so scratchPad and record pass through
		// JsonElementParcelAdapter, with a new adapter on each call.
		new JsonElementParcelAdapter().writeElement(item.scratchPad, parcel);
		parcel.writeInt(item.isModifiedOffline ? 1 : 0);
		new JsonElementParcelAdapter().writeElement(item.record, parcel);
		if (item.leadingButtons == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(item.leadingButtons.size());
			for (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel leadingButton : item.leadingButtons)
			{
				parcel.writeParcelable(leadingButton, flags);
			}
		}
		// The embedded form shares the identity map, so a TemplateModel reached twice in this
		// graph is written once.
		com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable.write(item.embeddedForm, parcel, flags, identityMap);
		parcel.writeInt(item.isZombie ? 1 : 0);
		parcel.writeInt(item.ordinal);
		// The last four values come from members SGVItem inherits; cells go through
		// Cell.CellsListConverter.
		new Cell.CellsListConverter().toParcel(item.cells, parcel);
		parcel.writeInt(item.restrictedAccess ? 1 : 0);
		parcel.writeString(item.id);
		parcel.writeString(item.type);
	}

	public static SGVItem read(Parcel parcel, IdentityCollection identityMap)
	{
		// The leading int is the identity key from write; a key already in the map means this
		// record is only a reference to an object read earlier.
		int id = parcel.readInt();
		if (identityMap.containsKey(id))
		{
			// A key the map holds only as reserved signals an instance loop, and reading stops
			// with ParcelerRuntimeException.
			if (identityMap.isReserved(id))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SGVItem) identityMap.get(id);
		}
		SGVItem item = new SGVItem();
		// The empty item is put into the map before any field is read, so nested readers that meet
		// its key get this instance instead of building another.
		int assignedId = identityMap.reserve();
		identityMap.put(assignedId, item);
		int size = parcel.readInt();
		java.util.List<EmbeddedTemplate> embeddedTemplates = null;
		// A size of -1 leaves the list null, matching a null list at write time, while 0 yields an
		// empty ArrayList.
		if (size >= 0)
		{
			embeddedTemplates = new java.util.ArrayList<EmbeddedTemplate>(size);
			int count = 0;
			while (count < size)
			{
				embeddedTemplates
						.add(EmbeddedTemplate$$Parcelable.read(parcel, identityMap));
				count++;
			}
		}
		item.embeddedTemplates = embeddedTemplates;
		int overrideStyleSize = parcel.readInt();
		java.util.List<OverrideStyle> overrideStyles = null;
		if (overrideStyleSize >= 0)
		{
			overrideStyles = new java.util.ArrayList<OverrideStyle>(overrideStyleSize);
			int count = 0;
			while (count < overrideStyleSize)
			{
				// Elements are resolved with this class's class loader, which must be able to load
				// OverrideStyle and the other nested model classes.
				overrideStyles
						.add(
								((OverrideStyle) parcel
										.readParcelable(SGVItem$$Parcelable.class.getClassLoader())));
				count++;
			}
		}
		item.overrideStyle = overrideStyles;
		int buttonsSize = parcel.readInt();
		java.util.List<ActionButtonModel> buttons = null;
		if (buttonsSize >= 0)
		{
			buttons = new java.util.ArrayList<ActionButtonModel>(buttonsSize);
			int count = 0;
			while (count < buttonsSize)
			{
				buttons
						.add(
								((ActionButtonModel) parcel
										.readParcelable(SGVItem$$Parcelable.class.getClassLoader())));
				count++;
			}
		}
		item.buttons = buttons;
		item.clickedSignal = ((ClickedSignal) parcel
				.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
		item.sources = ((Sources) parcel
				.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
		int additionalActionsSize = parcel.readInt();
		java.util.List<AdditionalActionsModel> additionalActions = null;
		if (additionalActionsSize >= 0)
		{
			additionalActions = new java.util.ArrayList<AdditionalActionsModel>(additionalActionsSize);
			int count = 0;
			while (count < additionalActionsSize)
			{
				additionalActions
						.add(
								((AdditionalActionsModel) parcel
										.readParcelable(SGVItem$$Parcelable.class.getClassLoader())));
				count++;
			}
		}
		item.additionalActions = additionalActions;
		int trailingButtonsSize = parcel.readInt();
		java.util.List<ActionButtonModel> trailingButtons = null;
		if (trailingButtonsSize >= 0)
		{
			trailingButtons = new java.util.ArrayList<ActionButtonModel>(trailingButtonsSize);
			int count = 0;
			while (count < trailingButtonsSize)
			{
				trailingButtons
						.add(
								((ActionButtonModel) parcel
										.readParcelable(SGVItem$$Parcelable.class.getClassLoader())));
				count++;
			}
		}
		item.trailingButtons = trailingButtons;
		item.embeddedFullDocumentNetworkModel = ((FullDocumentNetworkModel) parcel
				.readParcelable(SGVItem$$Parcelable.class.getClassLoader()));
		item.displayValue = parcel.readString();
		item.isDefault = parcel.readInt() == 1;
		item.viewId = parcel.readString();
		item.scratchPad = new JsonElementParcelAdapter().fromParcel(parcel);
		item.isModifiedOffline = parcel.readInt() == 1;
		item.record = new JsonElementParcelAdapter().fromParcel(parcel);
		int leadingButtonsSize = parcel.readInt();
		java.util.List<ActionButtonModel> leadingButtons = null;
		if (leadingButtonsSize >= 0)
		{
			leadingButtons = new java.util.ArrayList<ActionButtonModel>(leadingButtonsSize);
			int count = 0;
			while (count < leadingButtonsSize)
			{
				leadingButtons
						.add(
								((ActionButtonModel) parcel
										.readParcelable(SGVItem$$Parcelable.class.getClassLoader())));
				count++;
			}
		}
		item.leadingButtons = leadingButtons;
		// Reads through the shared map, so an embedded form that points back at an object read
		// earlier receives that same instance.
		item.embeddedForm = TemplateModel$$Parcelable.read(parcel, identityMap);
		item.isZombie = parcel.readInt() == 1;
		item.ordinal = parcel.readInt();
		// The converter must consume exactly what toParcel wrote, or restrictedAccess, id and type
		// are read from the wrong position.
		item.cells = new Cell.CellsListConverter().fromParcel(parcel);
		item.restrictedAccess = parcel.readInt() == 1;
		item.id = parcel.readString();
		item.type = parcel.readString();
		// The item is bound again under the key read at the start, so later records that carry
		// only that key return this instance.
		identityMap.put(id, item);
		return item;
	}
}
