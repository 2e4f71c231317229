/*
 * Parcels a single workflow step (icon, label, order and status) and rebuilds it, either as a
 * standalone Parcelable or as an item inside a WorkflowCell parcel through the static read and
 * write. Both methods begin with an identity number from the shared IdentityCollection. A step
 * already seen in the pass is written as that number alone and read back as the existing instance.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class WorkflowCell$WorkflowModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel> {

	private com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel workflowModel;

	public static final Parcelable.Creator<WorkflowCell$WorkflowModel$$Parcelable> CREATOR = new Parcelable.Creator<WorkflowCell$WorkflowModel$$Parcelable>() {
		@Override
		public WorkflowCell$WorkflowModel$$Parcelable createFromParcel(Parcel parcel) {
			// A standalone unparcel uses its own identity map, so numbers from other parcels never
			// match.
			return new WorkflowCell$WorkflowModel$$Parcelable(WorkflowCell$WorkflowModel$$Parcelable.read(parcel,
					new IdentityCollection()));
		}

		@Override
		public WorkflowCell$WorkflowModel$$Parcelable[] newArray(int size) {
			return new WorkflowCell$WorkflowModel$$Parcelable[size];
		}
	};

	public WorkflowCell$WorkflowModel$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel workflowModel) {
		this.workflowModel = workflowModel;
	}

	public static com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel read(Parcel parcel, IdentityCollection identityMap) {
		// The leading int is the step's identity; a number already known returns the earlier
		// instance instead of reading fields.
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved entry signals a step still being built further up, so reading stops with
			// an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel) identityMap.get(identity);
		}
		// The step is registered before its fields are read, keeping the identity map in step with
		// write.
		int reservation = identityMap.reserve();
		com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel workflowModel1 = new com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel();
		identityMap.put(reservation, workflowModel1);

		// The order is icon, label, order, status, here and in write, which differs from the
		// declaration order; the parcel depends only on the two methods agreeing.
		workflowModel1.icon = parcel.readString();
		workflowModel1.label = parcel.readString();
		workflowModel1.order = parcel.readInt();
		workflowModel1.status = parcel.readString();

		// Files the finished step under the identity from the parcel so later references resolve
		// to it.
		identityMap.put(identity, workflowModel1);
		return workflowModel1;
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel workflowModel, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means the step is new to this pass; otherwise only its identity is written.
		int identity = identityMap.getKey(workflowModel);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		parcel.writeInt(identityMap.put(workflowModel));
		parcel.writeString(workflowModel.icon);
		parcel.writeString(workflowModel.label);
		parcel.writeInt(workflowModel.order);
		parcel.writeString(workflowModel.status);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Starts a fresh identity map for each top-level write, matching CREATOR.
		write(workflowModel, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel getParcel() {
		return workflowModel;
	}
}
