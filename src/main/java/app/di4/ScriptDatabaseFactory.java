/*
 * Builds a ScriptDatabase from an EncryptedDatabaseFactory using AppModule.provideScriptDatabase.
 * get() resolves the database factory and delegates to the static provide, which rejects a null
 * database.
 */
package app.di4;

import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptDatabaseFactory implements Factory<ScriptDatabase> {
  private final AppModule module;

  private final Provider<EncryptedDatabaseFactory> databaseFactory;

  public ScriptDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseFactory) {
    this.module = module;
    this.databaseFactory = databaseFactory;
  }

  public static ScriptDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> databaseFactory) {
    return new ScriptDatabaseFactory(module, databaseFactory);
  }

  public static ScriptDatabase provide(AppModule module, EncryptedDatabaseFactory databaseFactory) {
    // The database factory is the only input, so the database name and other settings are fixed
    // inside the module method.
    return Preconditions.checkNotNullFromProvides(module.provideScriptDatabase(databaseFactory));
  }

  @Override
  public ScriptDatabase get() {
    // With no caching here, each call asks the module again; whether that opens a second database
    // depends on the binding's scope.
    return provide(module, databaseFactory.get());
  }
}
