/*
 * Supplies the message templates as a map from MessageType to a JSON object map. The
 * ChatServiceModule object builds it from an AssetManager and a JSON adapter of the same Map type
 * that the message JSON adapter factory produces.
 */
package com.zennetec.nowchat.di;

import android.content.res.AssetManager;
import com.squareup.moshi.JsonAdapter;
import com.zennetec.nowchat.network.MessageType;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChatServiceModule_ProvideMessageTemplateMapFactory implements Factory<Map<MessageType, Map<String, Object>>> {
  /**
   * Access to the app's assets. It is passed on to the module along with the adapter.
   */
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Adapter for Map of String to Object. It is resolved at the same moment as the AssetManager,
   * inside get.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  public ChatServiceModule_ProvideMessageTemplateMapFactory(Provider<AssetManager> assetManagerProvider, Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public Map<MessageType, Map<String, Object>> get() {
    // Both dependencies are fetched on every call, asset manager first, then adapter. The whole
    // map is produced again through the module each time unless the binding is cached elsewhere.
    return provideMessageTemplateMap(assetManagerProvider.get(), jsonAdapterProvider.get());
  }

  public static ChatServiceModule_ProvideMessageTemplateMapFactory create(Provider<AssetManager> assetManagerProvider, Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider) {
    return new ChatServiceModule_ProvideMessageTemplateMapFactory(assetManagerProvider, jsonAdapterProvider);
  }

  public static Map<MessageType, Map<String, Object>> provideMessageTemplateMap(AssetManager assetManager, JsonAdapter<Map<String, Object>> jsonAdapter) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing out a missing map.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMessageTemplateMap(assetManager, jsonAdapter));
  }
}
