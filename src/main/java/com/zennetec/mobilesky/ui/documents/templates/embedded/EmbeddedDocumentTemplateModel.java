/*
 * Describes an embedded template that redirects to another document. Alongside the target
 * document's metadata it holds the redirect's parameters, titles, request context, scope info and
 * an optional cache key. Every field except ordinal is final and is set once by the
 * package-private constructor, which EmbeddedTemplateMapper calls. No equality is overridden here,
 * so the base equals compares only itemId and title. Both the template type and getDocumentId come
 * from the held DocumentMetadata.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

/**
 * Embedded Template Model for a template that redirects to a document
 */
public class EmbeddedDocumentTemplateModel extends BasicEmbeddedTemplateModel {

    /**
     * The embedded template's own id, returned by getId; it is separate from the inherited itemId.
     */
    private final String templateId;
    private final EmbeddedTemplate.FetchType fetchType;
    private final DocumentMetadata document;
    private final List<? extends ParamValue<?>> params;
    private final String redirectionTitle;
    private final String requestContext;
    private final String redirectedDocumentId;
    private final AppScopeInfo appScopeInfo;
    private final String cacheKey;
    /**
     * The sort position taken from the source template; nothing in this class changes it after
     * construction.
     */
    private int ordinal;

    EmbeddedDocumentTemplateModel(String id,
                                  String itemId,
                                  String title,
                                  EmbeddedTemplate.FetchType fetchType,
                                  DocumentMetadata document,
                                  List<? extends ParamValue<?>> params,
                                  int ordinal,
                                  String redirectionTitle,
                                  String requestContext,
                                  String redirectedDocumentId,
                                  AppScopeInfo appScopeInfo,
                                  String cacheKey) {
        super(itemId, title);
        this.templateId = id;
        this.fetchType = fetchType;
        this.document = document;
        this.params = params;
        this.redirectionTitle = redirectionTitle;
        this.requestContext = requestContext;
        this.ordinal = ordinal;
        this.redirectedDocumentId = redirectedDocumentId;
        this.appScopeInfo = appScopeInfo;
        this.cacheKey = cacheKey;
    }

    /**
     * Get the Cache Id associated with this embedded template if any.
     * @return The cache Id
     */
    public String getCacheKey() {
        return this.cacheKey;
    }

    /**
     * Picks the document to open. When a cache key is present, the metadata id is used even if a
     * redirected id exists. Otherwise redirectedDocumentId is used when it is non-null, falling
     * back to the metadata id. Example: with cacheKey "k", redirectedDocumentId "r" and document
     * id "d" the result is "d"; with cacheKey null it is "r"; with both null it is "d".
     */
    public String getDestinationId() {
        if (this.cacheKey != null){
            return this.document.getId();
        }
        if (this.redirectedDocumentId != null) {
            return this.redirectedDocumentId;
        }
        return this.document.getId();
    }

    public String getRequestContext() {
        return requestContext;
    }

    public String getDocumentId() {
        return document.getId();
    }

    public List<? extends ParamValue<?>> getParams() {
        return params;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getRedirectionTitle() {
        return redirectionTitle;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    public String getId() {
        return templateId;
    }

    /**
     * Reports the metadata's template type instead of the base UNKNOWN.
     */
    @Override
    public TemplateType getTemplateType() {
        return document.getTemplateType();
    }
}
