/*
 * Models one SGV item parsed from JSON by Gson, with each field bound to the key named in its
 * SerializedName annotation, and made Parcelable through Parceler's annotation. Beyond plain
 * getters, it joins its three button lists, filters hidden leading and trailing buttons, and picks
 * which form screen to show for the item. The copy constructor, equals and hashCode each handle
 * the same eighteen own fields and defer to CellsItem first, so a new field must be added to all
 * three to be copied and compared.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel;
import com.zennetec.sdk.rest.models.sgv.OverrideStyle;
import com.zennetec.sdk.rest.models.sgv.Sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.parceler.Parcel;

/**
 * Fields have no access modifier, so SGVItem$$Parcelable and SGVItem$$PackageHelper in this
 * package read and write them directly.
 */
@Parcel
public class SGVItem extends CellsItem {

    @SerializedName("UIElements")
    List<OverrideStyle> overrideStyle = new ArrayList<>();

    /**
     * The three button lists and overrideStyle start as empty lists; getAllButtons and the two
     * visible-button filters rely on that, since they iterate without a null check.
     */
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons = new ArrayList<>();

    @SerializedName("LeadingButtons")
    List<ActionButtonModel> leadingButtons = new ArrayList<>();

    @SerializedName("TrailingButtons")
    List<ActionButtonModel> trailingButtons = new ArrayList<>();

    @SerializedName("ViewId")
    String viewId;

    @SerializedName("IsDefault")
    boolean isDefault;

    @SerializedName("IsZombie")
    boolean isZombie;

    /**
     * Unlike the lists above, this field and additionalActions start null; getEmbeddedTemplates
     * turns a null here into an empty list.
     */
    @SerializedName("EmbeddedTemplates")
    List<EmbeddedTemplate> embeddedTemplates;

    @SerializedName("EmbeddedForm")
    TemplateModel embeddedForm;

    @SerializedName("EmbeddedFormDocument")
    FullDocumentNetworkModel embeddedFullDocumentNetworkModel;

    @SerializedName("ClickedSignal")
    ClickedSignal clickedSignal;

    /**
     * A plain int, so it stays 0 when the JSON has no Ordinal key.
     */
    @SerializedName("Ordinal")
    int ordinal;

    //For Offline Support
    @SerializedName("IsModified")
    boolean isModifiedOffline;

    @SerializedName("DisplayValue")
    String displayValue;

    @SerializedName("Scratchpad")
    JsonElement scratchPad;

    @SerializedName("Record")
    JsonElement record;

    @SerializedName("Sources")
    Sources sources;

    @SerializedName("AdditionalActions")
    List<AdditionalActionsModel> additionalActions;

    /**
     * Parceler's read builds items through this constructor, so the list defaults above are in
     * place before fields are filled.
     */
    public SGVItem() {
    }

    @Override
    public SGVItem clone() {
        return new SGVItem(this);
    }

    /**
     * Copies are shallow: lists, JSON trees and nested models are shared with the original, so
     * editing a list through the copy also changes the original; only primitives are truly
     * independent.
     */
    protected SGVItem(SGVItem original) {
        super(original);
        viewId = original.viewId;
        isDefault = original.isDefault;
        isZombie = original.isZombie;
        overrideStyle = original.overrideStyle;
        embeddedTemplates = original.embeddedTemplates;
        embeddedForm = original.embeddedForm;
        embeddedFullDocumentNetworkModel = original.embeddedFullDocumentNetworkModel;
        clickedSignal = original.clickedSignal;
        buttons = original.buttons;
        leadingButtons = original.leadingButtons;
        trailingButtons = original.trailingButtons;
        ordinal = original.ordinal;
        isModifiedOffline = original.isModifiedOffline;
        displayValue = original.displayValue;
        scratchPad = original.scratchPad;
        record = original.record;
        sources = original.sources;
        additionalActions = original.additionalActions;
    }

    /**
     * Returns true unconditionally at this level.
     */
    public boolean isRefreshedItemSupported() {
        return true;
    }

    public List<AdditionalActionsModel> getAdditionalActions() {
        return additionalActions;
    }

    /** Returns all the buttons (buttons + leadingButtons + trailingButtons) */
    public List<ActionButtonModel> getAllButtons() {
        // Builds a new list on each call, in the order buttons, then leading, then trailing, with
        // hidden ones included; with 2, 1 and 0 entries the result has 3. Changing the result
        // leaves the item's lists untouched.
        List<ActionButtonModel> actionButtonModels = new ArrayList<>();
        actionButtonModels.addAll(this.buttons);
        actionButtonModels.addAll(leadingButtons);
        actionButtonModels.addAll(trailingButtons);
        return actionButtonModels;
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public ClickedSignal getClickedSignal() {
        return clickedSignal;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public TemplateModel getEmbeddedForm() {
        return embeddedForm;
    }

    /**
     * Picks the form to show. If only the embedded form is set, it returns that; if only the
     * embedded document's template is set, it returns that. If both or neither are set, it builds
     * a new FormScreenTemplateModel from the embedded templates, or returns null if there are
     * none. An existing model it returns is tagged with this item's id via setMasterItemId, which
     * changes that shared object.
     */
    public FormScreenTemplateModel getEmbeddedFormScreen(String props, List<DocumentMetadata> meta) {

        // Both casts throw ClassCastException if the stored template is not a
        // FormScreenTemplateModel.
        FormScreenTemplateModel embeddedForm = (FormScreenTemplateModel)getEmbeddedForm();

        FullDocumentNetworkModel embeddedDocument = getEmbeddedFullDocumentNetworkModel();

        FormScreenTemplateModel embeddedFormDocument = embeddedDocument != null
                ? (FormScreenTemplateModel)embeddedDocument.getTemplate()
                : null;

        if (embeddedForm != null && embeddedFormDocument == null) {
            embeddedForm.setMasterItemId(getId());
            return embeddedForm;
        }

        if (embeddedForm == null && embeddedFormDocument != null) {
            embeddedFormDocument.setMasterItemId(getId());
            return embeddedFormDocument;
        }

        // Reached when both sources are set or both are null; for example, with a form and a
        // document both present, neither is used and the embedded templates decide.
        List<EmbeddedTemplate> embeddedTemplates = getEmbeddedTemplates();

        if (embeddedTemplates.isEmpty()) {
            return null;
        }

        // A random UUID becomes the new form's id, so two calls on the same item give forms with
        // different ids.
        return new FormScreenTemplateModel(UUID.randomUUID().toString(), props, meta,
                embeddedTemplates, getId());
    }

    public FullDocumentNetworkModel getEmbeddedFullDocumentNetworkModel() {
        return embeddedFullDocumentNetworkModel;
    }

    @Override
    public List<EmbeddedTemplate> getEmbeddedTemplates() {
        if (embeddedTemplates != null) {
            return embeddedTemplates;
        }

        // Collections.emptyList is immutable, so callers cannot add to the result when the field
        // is null.
        return Collections.emptyList();
    }

    /**
     * Returns BASIC whatever the item holds.
     */
    protected SGVItemType getItemType() {
        return SGVItemType.BASIC;
    }

    public int getOrdinal() {

        return ordinal;
    }

    @Override
    public List<OverrideStyle> getOverrideStyles() {
        return overrideStyle;
    }

    public Sources getSources() {
        return sources;
    }

    public String getViewId() {
        return viewId;
    }

    public List<ActionButtonModel> getVisibleLeadingButtons() {
        List<ActionButtonModel> models = new ArrayList<>();
        // Keeps the original order and skips entries whose isHidden is true; a null element would
        // throw NullPointerException here.
        for (ActionButtonModel elements : this.leadingButtons) {
            if(!elements.isHidden()){
                models.add(elements);
            }
        }
        return models;
    }

    public List<ActionButtonModel> getVisibleTrailingButtons() {
        List<ActionButtonModel> models = new ArrayList<>();
        for (ActionButtonModel elements : this.trailingButtons) {
            if(!elements.isHidden()){
                models.add(elements);
            }
        }
        return models;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so an SGVItem never equals a subclass instance,
        // which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass())
            return false;
        // CellsItem's state is compared first, and SGVItem's own fields are checked only if it
        // matches.
        if (!super.equals(obj))
            return false;

        SGVItem object = (SGVItem)obj;
        // Compares raw fields, so a null embeddedTemplates and an empty one are unequal, even
        // though getEmbeddedTemplates returns an empty list for both.
        return isDefault == object.isDefault
                && isZombie == object.isZombie
                && ordinal == object.ordinal
                && isModifiedOffline == object.isModifiedOffline
                && Objects.equals(viewId, object.viewId)
                && Objects.equals(overrideStyle, object.overrideStyle)
                && Objects.equals(embeddedTemplates, object.embeddedTemplates)
                && Objects.equals(embeddedForm, object.embeddedForm)
                && Objects.equals(
                embeddedFullDocumentNetworkModel, object.embeddedFullDocumentNetworkModel)
                && Objects.equals(clickedSignal, object.clickedSignal)
                && Objects.equals(buttons, object.buttons)
                && Objects.equals(leadingButtons, object.leadingButtons)
                && Objects.equals(trailingButtons, object.trailingButtons)
                && Objects.equals(displayValue, object.displayValue)
                && Objects.equals(scratchPad, object.scratchPad)
                && Objects.equals(record, object.record)
                && Objects.equals(sources, object.sources)
                && Objects.equals(additionalActions, object.additionalActions);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, plus the superclass hash, so equal items hash
        // alike. Lists and JSON trees hash by content, so changing them after the item is stored
        // in a HashSet or as a HashMap key makes it unreachable there.
        return Objects.hash(super.hashCode(), viewId, isDefault, isZombie, overrideStyle,
                embeddedTemplates, embeddedForm, embeddedFullDocumentNetworkModel,
                clickedSignal, buttons, leadingButtons, trailingButtons, ordinal, isModifiedOffline,
                displayValue, scratchPad, record, sources, additionalActions);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public boolean isZombie() {
        return isZombie;
    }


    /**
     * Changes only this flag; copies made earlier keep their own value, since the copy constructor
     * copies primitives.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setEmbeddedForm(TemplateModel embeddedForm) {
        this.embeddedForm = embeddedForm;
    }

}
