/*
 * Model for an embedded template whose content is carried inline as a TemplateModel, together with
 * its own id and app scope info. Its template type comes from that template. Because it is
 * annotated @Parcel, it pairs with a wrapper that reads and writes these fields, reaching the
 * private ones by name.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Embedded Template Model for a static embedded template
 */
@Parcel
public class StaticEmbeddedTemplateModel extends BasicEmbeddedTemplateModel {

    /**
     * id takes no part in equals or hashCode, so two models that differ only in id compare equal.
     */
    private String id;
    protected TemplateModel template;
    private AppScopeInfo appScopeInfo;

    public StaticEmbeddedTemplateModel() { }

    public StaticEmbeddedTemplateModel(String id, String itemId, String title, TemplateModel template, AppScopeInfo appScopeInfo) {
        super(itemId, title);
        this.id = id;
        this.template = template;
        this.appScopeInfo = appScopeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals compares itemId and title; its own getClass check gives the same result as
        // the one above.
        if (!super.equals(o)) {
            return false;
        }
        StaticEmbeddedTemplateModel that = (StaticEmbeddedTemplateModel) o;
        return Objects.equals(template, that.template)
                && Objects.equals(appScopeInfo, that.appScopeInfo);
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getId() {
        return id;
    }

    public TemplateModel getTemplate() {
        return template;
    }

    @Override
    public TemplateType getTemplateType() {
        // This dereferences template, so an instance built with the no-argument constructor needs
        // its template set before this is called.
        return template.getType();
    }

    @Override
    public int hashCode() {
        // Matches equals: it combines the base hash of itemId and title with template and
        // appScopeInfo, and leaves out id.
        return Objects.hash(super.hashCode(), template,  appScopeInfo);
    }
 }
