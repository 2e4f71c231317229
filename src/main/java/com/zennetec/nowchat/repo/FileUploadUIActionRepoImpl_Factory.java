/*
 * Supplies FileUploadUIActionRepoImpl through Dagger with no inputs; create() returns one shared
 * factory and each get() builds a new repo.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadUIActionRepoImpl_Factory implements Factory<FileUploadUIActionRepoImpl> {
  @Override
  public FileUploadUIActionRepoImpl get() {
    return newInstance();
  }

  public static FileUploadUIActionRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadUIActionRepoImpl newInstance() {
    return new FileUploadUIActionRepoImpl();
  }

  /**
   * JVM class initialisation runs once, so INSTANCE is created a single time on first use.
   */
  private static final class InstanceHolder {
    static final FileUploadUIActionRepoImpl_Factory INSTANCE = new FileUploadUIActionRepoImpl_Factory();
  }
}
