/*
 * Flattens an ImageCell into an Android Parcel and rebuilds it, both for Parceler's wrapper and
 * for callers that nest a cell through the static write and read. The cell, its action and its
 * style go through one IdentityCollection per pass, so a repeated instance is written once and
 * later only as its key. The URL travels as an ordinary Parcelable outside that map. read must
 * take values in exactly the order write produces them.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.ParcelerRuntimeException;

/**
 * Write and read walk the image URL first, then the inherited Cell fields, in the same order.
 */
public class ImageCell$$Parcelable
        implements Parcelable, ParcelWrapper<ImageCell> {

    private ImageCell imageCellValue;

    public static final Creator<ImageCell$$Parcelable> CREATOR = new Creator<ImageCell$$Parcelable>() {
        @Override
        public ImageCell$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageCell$$Parcelable[] newArray(int size) {
            return new ImageCell$$Parcelable[size];
        }
    };

    public ImageCell$$Parcelable(ImageCell imageCell) {
        this.imageCellValue = imageCell;
    }

    @Override
    public ImageCell getParcel() {
        return imageCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageCellValue, parcel, flags, new IdentityCollection());
    }

    public static ImageCell read(Parcel parcel, IdentityCollection context) {
        // A key seen before in this pass returns the instance built earlier, without reading
        // further values.
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageCell) context.get(id);
        }
        // Reserving the key and registering the cell before reading nested values lets a loop back
        // to this cell show up as a still-reserved key.
        int reservedId = context.reserve();
        ImageCell imageCell = new ImageCell();
        context.put(reservedId, imageCell);
        // readParcelable needs a class loader that can find UrlModel by the name written. A null
        // URL written by writeParcelable reads back as null.
        imageCell.imageUrl = parcel.readParcelable(UrlModel.class.getClassLoader());
        imageCell.typography = parcel.readString();
        imageCell.isModifiedOffline = (parcel.readInt() == 1);
        imageCell.action = ActionModel$$Parcelable.read(parcel, context);
        imageCell.style = Cell$Style$$Parcelable.read(parcel, context);
        imageCell.id = parcel.readString();
        imageCell.type = parcel.readString();
        imageCell.title = parcel.readString();
        imageCell.isHidden = (parcel.readInt() == 1);
        // Registers the complete cell under its parcel key.
        context.put(id, imageCell);
        return imageCell;
    }

    public static void write(ImageCell imageCell, Parcel parcel, int flags, IdentityCollection context) {
        // A key other than -1 means this cell was already written in this pass, so only its key is
        // emitted.
        int id = context.getKey(imageCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(imageCell));
        // The URL is written through the platform Parcelable path with its class name, so the
        // identity map does not track it.
        parcel.writeParcelable(imageCell.imageUrl, flags);
        // The inherited Cell fields follow in the same fixed order as in the other cell wrappers,
        // with booleans written as 1 or 0.
        parcel.writeString(imageCell.typography);
        parcel.writeInt(imageCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(imageCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(imageCell.style, parcel, flags, context);
        parcel.writeString(imageCell.id);
        parcel.writeString(imageCell.type);
        parcel.writeString(imageCell.title);
        parcel.writeInt(imageCell.isHidden ? 1 : 0);
    }
}
