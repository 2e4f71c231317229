/*
 * Supplies MultiPartTransformer objects, which receive a Resources value and a provider of the map
 * from MessageType to ItemTransformer. Unlike Resources, the map provider is passed on unresolved,
 * so building the transformer does not build the map.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.network.MessageType;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiPartTransformer_Factory implements Factory<MultiPartTransformer> {
  /**
   * Never resolved in this class; it goes to the transformer as a provider.
   */
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<Resources> resourcesProvider;

  public MultiPartTransformer_Factory(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    this.transformersProvider = transformersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resolves resources now but passes transformersProvider as is, because newInstance takes a
   * javax.inject.Provider; the map is produced only when the transformer asks for it.
   */
  @Override
  public MultiPartTransformer get() {
    return newInstance(transformersProvider, resourcesProvider.get());
  }

  public static MultiPartTransformer_Factory create(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    return new MultiPartTransformer_Factory(transformersProvider, resourcesProvider);
  }

  public static MultiPartTransformer newInstance(
      javax.inject.Provider<Map<MessageType, ItemTransformer>> transformers, Resources resources) {
    return new MultiPartTransformer(transformers, resources);
  }
}
