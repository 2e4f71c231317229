package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelContext;
import parceling.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that delegates the field layout to ActivityModel.ActivityModelConverter.
 */
public class ActivityModel$$Parcelable
    implements Parcelable, ParcelWrapper<ActivityModel>
{

    private ActivityModel activityModel$$0;

    public ActivityModel$$Parcelable(ActivityModel model)
    {
        this.activityModel$$0 = model;
    }

    public int describeContents()
    {
        return  0;
    }

    /**
     * Writes the id of an instance already seen in this context instead of writing it again. A new
     * instance gets a fresh id, followed by its body.
     */
    public static void write(ActivityModel model, Parcel parcel, int flags, ParcelContext context)
    {
        int i = context .getId(model);
        if (i!= -1) {
            parcel .writeInt(i);
        } else {
            parcel .writeInt(context .assignId(model));
            new ActivityModel.ActivityModelConverter().toParcel(model, parcel);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        ActivityModel$$Parcelable.write(this.activityModel$$0, parcel, flags, new ParcelContext());
    }

    /**
     * The id read here decides the branch. A known id returns the shared instance, and an unknown
     * id means the body follows.
     */
    public static ActivityModel read(Parcel parcel, ParcelContext context)
    {
        int i = parcel .readInt();
        if (context .containsId(i)) {
            // The instance is registered but not finished yet, so a cycle cannot be resolved.
            if (context .isLoop(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ActivityModel) context .getInstance(i));
            }
        } else {
            ActivityModel result = new ActivityModel.ActivityModelConverter().fromParcel(parcel);
            // Registered only after it is fully read, under the id taken from the stream.
            context .putInstance(i, result);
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
            // Each top-level read starts a fresh context, so ids are not shared across separate
            // parcels.
            return new ActivityModel$$Parcelable(ActivityModel$$Parcelable.read(parcel, new ParcelContext()));
        }
    };

    public ActivityModel getParcel() {
        ActivityModel output = activityModel$$0;
        return output;
    }

}
