/*
 * Holds one static helper that asks the module for a MediaMetadataRetriever and rejects null with
 * NullPointerException.
 */
package app.di;

import android.media.MediaMetadataRetriever;

import dagger.internal.Preconditions;

public final class MediaMetadataRetrieverFactory {
  public static MediaMetadataRetriever proxyProvideMediaMetadataRetriever(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.createMediaMetadataRetriever());
  }
}
