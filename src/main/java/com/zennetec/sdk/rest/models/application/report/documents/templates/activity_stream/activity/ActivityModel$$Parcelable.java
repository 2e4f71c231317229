/*
 * Moves an ActivityModel across an Android Parcel by writing and reading its fields one by one in
 * a fixed order, and holds the wrapped model for Parceler's wrap and unwrap. The static write and
 * read take an IdentityCollection from the caller, so an instance already written in the same pass
 * goes out as its key only and comes back as the same object. writeToParcel and the CREATOR each
 * start with an empty collection. read must consume the fields in exactly the order that write
 * produced them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel$$Parcelable;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes the ActivityModel fields in a fixed order, as the subclasses'
 * wrappers write the inherited ones; wrapping the model again would call this wrapper back.
 */
public class ActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<ActivityModel>
{

    /**
     * The model this wrapper was built with, or the one rebuilt by the CREATOR; getParcel hands it
     * back unchanged.
     */
    private ActivityModel activityModel$$0;

    public ActivityModel$$Parcelable(ActivityModel model)
    {
        this.activityModel$$0 = model;
    }

    public int describeContents()
    {
        return  0;
    }

    public static void write(ActivityModel model, Parcel parcel, int flags, IdentityCollection context)
    {
        // getKey gives -1 for a model not yet written in this pass. Any other value is the key
        // assigned earlier, and writing just that int lets read return the same instance instead
        // of a copy.
        int i = context .getKey(model);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            // The key from put goes before the fields, so the reader sees it first and can tell a
            // new instance from a back-reference. The field order that follows must match read
            // exactly: date as a long, then color, the flag as 1 or 0, title, type, participant,
            // chat post.
            parcel .writeInt(context .put(model));
            parcel .writeLong(model .date);
            parcel .writeString(model .color);
            parcel .writeInt(model .isModifiedOffline ? 1 : 0);
            parcel .writeString(model .title);
            parcel .writeString(model .type);
            // The participant shares this context, so a participant already written earlier in the
            // same pass is written as its key alone.
            ParticipantModel$$Parcelable.write(model .participant, parcel, flags, context);
            // The chat post goes through the platform Parcelable mechanism with no shared context;
            // a null post is written as a null marker and read back as null.
            parcel .writeParcelable(model .collabChatMessagePost, flags);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts a new IdentityCollection, so keys only have meaning within
        // this one parcel.
        ActivityModel$$Parcelable.write(this.activityModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the key first. A key already held in this context returns the stored instance, so
     * shared references come back shared.
     */
    public static ActivityModel read(Parcel parcel, IdentityCollection context)
    {
        int i = parcel .readInt();
        if (context .containsKey(i)) {
            // A reserved key marks an instance that is still being built, so reaching it again
            // cannot be resolved and reading stops.
            if (context .isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ActivityModel) context .get(i));
            }
        } else {
            // This model is registered under its key only after all fields are read, so the key is
            // absent from the context while the participant is read.
            ActivityModel result = new ActivityModel();
            result .date = parcel .readLong();
            result .color = parcel .readString();
            result .isModifiedOffline = (parcel .readInt() == 1);
            result .title = parcel .readString();
            result .type = parcel .readString();
            result .participant = ParticipantModel$$Parcelable.read(parcel, context);
            // The chat post class is loaded with this wrapper's class loader.
            result .collabChatMessagePost = ((CollaborationChatMessagePostModel) parcel .readParcelable(ActivityModel$$Parcelable.class .getClassLoader()));
            context .put(i, result);
            return result;
        }
    }

    public static final Parcelable.Creator<ActivityModel$$Parcelable> CREATOR = new Parcelable.Creator<ActivityModel$$Parcelable>() {
        public ActivityModel$$Parcelable[] newArray(int size)
        {
            return new ActivityModel$$Parcelable[size];
        }

        public ActivityModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reads with a fresh context and keeps the result as the wrapped model.
            return new ActivityModel$$Parcelable(ActivityModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public ActivityModel getParcel() {
        ActivityModel output = activityModel$$0;
        return output;
    }

}
