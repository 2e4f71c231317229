/*
 * Builds OutputCardTransformer objects from a JSON adapter for string-keyed maps, a string-keyed
 * map of OutputCard objects, and a FallbackOutputCard. The adapter and the map are resolved when
 * get runs, while the fallback card is wrapped in a Lazy so it is built only if the transformer
 * asks for it.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutputCardTransformer_Factory implements Factory<OutputCardTransformer> {
  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  /**
   * Supplies the FallbackOutputCard; it is never resolved directly here, only through the Lazy
   * made in get.
   */
  private final Provider<FallbackOutputCard> defaultCardProvider;

  public OutputCardTransformer_Factory(
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultCardProvider) {
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.defaultCardProvider = defaultCardProvider;
  }

  /**
   * DoubleCheck.lazy wraps defaultCardProvider so that the first Lazy.get call resolves the card
   * and later calls return that same card; if the transformer never calls it, no fallback card is
   * created.
   */
  @Override
  public OutputCardTransformer get() {
    return newInstance(genericJsonAdapterProvider.get(), outputCardsProvider.get(), DoubleCheck.lazy(defaultCardProvider));
  }

  public static OutputCardTransformer_Factory create(
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<FallbackOutputCard> defaultCardProvider) {
    return new OutputCardTransformer_Factory(genericJsonAdapterProvider, outputCardsProvider, defaultCardProvider);
  }

  /**
   * The third parameter is a Lazy, not a card, so direct callers must wrap the FallbackOutputCard
   * themselves.
   */
  public static OutputCardTransformer newInstance(JsonAdapter<Map<String, Object>> genericJsonAdapter,
      Map<String, OutputCard> outputCards, Lazy<FallbackOutputCard> defaultCardLazy) {
    return new OutputCardTransformer(genericJsonAdapter, outputCards, defaultCardLazy);
  }
}
