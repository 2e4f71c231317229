/*
 * Sets the fragment's documentRepository field, which onViewCreated needs for the document fetch.
 * injectMembers takes one value from the provider on each call and stores it directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.url;

import com.zennetec.mobilesky.repository.DocumentRepository;

import dagger.MembersInjector;

/**
 * Dagger member injection for UrlTemplateFragment (its own field; the SafeArgsDaggerFragment ones
 * come from the supertype's injection).
 */
public final class UrlTemplateFragment_MembersInjector implements MembersInjector<UrlTemplateFragment> {

    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    public UrlTemplateFragment_MembersInjector(javax.inject.Provider<DocumentRepository> documentRepositoryProvider) {
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public void injectMembers(UrlTemplateFragment instance) {
        injectDocumentRepository(instance, documentRepositoryProvider.get());
    }

    /**
     * Static so the field can be set on an instance without an injector; it overwrites any value
     * set before.
     */
    public static void injectDocumentRepository(UrlTemplateFragment instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }
}
