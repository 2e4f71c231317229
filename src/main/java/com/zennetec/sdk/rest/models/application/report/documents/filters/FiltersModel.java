/*
 * Holds the state that every server filter of a list document shares: display type, data type,
 * value format, range flag and encryption context, on top of the base cell filter state. Gson
 * fills the fields by their serialized names. The getters turn a missing display or data type into
 * UNKNOWN and a missing format into an empty Format. A parcel carries the base state first, then
 * these fields in a fixed order that the Parcel constructor reads back, and subclasses append
 * their own fields after both.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A server filter of a list document. The subclass is chosen by "DisplayType"
 * (see FiltersModelDeserializer); subclasses add their own operator or range.
 */
public class FiltersModel extends AbstractCellFilter {

    /**
     * Gson reads either the mixed-case or the upper-case name. A name it does not know leaves the
     * field null, which getDisplayType reports as UNKNOWN.
     */
    public enum DisplayType {
        @SerializedName(value = "ListFilter", alternate = {"LIST_FILTER"}) LIST_FILTER,
        @SerializedName(value = "ReferenceListFilter", alternate = {"REFERENCE_LIST_FILTER"}) REFERENCE_LIST_FILTER,
        @SerializedName(value = "TextFilter", alternate = {"TEXT_FILTER"}) TEXT_FILTER,
        @SerializedName(value = "SliderFilter", alternate = {"SLIDER_FILTER"}) SLIDER_FILTER,
        @SerializedName(value = "BoxFilter", alternate = {"BOX_FILTER"}) BOX_FILTER,
        @SerializedName(value = "DateFilter", alternate = {"DATE_FILTER"}) DATE_FILTER,
        @SerializedName(value = "DurationFilter", alternate = {"DURATION_FILTER"}) DURATION_FILTER,
        @SerializedName(value = "BooleanFilter", alternate = {"BOOLEAN_FILTER"}) BOOLEAN_FILTER,
        UNKNOWN
    }

    /** Number/date format of the filter values; every member is "" when the server sends none. */
    public static class Format implements Parcelable {
        @SerializedName("FormatString")
        private String formatString;
        @SerializedName("CurrencyCode")
        private String currencyCode;
        @SerializedName("CurrencySymbol")
        private String currencySymbol;

        public Format() {
        }

        protected Format(Parcel in) {
            formatString = in.readString();
            currencyCode = in.readString();
            currencySymbol = in.readString();
        }

        public String getFormatString() {
            return formatString == null ? "" : formatString;
        }

        public String getCurrencyCode() {
            return currencyCode == null ? "" : currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol == null ? "" : currencySymbol;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(formatString);
            dest.writeString(currencyCode);
            dest.writeString(currencySymbol);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Format)) return false;
            Format f = (Format) o;
            // Compares through the getters, so a member the server left out equals one sent as an
            // empty string. hashCode uses the same getters, which keeps it consistent with this.
            return getFormatString().equals(f.getFormatString()) && getCurrencyCode().equals(f.getCurrencyCode())
                    && getCurrencySymbol().equals(f.getCurrencySymbol());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getFormatString(), getCurrencyCode(), getCurrencySymbol());
        }

        public static final Creator<Format> CREATOR = new Creator<Format>() {
            @Override
            public Format createFromParcel(Parcel in) {
                return new Format(in);
            }

            @Override
            public Format[] newArray(int size) {
                return new Format[size];
            }
        };
    }

    @SerializedName("DisplayType")
    protected DisplayType displayType;

    @SerializedName("DataType")
    protected DataType dataType;

    @SerializedName("Format")
    protected Format format;

    @SerializedName("IsRange")
    protected boolean isRange;

    /** The column's encryption context, sent back unchanged with the filter's conditions. */
    @SerializedName("EncryptionContext")
    protected JsonElement encryptionContext;

    public FiltersModel() {
    }

    public FiltersModel(FiltersModel other) {
        super(other);
        displayType = other.displayType;
        dataType = other.dataType;
        // The copy shares the Format and encryption context objects with the original.
        format = other.format;
        isRange = other.isRange;
        encryptionContext = other.encryptionContext;
    }

    /** Read order mirrors {@link #writeToParcel}: the base state, then this class's fields. */
    public FiltersModel(Parcel source) {
        super(source);
        int d = source.readInt();
        // -1 marks a null type; any other value is an ordinal, so the writer and reader must agree
        // on the order of the enum constants. For example, DATE_FILTER is written as 5 and read
        // back as values()[5].
        displayType = d < 0 ? null : DisplayType.values()[d];
        int t = source.readInt();
        dataType = t < 0 ? null : DataType.values()[t];
        format = source.readParcelable(Format.class.getClassLoader());
        isRange = source.readByte() != 0;
        String context = source.readString();
        // The context travels as JSON text and is parsed again here. A JSON null is written as the
        // text null and comes back as JsonNull.
        encryptionContext = context == null ? null : JsonParser.parseString(context);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(displayType == null ? -1 : displayType.ordinal());
        dest.writeInt(dataType == null ? -1 : dataType.ordinal());
        dest.writeParcelable(format, flags);
        // The flag goes as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isRange ? 1 : 0));
        dest.writeString(encryptionContext == null ? null : encryptionContext.toString());
    }

    @Override
    public FiltersModel clone() {
        return new FiltersModel(this);
    }

    public DisplayType getDisplayType() {
        return displayType == null ? DisplayType.UNKNOWN : displayType;
    }

    /**
     * The encryption context as text: a JSON string gives its value, any other JSON its JSON text,
     * none gives null.
     */
    public String getEncryptionContextString() {
        if (encryptionContext == null || encryptionContext.isJsonNull()) {
            return null;
        }
        // For example, a context sent as the JSON string "k1" gives k1 without quotes, the number
        // 12 gives 12, and an object gives its JSON text, such as {"a":1}.
        return encryptionContext.isJsonPrimitive() ? encryptionContext.getAsString() : encryptionContext.toString();
    }

    public DataType getDataType() {
        return dataType == null ? DataType.UNKNOWN : dataType;
    }

    public Format getFormat() {
        // The empty Format is stored, so later calls and equals get the same object.
        if (format == null) {
            format = new Format();
        }
        return format;
    }

    public boolean isRange() {
        return isRange;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        FiltersModel that = (FiltersModel) o;
        // Compares display type, data type, range flag and format after the base state. Going
        // through getFormat means a missing format equals an empty one, and the missing format is
        // replaced by an empty one as a side effect.
        return displayType == that.displayType && dataType == that.dataType && isRange == that.isRange
                && getFormat().equals(that.getFormat());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), displayType, dataType, isRange, getFormat());
    }

    public static final Creator<FiltersModel> CREATOR = new Creator<FiltersModel>() {
        @Override
        public FiltersModel createFromParcel(Parcel in) {
            return new FiltersModel(in);
        }

        @Override
        public FiltersModel[] newArray(int size) {
            return new FiltersModel[size];
        }
    };
}
