/*
 * Builds FileOperationRepoImpl for Dagger from an application Context and a ContentResolver. The
 * constructor or create() stores both providers, and get() resolves them and forwards them through
 * newInstance() to the repo's constructor.
 */
package com.zennetec.nowchat.repo;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileOperationRepoImpl_Factory implements Factory<FileOperationRepoImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  @Override
  public FileOperationRepoImpl get() {
    // Both values are fetched on every call, and each call returns a new repo that is handed the
    // objects, not their providers.
    return newInstance(applicationContextProvider.get(), contentResolverProvider.get());
  }

  public FileOperationRepoImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static FileOperationRepoImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FileOperationRepoImpl_Factory(applicationContextProvider, contentResolverProvider);
  }

  public static FileOperationRepoImpl newInstance(Context applicationContext,
      ContentResolver contentResolver) {
    return new FileOperationRepoImpl(applicationContext, contentResolver);
  }
}
