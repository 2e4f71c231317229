/*
 * Offers only a static route to the module's createMockRepository for a Context and a RestClient.
 * Its instance get cannot be used and always throws.
 */
package app.di;

import android.content.Context;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockFactory implements Factory<com.zennetec.sdk.mock.SgvMockRepository> {
  public static com.zennetec.sdk.mock.SgvMockRepository provideMock(AppModule instance,
      Context context, RestClient sdk) {
    // A null repository raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createMockRepository(context, sdk));
  }

  @Override
  public com.zennetec.sdk.mock.SgvMockRepository get() {
    throw new UnsupportedOperationException("Cannot be called for static methods");
  }
}
