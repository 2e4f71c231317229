/*
 * Writes and reads a ParticipantModel to an Android Parcel field by field, using an
 * IdentityCollection so that each instance is written once per parcel and later references become
 * just its id. write and read must keep the same order: the id int, then initials, image URL and
 * title as strings. writeToParcel and createFromParcel each start a fresh IdentityCollection, so
 * this sharing only spans one call.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for a ParticipantModel, written as an id followed by the initials, the image URL
 * and the title.
 */
public class ParticipantModel$$Parcelable
    implements Parcelable, ParcelWrapper<ParticipantModel>
{

    private ParticipantModel participantModel$$0;

    public ParticipantModel$$Parcelable(ParticipantModel participantModel)
    {
        this.participantModel$$0 = participantModel;
    }

    public int describeContents()
    {
        return  0;
    }

    /**
     * Reuses the id of an instance already seen in this context; a null model is written as -1.
     */
    public static void write(ParticipantModel model, Parcel parcel, int flags, IdentityCollection context)
    {
        if (model == null) {
            parcel .writeInt(-1);
            return;
        }
        // getKey gives -1 for a model not yet written; any other value is the id it got earlier,
        // and only that id is written so the reader can look it up.
        int i = context .getKey(model);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            // put assigns the next id, and the three strings follow it in the order read expects.
            parcel .writeInt(context .put(model));
            parcel .writeString(model .initials);
            parcel .writeString(model .imageUrl);
            parcel .writeString(model .title);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        ParticipantModel$$Parcelable.write(this.participantModel$$0, parcel, flags, new IdentityCollection());
    }

    public static ParticipantModel read(Parcel parcel, IdentityCollection context)
    {
        int i = parcel .readInt();
        if (i == -1) {
            return null;
        }
        // An id already in the context is either a finished instance, which is returned as is, or
        // a reserved one still being built, which means a loop.
        if (context .containsKey(i)) {
            if (context .isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ParticipantModel) context .get(i));
            }
        } else {
            ParticipantModel result2 = new ParticipantModel();
            // The empty model is registered under a reserved id before its fields are read, then
            // stored again under the id from the parcel so that later references to i find it.
            int id = context .reserve();
            context .put(id, result2);
            result2 .initials = parcel .readString();
            result2 .imageUrl = parcel .readString();
            result2 .title = parcel .readString();
            context .put(i, result2);
            return result2;
        }
    }

    public static final Parcelable.Creator<ParticipantModel$$Parcelable> CREATOR = new Parcelable.Creator<ParticipantModel$$Parcelable>() {
        public ParticipantModel$$Parcelable[] newArray(int size)
        {
            return new ParticipantModel$$Parcelable[size];
        }

        public ParticipantModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ParticipantModel$$Parcelable(ParticipantModel$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public ParticipantModel getParcel() {
        ParticipantModel output = participantModel$$0;
        return output;
    }

}
