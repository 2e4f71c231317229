/*
 * Converts a Link to and from a Parcel. The icon and url go through writeParcelable and
 * readParcelable, and the title is a plain string between them. A Link already written in the same
 * pass is stored only as its identity int. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and read must consume values in the order write emits them.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Link$$Parcelable implements Parcelable, ParcelWrapper<Link> {

	@SuppressWarnings({"hiding", "unchecked"})
	public static final Parcelable.Creator<Link$$Parcelable> CREATOR = new Creator<Link$$Parcelable>() {

		@Override
		public Link$$Parcelable createFromParcel(Parcel parcel) {
			return new Link$$Parcelable(Link$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Link$$Parcelable[] newArray(int size) {
			return new Link$$Parcelable[size];
		}
	};

	private Link link;

	public Link$$Parcelable(Link parcel) {
		link = parcel;
	}

	@Override
	public Link getParcel() {
		return link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(link, parcel, flags, new IdentityCollection());
	}

	public static void write(Link object, Parcel parcel, int flags, IdentityCollection context) {
		int identity = context.getKey(object);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = context.put(object);
		parcel.writeInt(identity);
		// The icon goes through the platform Parcelable path, like the url.
		parcel.writeParcelable(object.iconResource, flags);
		// The title sits between the two parcelables, so read has to take icon, title and url in
		// exactly that order.
		parcel.writeString(object.title);
		parcel.writeParcelable(object.url, flags);
	}

	public static Link read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Link) context.get(identity);
		}
		// Link
		int reservation = context.reserve();
		Link link = new Link();
		context.put(reservation, link);
		// The nested parcelables are loaded with this wrapper's class loader. A null icon or url
		// written earlier comes back as null.
		link.iconResource = (IconModel) parcel.readParcelable(Link$$Parcelable.class.getClassLoader());
		link.title = parcel.readString();
		link.url = (UrlModel) parcel.readParcelable(Link$$Parcelable.class.getClassLoader());
		context.put(identity, link);
		return link;
	}
}
