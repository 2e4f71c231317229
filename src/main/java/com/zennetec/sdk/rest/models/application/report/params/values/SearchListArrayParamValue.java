/*
 * A parameter value whose value is a SearchListValue id set, reported as type SEARCH_LIST.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 * A search list value given as one set of picked ids.
 */
@Parcel
public class SearchListArrayParamValue extends ParamValue<SearchListValue> {

    SearchListArrayParamValue() {
    }

    /**
     * Copying is left to the ParamValue copy constructor.
     */
    private SearchListArrayParamValue(SearchListArrayParamValue other) {
        super(other);
    }

    @Override
    public SearchListArrayParamValue clone() {
        return new SearchListArrayParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there is no value, the value has no id set, or the set has no ids. For
        // example, a value holding an empty TreeSet is empty.
        return value == null || value.itemIds == null || value.itemIds.isEmpty();
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
