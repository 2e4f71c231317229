/*
 * Converts an Edit to and from a Parcel as two strings surrounding an ActionModel. The nested
 * model is delegated to ActionModel$$Parcelable and shares this pass's IdentityCollection, so an
 * action that is referenced more than once is stored once and comes back as one shared instance.
 * writeToParcel and CREATOR each start a new context. The field order in write and read has to
 * stay identical.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Edit$$Parcelable implements Parcelable, ParcelWrapper<Edit> {

	@SuppressWarnings({"hiding", "unchecked"})
	public static final Parcelable.Creator<Edit$$Parcelable> CREATOR = new Creator<Edit$$Parcelable>() {

		@Override
		public Edit$$Parcelable createFromParcel(Parcel parcel) {
			return new Edit$$Parcelable(Edit$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Edit$$Parcelable[] newArray(int size) {
			return new Edit$$Parcelable[size];
		}
	};

	private Edit edit;

	public Edit$$Parcelable(Edit parcel) {
		edit = parcel;
	}

	@Override
	public Edit getParcel() {
		return edit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(edit, parcel, flags, new IdentityCollection());
	}

	public static void write(Edit object, Parcel parcel, int flags, IdentityCollection context) {
		int identity = context.getKey(object);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = context.put(object);
		parcel.writeInt(identity);
		parcel.writeString(object.attachmentIdFieldId);
		// The shared context is passed on, so if this action was already written in the same pass,
		// only its identity goes into the stream.
		ActionModel$$Parcelable.write(object.action, parcel, flags, context);
		parcel.writeString(object.fileNameFieldId);
	}

	public static Edit read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Edit) context.get(identity);
		}
		// Edit
		int reservation = context.reserve();
		Edit edit = new Edit();
		context.put(reservation, edit);
		edit.attachmentIdFieldId = parcel.readString();
		// The Edit is already registered under its reservation at this point, so the nested action
		// read can resolve references inside the same context.
		edit.action = ActionModel$$Parcelable.read(parcel, context);
		edit.fileNameFieldId = parcel.readString();
		context.put(identity, edit);
		return edit;
	}
}
