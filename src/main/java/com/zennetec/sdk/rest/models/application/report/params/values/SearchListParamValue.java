/*
 * A ListParamValue for search list fields. Its own clone and getType keep the SEARCH_LIST type,
 * and one constructor takes the id and encryption settings from the field.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The items picked in a search list parameter (a list whose items come from a server search).
 */
@Parcel
public class SearchListParamValue extends ListParamValue {

    SearchListParamValue() {
    }

    /**
     * paramField must not be null. It supplies the id and all three encryption settings, which are
     * set here whatever the items are.
     */
    public SearchListParamValue(ParamFieldModel paramField, List<ParamListItem> items) {
        super(paramField.getId(), items);
        this.encryptionTable = paramField.getEncryptionTable();
        this.encryptionField = paramField.getEncryptionField();
        this.encryptionContext = paramField.getEncryptionContext();
    }

    private SearchListParamValue(SearchListParamValue other) {
        super(other);
    }

    /**
     * Returning this class rather than ListParamValue keeps the SEARCH_LIST type on the copy.
     */
    @Override
    public SearchListParamValue clone() {
        return new SearchListParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.SEARCH_LIST;
    }
}
