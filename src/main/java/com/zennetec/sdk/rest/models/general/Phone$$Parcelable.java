/*
 * Converts a Phone to and from a Parcel as four nullable strings after an identity int. Within one
 * pass, a repeated instance is written only as its identity. writeToParcel and CREATOR each start
 * a fresh IdentityCollection, and read must follow write's field order exactly.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Phone$$Parcelable implements Parcelable, ParcelWrapper<Phone> {

	@SuppressWarnings({"hiding", "unchecked"})
	public static final Parcelable.Creator<Phone$$Parcelable> CREATOR = new Creator<Phone$$Parcelable>() {

		@Override
		public Phone$$Parcelable createFromParcel(Parcel parcel) {
			return new Phone$$Parcelable(Phone$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Phone$$Parcelable[] newArray(int size) {
			return new Phone$$Parcelable[size];
		}
	};

	private Phone phone;

	public Phone$$Parcelable(Phone parcel) {
		phone = parcel;
	}

	@Override
	public Phone getParcel() {
		return phone;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(phone, parcel, flags, new IdentityCollection());
	}

	public static void write(Phone object, Parcel parcel, int flags, IdentityCollection context) {
		int identity = context.getKey(object);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = context.put(object);
		parcel.writeInt(identity);
		// The order is number, sms, label, type. The raw type string is stored as is, not the
		// parsed Phone.Type.
		parcel.writeString(object.number);
		parcel.writeString(object.sms);
		parcel.writeString(object.label);
		parcel.writeString(object.type);
	}

	public static Phone read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Phone) context.get(identity);
		}
		// Phone
		int reservation = context.reserve();
		Phone phone = new Phone();
		context.put(reservation, phone);
		// The strings are read back in the same order write used. The type string is restored raw,
		// so getType parses it again on every call.
		phone.number = parcel.readString();
		phone.sms = parcel.readString();
		phone.label = parcel.readString();
		phone.type = parcel.readString();
		context.put(identity, phone);
		return phone;
	}
}
