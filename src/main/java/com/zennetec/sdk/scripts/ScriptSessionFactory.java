/*
 * Dagger factory for ScriptSyncController, which takes seven dependencies, the most of any factory
 * here. It gathers the JavascriptEvaluatorManager from ScriptContextFactory, the
 * ScriptEnvironmentRepository from ScriptHostFactory, the OfflineDocumentBridge from
 * StorageFactory and the AlpRepository from ScriptBridgeFactory. It also takes
 * LocalGlideDatabaseBridge, MetadataBridge and KeyValStorageBridge instances. All seven are
 * resolved eagerly in get, so building one controller triggers every provider.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.offline.LocalGlideDatabaseBridge;

import com.zennetec.storage.KeyValStorageBridge;

import dagger.internal.Factory;
import dagger.internal.Provider;

import metadata.MetadataBridge;

public final class ScriptSessionFactory implements Factory<ScriptSyncController> {
  private final Provider<JavascriptEvaluatorManager> contextProvider;

  private final Provider<ScriptEnvironmentRepository> hostProvider;

  private final Provider<LocalGlideDatabaseBridge> offlineProvider;

  private final Provider<MetadataBridge> fsProvider;

  private final Provider<OfflineDocumentBridge> dbProvider;

  private final Provider<KeyValStorageBridge> timerProvider;

  private final Provider<AlpRepository> bridgeProvider;

  public ScriptSessionFactory(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<ScriptEnvironmentRepository> hostProvider,
      Provider<LocalGlideDatabaseBridge> offlineProvider, Provider<MetadataBridge> fsProvider,
      Provider<OfflineDocumentBridge> dbProvider, Provider<KeyValStorageBridge> timerProvider,
      Provider<AlpRepository> bridgeProvider) {
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
    this.offlineProvider = offlineProvider;
    this.fsProvider = fsProvider;
    this.dbProvider = dbProvider;
    this.timerProvider = timerProvider;
    this.bridgeProvider = bridgeProvider;
  }

  public static ScriptSessionFactory create(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<ScriptEnvironmentRepository> hostProvider,
      Provider<LocalGlideDatabaseBridge> offlineProvider, Provider<MetadataBridge> fsProvider,
      Provider<OfflineDocumentBridge> dbProvider, Provider<KeyValStorageBridge> timerProvider,
      Provider<AlpRepository> bridgeProvider) {
    return new ScriptSessionFactory(contextProvider, hostProvider, offlineProvider, fsProvider, dbProvider, timerProvider, bridgeProvider);
  }

  /**
   * Parameter order mirrors the ScriptSyncController constructor. Each slot has a distinct type,
   * so a swapped argument fails to compile rather than binding the wrong object.
   */
  public static ScriptSyncController newInstance(JavascriptEvaluatorManager context,
      ScriptEnvironmentRepository host, LocalGlideDatabaseBridge offline, MetadataBridge fs,
      OfflineDocumentBridge db, KeyValStorageBridge timer,
      AlpRepository bridge) {
    return new ScriptSyncController(context, host, offline, fs, db, timer, bridge);
  }

  @Override
  public ScriptSyncController get() {
    // Seven get() calls run left to right before construction. An exception from any of them
    // leaves no controller built, and each successful call returns a new instance.
    return newInstance(contextProvider.get(), hostProvider.get(), offlineProvider.get(), fsProvider.get(), dbProvider.get(), timerProvider.get(), bridgeProvider.get());
  }
}
