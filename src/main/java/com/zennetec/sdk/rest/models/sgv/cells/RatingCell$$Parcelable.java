/*
 * Turns a RatingCell into Parcel data and back, tracking instances in an IdentityCollection. write
 * gives each new instance a key and writes its fields, or writes only the key if the instance was
 * written before. read either returns the object already built for a key or builds a new one. The
 * two methods must stay in step field for field, because the parcel carries values without names.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconModel;

import org.parceler.ParcelerRuntimeException;

/**
 * Write and read walk the rating fields first (icon lists as typed lists, null kept), then the
 * inherited Cell fields, in the same order.
 */
public class RatingCell$$Parcelable
        implements Parcelable, ParcelWrapper<RatingCell> {

    private RatingCell ratingCellValue;

    /**
     * createFromParcel and writeToParcel each start with an empty IdentityCollection, so
     * references are shared only inside one parcel.
     */
    public static final Creator<RatingCell$$Parcelable> CREATOR = new Creator<RatingCell$$Parcelable>() {
        @Override
        public RatingCell$$Parcelable createFromParcel(Parcel parcel) {
            return new RatingCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RatingCell$$Parcelable[] newArray(int size) {
            return new RatingCell$$Parcelable[size];
        }
    };

    public RatingCell$$Parcelable(RatingCell ratingCell) {
        this.ratingCellValue = ratingCell;
    }

    @Override
    public RatingCell getParcel() {
        return ratingCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ratingCellValue, parcel, flags, new IdentityCollection());
    }

    public static RatingCell read(Parcel parcel, IdentityCollection context) {
        int id = parcel.readInt();
        // A known id means the cell appeared earlier in this parcel. A still-reserved id means it
        // is the cell now being built, a loop that cannot be resolved.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RatingCell) context.get(id);
        }
        int reservedId = context.reserve();
        RatingCell ratingCell = new RatingCell();
        // The instance is put under the reserved slot before its fields are read, so the action
        // and style reads, which share this context, see it registered.
        context.put(reservedId, ratingCell);
        ratingCell.ratingFieldId = parcel.readString();
        ratingCell.ratingSpanCount = parcel.readInt();
        ratingCell.lastSelectedRating = parcel.readInt();
        // Each list is rebuilt element by element through IconModel.CREATOR, matching
        // writeTypedList in write.
        ratingCell.highlightedIcons = parcel.createTypedArrayList(IconModel.CREATOR);
        ratingCell.unhighlightedIcons = parcel.createTypedArrayList(IconModel.CREATOR);
        ratingCell.typography = parcel.readString();
        // Written as 1 or 0; any other int reads as false.
        ratingCell.isModifiedOffline = (parcel.readInt() == 1);
        ratingCell.action = ActionModel$$Parcelable.read(parcel, context);
        ratingCell.style = Cell$Style$$Parcelable.read(parcel, context);
        ratingCell.id = parcel.readString();
        ratingCell.type = parcel.readString();
        ratingCell.title = parcel.readString();
        ratingCell.isHidden = (parcel.readInt() == 1);
        // Registered under the id read from the parcel, so later occurrences of that id resolve to
        // this object.
        context.put(id, ratingCell);
        return ratingCell;
    }

    public static void write(RatingCell ratingCell, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(ratingCell);
        // A key other than -1 means this cell is already in the parcel, and the key alone stands
        // for it.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put returns the new key, which read uses to register the rebuilt cell.
        parcel.writeInt(context.put(ratingCell));
        parcel.writeString(ratingCell.ratingFieldId);
        parcel.writeInt(ratingCell.ratingSpanCount);
        parcel.writeInt(ratingCell.lastSelectedRating);
        parcel.writeTypedList(ratingCell.highlightedIcons);
        parcel.writeTypedList(ratingCell.unhighlightedIcons);
        parcel.writeString(ratingCell.typography);
        parcel.writeInt(ratingCell.isModifiedOffline ? 1 : 0);
        ActionModel$$Parcelable.write(ratingCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(ratingCell.style, parcel, flags, context);
        parcel.writeString(ratingCell.id);
        parcel.writeString(ratingCell.type);
        parcel.writeString(ratingCell.title);
        parcel.writeInt(ratingCell.isHidden ? 1 : 0);
    }
}
