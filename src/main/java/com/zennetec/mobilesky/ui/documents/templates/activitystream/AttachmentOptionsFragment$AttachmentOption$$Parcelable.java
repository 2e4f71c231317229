/*
 * Lets an AttachmentOption travel through an Android Parcel by wrapping it in a Parcelable.
 * writeToParcel hands the wrapped option to the static write with a fresh IdentityCollection, and
 * CREATOR.createFromParcel mirrors that through the static read. write emits an identity key and,
 * for a first occurrence, id, dialogText and iconResId in that order. read consumes the key and,
 * when it is new, three ints passed straight to the three-int constructor, so the write order and
 * the constructor's parameter order must stay aligned. Both static methods are public, so a caller
 * holding one IdentityCollection across several objects keeps shared references shared.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class AttachmentOptionsFragment$AttachmentOption$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption> {

	/**
	 * The wrapped instance, fixed at construction; getParcel returns it and writeToParcel
	 * serializes it.
	 */
	private com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption attachmentOption$$0;

	public AttachmentOptionsFragment$AttachmentOption$$Parcelable(com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption attachmentOption$$2) {
		attachmentOption$$0 = attachmentOption$$2;
	}

	@Override
	public int describeContents() {
		// The parcel carries only ints and no file descriptors, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$2, int flags) {
		write(attachmentOption$$0, parcel$$2, flags, new IdentityCollection());
	}

	/**
	 * The first time an instance appears in a IdentityCollection, its new key is written followed by
	 * its three ints. Later occurrences write only the key, so shared references round-trip as a
	 * single object.
	 */
	public static void write(com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption attachmentOption, Parcel parcel$$1, int flags, IdentityCollection context$$1) {
		// A key of -1 means the instance has not been written yet under this context.
		int identity$$0 = context$$1.getKey(attachmentOption);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put assigns and returns the new key, which goes ahead of the fields so the reader
			// learns the key before rebuilding the object.
			parcel$$1.writeInt(context$$1.put(attachmentOption));
			parcel$$1.writeInt(attachmentOption.id);
			parcel$$1.writeInt(attachmentOption.dialogText);
			parcel$$1.writeInt(attachmentOption.iconResId);
		}
	}

	@Override
	public AttachmentOptionsFragment.AttachmentOption getParcel() {
		return attachmentOption$$0;
	}

	public static final android.os.Parcelable.Creator<com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable> CREATOR = new Creator<com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable>() {


		@Override
		public com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Every top-level parcel read uses a fresh IdentityCollection, so identity keys are
			// resolved only inside one parcel.
			return new com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable[] newArray(int size) {
			return new com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment$AttachmentOption$$Parcelable[size];
		}
	};
	public static com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption read(Parcel parcel$$5, IdentityCollection context$$3) {
		int identity$$1 = parcel$$5.readInt();
		// A key already in the context refers to an object read earlier in this same parcel.
		if (context$$3.containsKey(identity$$1)) {
			// A reserved key marks an object still under construction, so a reference back to it
			// cannot be resolved and reading aborts.
			if (context$$3.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption) context$$3.get(identity$$1);
		}
		// Reserves a slot before the fields are read, so the isReserved check fires if a nested
		// read ever reaches this object.
		int id$$0 = context$$3.reserve();
		// Java evaluates arguments left to right, so the three reads fill id, dialogText and
		// iconResId in the order write emitted them.
		com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption attachmentOption = new com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption(parcel$$5.readInt(), parcel$$5.readInt(), parcel$$5.readInt());
		// The instance is registered under both the reserved id and the key from the parcel, so
		// later references in the same parcel resolve to this single object.
		context$$3.put(id$$0, attachmentOption);
		context$$3.put(identity$$1, attachmentOption);
		return attachmentOption;
	}
}
