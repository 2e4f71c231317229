/*
 * Provides the state and getters that every document template shares, read from JSON by Gson
 * through the serialized names. Some getters fill gaps: no buttons gives an empty list, no
 * prefetch documents gives a new empty list, and no type gives UNKNOWN. Others, such as events,
 * parameter documents and embedded metadata, return the field as it is, null included. clone
 * copies a template by writing it through its Parcelable wrapper into a parcel and reading it
 * back. equals requires the exact same class, so templates of different subclasses never match.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcels;

/**
 * The fields every template (the content of a document screen) has: its id, name, title and type,
 * the buttons and events of the screen, the documents it may prefetch or use as parameter screens,
 * the metadata of its embedded templates, and its filter and favorite switches. The fields are
 * package-private so the Parcelable wrappers in this package set them directly.
 */
public abstract class BaseTemplateModel implements TemplateModel {

    @SerializedName("Id")
    protected String id;

    @SerializedName("Name")
    protected String name;

    @SerializedName("Title")
    protected String title;

    @SerializedName("Type")
    protected TemplateType type;

    @SerializedName("Buttons")
    protected List<ActionButtonModel> buttons;

    @SerializedName("Events")
    protected Map<String, Event> events;

    @SerializedName("HideFilters")
    protected boolean hideFilters;

    @SerializedName("ParameterDocuments")
    protected Map<String, JsonElement> parameterTemplates;

    @SerializedName("PrefetchDocuments")
    protected List<Redirection> prefetchDocumentRedirections;

    @SerializedName("RequestServerFilters")
    protected boolean shouldRequestServerFilters;

    @SerializedName("ShowFavorites")
    protected boolean showFavorites;

    @SerializedName("EmbeddedTemplatesMetadata")
    protected List<DocumentMetadata> embeddedTemplateDocumentMetadata;

    protected BaseTemplateModel() {
    }

    /**
     * Copies the common fields; lists and maps are shared with the original.
     */
    protected BaseTemplateModel(BaseTemplateModel template) {
        id = template.id;
        name = template.name;
        title = template.title;
        type = template.type;
        buttons = template.buttons;
        events = template.events;
        hideFilters = template.hideFilters;
        parameterTemplates = template.parameterTemplates;
        prefetchDocumentRedirections = template.prefetchDocumentRedirections;
        shouldRequestServerFilters = template.shouldRequestServerFilters;
        showFavorites = template.showFavorites;
        embeddedTemplateDocumentMetadata = template.embeddedTemplateDocumentMetadata;
    }

    /**
     * A deep copy made by a parcel round trip through the template's own Parcelable wrapper.
     */
    @Override
    public TemplateModel clone() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            // Parcels.wrap picks the wrapper for this object's runtime class, and writeParcelable
            // records that wrapper's class name so the read can recreate it.
            parcel.writeParcelable(Parcels.wrap(this), 0);
            // Rewinds to the start; without this, the read would begin after the written data and
            // find nothing.
            parcel.setDataPosition(0);
            // The class loader of the template's own class is passed so that the wrapper class
            // named in the parcel can be found.
            return Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        } finally {
            // Returns the parcel to the pool even when writing or reading throws.
            parcel.recycle();
        }
    }

    /**
     * A template shows something unless a subclass says otherwise.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public List<ActionButtonModel> getButtons() {
        // An empty list replaces null so callers can iterate without a check; the list from
        // Collections.emptyList cannot be added to.
        return buttons == null ? Collections.emptyList() : buttons;
    }

    @Override
    public Map<String, Event> getEvents() {
        return events;
    }

    @Override
    public boolean getHideFilters() {
        return hideFilters;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, JsonElement> getParameterDocuments() {
        return parameterTemplates;
    }

    @Override
    public List<Redirection> getPrefetchDocumentRedirections() {
        // When the field is unset, each call returns a new empty list, so items added to it are
        // not kept by the template.
        return prefetchDocumentRedirections == null ? new ArrayList<>() : prefetchDocumentRedirections;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public TemplateType getType() {
        return type != null ? type : TemplateType.UNKNOWN;
    }

    @Override
    public boolean shouldRequestServerFilters() {
        return shouldRequestServerFilters;
    }

    @Override
    public boolean shouldShowFavorite() {
        return showFavorites;
    }

    /**
     * Unlike the button and prefetch getters, this returns null when no metadata was sent.
     */
    public List<DocumentMetadata> getEmbeddedTemplateDocumentMetadata() {
        return embeddedTemplateDocumentMetadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a template only equals one of exactly its own
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        BaseTemplateModel that = (BaseTemplateModel) o;
        // Compares every field, with lists and maps compared through their own equals. hashCode
        // hashes the same twelve fields, so equal templates hash alike.
        return hideFilters == that.hideFilters && shouldRequestServerFilters == that.shouldRequestServerFilters
                && showFavorites == that.showFavorites && Objects.equals(id, that.id)
                && Objects.equals(name, that.name) && Objects.equals(title, that.title) && type == that.type
                && Objects.equals(buttons, that.buttons) && Objects.equals(events, that.events)
                && Objects.equals(parameterTemplates, that.parameterTemplates)
                && Objects.equals(prefetchDocumentRedirections, that.prefetchDocumentRedirections)
                && Objects.equals(embeddedTemplateDocumentMetadata, that.embeddedTemplateDocumentMetadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, title, type, buttons, events, hideFilters, parameterTemplates,
                prefetchDocumentRedirections, shouldRequestServerFilters, showFavorites,
                embeddedTemplateDocumentMetadata);
    }

    /**
     * Told when a screen's template has been loaded.
     */
    public interface TemplateListener {
        void onTemplateLoaded(TemplateModel templateModel);
    }
}
