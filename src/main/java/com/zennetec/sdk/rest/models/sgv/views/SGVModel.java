/*
 * Holds the fields every SGV element shares, as read from JSON by Gson. It also defines how a
 * model whose concrete class is known only at run time crosses a Parcel. Both converters write a
 * type tag before the nested Parcelable, so the reader can pick the right class loader.
 * SgvModelConverter tags one model with its raw type string plus, for buttons, the render type,
 * while SgvModelListConverter tags each list entry with its SGVType enum name. Subclasses override
 * getType and layer their own fields, equality and hashing on top of these.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.sgv.params.Margin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class SGVModel {
    /**
     * Same string as the JSON key of the type field below.
     */
    public static final String KEY_TYPE = "Type";
    @SerializedName("Id")
    String id;

    @SerializedName("Type")
    String type;

    @SerializedName("BackgroundColor")
    String backgrounColor;

    @SerializedName("BorderColor")
    String borderColor;

    @SerializedName("BorderWidth")
    int borderWidth;

    @SerializedName("CornerRadius")
    int cornerRadius;

    /**
     * -1 marks a height the JSON did not give, and hasSize treats any negative value as no size.
     */
    @SerializedName("Height")
    double height = -1;

    @SerializedName("Width")
    double width = -1;

    @SerializedName("Margin")
    Margin margin;

    @SerializedName("IsHidden")
    boolean isHidden;

    public String getBackgroundColor() {
        return backgrounColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Rounds half up before narrowing to int, so 12.5 gives 13 and the -1 default stays -1.
     */
    public int getHeight() {
        return (int) Math.round(height);
    }

    public String getId() {
        return id;
    }

    public Margin getMargin() {
        return margin;
    }

    /**
     * Base elements report VIEW. Subclasses override this rather than reading the type string.
     */
    public SGVType getType() {
        return SGVType.VIEW;
    }

    public int getWidth() {
        return (int) Math.round(width);
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Checks size along the parent's main axis: width for a HORIZONTAL parent, and height for any
     * other value, null included. A size of 0 counts as sized; only negative values do not.
     */
    public boolean hasSize(LinearLayoutSGVModel.Orientation parentOrientation) {
        if (parentOrientation == LinearLayoutSGVModel.Orientation.HORIZONTAL) {
            return this.width >= 0;
        }
        return this.height >= 0;
    }

    /**
     * Because getClass is compared, a base SGVModel never equals a subclass instance with the same
     * base fields. Doubles go through Double.compare, which treats two NaN values as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SGVModel sgvModel = (SGVModel) o;
        return borderWidth == sgvModel.borderWidth && cornerRadius == sgvModel.cornerRadius && Double.compare(sgvModel.height, height) == 0 && Double.compare(sgvModel.width, width) == 0 && isHidden == sgvModel.isHidden && Objects.equals(type, sgvModel.type) && Objects.equals(backgrounColor, sgvModel.backgrounColor) && Objects.equals(borderColor, sgvModel.borderColor) && Objects.equals(margin, sgvModel.margin) && Objects.equals(id, sgvModel.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, backgrounColor, borderColor, borderWidth, cornerRadius, height, width, margin, id, isHidden);
    }

    public static class SgvModelConverter implements ParcelConverter<SGVModel> {

        @Override
        public void toParcel(SGVModel input, android.os.Parcel parcel) {
            parcel.writeString(input.type);
            if (SGVType.BUTTON.getName().equals(input.type)) {
                parcel.writeString(((ButtonSGVModel) input).renderType);
            }
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public SGVModel fromParcel(android.os.Parcel parcel) {
            String type = parcel.readString();
            // The ternary is evaluated while the argument list is built, so the render type is
            // read before readParcelable, matching the write order. SGVType.parse turns the type
            // and render type into the class whose loader unpacks the nested Parcelable.
            return Parcels.unwrap(parcel.readParcelable(SGVType.parse(type, SGVType.BUTTON.getName().equals(type) ? parcel.readString() : null).getClassOf().getClassLoader()));
        }
    }

    public static class SgvModelListConverter implements ParcelConverter<List<SGVModel>> {

        @Override
        public List<SGVModel> fromParcel(android.os.Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public void toParcel(List<SGVModel> input, android.os.Parcel parcel) {
            writeToParcel(input, parcel);
        }

        /**
         * A null list writes size 0. Null entries are skipped, and the size written counts only
         * the non-null entries.
         */
        public static void writeToParcel(List<SGVModel> sgvModels, android.os.Parcel parcel) {
            if (sgvModels == null) {
                parcel.writeInt(0);
            } else {
                // Counting first lets the size go ahead of the entries. For the list [a, null, b]
                // the parcel gets 2, then a type name and a Parcelable for a, then the same for b.
                int count = 0;
                for (SGVModel sgvChild : sgvModels) {
                    if (sgvChild != null) {
                        count++;
                    }
                }
                parcel.writeInt(count);
                for (SGVModel sgvChild : sgvModels) {
                    if (sgvChild != null) {
                        // The tag is the SGVType enum name from getType, not the raw type string,
                        // because readFromParcel looks it up with SGVType.valueOf.
                        parcel.writeString(sgvChild.getType().name());
                        parcel.writeParcelable(Parcels.wrap(sgvChild), 0);
                    }
                }
            }
        }

        public static List<SGVModel> readFromParcel(android.os.Parcel parcel) {
            // A null list, written as size 0, comes back as an empty list rather than null. A tag
            // that names no SGVType constant makes valueOf throw IllegalArgumentException.
            int size = parcel.readInt();
            List<SGVModel> sgvCells = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                SGVType type = SGVType.valueOf(parcel.readString());
                sgvCells.add(Parcels.unwrap(parcel.readParcelable(type.getClassOf().getClassLoader())));
            }
            return sgvCells;
        }
    }
}
