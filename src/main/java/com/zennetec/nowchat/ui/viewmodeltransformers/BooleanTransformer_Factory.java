/*
 * Builds BooleanTransformer objects for dependency injection from a Resources provider and a Moshi
 * provider. The injector calls create once to hold the providers, then calls get each time it
 * needs an object; newInstance builds one directly when both values are already in hand.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BooleanTransformer_Factory implements Factory<BooleanTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  public BooleanTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Resolves both providers on every call, resources first, and caches nothing, so each call
   * yields a new transformer.
   */
  @Override
  public BooleanTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static BooleanTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new BooleanTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static BooleanTransformer newInstance(Resources resources, Moshi moshi) {
    return new BooleanTransformer(resources, moshi);
  }
}
