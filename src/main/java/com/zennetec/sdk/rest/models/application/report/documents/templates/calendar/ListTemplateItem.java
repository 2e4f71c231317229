/*
 * A list entry for calendar templates that adds event type, start and end date field names, an
 * action, a location, a phone and a pin colour to SGVItem. Gson fills these from JSON, and a
 * Parceler wrapper in this package moves them through Android parcels. equals, hashCode and clone
 * cover the same fields. getEmbeddedFormScreen falls back to the form held by a template action
 * when the superclass finds none.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItemType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * Parceler builds the item with the no-arg constructor and sets these package-private fields
 * directly from ListTemplateItem$$Parcelable.
 */
@Parcel
public class ListTemplateItem extends SGVItem {

    @SerializedName("EventType")
    String eventType;
    @SerializedName("StartDateField")
    String startDateField;
    @SerializedName("EndDateField")
    String endDateField;
    @SerializedName("Action")
    ActionModel actionModel;
    @SerializedName("Location")
    Location location;
    @SerializedName("Phone")
    Phone phone;
    @SerializedName("PinColor")
    String pinColor;

    /**
     * Required by the parcel reader, which creates an empty item and then sets its fields.
     */
    public ListTemplateItem() {
    }

    /**
     * Copies references only, so a clone shares its ActionModel, Location and Phone objects with
     * the original.
     */
    private ListTemplateItem(ListTemplateItem listTemplateItem) {
        super(listTemplateItem);
        this.actionModel = listTemplateItem.getActionModel();
        this.eventType = listTemplateItem.getEventType();
        this.startDateField = listTemplateItem.getStartDateField();
        this.endDateField = listTemplateItem.getEndDateField();
        this.pinColor = listTemplateItem.getPinColor();
        this.phone = listTemplateItem.getPhone();
        this.location = listTemplateItem.getLocation();
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public ListTemplateItem clone() {
        return new ListTemplateItem(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Adds this class's seven fields to the superclass comparison; hashCode hashes the same
        // fields, so equal items also hash equally.
        if (!(obj instanceof ListTemplateItem)) return false;
        if (!super.equals(obj)) return false;
        ListTemplateItem item = (ListTemplateItem) obj;
        return Objects.equals(getEventType(), item.getEventType()) &&
                Objects.equals(getStartDateField(), item.getStartDateField()) &&
                Objects.equals(getEndDateField(), item.getEndDateField()) &&
                Objects.equals(getActionModel(), item.getActionModel()) &&
                Objects.equals(getLocation(), item.getLocation()) &&
                Objects.equals(getPhone(), item.getPhone()) &&
                Objects.equals(getPinColor(), item.getPinColor());
    }

    public ActionModel getActionModel() {
        return actionModel;
    }

    @Override
    public FormScreenTemplateModel getEmbeddedFormScreen(String embeddedDocumentKey, List<DocumentMetadata> metadataList) {
        // The superclass lookup comes first; the action's template model is used only when that
        // lookup returns null and the action type is TEMPLATE.
        FormScreenTemplateModel formScreen = super.getEmbeddedFormScreen(embeddedDocumentKey, metadataList);
        if (formScreen == null && actionModel != null) {
            if (actionModel.getType() == ActionType.TEMPLATE) {
                formScreen = (FormScreenTemplateModel) ((TemplateActionModel) actionModel).getTemplateModel();
            }
        }
        return formScreen;
    }

    public String getEndDateField() {
        return endDateField;
    }

    public String getEventType() {
        return eventType;
    }

    @Override
    protected SGVItemType getItemType() {
        // Marks this item as a LIST item for SGVItem.
        return SGVItemType.LIST;
    }

    public Location getLocation() {
        return location;
    }

    public Phone getPhone() {
        return phone;
    }

    public String getPinColor() {
        return pinColor;
    }

    public String getStartDateField() {
        return startDateField;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getEventType(), getStartDateField(), getEndDateField(),
                getActionModel(), getLocation(), getPhone(), getPinColor());
    }

    /**
     * The only setter; every other field is set by Gson, the parcel reader or the copy
     * constructor.
     */
    public void setLocation(Location location) {
        this.location = location;
    }
}
