/*
 * Builds SynthesizedResponseTransformer objects from a JSON adapter for Map<String, Object>, a
 * LongClickMenuManager, a StandardSearchResultRepo, Moshi and a nassEnabled Boolean provider. get
 * resolves the first four providers and passes the fifth unresolved, so each transformer gets
 * fixed objects for those four and a provider it can query for the flag.
 * ListPickerTransformer_Factory and OutputTextTransformer_Factory in this package each take a
 * provider of this transformer type.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SynthesizedResponseTransformer_Factory implements Factory<SynthesizedResponseTransformer> {
  private final Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Read by the transformer, never by this class; see get.
   */
  private final Provider<Boolean> nassEnabledProvider;

  public SynthesizedResponseTransformer_Factory(
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<Moshi> moshiProvider, Provider<Boolean> nassEnabledProvider) {
    this.jsonAdapterProvider = jsonAdapterProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
    this.moshiProvider = moshiProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  /**
   * Resolves providers in constructor order: adapter, menu manager, search result repo, Moshi; the
   * flag provider goes last, unresolved.
   */
  @Override
  public SynthesizedResponseTransformer get() {
    return newInstance(jsonAdapterProvider.get(), longClickMenuManagerProvider.get(), standardSearchResultRepoProvider.get(), moshiProvider.get(), nassEnabledProvider);
  }

  public static SynthesizedResponseTransformer_Factory create(
      Provider<JsonAdapter<Map<String, Object>>> jsonAdapterProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<Moshi> moshiProvider, Provider<Boolean> nassEnabledProvider) {
    return new SynthesizedResponseTransformer_Factory(jsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, moshiProvider, nassEnabledProvider);
  }

  /**
   * Builds directly from values, though the flag must still be supplied as a
   * javax.inject.Provider.
   */
  public static SynthesizedResponseTransformer newInstance(
      JsonAdapter<Map<String, Object>> jsonAdapter, LongClickMenuManager longClickMenuManager,
      StandardSearchResultRepo standardSearchResultRepo, Moshi moshi, javax.inject.Provider<Boolean> nassEnabled) {
    return new SynthesizedResponseTransformer(jsonAdapter, longClickMenuManager, standardSearchResultRepo, moshi, nassEnabled);
  }
}
