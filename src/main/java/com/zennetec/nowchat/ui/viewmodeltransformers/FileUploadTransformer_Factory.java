/*
 * Produces FileUploadTransformer objects from three dependencies: Resources, Moshi and a
 * NowChatFeatureState. The providers are stored by create or the constructor and read only in get,
 * which resolves all three and passes the results to newInstance. Because the feature state is
 * resolved when the transformer is built, each transformer holds the NowChatFeatureState object it
 * was given, not a provider of one.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.NowChatFeatureState;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileUploadTransformer_Factory implements Factory<FileUploadTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<NowChatFeatureState> nowChatFeatureStateProvider;

  public FileUploadTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<NowChatFeatureState> nowChatFeatureStateProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.nowChatFeatureStateProvider = nowChatFeatureStateProvider;
  }

  /**
   * Resolves the three providers in constructor order and builds a new transformer on every call.
   */
  @Override
  public FileUploadTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get(), nowChatFeatureStateProvider.get());
  }

  public static FileUploadTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<NowChatFeatureState> nowChatFeatureStateProvider) {
    return new FileUploadTransformer_Factory(resourcesProvider, moshiProvider, nowChatFeatureStateProvider);
  }

  public static FileUploadTransformer newInstance(Resources resources, Moshi moshi, NowChatFeatureState nowChatFeatureState) {
    return new FileUploadTransformer(resources, moshi, nowChatFeatureState);
  }
}
