/*
 * Supplies the ScriptDatabase that AppModule.provideMobileScriptDatabase obtains from an
 * EncryptedDatabaseFactory. Each get() calls the module again, and the factory keeps no database
 * reference itself.
 */
package app.di4;

import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptsDatabaseFactory implements Factory<ScriptDatabase> {
  private final AppModule module;

  /**
   * The storage factory passed to the module; it is read on each get().
   */
  private final Provider<EncryptedDatabaseFactory> storageProvider;

  public ScriptsDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  public static ScriptsDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> storageProvider) {
    return new ScriptsDatabaseFactory(module, storageProvider);
  }

  /**
   * The database comes from provideMobileScriptDatabase and passes through checkNotNullFromProvides before it
   * is returned.
   */
  public static ScriptDatabase provideScriptsDatabase(AppModule instance,
      EncryptedDatabaseFactory storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileScriptDatabase(storage));
  }

  @Override
  public ScriptDatabase get() {
    // Fetches the storage factory first, then delegates to the static method so the null check
    // applies.
    return provideScriptsDatabase(module, storageProvider.get());
  }
}
