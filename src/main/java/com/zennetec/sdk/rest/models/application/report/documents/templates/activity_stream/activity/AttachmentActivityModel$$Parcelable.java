/*
 * Carries an AttachmentActivityModel across an Android Parcel. write puts the attachment fields
 * first and then the fields inherited from ActivityModel, and read rebuilds the model in that same
 * order. Both take an IdentityCollection, so one instance met twice in a pass is stored once and
 * read back as one object. writeToParcel and the CREATOR each begin with an empty collection, and
 * getParcel hands the wrapped model to Parceler's unwrap.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.ParcelerRuntimeException;

public class AttachmentActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<AttachmentActivityModel>
{

    private AttachmentActivityModel attachmentActivityModel$$0;

    public AttachmentActivityModel$$Parcelable(AttachmentActivityModel model)
    {
        this.attachmentActivityModel$$0 = model;
    }

    public int describeContents()
    {
        return  0;
    }

    public static void write(AttachmentActivityModel model, Parcel parcel, int flags, IdentityCollection context)
    {
        // -1 means this attachment has not been written in this pass; any other key is written
        // alone as a back-reference.
        int i = context .getKey(model);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            // The key from put comes before the fields. The order is file name, size, content type
            // and URL, then the inherited date, color, flag, title, type, participant and chat
            // post, and read depends on this exact order.
            parcel .writeInt(context .put(model));
            parcel .writeString(model .fileName);
            parcel .writeInt(model .fileSize);
            parcel .writeString(model .contentType);
            // The URL is written through its own Parcelable form, with no shared context.
            parcel .writeParcelable(model .url, flags);
            parcel .writeLong(model .date);
            parcel .writeString(model .color);
            // The flag is written as an int, 1 for true and 0 for false.
            parcel .writeInt(model .isModifiedOffline ? 1 : 0);
            parcel .writeString(model .title);
            parcel .writeString(model .type);
            ParticipantModel$$Parcelable.write(model .participant, parcel, flags, context);
            parcel .writeParcelable(model .collabChatMessagePost, flags);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        AttachmentActivityModel$$Parcelable.write(this.attachmentActivityModel$$0, parcel, flags, new IdentityCollection());
    }

    public static AttachmentActivityModel read(Parcel parcel, IdentityCollection context)
    {
        int i = parcel .readInt();
        if (context .containsKey(i)) {
            // A key that is still reserved belongs to an object whose fields are still being read;
            // that loop cannot be resolved, so reading stops with an exception.
            if (context .isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((AttachmentActivityModel) context .get(i));
            }
        } else {
            AttachmentActivityModel result2 = new AttachmentActivityModel();
            // Reserves an id and binds the empty model to it before any field is read, so the
            // context already holds the model while nested objects such as the participant are
            // read.
            int id = context .reserve();
            context .put(id, result2);
            result2 .fileName = parcel .readString();
            result2 .fileSize = parcel .readInt();
            result2 .contentType = parcel .readString();
            // The URL class is loaded with this wrapper's class loader.
            result2 .url = ((UrlModel) parcel .readParcelable(AttachmentActivityModel$$Parcelable.class .getClassLoader()));
            result2 .date = parcel .readLong();
            result2 .color = parcel .readString();
            result2 .isModifiedOffline = (parcel .readInt() == 1);
            result2 .title = parcel .readString();
            result2 .type = parcel .readString();
            // The participant is read from the same context, so a participant written earlier in
            // this pass comes back as the same instance.
            result2 .participant = ParticipantModel$$Parcelable.read(parcel, context);
            result2 .collabChatMessagePost = ((CollaborationChatMessagePostModel) parcel .readParcelable(AttachmentActivityModel$$Parcelable.class .getClassLoader()));
            // Once every field is filled, the model is also stored under the key read from the
            // parcel, so later back-references to that key return it.
            context .put(i, result2);
            return result2;
        }
    }

    public static final Parcelable.Creator<AttachmentActivityModel$$Parcelable> CREATOR = new Parcelable.Creator<AttachmentActivityModel$$Parcelable>() {
        public AttachmentActivityModel$$Parcelable[] newArray(int size)
        {
            return new AttachmentActivityModel$$Parcelable[size];
        }

        public AttachmentActivityModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh collection for each top-level read, matching the fresh one used by
            // writeToParcel.
            return new AttachmentActivityModel$$Parcelable(AttachmentActivityModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public AttachmentActivityModel getParcel() {
        AttachmentActivityModel output = attachmentActivityModel$$0;
        return output;
    }

}
