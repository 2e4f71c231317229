/*
 * Flattens a ButtonCell and every field it inherits into an Android Parcel and rebuilds it. The
 * CREATOR and writeToParcel open a new IdentityCollection. read and write pass it to
 * ActionModel$$Parcelable and Cell$Style$$Parcelable, so shared action and style objects keep
 * their identity. The two themes and the icon instead go through the platform's writeParcelable
 * and readParcelable, outside that context. The order of calls in write is the record format and
 * read mirrors it field for field, so a new field must be added at the same position in both.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import org.parceler.ParcelerRuntimeException;

public class ButtonCell$$Parcelable
        implements Parcelable, ParcelWrapper<ButtonCell> {
    private ButtonCell buttonCellValue;

    public static final Creator<ButtonCell$$Parcelable> CREATOR = new Creator<ButtonCell$$Parcelable>() {
        @Override
        public ButtonCell$$Parcelable createFromParcel(Parcel parcel) {
            return new ButtonCell$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ButtonCell$$Parcelable[] newArray(int size) {
            return new ButtonCell$$Parcelable[size];
        }
    };

    public ButtonCell$$Parcelable(ButtonCell buttonCell) {
        this.buttonCellValue = buttonCell;
    }

    @Override
    public ButtonCell getParcel() {
        return buttonCellValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(buttonCellValue, parcel, flags, new IdentityCollection());
    }

    public static ButtonCell read(Parcel parcel, IdentityCollection context) {
        // A known id means the cell was already written in this parcel. It comes back as the same
        // instance without reading anything more.
        int id = parcel.readInt();
        // An id seen before refers to an instance that is already (or still being) read
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ButtonCell) context.get(id);
        }
        // The cell is placed in the context before the nested action and style are read.
        int reservedId = context.reserve();
        ButtonCell buttonCell = new ButtonCell();
        context.put(reservedId, buttonCell);
        buttonCell.alternateText = parcel.readString();
        buttonCell.buttonId = parcel.readString();
        buttonCell.order = parcel.readInt();
        // readParcelable needs a class loader to find the stored Parcelable class, so this class's
        // loader is passed. A null written by writeParcelable reads back as null.
        buttonCell.additionalActionTheme = (SGVTheme) parcel.readParcelable(ButtonCell$$Parcelable.class.getClassLoader());
        buttonCell.dbValue = parcel.readString();
        // Only 1 reads as true; any other int reads as false.
        buttonCell.isExpanded = (parcel.readInt() == 1) ? true : false;
        buttonCell.clickCount = parcel.readInt();
        buttonCell.isHtml = (parcel.readInt() == 1) ? true : false;
        buttonCell.icon = (IconModel) parcel.readParcelable(ButtonCell$$Parcelable.class.getClassLoader());
        buttonCell.theme = (SGVTheme) parcel.readParcelable(ButtonCell$$Parcelable.class.getClassLoader());
        buttonCell.showMoreLabel = parcel.readString();
        buttonCell.value = parcel.readString();
        buttonCell.typography = parcel.readString();
        buttonCell.isModifiedOffline = (parcel.readInt() == 1) ? true : false;
        buttonCell.action = ActionModel$$Parcelable.read(parcel, context);
        buttonCell.style = Cell$Style$$Parcelable.read(parcel, context);
        buttonCell.id = parcel.readString();
        buttonCell.type = parcel.readString();
        buttonCell.title = parcel.readString();
        buttonCell.isHidden = (parcel.readInt() == 1);
        // The cell is stored under the parcel's id, so later references in the same parcel return
        // this object.
        context.put(id, buttonCell);
        return buttonCell;
    }

    public static void write(ButtonCell buttonCell, Parcel parcel, int flags, IdentityCollection context) {
        int id = context.getKey(buttonCell);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(context.put(buttonCell));
        parcel.writeString(buttonCell.alternateText);
        parcel.writeString(buttonCell.buttonId);
        parcel.writeInt(buttonCell.order);
        // writeParcelable records the class and its full contents on every call. One SGVTheme used
        // as both theme and additionalActionTheme is therefore written twice and read back as two
        // separate objects.
        parcel.writeParcelable(buttonCell.additionalActionTheme, flags);
        parcel.writeString(buttonCell.dbValue);
        parcel.writeInt(buttonCell.isExpanded ? 1 : 0);
        parcel.writeInt(buttonCell.clickCount);
        parcel.writeInt(buttonCell.isHtml ? 1 : 0);
        parcel.writeParcelable(buttonCell.icon, flags);
        parcel.writeParcelable(buttonCell.theme, flags);
        parcel.writeString(buttonCell.showMoreLabel);
        parcel.writeString(buttonCell.value);
        parcel.writeString(buttonCell.typography);
        parcel.writeInt(buttonCell.isModifiedOffline ? 1 : 0);
        // Nested models are written with the shared context, so a repeated instance writes only
        // its id.
        ActionModel$$Parcelable.write(buttonCell.action, parcel, flags, context);
        Cell$Style$$Parcelable.write(buttonCell.style, parcel, flags, context);
        parcel.writeString(buttonCell.id);
        parcel.writeString(buttonCell.type);
        parcel.writeString(buttonCell.title);
        parcel.writeInt(buttonCell.isHidden ? 1 : 0);
    }
}
