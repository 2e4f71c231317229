/*
 * Moves an ImageSGVModel into and out of a Parcel with the same identity-key scheme and fixed
 * field order as the other wrappers. Margin is written and read in place through
 * Margin$$Parcelable, using this call's IdentityCollection. The private opacity is reached through
 * InjectionUtil by the field name "opacity", so renaming that field breaks parceling at runtime
 * rather than at compile time. Null opacity is kept by a presence flag.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.sgv.params.Margin$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class ImageSGVModel$$Parcelable
    implements Parcelable, ParcelWrapper<ImageSGVModel>
{

    private ImageSGVModel imageSGVModel$$0;

    public ImageSGVModel$$Parcelable(ImageSGVModel model) {
        imageSGVModel$$0 = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageSGVModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, or only the key if this image was already written in this context.
     * Then come scaling, isFocusOnFaces, cellId, the opacity flag and value, and the inherited
     * fields.
     */
    public static void write(ImageSGVModel object, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        parcel.writeString(object.scaling);
        parcel.writeInt(object.isFocusOnFaces ? 1 : 0);
        parcel.writeString(object.cellId);
        // opacity is private, so it is accessed reflectively
        if (InjectionUtil.getField(Double.class, ImageSGVModel.class, object, "opacity") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(InjectionUtil.getField(Double.class, ImageSGVModel.class, object, "opacity").doubleValue());
        }
        parcel.writeString(object.borderColor);
        // Shares parcelContext, so the Margin's identity key continues the numbering started by
        // the image.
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
    public ImageSGVModel getParcel() {
        return imageSGVModel$$0;
    }

    /**
     * Uses the same identity handling as the other wrappers. The image is reserved and registered
     * before its fields, including the nested Margin, are read.
     */
    public static ImageSGVModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageSGVModel) parcelContext.get(identity);
        }
        ImageSGVModel imageSGVModel;
        // Manage reference before building object
        int reservation = parcelContext.reserve();
        imageSGVModel = new ImageSGVModel();
        parcelContext.put(reservation, imageSGVModel);
        imageSGVModel.scaling =  parcel.readString();
        imageSGVModel.isFocusOnFaces =  parcel.readInt() == 1;
        imageSGVModel.cellId =  parcel.readString();
        // The conditional reads the flag before the double, so a -1 consumes one int and stores
        // null, while a 1 also consumes the double. The result is set on the private field by
        // name.
        InjectionUtil.setField(ImageSGVModel.class, imageSGVModel, "opacity", parcel.readInt() < 0? null : parcel.readDouble());
        imageSGVModel.borderColor =  parcel.readString();
        imageSGVModel.margin =  Margin$$Parcelable.read(parcel, parcelContext);
        imageSGVModel.borderWidth =  parcel.readInt();
        imageSGVModel.width =  parcel.readDouble();
        imageSGVModel.id =  parcel.readString();
        imageSGVModel.type =  parcel.readString();
        imageSGVModel.backgrounColor =  parcel.readString();
        imageSGVModel.cornerRadius =  parcel.readInt();
        imageSGVModel.height =  parcel.readDouble();
        // isHidden is the last value in the stream. A new field must be added at the same position
        // in both write and read.
        imageSGVModel.isHidden =  parcel.readInt() == 1;
        // Manage reference after building object
        parcelContext.put(identity, imageSGVModel);
        return imageSGVModel;
    }

    public static final Creator<ImageSGVModel$$Parcelable> CREATOR = new Creator<ImageSGVModel$$Parcelable>() {

        @Override
        public ImageSGVModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageSGVModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageSGVModel$$Parcelable[] newArray(int size) {
            return new ImageSGVModel$$Parcelable[size] ;
        }

    }
    ;
}
