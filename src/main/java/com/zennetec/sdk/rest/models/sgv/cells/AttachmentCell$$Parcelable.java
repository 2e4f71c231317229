/*
 * Serializes an AttachmentCell, with its inherited Cell fields, to and from an Android Parcel. The
 * CREATOR and writeToParcel each start a new IdentityCollection. The static read and write share
 * that collection with the Attachment, Edit, Remove, ActionModel and Cell$Style readers and
 * writers, so an object reachable twice in one parcel is written once and read back as one
 * instance. The field order in write is the wire format: attachment list, edit, remove,
 * typography, offline flag, action, style, id, type, title, hidden flag. read must take the fields
 * in that same order.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Attachment$$Parcelable;
import com.zennetec.sdk.rest.models.general.Edit$$Parcelable;
import com.zennetec.sdk.rest.models.general.Remove$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class AttachmentCell$$Parcelable
        implements Parcelable, ParcelWrapper<AttachmentCell> {

    private AttachmentCell attachmentCellValue;

    public static final Creator<AttachmentCell$$Parcelable> CREATOR = new Creator<AttachmentCell$$Parcelable>() {
        @Override
        public AttachmentCell$$Parcelable createFromParcel(Parcel parcel) {
            return new AttachmentCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AttachmentCell$$Parcelable[] newArray(int size) {
            return new AttachmentCell$$Parcelable[size];
        }
    };

    public AttachmentCell$$Parcelable(AttachmentCell attachmentCell) {
        this.attachmentCellValue = attachmentCell;
    }

    @Override
    public AttachmentCell getParcel() {
        return attachmentCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachmentCellValue, parcel, flags, new IdentityCollection());
    }

    public static AttachmentCell read(Parcel parcel, IdentityCollection context) {
        // The leading int is this cell's identity id. A known id means a back reference, and no
        // further fields follow for this cell.
        int id = parcel.readInt();
        // An id seen before refers to an instance that is already (or still being) read
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AttachmentCell) context.get(id);
        }
        // The cell enters the context before its nested objects are read, so they can resolve
        // references to it.
        int reservedId = context.reserve();
        AttachmentCell attachmentCell = new AttachmentCell();
        context.put(reservedId, attachmentCell);
        ArrayList<Attachment> list;
        // A negative size marks a null list
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Attachment>(size);
            for (int i = 0; i < size; i++) {
                // Each element shares the context, so the same Attachment listed twice comes back
                // as one object in both slots.
                list.add(Attachment$$Parcelable.read(parcel, context));
            }
        }
        attachmentCell.attachments = (List<Attachment>) list;
        attachmentCell.edit = Edit$$Parcelable.read(parcel, context);
        attachmentCell.remove = Remove$$Parcelable.read(parcel, context);
        attachmentCell.typography = parcel.readString();
        // Flags are stored as ints. Only 1 reads as true; any other value reads as false.
        attachmentCell.isModifiedOffline = (parcel.readInt() == 1) ? true : false;
        attachmentCell.action = ActionModel$$Parcelable.read(parcel, context);
        attachmentCell.style = Cell$Style$$Parcelable.read(parcel, context);
        attachmentCell.id = parcel.readString();
        attachmentCell.type = parcel.readString();
        attachmentCell.title = parcel.readString();
        attachmentCell.isHidden = (parcel.readInt() == 1);
        // The cell is stored under the parcel's id once complete, so later references to that id
        // resolve here.
        context.put(id, attachmentCell);
        return attachmentCell;
    }

    public static void write(AttachmentCell attachmentCell, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(attachmentCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(attachmentCell));
        // Null and empty lists are told apart by -1 versus 0.
        if (attachmentCell.attachments == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(attachmentCell.attachments.size());
            for (Attachment attachment : attachmentCell.attachments) {
                Attachment$$Parcelable.write(attachment, parcel, flags, context);
            }
        }
        Edit$$Parcelable.write(attachmentCell.edit, parcel, flags, context);
        Remove$$Parcelable.write(attachmentCell.remove, parcel, flags, context);
        parcel.writeString(attachmentCell.typography);
        // Booleans are written as 1 or 0 to match the == 1 test in read.
        parcel.writeInt(attachmentCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(attachmentCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(attachmentCell.style, parcel, flags, context);
        parcel.writeString(attachmentCell.id);
        parcel.writeString(attachmentCell.type);
        parcel.writeString(attachmentCell.title);
        parcel.writeInt(attachmentCell.isHidden ? 1 : 0);
    }
}
