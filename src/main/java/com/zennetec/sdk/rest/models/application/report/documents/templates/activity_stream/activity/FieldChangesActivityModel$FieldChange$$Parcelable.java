/*
 * Carries a single FieldChange across an Android Parcel as a key followed by its description and
 * title. The static write and read take an IdentityCollection from the caller, so the enclosing
 * model's wrapper can share one context with its list of changes. writeToParcel and the CREATOR
 * use a fresh collection for a standalone change.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class FieldChangesActivityModel$FieldChange$$Parcelable
    implements Parcelable, ParcelWrapper<FieldChangesActivityModel.FieldChange>
{

    /**
     * The change this wrapper was built with, or the one rebuilt by the CREATOR.
     */
    private FieldChangesActivityModel.FieldChange fieldChange$$0;

    public FieldChangesActivityModel$FieldChange$$Parcelable(FieldChangesActivityModel.FieldChange change)
    {
        this.fieldChange$$0 = change;
    }

    public int describeContents()
    {
        return  0;
    }

    public static void write(FieldChangesActivityModel.FieldChange change, Parcel parcel, int flags, IdentityCollection context)
    {
        // A change already written in this context gets -1 from getKey only when it is new;
        // otherwise its key is written alone.
        int i = context .getKey(change);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            parcel .writeInt(context .put(change));
            // Description is written before title, though the model declares title first; read
            // follows this same order.
            parcel .writeString(change .description);
            parcel .writeString(change .title);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        FieldChangesActivityModel$FieldChange$$Parcelable.write(this.fieldChange$$0, parcel, flags, new IdentityCollection());
    }

    public static FieldChangesActivityModel.FieldChange read(Parcel parcel, IdentityCollection context)
    {
        int i = parcel .readInt();
        if (context .containsKey(i)) {
            // Reaching a reserved key means the change is still being built, so an exception ends
            // reading.
            if (context .isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((FieldChangesActivityModel.FieldChange) context .get(i));
            }
        } else {
            FieldChangesActivityModel.FieldChange result2 = new FieldChangesActivityModel.FieldChange();
            // The empty change is bound to a reserved id before its strings are read.
            int id = context .reserve();
            context .put(id, result2);
            result2 .description = parcel .readString();
            result2 .title = parcel .readString();
            // Stores the filled change under the parcel's key, so later back-references return
            // this same instance.
            context .put(i, result2);
            return result2;
        }
    }

    public static final Parcelable.Creator<FieldChangesActivityModel$FieldChange$$Parcelable> CREATOR = new Parcelable.Creator<FieldChangesActivityModel$FieldChange$$Parcelable>() {
        public FieldChangesActivityModel$FieldChange$$Parcelable[] newArray(int size)
        {
            return new FieldChangesActivityModel$FieldChange$$Parcelable[size];
        }

        public FieldChangesActivityModel$FieldChange$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh context for each standalone change.
            return new FieldChangesActivityModel$FieldChange$$Parcelable(FieldChangesActivityModel$FieldChange$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public FieldChangesActivityModel.FieldChange getParcel() {
        FieldChangesActivityModel.FieldChange output = fieldChange$$0;
        return output;
    }

}
