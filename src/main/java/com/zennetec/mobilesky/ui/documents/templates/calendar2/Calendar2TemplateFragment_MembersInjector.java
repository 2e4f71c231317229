package com.zennetec.mobilesky.ui.documents.templates.calendar2;

import com.zennetec.mobilesky.repository.DocumentRepository;

import dagger.MembersInjector;

/**
 * Dagger member injection for the Calendar2TemplateFragment field that Calendar2MembersInjector
 * (ui/calendarpicker) has no setter for: the document repository the agenda fetches its template
 * with. The other fields are set by Calendar2MembersInjector.
 */
public final class Calendar2TemplateFragment_MembersInjector implements MembersInjector<Calendar2TemplateFragment> {

    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    public Calendar2TemplateFragment_MembersInjector(javax.inject.Provider<DocumentRepository> documentRepositoryProvider) {
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public void injectMembers(Calendar2TemplateFragment instance) {
        injectDocumentRepository(instance, documentRepositoryProvider.get());
    }

    public static void injectDocumentRepository(Calendar2TemplateFragment instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }
}
