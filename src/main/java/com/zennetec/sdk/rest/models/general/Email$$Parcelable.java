/*
 * Converts an Email to and from a Parcel as four nullable strings preceded by an identity int. A
 * repeated reference within one write pass is stored only as that identity. writeToParcel and
 * CREATOR each start a new IdentityCollection, and read must take subject, label, to and body in
 * the same order that write puts them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Email$$Parcelable implements Parcelable, ParcelWrapper<Email> {

	@SuppressWarnings({"hiding", "unchecked"})
	public static final Parcelable.Creator<Email$$Parcelable> CREATOR = new Creator<Email$$Parcelable>() {

		@Override
		public Email$$Parcelable createFromParcel(Parcel parcel) {
			return new Email$$Parcelable(Email$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Email$$Parcelable[] newArray(int size) {
			return new Email$$Parcelable[size];
		}
	};

	private Email email;

	public Email$$Parcelable(Email parcel) {
		email = parcel;
	}

	@Override
	public Email getParcel() {
		return email;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(email, parcel, flags, new IdentityCollection());
	}

	public static void write(Email object, Parcel parcel, int flags, IdentityCollection context) {
		int identity = context.getKey(object);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = context.put(object);
		parcel.writeInt(identity);
		// The order is subject, label, to, body. It differs from the field order in Email, and
		// only this method and read have to agree on it.
		parcel.writeString(object.subject);
		parcel.writeString(object.label);
		parcel.writeString(object.to);
		parcel.writeString(object.body);
	}

	public static Email read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Email) context.get(identity);
		}
		// Email
		int reservation = context.reserve();
		Email email = new Email();
		context.put(reservation, email);
		// The strings are read back in write's order. Swapping any two of these lines would
		// silently put values into the wrong fields.
		email.subject = parcel.readString();
		email.label = parcel.readString();
		email.to = parcel.readString();
		email.body = parcel.readString();
		context.put(identity, email);
		return email;
	}
}
