/*
 * Writes a WorkflowCell, together with its list of workflow steps, into an Android Parcel and
 * reads it back, wrapping the cell as a Parcelable. Each step goes through the WorkflowModel
 * wrapper's static read and write with the same IdentityCollection as the cell, so an object
 * reached twice in one pass is rebuilt once and shared. The list is written as a length followed
 * by its items, with -1 standing for null. The remaining fields follow in an order that both
 * methods must keep identical.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class WorkflowCell$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell> {

	private com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell workflowCell;

	public static final Parcelable.Creator<WorkflowCell$$Parcelable> CREATOR = new Parcelable.Creator<WorkflowCell$$Parcelable>() {
		@Override
		public WorkflowCell$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts a fresh identity map, so identity numbers link
			// objects only within this parcel.
			return new WorkflowCell$$Parcelable(WorkflowCell$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public WorkflowCell$$Parcelable[] newArray(int size) {
			return new WorkflowCell$$Parcelable[size];
		}
	};

	public WorkflowCell$$Parcelable(com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell workflowCell) {
		this.workflowCell = workflowCell;
	}

	public static com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell read(Parcel parcel, IdentityCollection identityMap) {
		// The leading int is the identity written by write; a known number means this cell was
		// already rebuilt in this pass.
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved entry means the object is still under construction higher up the stack,
			// so reading stops with an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell) identityMap.get(identity);
		}
		// The cell is registered before its fields are read, so nested reads that refer back to it
		// get this same instance.
		int reservation = identityMap.reserve();
		com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell workflowCell1 = new com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell();
		identityMap.put(reservation, workflowCell1);

		// A negative count restores null, so null and empty lists stay distinct: -1 gives null, 0
		// gives an empty ArrayList, and 2 reads two step records.
		int size2 = parcel.readInt();
		List<com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel> strings2 = size2 < 0
				? null
				: new ArrayList<com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel>(size2);

		if (size2 >= 0) {
			for (int i = 0; i < size2; i++) {
				// Steps share the cell's identity map, so a step instance written twice comes back
				// as one object.
				strings2.add(WorkflowCell$WorkflowModel$$Parcelable.read(parcel, identityMap));
			}
		}

		workflowCell1.workflowModels = strings2;
		workflowCell1.value = parcel.readString();

		// The base Cell fields follow, in the same order as in write.
		workflowCell1.typography = parcel.readString();
		workflowCell1.isModifiedOffline = parcel.readInt() == 1;
		workflowCell1.action = ActionModel$$Parcelable.read(parcel, identityMap);
		workflowCell1.style = Cell$Style$$Parcelable.read(parcel, identityMap);
		workflowCell1.id = parcel.readString();
		workflowCell1.type = parcel.readString();
		workflowCell1.title = parcel.readString();
		workflowCell1.isHidden = parcel.readInt() == 1;

		// Files the finished cell under the identity read from the parcel.
		identityMap.put(identity, workflowCell1);
		return workflowCell1;
	}

	public static void write(com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell workflowCell, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means the cell has not been written in this pass; otherwise only its identity is
		// written, and read maps it back to the earlier instance.
		int identity = identityMap.getKey(workflowCell);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		parcel.writeInt(identityMap.put(workflowCell));
		List<com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel> atWorkflowModels = workflowCell.workflowModels;
		// A null list is written as -1, which read turns back into null.
		if (atWorkflowModels == null) {
			parcel.writeInt(-1);
		} else {
			// The size goes before the items so read can presize the list and loop exactly that
			// many times.
			parcel.writeInt(atWorkflowModels.size());
			for (com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell.WorkflowModel item : workflowCell.workflowModels) {
				WorkflowCell$WorkflowModel$$Parcelable.write(item, parcel, flags, identityMap);
			}
		}
		parcel.writeString(workflowCell.value);
		parcel.writeString(workflowCell.typography);
		parcel.writeInt(workflowCell.isModifiedOffline ? 1 : 0);
		ActionModel$$Parcelable.write(workflowCell.action, parcel, flags, identityMap);
		Cell$Style$$Parcelable.write(workflowCell.style, parcel, flags, identityMap);
		parcel.writeString(workflowCell.id);
		parcel.writeString(workflowCell.type);
		parcel.writeString(workflowCell.title);
		parcel.writeInt(workflowCell.isHidden ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Starts a fresh identity map for each top-level write, matching CREATOR.
		write(workflowCell, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell getParcel() {
		return workflowCell;
	}
}
