package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;

import java.util.List;

/**
 * The body of a writeback (an action posting a form): the form's parameter values, the
 * parameter data, and what to refresh after it (a document, or a list item by index). The
 * parameter values and data are sent as the objects given (typed loosely until their models
 * are in).
 */
public class PostWriteBackActionBody {

    @SerializedName("PostId")
    String postId;

    @SerializedName("Form")
    List<?> form;

    @SerializedName("ParameterData")
    ParameterData parameterData;

    @SerializedName("RefreshId")
    String refreshId;

    @SerializedName("RefreshForm")
    List<?> refreshForm;

    @SerializedName("RefreshListForm")
    List<?> refreshListForm;

    @SerializedName("RefreshIndex")
    Integer refreshIndex;

    @SerializedName("RefreshIdKey")
    String refreshIdKey;

    /** The context an offline action's script gave back, sent with the action when it syncs. */
    @SerializedName("ActionResultContext")
    JsonElement actionResultContext;

    public PostWriteBackActionBody(String postId, List<?> form, String refreshId, List<?> refreshForm,
                                   String refreshIdKey) {
        this.postId = postId;
        this.form = form;
        this.refreshId = refreshId;
        this.refreshForm = refreshForm;
        this.refreshIdKey = refreshIdKey;
    }

    public PostWriteBackActionBody(String postId, List<?> form, String refreshId, List<?> refreshForm,
                                   List<?> refreshListForm, int refreshIndex, String refreshIdKey) {
        this(postId, form, refreshId, refreshForm, refreshIdKey);
        this.refreshListForm = refreshListForm;
        this.refreshIndex = refreshIndex;
    }

    public PostWriteBackActionBody(String postId, List<?> form, ParameterData parameterData, String refreshId,
                                   String refreshIdKey) {
        this(postId, form, refreshId, (List<?>) null, refreshIdKey);
        this.parameterData = parameterData;
    }

    /** A copy, for bodies that add fields to a writeback (offline replay). */
    public PostWriteBackActionBody(PostWriteBackActionBody other) {
        this(other.postId, other.form, other.refreshId, other.refreshForm, other.refreshIdKey);
        this.parameterData = other.parameterData;
        this.refreshListForm = other.refreshListForm;
        this.refreshIndex = other.refreshIndex;
        this.actionResultContext = other.actionResultContext;
    }

    public void setForm(List<?> form) {
        this.form = form;
    }

    public void setParameterData(ParameterData parameterData) {
        this.parameterData = parameterData;
    }

    public List<?> getForm() {
        return form;
    }

    public ParameterData getParameterData() {
        return parameterData;
    }

    public JsonElement getActionResultContext() {
        return actionResultContext;
    }

    public void setActionResultContext(JsonElement actionResultContext) {
        this.actionResultContext = actionResultContext;
    }
}
