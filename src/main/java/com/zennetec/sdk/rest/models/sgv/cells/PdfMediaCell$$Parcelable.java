/*
 * Moves a PdfMediaCell into and out of an Android Parcel through a shared IdentityCollection, so
 * an instance met twice in one parcel has its fields written once and is written as its bare key
 * after that. write and read must keep exactly the same field order, because the parcel holds
 * values with no names; a field added to one must be added at the same place in the other.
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
 * Parcels the media fields, then the inherited Cell fields, like MediaCell$$Parcelable; the
 * document state the app learns while showing the cell (file key, page image, page count) is not
 * parceled.
 */
public class PdfMediaCell$$Parcelable
        implements Parcelable, ParcelWrapper<PdfMediaCell> {

    private PdfMediaCell pdfMediaCellValue;

    /**
     * Each top-level read starts a new IdentityCollection, so instances are shared only within one
     * parcel.
     */
    public static final Creator<PdfMediaCell$$Parcelable> CREATOR = new Creator<PdfMediaCell$$Parcelable>() {
        @Override
        public PdfMediaCell$$Parcelable createFromParcel(Parcel parcel) {
            return new PdfMediaCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PdfMediaCell$$Parcelable[] newArray(int size) {
            return new PdfMediaCell$$Parcelable[size];
        }
    };

    public PdfMediaCell$$Parcelable(PdfMediaCell pdfMediaCell) {
        this.pdfMediaCellValue = pdfMediaCell;
    }

    @Override
    public PdfMediaCell getParcel() {
        return pdfMediaCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pdfMediaCellValue, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: if a cell was written under key 3 and appears again later, the second occurrence is
     * just the int 3, and this returns the object already built for 3.
     */
    public static PdfMediaCell read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        if (context.containsKey(id)) {
            // An id that is only reserved belongs to an instance still being built, which cannot
            // be handed out, so reading stops with an exception.
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PdfMediaCell) context.get(id);
        }
        int reservedId = context.reserve();
        PdfMediaCell pdfMediaCell = new PdfMediaCell();
        // The new instance is registered before its fields are read, because the action and style
        // reads share this context.
        context.put(reservedId, pdfMediaCell);
        pdfMediaCell.media = parcel.readParcelable(MediaModel.class.getClassLoader());
        pdfMediaCell.playCount = parcel.readInt();
        pdfMediaCell.typography = parcel.readString();
        // Booleans travel as ints, and only 1 reads as true.
        pdfMediaCell.isModifiedOffline = (parcel.readInt() == 1);
        pdfMediaCell.action = ActionModel$$Parcelable.read(parcel, context);
        pdfMediaCell.style = Cell$Style$$Parcelable.read(parcel, context);
        pdfMediaCell.id = parcel.readString();
        pdfMediaCell.type = parcel.readString();
        pdfMediaCell.title = parcel.readString();
        pdfMediaCell.isHidden = (parcel.readInt() == 1);
        // Registered under the parcel's id as well, so later references to that id return this
        // same object.
        context.put(id, pdfMediaCell);
        return pdfMediaCell;
    }

    public static void write(PdfMediaCell pdfMediaCell, Parcel parcel, int flags, IdentityCollection context) {
        // A result of -1 means this instance has not been written in this context yet.
        int id = context.getKey(pdfMediaCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put gives the instance its key, which is written first so read can register the rebuilt
        // object under it.
        parcel.writeInt(context.put(pdfMediaCell));
        parcel.writeParcelable(pdfMediaCell.media, flags);
        parcel.writeInt(pdfMediaCell.playCount);
        parcel.writeString(pdfMediaCell.typography);
        parcel.writeInt(pdfMediaCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(pdfMediaCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(pdfMediaCell.style, parcel, flags, context);
        parcel.writeString(pdfMediaCell.id);
        parcel.writeString(pdfMediaCell.type);
        parcel.writeString(pdfMediaCell.title);
        parcel.writeInt(pdfMediaCell.isHidden ? 1 : 0);
    }
}
