/*
 * Models a cell of presentation data read from JSON through Gson field names, with subclasses such
 * as ChecklistCell supplying isEmpty and in that case a fixed type. The raw type and typography
 * strings are kept as received and parsed into CellType and Typography on each getter call. For
 * Parcel transport, CellsConverter writes a type string before the wrapped cell so the reader can
 * pick the matching class loader. CellsListConverter does the same for each element, after a size
 * prefix.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.Typography;
import com.zennetec.sdk.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * Base class of the cell presentation data classes
 */

@Parcel
abstract public class Cell implements Identifiable {
    /**
     * JSON key of the type property; the same constant feeds the SerializedName of the type field.
     */
    public static final String KEY_TYPE = "Type";

    @SerializedName("Id")
    String id;

    @SerializedName(KEY_TYPE)
    String type;

    @SerializedName("Title")
    String title;

    @SerializedName("Typography")
    String typography;

    @SerializedName("IsModified")
    boolean isModifiedOffline;

    @SerializedName("Action")
    ActionModel action;

    @SerializedName("IsHidden")
    boolean isHidden;

    @SerializedName("Style")
    Style style;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Parses the stored string on every call; subclasses may override this and ignore the string,
     * as ChecklistCell does.
     */
    public CellType getType() {
        return CellType.parse(type);
    }

    public boolean isHidden() {
        return isHidden;
    }

    public abstract boolean isEmpty();

    /**
     * True only when an action exists and reports itself non-empty, so a missing action and an
     * empty one both give false.
     */
    public boolean hasValidAction() {
        return action != null && !action.isEmpty();
    }

    public ActionModel getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public Typography getTypography() {
        return Typography.getValue(typography);
    }

    public Style getStyle() {
        return style;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getClass comparison means a cell never equals an instance of a different subclass, even
     * with identical base fields. hashCode uses the same eight fields, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Cell cell = (Cell) o;
        return isHidden == cell.isHidden &&
                isModifiedOffline == cell.isModifiedOffline &&
                Objects.equals(id, cell.id) &&
                Objects.equals(type, cell.type) &&
                Objects.equals(title, cell.title) &&
                Objects.equals(action, cell.action) &&
                Objects.equals(style, cell.style) &&
                Objects.equals(typography, cell.typography);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, title, action, isHidden, style, isModifiedOffline, typography);
    }

    @Parcel
    public static class Style {
        @SerializedName("BackgroundColor")
        String backgroundColor;
        @SerializedName("FontColor")
        String fontColor;
        @SerializedName("BorderColor")
        String borderColor;
        @SerializedName("BorderWidth")
        int borderWidth;

        public String getFontColor() {
            return fontColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        /**
         * Only font and background colors are compared, so styles that differ only in border color
         * or width are equal and hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Style style = (Style) o;
            return Objects.equals(fontColor, style.fontColor) &&
                    Objects.equals(backgroundColor, style.backgroundColor);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fontColor, backgroundColor);
        }
    }

    /**
     * Stream layout is an int count, or -1 for a null list, then for each element a type name or
     * null followed by the wrapped cell. For example, two checklist cells write 2, then the
     * CHECKLIST name and its Parcelable, twice.
     */
    public static class CellsListConverter implements ParcelConverter {
        @Override
        public void toParcel(Object value, android.os.Parcel parcel) {
            toParcel((List<Cell>) value, parcel);
        }

        public void toParcel(List<Cell> list, android.os.Parcel parcel) {
            writeToParcel(list, parcel);
        }

        @Override
        public List<Cell> fromParcel(android.os.Parcel parcel) {
            return readFromParcel(parcel);
        }

        public static void writeToParcel(List<Cell> list, android.os.Parcel out) {
            if (list == null) {
                out.writeInt(-1);
                return;
            }
            out.writeInt(list.size());
            for (Cell cell : list) {
                // Writes the enum constant name from getType(), not the raw type field, which is
                // why readFromParcel resolves it with CellType.valueOf rather than parse.
                out.writeString(cell == null || cell.getType() == null ? null : cell.getType().name());
                out.writeParcelable(Parcels.wrap(cell), 0);
            }
        }

        public static List<Cell> readFromParcel(android.os.Parcel in) {
            int size = in.readInt();
            // The -1 marker restores a null list, so null and empty lists stay distinct after a
            // round trip.
            if (size == -1) {
                return null;
            }
            List<Cell> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // A null name (null cell or no resolvable type) falls back to the Cell class loader.
                String typeName = in.readString();
                ClassLoader loader = typeName == null ? Cell.class.getClassLoader() : CellType.valueOf(typeName).getClassOf().getClassLoader();
                Cell cell = Parcels.unwrap(in.readParcelable(loader));
                list.add(cell);
            }
            return list;
        }
    }

    /**
     * Converts a single cell by writing its raw type string, then the cell wrapped by
     * Parcels.wrap, which picks the wrapper for the cell's runtime class. fromParcel reverses this
     * and parses the string with CellType.parse to choose the class loader, so a written type
     * string has to parse to a CellType.
     */
    static class CellsConverter implements ParcelConverter {
        @Override
        public void toParcel(Object value, android.os.Parcel parcel) {
            toParcel((Cell) value, parcel);
        }

        public void toParcel(Cell cell, android.os.Parcel parcel) {
            parcel.writeString(cell.type);
            parcel.writeParcelable(Parcels.wrap(cell), 0);
        }

        @Override
        public Cell fromParcel(android.os.Parcel parcel) {
            Cell cell = Parcels.unwrap(parcel.readParcelable(CellType.parse(parcel.readString()).getClassOf().getClassLoader()));
            return cell;
        }
    }
}
