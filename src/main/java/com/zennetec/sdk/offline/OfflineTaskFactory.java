/*
 * Dagger factory that resolves the document repository and the report body builder and builds a
 * new OfflineRefreshedItemBuilder on each get.
 */
package com.zennetec.sdk.offline;

import app.data.ReportBodyBuilder;

import dagger.internal.Provider;

public final class OfflineTaskFactory implements dagger.internal.Factory<OfflineRefreshedItemBuilder> {
  private final Provider<OfflineDocumentRepository> taskProvider;

  private final Provider<ReportBodyBuilder> timeProvider;

  public OfflineTaskFactory(Provider<OfflineDocumentRepository> taskProvider,
      Provider<ReportBodyBuilder> timeProvider) {
    this.taskProvider = taskProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public OfflineRefreshedItemBuilder get() {
    // Both dependencies are resolved on each call and passed in constructor order.
    return newInstance(taskProvider.get(), timeProvider.get());
  }

  public static OfflineTaskFactory create(Provider<OfflineDocumentRepository> taskProvider,
      Provider<ReportBodyBuilder> timeProvider) {
    return new OfflineTaskFactory(taskProvider, timeProvider);
  }

  public static OfflineRefreshedItemBuilder newInstance(OfflineDocumentRepository task,
      ReportBodyBuilder time) {
    return new OfflineRefreshedItemBuilder(task, time);
  }
}
