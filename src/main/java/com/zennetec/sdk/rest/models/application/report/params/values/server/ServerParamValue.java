/*
 * Holds one report parameter in the JSON shape sent to the server, with Gson mapping each field to
 * the key in its SerializedName. Constructors chain from (id, type) upward, storing the wire
 * string from the ParamType and keeping the enum itself in the transient paramType. The filter
 * constructor sets no type, so type and paramType stay null. equals and hashCode compare every
 * field and treat a null paramType as UNSUPPORTED.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServerParamValue<T> {
    /**
     * Public constant for the JSON key of the type field, used in its SerializedName below.
     */
    public static final String KEY_TYPE = "Type";

    @SerializedName("Id")
    String id;

    @SerializedName(KEY_TYPE)
    String type;

    @SerializedName("DisplayValue")
    String displayValue;

    @SerializedName("EncryptionTable")
    String encryptionTable;

    @SerializedName("EncryptionField")
    String encryptionField;

    @SerializedName("EncryptionContext")
    JsonElement encryptionContext;

    @SerializedName("FilterConditions")
    ArrayList<ListParamFilterValue.FilterConditions> filterValue;

    @SerializedName("Categories")
    List<String> filterCategories;

    @SerializedName("Value")
    T value;

    @SerializedName("ItemSortings")
    ArrayList<ListParamFilterValue.ItemSortings> itemSorting;

    /**
     * Transient, so Gson neither writes nor reads it; only the constructors taking a ParamType set
     * it.
     */
    transient ParamFieldModel.ParamType paramType;

    public ServerParamValue(String paramId, ParamFieldModel.ParamType type) {
        id = paramId;
        // type must be non-null because getValue is called on it; the string it returns is what
        // goes out under the Type key.
        this.type = type.getValue();
        paramType = type;
    }

    public ServerParamValue(String id, ParamFieldModel.ParamType type, T value) {
        this(id, type);

        this.value = value;
    }

    public ServerParamValue(String id, ParamFieldModel.ParamType type, String encryptionTable,
                            String encryptionField, JsonElement encryptionContext, T value,
                            String displayValue) {
        this(id, type, value);

        this.displayValue = displayValue;
        this.encryptionTable = encryptionTable;
        this.encryptionField = encryptionField;
        this.encryptionContext = encryptionContext;
    }

    public ServerParamValue(String id, ParamFieldModel.ParamType type, String encryptionTable,
                            String encryptionField, JsonElement encryptionContext, T value) {
        // Same as the fuller constructor, with displayValue left null.
        this(id, type, encryptionTable, encryptionField, encryptionContext, value, null);
    }

    /**
     * Used for filter values: only id and the three filter fields are set, so type, paramType,
     * value and the encryption fields stay null.
     */
    public ServerParamValue(String id, ArrayList<ListParamFilterValue.FilterConditions> filterValue,
                            List<String> filterCategories, ArrayList<ListParamFilterValue.ItemSortings> itemSorting) {
        this.id = id;
        this.filterValue = filterValue;
        this.filterCategories = filterCategories;
        this.itemSorting = itemSorting;
    }

    public List<String> getFilterCategories() {
        return filterCategories;
    }

    public List<ListParamFilterValue.FilterConditions> getFilterValue() {
        return filterValue;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new single-element list on each call from the current id, filter conditions,
     * categories and sortings.
     */
    public ArrayList<ListParamFilterValue> getListParamFilterValueArrayList() {
        ArrayList<ListParamFilterValue> listParamFilterValueArrayList = new ArrayList<>();
        listParamFilterValueArrayList.add(new ListParamFilterValue(id, filterValue, filterCategories, itemSorting));
        return listParamFilterValueArrayList;
    }

    public ParamFieldModel.ParamType getParamType() {
        return paramType;
    }

    public T getValue() {
        return value;
    }

    /**
     * Types match when they are identical, or when one side is null and the other is UNSUPPORTED;
     * null against any other type does not match.
     */
    private boolean isParamTypeEquals(ParamFieldModel.ParamType inputType) {
        if (paramType == inputType) {
            return true;
        }
        if (paramType == null && inputType == ParamFieldModel.ParamType.UNSUPPORTED) {
            return true;
        }
        if (paramType == ParamFieldModel.ParamType.UNSUPPORTED && inputType == null) {
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check is instanceof rather than a class comparison, so instances of different
        // ServerParamValue subclasses with identical fields are equal.
        if (!(o instanceof ServerParamValue)) return false;
        ServerParamValue<?> that = (ServerParamValue<?>) o;
        // value is compared with its own equals, so a T without content-based equals compares by
        // identity.
        return Objects.equals(id, that.id) &&
                Objects.equals(type, that.type) &&
                Objects.equals(encryptionTable, that.encryptionTable) &&
                Objects.equals(encryptionField, that.encryptionField) &&
                Objects.equals(encryptionContext, that.encryptionContext) &&
                Objects.equals(value, that.value) &&
                Objects.equals(displayValue, that.displayValue) &&
                Objects.equals(filterValue, that.filterValue) &&
                Objects.equals(itemSorting, that.itemSorting) &&
                Objects.equals(filterCategories, that.filterCategories) &&
                isParamTypeEquals(that.paramType);
    }

    @Override
    public int hashCode() {
        // A null paramType is hashed as UNSUPPORTED, matching how equals treats the two.
        return Objects.hash(id, type, encryptionTable, encryptionField, encryptionContext, value, displayValue,
                filterValue, itemSorting, filterCategories,
                paramType == null ? ParamFieldModel.ParamType.UNSUPPORTED : paramType);
    }
}
