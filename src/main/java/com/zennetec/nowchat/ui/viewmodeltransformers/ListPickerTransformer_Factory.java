/*
 * Assembles ListPickerTransformer objects from seven dependencies: Resources, Moshi, UrlUtils, a
 * JSON adapter for string-keyed maps, a string-keyed map of OutputCard objects, a
 * LongClickMenuManager and a SynthesizedResponseTransformer. Each dependency arrives as a
 * provider, stored by the constructor or create; get resolves all of them and passes the results
 * to newInstance. Since the transformer receives resolved values rather than providers, all seven
 * are fixed for that instance's lifetime.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListPickerTransformer_Factory implements Factory<ListPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider;

  /**
   * Supplies the map of OutputCard objects keyed by string, handed to the transformer as
   * outputCards.
   */
  private final Provider<Map<String, OutputCard>> outputCardsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * Resolved through its own provider, so one get call also builds a
   * SynthesizedResponseTransformer whenever that provider creates new objects.
   */
  private final Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

  public ListPickerTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.genericJsonAdapterProvider = genericJsonAdapterProvider;
    this.outputCardsProvider = outputCardsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.synthesizedResponseTransformerProvider = synthesizedResponseTransformerProvider;
  }

  /**
   * Resolves providers in constructor parameter order: resources, moshi, urlUtils,
   * genericJsonAdapter, outputCards, longClickMenuManager, synthesizedResponseTransformer; an
   * exception from any provider ends the call before the transformer is built.
   */
  @Override
  public ListPickerTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get(), urlUtilsProvider.get(), genericJsonAdapterProvider.get(), outputCardsProvider.get(), longClickMenuManagerProvider.get(), synthesizedResponseTransformerProvider.get());
  }

  public static ListPickerTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<JsonAdapter<Map<String, Object>>> genericJsonAdapterProvider,
      Provider<Map<String, OutputCard>> outputCardsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider) {
    return new ListPickerTransformer_Factory(resourcesProvider, moshiProvider, urlUtilsProvider, genericJsonAdapterProvider, outputCardsProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider);
  }

  /**
   * Constructs directly from seven ready values, given in the same order that get resolves them.
   */
  public static ListPickerTransformer newInstance(Resources resources, Moshi moshi,
      UrlUtils urlUtils, JsonAdapter<Map<String, Object>> genericJsonAdapter,
      Map<String, OutputCard> outputCards, LongClickMenuManager longClickMenuManager,
      SynthesizedResponseTransformer synthesizedResponseTransformer) {
    return new ListPickerTransformer(resources, moshi, urlUtils, genericJsonAdapter, outputCards, longClickMenuManager, synthesizedResponseTransformer);
  }
}
