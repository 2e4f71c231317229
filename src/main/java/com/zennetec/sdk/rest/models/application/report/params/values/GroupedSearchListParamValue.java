/*
 * Holds a list of SearchListValue groups as one search-list parameter value; only groups that
 * carry item ids make the value non-empty.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A search list value given as several groups of picked ids.
 */
@Parcel
public class GroupedSearchListParamValue extends ParamValue<ArrayList<SearchListValue>> {

    GroupedSearchListParamValue() {
    }

    /**
     * Adds nothing beyond ParamValue's copy constructor.
     */
    private GroupedSearchListParamValue(GroupedSearchListParamValue other) {
        super(other);
    }

    @Override
    public GroupedSearchListParamValue clone() {
        return new GroupedSearchListParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }

    @Override
    public boolean isEmpty() {
        if (value == null) {
            return true;
        }
        // A null group, null itemIds or an empty itemIds all count as nothing picked.
        for (SearchListValue group : value) {
            if (group != null && group.itemIds != null && !group.itemIds.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "";
        }
        ArrayList<String> groups = new ArrayList<>();
        for (SearchListValue group : value) {
            if (group != null) {
                groups.add(group.toString());
            }
        }
        // Joins with a bare comma; null groups are left out, but empty groups are still included,
        // unlike in isEmpty.
        return String.join(",", groups);
    }
}
