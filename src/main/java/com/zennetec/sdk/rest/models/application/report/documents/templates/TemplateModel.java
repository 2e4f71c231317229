/*
 * Declares what every template exposes, and supplies the converter that parcels a template of any
 * concrete type by recording its type name before the template itself.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.text.TextUtils;

import org.parceler.ParcelConverter;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public interface TemplateModel {
    TemplateModel clone();

    boolean isEmpty();

    List<ActionButtonModel> getButtons();

    Map<String, Event> getEvents();

    boolean getHideFilters();

    String getId();

    String getName();

    Map<String, JsonElement> getParameterDocuments();

    List<Redirection> getPrefetchDocumentRedirections();

    String getTitle();

    TemplateType getType();

    boolean shouldRequestServerFilters();

    boolean shouldShowFavorite();

    class TemplateModelConverter implements ParcelConverter<TemplateModel> {

        @Override
        public void toParcel(final TemplateModel template, final android.os.Parcel dest) {
            // A null template is written as an empty type name; fromParcel maps an empty or null
            // name back to null and reads nothing more.
            if (template == null) {
                dest.writeString("");
            } else {
                // A non-null template needs a non-null type, whose name lets fromParcel choose the
                // class.
                dest.writeString(template.getType().name());
                dest.writeParcelable(Parcels.wrap(template), 0);
            }
        }

        @Override
        public TemplateModel fromParcel(final android.os.Parcel in) {
            final String name = in.readString();
            if (TextUtils.isEmpty(name)) {
                return null;
            }

            // The name must be a TemplateType constant or valueOf throws.
            final TemplateType type = TemplateType.valueOf(name);
            // The class from getClassOf supplies the class loader, so each TemplateType must map
            // to the class written under its name.
            final android.os.Parcelable parcelable = in.readParcelable(type.getClassOf().getClassLoader());
            return Parcels.unwrap(parcelable);
        }
    }

}
