/*
 * Carries a FieldChangesActivityModel across an Android Parcel. write stores the list of field
 * changes first and then the fields inherited from ActivityModel, and read rebuilds them in the
 * same order. The list goes out as a count followed by each change through the FieldChange
 * wrapper, with -1 for a null list. One IdentityCollection is passed through the model, its
 * changes and its participant, so an object met twice in one pass is written once and given as its
 * key after that.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class FieldChangesActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<FieldChangesActivityModel>
{

    private FieldChangesActivityModel fieldChangesActivityModel$$0;

    public FieldChangesActivityModel$$Parcelable(FieldChangesActivityModel model)
    {
        this.fieldChangesActivityModel$$0 = model;
    }

    public int describeContents()
    {
        return  0;
    }

    public static void write(FieldChangesActivityModel model, Parcel parcel, int flags, IdentityCollection context)
    {
        // -1 means this model has not been written in this pass; any other key is written alone as
        // a back-reference.
        int i = context .getKey(model);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            parcel .writeInt(context .put(model));
            // A null list is written as -1, which read turns back into null; an empty list writes
            // 0 and comes back as an empty list.
            if (model .fieldChanges == null) {
                parcel .writeInt(-1);
            } else {
                // The count comes before the items so read knows how many to read. For example, 2
                // changes give the int 2 followed by two FieldChange records.
                parcel .writeInt(model .fieldChanges .size());
                Iterator<FieldChangesActivityModel.FieldChange> it = model .fieldChanges.iterator();
                while (it .hasNext()) {
                    // Each change shares the context, so a change object that appears twice in the
                    // list is written in full once and then as its key.
                    FieldChangesActivityModel$FieldChange$$Parcelable.write(it .next(), parcel, flags, context);
                }
            }
            // The inherited fields follow the list, in the same order that ActivityModel's wrapper
            // writes them.
            parcel .writeLong(model .date);
            parcel .writeString(model .color);
            parcel .writeInt(model .isModifiedOffline ? 1 : 0);
            parcel .writeString(model .title);
            parcel .writeString(model .type);
            ParticipantModel$$Parcelable.write(model .participant, parcel, flags, context);
            parcel .writeParcelable(model .collabChatMessagePost, flags);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        FieldChangesActivityModel$$Parcelable.write(this.fieldChangesActivityModel$$0, parcel, flags, new IdentityCollection());
    }

    public static FieldChangesActivityModel read(Parcel parcel, IdentityCollection context)
    {
        int i = parcel .readInt();
        if (context .containsKey(i)) {
            // A reserved key means the object is still being built, so reading cannot continue.
            if (context .isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((FieldChangesActivityModel) context .get(i));
            }
        } else {
            FieldChangesActivityModel result2 = new FieldChangesActivityModel();
            // The empty model is bound to a reserved id before the nested changes and participant
            // are read.
            int id = context .reserve();
            context .put(id, result2);
            int n = parcel .readInt();
            List<FieldChangesActivityModel.FieldChange> list;
            // Any negative count, not only -1, yields a null list.
            if (n < 0) {
                list = null;
            } else {
                // The list is sized from the count, and items are added in the order they were
                // written.
                list = new ArrayList<FieldChangesActivityModel.FieldChange>(n);
                int n2 = 0;
                while (n2 < n) {
                    list .add(FieldChangesActivityModel$FieldChange$$Parcelable.read(parcel, context));
                    n2 ++;
                }
            }
            // The list is assigned before the inherited fields are read, matching write, where the
            // list comes first.
            result2 .fieldChanges = list;
            result2 .date = parcel .readLong();
            result2 .color = parcel .readString();
            result2 .isModifiedOffline = (parcel .readInt() == 1);
            result2 .title = parcel .readString();
            result2 .type = parcel .readString();
            // The participant is read from the same context as the changes.
            result2 .participant = ParticipantModel$$Parcelable.read(parcel, context);
            result2 .collabChatMessagePost = ((CollaborationChatMessagePostModel) parcel .readParcelable(FieldChangesActivityModel$$Parcelable.class .getClassLoader()));
            // Registers the finished model under the key from the parcel for later
            // back-references.
            context .put(i, result2);
            return result2;
        }
    }

    public static final Parcelable.Creator<FieldChangesActivityModel$$Parcelable> CREATOR = new Parcelable.Creator<FieldChangesActivityModel$$Parcelable>() {
        public FieldChangesActivityModel$$Parcelable[] newArray(int size)
        {
            return new FieldChangesActivityModel$$Parcelable[size];
        }

        public FieldChangesActivityModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Starts with a fresh context, as writeToParcel does.
            return new FieldChangesActivityModel$$Parcelable(FieldChangesActivityModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public FieldChangesActivityModel getParcel() {
        FieldChangesActivityModel output = fieldChangesActivityModel$$0;
        return output;
    }

}
