/*
 * Flattens a UserModel into an Android Parcel and rebuilds it, using the Parceler wrapper pattern.
 * writeToParcel and CREATOR each begin with a new IdentityCollection and delegate to the static
 * write and read. That shared collection maps each instance to an int key, so repeated references
 * survive as one object. The nine fields are written and read in the same fixed order, and any
 * change to one side must be mirrored on the other.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class UserModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserModel>
{

    private UserModel userModel;

    public UserModel$$Parcelable(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserModel$$Parcelable.write(userModel, parcel, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in this pass, so only the key is
     * emitted. Otherwise put assigns a fresh key, which is followed by the nine fields, starting
     * with the language code.
     */
    public static void write(UserModel userModel, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(userModel);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(context .put(userModel));
            parcel .writeString(userModel .instanceSessionLanguageCode);
            parcel .writeString(userModel .displayName);
            parcel .writeString(userModel .initials);
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel .writeInt(userModel .isUserExt? 1 : 0);
            parcel .writeString(userModel .domainName);
            parcel .writeString(userModel .name);
            parcel .writeString(userModel .avatar);
            parcel .writeString(userModel .id);
            parcel .writeString(userModel .domainIdsLineage);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public UserModel getParcel() {
        return userModel;
    }

    public final static Creator<UserModel$$Parcelable> CREATOR = new Creator<UserModel$$Parcelable>() {


        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserModel$$Parcelable(UserModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserModel$$Parcelable[] newArray(int size) {
            return new UserModel$$Parcelable[size] ;
        }

    }
    ;

    public static UserModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UserModel) context .get(identity));
        }
        // The object is registered under a reserved key before its fields are read, so a loop back
        // to it is detected rather than followed.
        int reservedIdentity = context .reserve();
        UserModel userModel = new UserModel();
        context .put(reservedIdentity, userModel);
        userModel .instanceSessionLanguageCode = parcel .readString();
        userModel .displayName = parcel .readString();
        userModel .initials = parcel .readString();
        // Only the value 1 reads back as true; any other int gives false.
        userModel .isUserExt = ((parcel .readInt() == 1));
        userModel .domainName = parcel .readString();
        userModel .name = parcel .readString();
        userModel .avatar = parcel .readString();
        userModel .id = parcel .readString();
        userModel .domainIdsLineage = parcel .readString();
        // Keys the finished object under the stream's identity, so later repeats of that key
        // return this same instance.
        context .put(identity, userModel);
        return userModel;
    }

}
