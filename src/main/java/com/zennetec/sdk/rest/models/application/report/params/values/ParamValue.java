/*
 * Base model for a report parameter value: id, encryption details, value, filter value, display
 * text, categories, sorting and type, with JSON names set by @SerializedName. Subclasses fix the
 * value type T and supply getType, isEmpty, clone and toString. For Parceler, readParcelable and
 * writeParcelable tag each value with a presence byte and its ParamValueType ordinal, then nest
 * the subclass's own Parcelable. A value of unknown subclass, or a list of them through
 * ParamValueListWrapper, can therefore be restored as the right type. convertForServer hands the
 * value to ServerParamValueFactory for sending.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.os.Parcelable;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueFactory;
import com.zennetec.storage.FileStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel()
public abstract class ParamValue<T> {
    public  static final String DISPLAY_VALUE_KEY               = "DisplayValue";
    public  static final String ENCRYPTION_CONTEXT              = "EncryptionContext";
    public  static final String ENCRYPTION_FIELD                = "EncryptionField";
    public  static final String ENCRYPTION_TABLE                = "EncryptionTable";
    public  static final String ID_KEY                          = "Id";
    public  static final String KEY_TYPE                        = "Type";
    public  static final String SORT_KEY                        = "ItemSortings";
    public  static final String VALUE_KEY                       = "Value";
    public  static final String VALUE_KEY_FILTER                ="SubmittedOperatorsValues";
    @SerializedName(ENCRYPTION_TABLE)
    String                      encryptionTable;
    @SerializedName(ENCRYPTION_FIELD)
    String                      encryptionField;
    @SerializedName(ENCRYPTION_CONTEXT)
    JsonElement                 encryptionContext;
    @SerializedName(ID_KEY)
    String                      id;
    @SerializedName(VALUE_KEY)
    T                           value;
    @SerializedName(VALUE_KEY_FILTER)
    T                          filterValue;
    @SerializedName(DISPLAY_VALUE_KEY)
    String                      displayValue;
    @SerializedName("Categories")
    List<String>    filterCategories;
    @SerializedName(SORT_KEY)
    ArrayList<ListParamFilterValue.ItemSortings> sortingValue;
    @SerializedName(KEY_TYPE)
    String type;

    public ParamValue(String id) {
        this.id = id;
    }

    public ParamValue(String categoryId, List<String> categories) {
        this.id = categoryId;
        this.filterCategories = categories;
    }

    /**
     * Takes the id and the three encryption fields from the field model. value and the other
     * fields stay null until a subclass or a setter fills them.
     */
    public ParamValue(ParamFieldModel paramField) {
        this(paramField.getId());
        this.encryptionTable = paramField.getEncryptionTable();
        this.encryptionField = paramField.getEncryptionField();
        this.encryptionContext = paramField.getEncryptionContext();
    }

    ParamValue() {
    }

    @Override
    public abstract ParamValue<T> clone();

    /**
     * Copy constructor used for cloning
     */
    protected ParamValue(ParamValue<T> paramValue) {
        // Fields are assigned by reference, so value, filterValue, encryptionContext and
        // filterCategories are shared with the source until a subclass replaces them.
        this.id = paramValue.id;
        this.encryptionTable = paramValue.encryptionTable;
        this.encryptionField = paramValue.encryptionField;
        this.encryptionContext = paramValue.encryptionContext;
        this.value = paramValue.value;
        this.filterValue=paramValue.filterValue;
        this.displayValue = paramValue.displayValue;
        this.filterCategories = paramValue.filterCategories;
    }

    /**
     * Return the ServerParamValue type to be sent to the server for a given ParamValue
     */
    public ServerParamValue<?> convertForServer(FileStore fileStore) {
        return ServerParamValueFactory.map(this, fileStore);
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ParamValue<?> pv = (ParamValue<?>) obj;
        // Equality needs the exact same runtime class and equal values in the eight listed fields.
        // type and sortingValue are not compared, so two values that differ only there are equal.
        return Objects.equals(id, pv.id)
                && Objects.equals(encryptionTable, pv.encryptionTable)
                && Objects.equals(encryptionField, pv.encryptionField)
                && Objects.equals(encryptionContext, pv.encryptionContext)
                && Objects.equals(value, pv.value)
                && Objects.equals(filterValue, pv.filterValue)
                && Objects.equals(displayValue, pv.displayValue)
                && Objects.equals(filterCategories, pv.filterCategories);
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public JsonElement getEncryptionContext() {
        return encryptionContext;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public List<String> getFilterCategories(){ return filterCategories; }

    public T getFilterValue() {
        return filterValue;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ListParamFilterValue.ItemSortings> getSortingValue() {
        return sortingValue;
    }

    public abstract ParamValueType getType();

    public T getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hash
        // codes.
        return Objects.hash(id,encryptionTable,encryptionField,encryptionContext,value,filterValue,displayValue,filterCategories);
    }

    public abstract boolean isEmpty();

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setEncryptionContext(JsonElement encryptionContext) {
        this.encryptionContext = encryptionContext;
    }

    public void setEncryptionField(String encryptionField) {
        this.encryptionField = encryptionField;
    }

    public void setEncryptionTable(String encryptionTable) {
        this.encryptionTable = encryptionTable;
    }

    public void setFilterValue(T filterValue) {
        this.filterValue = filterValue;
    }

    protected void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public abstract String toString();

    // wrapper to support List<ParamValue> serialization
    @Parcel()
    public static class ParamValueListWrapper {
        List<ParamValue<?>> paramValues;
        ParamValueListWrapper() {}
        /**
         * A null list leaves paramValues null. Otherwise the wrapper takes a new ArrayList copy,
         * so later changes to the caller's list do not reach it.
         */
        public ParamValueListWrapper(List<? extends ParamValue<?>> paramValues) {
            if (paramValues != null) {
                this.paramValues = new ArrayList<ParamValue<?>>(paramValues);
            }
        }
        public List<ParamValue<?>> getParamValues() {
            return paramValues;
        }
    }

    /**
     * Parcels each list element through writeParcelable and readParcelable, so mixed subclasses in
     * one list each keep their own type.
     */
    static class ParamValueListConverter extends org.parceler.converter.ArrayListParcelConverter<ParamValue<?>> {

        @Override
        public void itemToParcel(ParamValue<?> input, android.os.Parcel parcel) {
            ParamValue.writeParcelable(input, parcel);
        }

        @Override
        public ParamValue<?> itemFromParcel(android.os.Parcel parcel) {
            return ParamValue.readParcelable(parcel);
        }
    }

    /**
     * Utility function to read a ParamValue<?>
     */
    static protected ParamValue<?> readParcelable(android.os.Parcel parcel) {
        ParamValue<?> paramValue = null;
        // A first byte of 1 means a value follows; anything else returns null without reading
        // further. The next int is used as an index into ParamValueType.values(), so reader and
        // writer need the same enum order. The class loader of that type's class loads the nested
        // Parcelable before Parcels.unwrap returns the model.
        if (parcel.readByte() == 1) {
            ParamValueType type = ParamValueType.values()[parcel.readInt()];
            paramValue = Parcels.unwrap(parcel.readParcelable(type.getClassOf().getClassLoader()));
        }
        return paramValue;
    }

    /**
     * Utility function to write a ParamValue<?>
     */
    static protected void writeParcelable(ParamValue<?> value, android.os.Parcel dest) {
        // Writes 0 for null and stops. Otherwise it writes 1, then the type ordinal, then the
        // wrapped value.
        dest.writeByte((byte) ((value == null) ? 0 : 1));
        if (value != null) {
            dest.writeInt(value.getType().ordinal());
            // SEARCH_LIST covers more than one class, so SearchListArrayParamValue and
            // GroupedSearchListParamValue are wrapped under their own class instead of the one
            // getClassOf gives for the type. Every other value is wrapped under getClassOf.
            if (value.getType() == ParamValueType.SEARCH_LIST && value instanceof SearchListArrayParamValue) {
                dest.writeParcelable(Parcels.wrap(SearchListArrayParamValue.class, value), 0);
            } else  {
                if (value.getType() == ParamValueType.SEARCH_LIST && value instanceof GroupedSearchListParamValue) {
                    dest.writeParcelable(Parcels.wrap(GroupedSearchListParamValue.class, value), 0);
                } else {
                    dest.writeParcelable(Parcels.wrap(value.getType().getClassOf(), value), 0);
                }
            }
        }
    }

    /**
     * Returns null when Parcels.unwrap yields null, otherwise the wrapper's list, which can itself
     * be null.
     */
    public static List<ParamValue<?>> unwrapParcelList(Parcelable parcelable) {
        ParamValueListWrapper wrapper = Parcels.unwrap(parcelable);
        if (wrapper == null) {
            return null;
        }
        return wrapper.getParamValues();
    }

    /**
     * Wraps the list in ParamValueListWrapper so it can be parcelled as one Parcelable;
     * unwrapParcelList reverses it.
     */
    public static Parcelable wrapParcelList(List<? extends ParamValue<?>> paramValues) {
        return Parcels.wrap(new ParamValueListWrapper(paramValues));
    }

    /**
     * Parcels a single ParamValue through writeParcelable / readParcelable.
     */
    static class ParamValueConverter implements ParcelConverter {
        @Override
        public void toParcel(Object o, android.os.Parcel parcel) {
            // The untyped override forwards to the typed overload below, which calls
            // writeParcelable.
            toParcel((ParamValue)o, parcel);
        }

        @Override
        public ParamValue fromParcel(android.os.Parcel parcel) {
            return ParamValue.readParcelable(parcel);
        }

        public void toParcel(ParamValue<?> input, android.os.Parcel parcel) {
            ParamValue.writeParcelable(input, parcel);
        }
    }
}
