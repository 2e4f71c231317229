/*
 * Holds the item id and title shared by embedded template models, with value equality over those
 * two fields and a template type of UNKNOWN that subclasses override. Because it is annotated
 * @Parcel, it pairs with the wrapper that copies both fields to and from a Parcel.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Basic Embedded Template model
 */
@Parcel
public class BasicEmbeddedTemplateModel {

    protected String itemId;
    protected String title;

    /**
     * The parcel reader uses this no-argument constructor and then assigns itemId and title
     * directly.
     */
    public BasicEmbeddedTemplateModel() {}

    public BasicEmbeddedTemplateModel(String itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The getClass comparison means an instance never equals an instance of a subclass, even
        // when itemId and title match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BasicEmbeddedTemplateModel that = (BasicEmbeddedTemplateModel) o;
        return Objects.equals(itemId, that.itemId) && Objects.equals(title, that.title);
    }

    public TemplateType getTemplateType() {
        return TemplateType.UNKNOWN;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, title);
    }
}
