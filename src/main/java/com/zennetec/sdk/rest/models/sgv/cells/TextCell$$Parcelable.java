/*
 * Flattens a TextCell into an Android Parcel and rebuilds it, wrapping the cell so it can go
 * wherever a Parcelable is required. The static write and read methods share one
 * IdentityCollection for each pass. Write emits an identity number before each object's fields,
 * and read uses that number to return an object it has already rebuilt, so a cell reached twice in
 * the same graph comes back as one instance. The two methods must list the fields in exactly the
 * same order, because the parcel carries no field names.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import org.parceler.ParcelerRuntimeException;

public class TextCell$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.TextCell> {

	/**
	 * The cell given to the constructor, which getParcel returns and writeToParcel writes.
	 */
	private com.zennetec.sdk.rest.models.sgv.cells.TextCell textCell;

	public static final Parcelable.Creator<TextCell$$Parcelable> CREATOR = new Parcelable.Creator<TextCell$$Parcelable>() {
		@Override
		public TextCell$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts a fresh identity map, so identity numbers link
			// objects only within one parcel pass.
			return new TextCell$$Parcelable(TextCell$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public TextCell$$Parcelable[] newArray(int size) {
			return new TextCell$$Parcelable[size];
		}
	};

	public TextCell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.TextCell textCell) {
		this.textCell = textCell;
	}

	public static com.zennetec.sdk.rest.models.sgv.cells.TextCell read(Parcel parcel, IdentityCollection identityMap) {
		// The leading int is the identity that write emitted; a number already in the map means
		// this cell was written earlier in the same pass.
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved entry means the object is still being built further up the call stack and
			// cannot be handed out yet, so reading stops with an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zennetec.sdk.rest.models.sgv.cells.TextCell) identityMap.get(identity);
		}
		// The new cell is registered before its fields are read, so nested reads such as action
		// and style that point back to it receive this same instance.
		int reservation = identityMap.reserve();
		com.zennetec.sdk.rest.models.sgv.cells.TextCell textCell1 = new com.zennetec.sdk.rest.models.sgv.cells.TextCell();
		identityMap.put(reservation, textCell1);

		textCell1.dbValue = parcel.readString();
		// Booleans travel as 1 or 0; any other int reads back as false.
		textCell1.isExpanded = parcel.readInt() == 1;
		textCell1.clickCount	= parcel.readInt();
		textCell1.isHtml = parcel.readInt() == 1;
		// icon and theme are read with this class's loader and cast, matching the writeParcelable
		// calls in write.
		textCell1.icon = (IconModel)parcel.readParcelable(TextCell$$Parcelable.class.getClassLoader());
		textCell1.theme = (SGVTheme)parcel.readParcelable(TextCell$$Parcelable.class.getClassLoader());
		textCell1.showMoreLabel = parcel.readString();
		textCell1.value = parcel.readString();

		// The fields from here on belong to the Cell base class and appear in the same order in
		// write.
		textCell1.typography = parcel.readString();
		textCell1.isModifiedOffline = parcel.readInt() == 1;
		textCell1.action = ActionModel$$Parcelable.read(parcel, identityMap);
		textCell1.style = Cell$Style$$Parcelable.read(parcel, identityMap);
		textCell1.id = parcel.readString();
		textCell1.type = parcel.readString();
		textCell1.title = parcel.readString();
		textCell1.isHidden = parcel.readInt() == 1;

		// Files the finished cell under the identity taken from the parcel, so later references
		// with that number resolve to it.
		identityMap.put(identity, textCell1);
		return textCell1;
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.TextCell textCell, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for a cell not yet seen in this pass; otherwise only its identity is
		// written, and read turns that number back into the earlier instance.
		int identity = identityMap.getKey(textCell);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		// put assigns a new identity and returns it, and that identity is written ahead of the
		// fields.
		parcel.writeInt(identityMap.put(textCell));
		parcel.writeString(textCell.dbValue);
		parcel.writeInt(textCell.isExpanded ? 1 : 0);
		parcel.writeInt(textCell.clickCount);
		parcel.writeInt(textCell.isHtml ? 1: 0);
		parcel.writeParcelable(textCell.icon, flags);
		parcel.writeParcelable(textCell.theme, flags);
		parcel.writeString(textCell.showMoreLabel);
		parcel.writeString(textCell.value);

		parcel.writeString(textCell.typography);
		parcel.writeInt(textCell.isModifiedOffline ? 1 : 0);
		ActionModel$$Parcelable.write(textCell.action, parcel, flags, identityMap);
		Cell$Style$$Parcelable.write(textCell.style, parcel, flags, identityMap);
		parcel.writeString(textCell.id);
		parcel.writeString(textCell.type);
		parcel.writeString(textCell.title);
		parcel.writeInt(textCell.isHidden ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Starts a fresh identity map for each top-level write, matching CREATOR.
		write(textCell, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.TextCell getParcel() {
		return textCell;
	}
}
