/*
 * Supplies the FileUploadActionRepo from ApplicationModule.INSTANCE.providesFileUploadRepo. With
 * no dependencies, the factory holds no providers, and create builds an empty instance.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.FileUploadActionRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFileUploadRepoFactory implements Factory<FileUploadActionRepo> {
  @Override
  public FileUploadActionRepo get() {
    return providesFileUploadRepo();
  }

  public static ApplicationModule_ProvidesFileUploadRepoFactory create() {
    return new ApplicationModule_ProvidesFileUploadRepoFactory();
  }

  public static FileUploadActionRepo providesFileUploadRepo() {
    // A null repo from the module causes checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesFileUploadRepo());
  }
}
