package com.zennetec.sdk.offline;

import app.data.ReportBodyBuilder;

import lw.k;

public final class OfflineTaskFactory implements lw.e_2<OfflineRefreshedItemBuilder> {
  private final k<OfflineDocumentRepository> taskProvider;

  private final k<ReportBodyBuilder> timeProvider;

  public OfflineTaskFactory(k<OfflineDocumentRepository> taskProvider,
      k<ReportBodyBuilder> timeProvider) {
    this.taskProvider = taskProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public OfflineRefreshedItemBuilder get() {
    return newInstance(taskProvider.get(), timeProvider.get());
  }

  public static OfflineTaskFactory create(k<OfflineDocumentRepository> taskProvider,
      k<ReportBodyBuilder> timeProvider) {
    return new OfflineTaskFactory(taskProvider, timeProvider);
  }

  public static OfflineRefreshedItemBuilder newInstance(OfflineDocumentRepository task,
      ReportBodyBuilder time) {
    return new OfflineRefreshedItemBuilder(task, time);
  }
}
