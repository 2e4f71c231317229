package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The items picked in a list parameter. A multi-select value may come as one item whose id and
 * title hold comma-separated lists.
 */
@Parcel
public class ListParamValue extends ParamValue<ArrayList<ParamListItem>> {

    ListParamValue() {
    }

    public ListParamValue(String id, List<ParamListItem> items) {
        super(id);
        this.value = items == null ? null : new ArrayList<>(items);
    }

    protected ListParamValue(ListParamValue other) {
        super(other);
        this.value = other.value == null ? null : new ArrayList<>(other.value);
    }

    @Override
    public ListParamValue clone() {
        return new ListParamValue(this);
    }

    /**
     * The id of the first item (the default the server pre-selects), or null when there is none.
     */
    public String getDefaultValueId() {
        if (value == null || value.isEmpty() || value.get(0) == null) {
            return null;
        }
        return value.get(0).getParamId();
    }

    /**
     * The items with comma-separated ids (and titles, position by position) split into one item
     * each; items without commas are kept as they are.
     */
    public List<ParamListItem> getCommaSeparatedParamValues() {
        List<ParamListItem> items = new ArrayList<>();
        if (value == null) {
            return items;
        }
        for (ParamListItem item : value) {
            if (item == null) {
                continue;
            }
            String[] ids = item.getParamId().split(",");
            String[] titles = item.getTitle() == null ? new String[0] : item.getTitle().split(",");
            if (ids.length <= 1) {
                items.add(item);
                continue;
            }
            for (int i = 0; i < ids.length; i++) {
                items.add(new ParamListItem(ids[i], i, i < titles.length ? titles[i] : ids[i]));
            }
        }
        return items;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.LIST;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public String toString() {
        if (value == null) {
            return "";
        }
        List<String> titles = new ArrayList<>();
        for (ParamListItem item : value) {
            if (item != null) {
                titles.add(item.getTitle() != null ? item.getTitle() : item.getParamId());
            }
        }
        return String.join(",", titles);
    }
}
