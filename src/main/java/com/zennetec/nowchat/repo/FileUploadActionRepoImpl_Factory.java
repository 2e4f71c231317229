/*
 * Supplies FileUploadActionRepoImpl through Dagger with no inputs; each get() goes through
 * newInstance() and returns a new repo.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadActionRepoImpl_Factory implements Factory<FileUploadActionRepoImpl> {
  @Override
  public FileUploadActionRepoImpl get() {
    return newInstance();
  }

  public static FileUploadActionRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadActionRepoImpl newInstance() {
    return new FileUploadActionRepoImpl();
  }

  /**
   * The holder delays creating the single shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final FileUploadActionRepoImpl_Factory INSTANCE = new FileUploadActionRepoImpl_Factory();
  }
}
