/*
 * Turns a list of embedded templates into UI models in ordinal order. An item that carries a
 * template becomes a static model. An item whose redirection goes to a document becomes a document
 * model for each on-load document whose id matches the redirection's destination. Items of any
 * other shape add nothing, and a null input list yields an empty list.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EmbeddedTemplateMapper {
    public static List<BasicEmbeddedTemplateModel> buildModels(List<EmbeddedTemplate> embedded, List<DocumentMetadata> onLoadDocuments, String itemId) {
        List<BasicEmbeddedTemplateModel> models = new ArrayList<>();
        if (embedded != null) {
            // Sorting a copy leaves the caller's list unchanged. List.sort is stable, so items
            // with equal ordinals keep their input order.
            List<EmbeddedTemplate> items = new ArrayList<>(embedded);
            items.sort(Comparator.comparingInt(EmbeddedTemplate::getOrdinal));

            for (EmbeddedTemplate item : items) {
                // The template check comes first, so an item that has both a template and a
                // redirection is treated as static.
                if (item.getTemplate() != null) {
                    // Static Embedded Template
                    String title = item.getTemplate().getTitle();
                    models.add(new StaticEmbeddedTemplateModel(item.getId(), itemId, title, item.getTemplate(), item.getAppScopeInfo()));

                } else {
                    Redirection redirection = item.getRedirection();
                    // Redirections of any type other than TO_DOCUMENT are skipped, and so is a
                    // missing redirection.
                    if (redirection != null && redirection.getType() == Redirection.RedirectionType.TO_DOCUMENT) {
                        // Embedded Document Template
                        for (DocumentMetadata documentMetadata : onLoadDocuments) {
                            // find document matched to redirection
                            if (documentMetadata != null && TextUtils.equals(redirection.getDestinationDocumentId(), documentMetadata.getId())) {
                                // The model title is the document name; the redirection's own
                                // title is kept separately as redirectionTitle. The params are
                                // resolved against the matched document.
                                models.add(new EmbeddedDocumentTemplateModel(item.getId(), itemId, documentMetadata.getName(),
                                                                             item.getFetchType(), documentMetadata, redirection.getParams(documentMetadata),
                                                                             item.getOrdinal(), redirection.getTitle(), redirection.getRequestContext(),
                                                                             redirection.getRedirectedDocumentId(), item.getAppScopeInfo(), redirection.getCacheKey()));
                            }
                        }
                    }
                }
            }
        }
        return models;
    }

}
