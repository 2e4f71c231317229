/*
 * Turns a client-side ParamValue into the ServerParamValue subclass sent to the server, choosing
 * the subclass from the value's ParamValueType. Most types pass the whole value to a matching
 * server constructor. List and search-list types are reduced to a set of item id strings by
 * getStringItems. Multi-entry values are flattened into a list of plain values, with grouped
 * entries turned into id-to-value maps by createGroupedMultiEntryValue. Only the image case uses
 * the FileStore.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedSearchListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.LocationParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListArrayParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.SearchListValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.storage.FileStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ServerParamValueFactory {
    /**
     * Params with a repeated id overwrite earlier ones in the HashMap, and key order is not kept;
     * for example p1=5 and p2="x" give {p1=5, p2=x}.
     */
    private static Map<String, Object> createGroupedMultiEntryValue(GroupedParamValue groupedParamValue) {
        Map<String, Object> entryValue = new HashMap<>();
        for (ParamValue param : groupedParamValue.getValue()) {
            entryValue.put(param.getId(), param.getValue());
        }
        return entryValue;
    }

    /**
     * Branches on runtime class, not on ParamValueType. List items contribute their param ids, and
     * grouped search lists contribute the union of their non-empty itemIds. Any other class, or a
     * null value, gives an empty set.
     */
    private static Set<String> getStringItems(ParamValue<?> value) {
        // TreeSet drops duplicates and sorts, so ids b, a, b become [a, b].
        Set<String> items = new TreeSet<>();
        if (value instanceof ListParamValue) {
            if (value.getValue() != null) {
                ArrayList<ParamListItem> paramListItems = ((ListParamValue) value).getValue();
                for (ParamListItem item : paramListItems) {
                    items.add(item.getParamId());
                }
            }
        } else if (value instanceof GroupedSearchListParamValue) {
            if (value.getValue() != null) {
                ArrayList<SearchListValue> groupedSearchListParamValues = ((GroupedSearchListParamValue) value)
                        .getValue();
                for (SearchListValue searchListValue : groupedSearchListParamValues) {
                    // Null entries and empty id sets are skipped.
                    if (searchListValue != null && !searchListValue.itemIds.isEmpty()) {
                        items.addAll(searchListValue.itemIds);
                    }
                }
            }
        } else if (value instanceof SearchListArrayParamValue) {
            if (value.getValue() != null) {
                // This branch returns the value's own itemIds set in place of the TreeSet built
                // above.
                items = ((SearchListArrayParamValue) value).getValue().itemIds;
            }
        }

        return items;
    }

    /**
     * paramValue and its type must be non-null, since switching on a null enum throws
     * NullPointerException.
     */
    public static ServerParamValue<?> map(ParamValue<?> paramValue, FileStore fileStore) {
        return mapOrlandoOrLaterParamValue(paramValue, fileStore);
    }

    private static ServerParamValue<?> mapOrlandoOrLaterParamValue(ParamValue<?> paramValue,
                                                                   FileStore fileStore) {
        ServerParamValue<?> result = null;
        // Arrow cases do not fall through, and a type with no case leaves result null. Each cast
        // assumes the object's class matches its type; otherwise a ClassCastException is thrown.
        switch (paramValue.getType()) {
            // SEARCH_LIST and LIST both go through getStringItems, whose branch depends on the
            // object's class.
            case SEARCH_LIST -> result = new SearchListServerParamValue(paramValue.getId(), getStringItems(paramValue));
            case MULTI_ENTRY -> {
                // Wrappers are unwrapped first. Then each inner value becomes either a map, for
                // grouped entries, or its raw getValue(), with entry order kept.
                ArrayList<ParamValueWrapper> multiEntryValue = ((MultiEntryParamValue) paramValue).getValue();
                List<ParamValue<?>> valueParams = new ArrayList<>();
                for (ParamValueWrapper valueWrapper : multiEntryValue) {
                    valueParams.add(valueWrapper.getParamValue());
                }
                ArrayList<Object> entryValues = new ArrayList<>();
                for (ParamValue<?> paramValue1 : valueParams) {
                    entryValues.add((paramValue1.getType() == ParamValueType.GROUPED) ?
                            createGroupedMultiEntryValue((GroupedParamValue) paramValue1) :
                            paramValue1.getValue());
                }
                result = new MultiEntryServerParamValue(paramValue.getId(), entryValues);
            }
            case GROUPED -> result = new GroupedServerParamValue((GroupedParamValue) paramValue);
            case LIST -> result = new ListServerParamValue(paramValue.getId(), getStringItems(paramValue));

            case STRING -> result = new StringServerParamValue((StringParamValue) paramValue);
            case INTEGER -> result = new IntegerServerParamValue((IntegerParamValue) paramValue);
            case FLOAT -> result = new DecimalServerParamValue((DecimalParamValue) paramValue);
            case BOOLEAN -> result = new BooleanServerParamValue((BooleanParamValue) paramValue);
            case DATE -> result = new DateServerParamValue((DateParamValue) paramValue);
            case FILTER -> result = new ListFilterServerParamValue((ListParamFilterValue) paramValue);
            case LOCATION -> result = new LocationServerParamValue((LocationParamValue) paramValue);
            // The only case that passes fileStore on.
            case IMAGE -> result = new ImageServerParamValue((ImageParamValue) paramValue, fileStore);
        }

        return result;
    }
}
