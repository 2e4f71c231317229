/*
 * Produces a ScriptRepository from a ScriptDatabase through AppModule.provideScriptDao. It sits
 * downstream of ScriptDatabaseFactory, whose result feeds the scriptDatabase provider.
 */
package app.di4;

import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.ScriptRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptEngineFactory implements Factory<ScriptRepository> {
  private final AppModule module;

  private final Provider<ScriptDatabase> scriptDatabase;

  public ScriptEngineFactory(AppModule module, Provider<ScriptDatabase> scriptDatabase) {
    this.module = module;
    this.scriptDatabase = scriptDatabase;
  }

  public static ScriptEngineFactory create(AppModule module,
      Provider<ScriptDatabase> scriptDatabase) {
    return new ScriptEngineFactory(module, scriptDatabase);
  }

  public static ScriptRepository provide(AppModule module, ScriptDatabase scriptDatabase) {
    // The database is passed straight through, and a null repository from the module is rejected
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideScriptDao(scriptDatabase));
  }

  @Override
  public ScriptRepository get() {
    // Resolving scriptDatabase may trigger building the database first.
    return provide(module, scriptDatabase.get());
  }
}
