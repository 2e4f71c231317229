/*
 * Wraps an Input for an Android Parcel as an int id, then the default value through
 * JsonElementParcelAdapter, then the source and type strings. writeToParcel and the CREATOR each
 * use a fresh IdentityCollection and delegate to the static write and read. An instance seen
 * before is written as its id only and read back as the same object.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import org.parceler.ParcelerRuntimeException;

public class Input$$Parcelable
    implements Parcelable, ParcelWrapper<Input> 
{

    private Input input$$0;

    public Input$$Parcelable(Input input)
    {
        input$$0 = input;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Input getParcel()
    {
        return input$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(input$$0, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<Input$$Parcelable> CREATOR = new Parcelable.Creator<Input$$Parcelable>() {
        @Override
        public Input$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Input$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Input$$Parcelable[] newArray(int i)
        {
            return new Input$$Parcelable[i];
        }

    };

    public static Input read(Parcel parcel, IdentityCollection parcelcontext)
    {
        Input input;

        int i = parcel.readInt();
        // An id that is already known refers to an instance read earlier in this parcel
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Input)parcelcontext.get(i);
            }
        } 
        // Registering the empty object first lets a loop back to this id be caught by isReserved
        // above instead of recursing.
        int serializationId = parcelcontext.reserve();
        input = new Input();
        parcelcontext.put(serializationId, input);
        // The JSON default value comes first, ahead of the two strings, because write puts it
        // there. The adapter has to consume exactly what writeElement produced, or the strings
        // that follow are misread.
        input.defaultValue = new JsonElementParcelAdapter().fromParcel(parcel);
        input.source = parcel.readString();
        input.type = parcel.readString();
        parcelcontext.put(i, input);
        return input;
    }

    public static void write(Input input, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // An instance written before is stored only by its id
        int serializationId = parcelcontext.getKey(input);
        if(serializationId != -1)
        {
            parcel.writeInt(serializationId);
            return;
        } else
        {
            // The returned id goes first so read can register the instance under it.
            parcel.writeInt(parcelcontext.put(input));
            new JsonElementParcelAdapter().writeElement(input.defaultValue, parcel);
            parcel.writeString(input.source);
            parcel.writeString(input.type);
            return;
        }
    }
}
