package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.mobilesky.repository.DocumentRepository;

import lw.e_2;
import lw.k;

/**
 * Factory for CellFulfillmentUpdater. Each get() call creates a new instance with the current
 * repository.
 */
public final class CellFulfillmentUpdaterFactory implements e_2<CellFulfillmentUpdater> {
  @Override
  public CellFulfillmentUpdater get() {
    return newInstance(utilsProvider.get());
  }

  private final k<DocumentRepository> utilsProvider;

  public CellFulfillmentUpdaterFactory(k<DocumentRepository> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static CellFulfillmentUpdater newInstance(DocumentRepository repository) {
    return new CellFulfillmentUpdater(repository);
  }
}
