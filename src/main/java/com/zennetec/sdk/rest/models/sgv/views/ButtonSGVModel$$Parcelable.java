/*
 * Moves a ButtonSGVModel into and out of a Parcel, covering its own fields and the ones it
 * inherits, in one fixed sequence. Font and Margin are written in place through their own wrappers
 * and share this call's IdentityCollection, so their keys sit in the same numbering as the
 * button's. The context menu and icon go through Parcel.writeParcelable, which stores the class
 * name so readParcelable can recreate them. read must consume exactly what write produced, in the
 * same order.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.sgv.params.Font$$Parcelable;
import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class ButtonSGVModel$$Parcelable
    implements Parcelable, ParcelWrapper<ButtonSGVModel>
{

    private ButtonSGVModel buttonSGVModel$$0;

    public ButtonSGVModel$$Parcelable(ButtonSGVModel model) {
        buttonSGVModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(buttonSGVModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, or only the key if this button was already written in this context.
     * Then come the fields in the order read expects, from contextMenu through isHidden.
     */
    public static void write(ButtonSGVModel object, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        // writeParcelable records the object's class name before its data. readParcelable later
        // uses that name with the class loader it is given to recreate the object.
        parcel.writeParcelable(object.contextMenu, flags);
        // Booleans travel as ints, 1 for true and 0 for false. read compares the int to 1, so any
        // other stored value reads as false.
        parcel.writeInt(object.isDisabled ? 1 : 0);
        parcel.writeString(object.renderType);
        parcel.writeString(object.alignment);
        parcel.writeString(object.typography);
        parcel.writeString(object.textAlignment);
        parcel.writeParcelable(object.icon, flags);
        parcel.writeInt(object.maxLines);
        parcel.writeString(object.text);
        parcel.writeString(object.cellId);
        parcel.writeString(object.textColor);
        // Font's write uses the same parcelContext, so its identity key continues the numbering
        // started by the button instead of restarting.
        Font$$Parcelable.write(object.font, parcel, flags, parcelContext);
        parcel.writeString(object.borderColor);
        Margin$$Parcelable.write(object.margin, parcel, flags, parcelContext);
        parcel.writeInt(object.borderWidth);
        parcel.writeDouble(object.width);
        parcel.writeString(object.id);
        parcel.writeString(object.type);
        parcel.writeString(object.backgrounColor);
        parcel.writeInt(object.cornerRadius);
        parcel.writeDouble(object.height);
        parcel.writeInt(object.isHidden ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ButtonSGVModel getParcel() {
        return buttonSGVModel$$0;
    }

    /**
     * Uses the same reserve-then-fill identity handling as the other wrappers. The button is
     * registered before any nested Font or Margin read, so those reads see it as reserved.
     */
    public static ButtonSGVModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ButtonSGVModel) parcelContext.get(identity);
        }
        ButtonSGVModel buttonSGVModel;
        // Manage reference before building object
        int reservation = parcelContext.reserve();
        buttonSGVModel = new ButtonSGVModel();
        parcelContext.put(reservation, buttonSGVModel);
        // This wrapper's class loader resolves the class name that writeParcelable stored for
        // contextMenu. The icon read below works the same way.
        buttonSGVModel.contextMenu =  parcel.readParcelable(ButtonSGVModel$$Parcelable.class.getClassLoader());
        buttonSGVModel.isDisabled =  parcel.readInt() == 1;
        buttonSGVModel.renderType =  parcel.readString();
        buttonSGVModel.alignment =  parcel.readString();
        buttonSGVModel.typography =  parcel.readString();
        buttonSGVModel.textAlignment =  parcel.readString();
        buttonSGVModel.icon =  parcel.readParcelable(ButtonSGVModel$$Parcelable.class.getClassLoader());
        buttonSGVModel.maxLines =  parcel.readInt();
        buttonSGVModel.text =  parcel.readString();
        buttonSGVModel.cellId =  parcel.readString();
        buttonSGVModel.textColor =  parcel.readString();
        // Font's data starts right after textColor in the stream, beginning with its own identity
        // int. It is resolved against the same context, so a Font seen earlier in this read is
        // reused.
        buttonSGVModel.font =  Font$$Parcelable.read(parcel, parcelContext);
        buttonSGVModel.borderColor =  parcel.readString();
        // Margin is read in place between borderColor and borderWidth, matching the position it
        // has in write.
        buttonSGVModel.margin =  Margin$$Parcelable.read(parcel, parcelContext);
        buttonSGVModel.borderWidth =  parcel.readInt();
        buttonSGVModel.width =  parcel.readDouble();
        buttonSGVModel.id =  parcel.readString();
        buttonSGVModel.type =  parcel.readString();
        buttonSGVModel.backgrounColor =  parcel.readString();
        buttonSGVModel.cornerRadius =  parcel.readInt();
        buttonSGVModel.height =  parcel.readDouble();
        // isHidden is the last value in the stream. A new field must be added at the same position
        // in both write and read.
        buttonSGVModel.isHidden =  parcel.readInt() == 1;
        // Manage reference after building object
        parcelContext.put(identity, buttonSGVModel);
        return buttonSGVModel;
    }

    /**
     * Android finds this static field by name to unparcel the wrapper. Each top-level unparcel
     * starts a new IdentityCollection, so keys never carry over between separate parcels.
     */
    public static final Creator<ButtonSGVModel$$Parcelable> CREATOR = new Creator<ButtonSGVModel$$Parcelable>() {

        @Override
        public ButtonSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ButtonSGVModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ButtonSGVModel$$Parcelable[] newArray(int size) {
            return new ButtonSGVModel$$Parcelable[size] ;
        }

    }
    ;
}
