/*
 * Dagger factory that builds a new CellFulfillmentUpdater on each get() call, taking the
 * DocumentRepository from utilsProvider at that moment; newInstance builds one directly from a
 * repository the caller already holds.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.mobilesky.repository.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CellFulfillmentUpdaterFactory implements Factory<CellFulfillmentUpdater> {
  @Override
  public CellFulfillmentUpdater get() {
    return newInstance(utilsProvider.get());
  }

  private final Provider<DocumentRepository> utilsProvider;

  public CellFulfillmentUpdaterFactory(Provider<DocumentRepository> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static CellFulfillmentUpdater newInstance(DocumentRepository repository) {
    return new CellFulfillmentUpdater(repository);
  }
}
