/*
 * Holds an ordered list of child parameter values of any kind as one value; clone copies the
 * children, and isEmpty and toString skip null or empty ones.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The values of a group of fields that are entered together (one entry of a multi-entry field).
 */
@Parcel
public class GroupedParamValue extends ParamValue<List<ParamValue<?>>> {

    GroupedParamValue() {
    }

    private GroupedParamValue(GroupedParamValue other) {
        super(other);
        // Children are cloned one by one, with nulls kept in place, so edits to the copy's
        // children don't reach the original.
        if (other.value != null) {
            List<ParamValue<?>> copies = new ArrayList<>();
            for (ParamValue<?> child : other.value) {
                copies.add(child == null ? null : child.clone());
            }
            this.value = copies;
        }
    }

    @Override
    public GroupedParamValue clone() {
        return new GroupedParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.GROUPED;
    }

    @Override
    public boolean isEmpty() {
        if (value == null) {
            return true;
        }
        // The group is empty unless some child has content; for example, [null, an empty decimal]
        // counts as empty.
        for (ParamValue<?> child : value) {
            if (child != null && !child.isEmpty()) {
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
        List<String> parts = new ArrayList<>();
        for (ParamValue<?> child : value) {
            if (child != null && !child.isEmpty()) {
                parts.add(child.toString());
            }
        }
        // Skipping empties avoids gaps: "3.5", an empty child and "true" give "3.5, true".
        return String.join(", ", parts);
    }
}
