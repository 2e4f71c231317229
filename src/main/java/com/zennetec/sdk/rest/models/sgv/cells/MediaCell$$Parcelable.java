/*
 * Flattens a MediaCell into an Android Parcel and rebuilds it, both for Parceler's wrapper and for
 * callers that nest a cell through the static write and read. The cell, its action and its style
 * share one IdentityCollection per pass, so a repeated instance is written once and later only as
 * its key. The MediaModel travels as an ordinary Parcelable outside that map. read must consume
 * values in exactly the order write emits them.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.MediaModel;

import org.parceler.ParcelerRuntimeException;

/**
 * Write and read walk the media fields first, then the inherited Cell fields, in the same order.
 */
public class MediaCell$$Parcelable
        implements Parcelable, ParcelWrapper<MediaCell> {

    private MediaCell mediaCellValue;

    public static final Creator<MediaCell$$Parcelable> CREATOR = new Creator<MediaCell$$Parcelable>() {
        @Override
        public MediaCell$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaCell$$Parcelable[] newArray(int size) {
            return new MediaCell$$Parcelable[size];
        }
    };

    public MediaCell$$Parcelable(MediaCell mediaCell) {
        this.mediaCellValue = mediaCell;
    }

    @Override
    public MediaCell getParcel() {
        return mediaCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaCellValue, parcel, flags, new IdentityCollection());
    }

    public static MediaCell read(Parcel parcel, IdentityCollection context) {
        // A key seen before in this pass returns the instance built earlier, without reading
        // further values.
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaCell) context.get(id);
        }
        // Reserving the key and registering the cell before reading nested values lets a loop back
        // to this cell be detected as a still-reserved key.
        int reservedId = context.reserve();
        MediaCell mediaCell = new MediaCell();
        context.put(reservedId, mediaCell);
        // The MediaModel class loader lets readParcelable resolve the class named in the stream. A
        // null media written by writeParcelable reads back as null.
        mediaCell.media = parcel.readParcelable(MediaModel.class.getClassLoader());
        // playCount sits between media and typography in both directions. Reading it anywhere else
        // would shift every later value.
        mediaCell.playCount = parcel.readInt();
        mediaCell.typography = parcel.readString();
        mediaCell.isModifiedOffline = (parcel.readInt() == 1);
        mediaCell.action = ActionModel$$Parcelable.read(parcel, context);
        mediaCell.style = Cell$Style$$Parcelable.read(parcel, context);
        mediaCell.id = parcel.readString();
        mediaCell.type = parcel.readString();
        mediaCell.title = parcel.readString();
        mediaCell.isHidden = (parcel.readInt() == 1);
        // Registers the complete cell under its parcel key.
        context.put(id, mediaCell);
        return mediaCell;
    }

    public static void write(MediaCell mediaCell, Parcel parcel, int flags, IdentityCollection context) {
        // A key other than -1 means this cell was already written in this pass, so only its key is
        // emitted.
        int id = context.getKey(mediaCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(mediaCell));
        // The media is written with its class name through MediaModel's own writeToParcel, not
        // through the identity map.
        parcel.writeParcelable(mediaCell.media, flags);
        parcel.writeInt(mediaCell.playCount);
        // The inherited Cell fields follow in the same fixed order as in the other cell wrappers,
        // with booleans written as 1 or 0.
        parcel.writeString(mediaCell.typography);
        parcel.writeInt(mediaCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(mediaCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(mediaCell.style, parcel, flags, context);
        parcel.writeString(mediaCell.id);
        parcel.writeString(mediaCell.type);
        parcel.writeString(mediaCell.title);
        parcel.writeInt(mediaCell.isHidden ? 1 : 0);
    }
}
