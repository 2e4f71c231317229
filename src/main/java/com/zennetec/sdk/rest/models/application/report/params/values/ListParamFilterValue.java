/*
 * Holds the filter state of a list screen. filterValue carries one FilterConditions per filtered
 * column, filterCategories the chosen categories and sortingValue the chosen ItemSortings; the
 * public constructor sets only these three and the id. The nested types are plain data with
 * value-based equals and hashCode, so whole conditions can be compared or found in collections.
 * Conditions hold Operations, and Operations keep their operands as JSON primitives.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * The filters and sorting chosen on a list screen: one condition per filtered column, the chosen
 * categories and the sort order.
 */
@Parcel
public class ListParamFilterValue extends ParamValue<ArrayList<ListParamFilterValue.FilterConditions>> {

    ListParamFilterValue() {
    }

    public ListParamFilterValue(String id, ArrayList<FilterConditions> filterValue, List<String> filterCategories,
                                ArrayList<ItemSortings> itemSortings) {
        // The categories are handed to the base constructor, since filterCategories is not
        // declared in this class.
        super(id, filterCategories);
        this.filterValue = filterValue;
        this.sortingValue = itemSortings;
    }

    private ListParamFilterValue(ListParamFilterValue other) {
        super(other);
        // The clone refers to the same sorting list, so changing that list through one object
        // changes it for the other.
        this.sortingValue = other.sortingValue;
    }

    @Override
    public ListParamFilterValue clone() {
        return new ListParamFilterValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.FILTER;
    }

    @Override
    public boolean isEmpty() {
        // Empty only when conditions, categories and sortings are all null or empty; a single sort
        // choice on its own makes the value non-empty.
        return (filterValue == null || filterValue.isEmpty())
                && (filterCategories == null || filterCategories.isEmpty())
                && (sortingValue == null || sortingValue.isEmpty());
    }

    @Override
    public String toString() {
        // Gives the parameter id, not the filter content; a null id gives "".
        return id == null ? "" : id;
    }

    /**
     * The condition on one column: the column key, its encryption context and the operations
     * (operator and operands) it must meet.
     */
    public static class FilterConditions {

        @SerializedName("Key")
        String key;

        @SerializedName("EncryptionContext")
        String encryptionContext;

        @SerializedName("Operations")
        List<Operations> operations;

        public FilterConditions(String key, String encryptionContext, List<Operations> operations) {
            this.key = key;
            this.encryptionContext = encryptionContext;
            this.operations = operations;
        }

        public String getKey() {
            return key;
        }

        public String getEncryptionContext() {
            return encryptionContext;
        }

        public List<Operations> getOperations() {
            return operations;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FilterConditions that = (FilterConditions) o;
            // The operations lists are compared element by element through Operations.equals, so
            // two conditions match only with the same operators and operands in the same order.
            return Objects.equals(key, that.key) && Objects.equals(encryptionContext, that.encryptionContext)
                    && Objects.equals(operations, that.operations);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, encryptionContext, operations);
        }
    }

    /**
     * One operator (such as a comparison id) with its operand values.
     */
    public static class Operations {

        @SerializedName("Operator")
        String operator;

        /**
         * Operands stay as JsonPrimitive, so strings, numbers and booleans keep their JSON kind
         * when serialized.
         */
        @SerializedName("Values")
        List<JsonPrimitive> values;

        public Operations(String operator, List<JsonPrimitive> values) {
            this.operator = operator;
            this.values = values;
        }

        public String getOperator() {
            return operator;
        }

        public List<JsonPrimitive> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Operations that = (Operations) o;
            return Objects.equals(operator, that.operator) && Objects.equals(values, that.values);
        }

        @Override
        public int hashCode() {
            return Objects.hash(operator, values);
        }
    }

    /**
     * The sort chosen for the list: the sort option's id and its direction.
     */
    @Parcel
    public static class ItemSortings {

        @SerializedName("Id")
        String id;

        /**
         * A JSON object without "Ascending" leaves this false, because Gson builds through the
         * no-argument constructor.
         */
        @SerializedName("Ascending")
        boolean ascending;

        /**
         * ItemSortings$$Parcelable.read builds through this constructor and fills id and ascending
         * directly.
         */
        ItemSortings() {
        }

        public ItemSortings(String id, boolean ascending) {
            this.id = id;
            this.ascending = ascending;
        }

        public String getId() {
            return id;
        }

        public boolean isAscending() {
            return ascending;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemSortings that = (ItemSortings) o;
            // The direction is part of equality, so the same id sorted ascending and descending
            // gives two different sortings.
            return ascending == that.ascending && Objects.equals(id, that.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, ascending);
        }
    }
}
