/*
 * Supplies AudioAttributes built by the AppModule instance; get goes through the static
 * provideAudioAttributes on every call and holds only the module.
 */
package app.di;

import android.media.AudioAttributes;

/** Provides the app's {@link AudioAttributes}. */
public final class AudioAttributesFactory implements dagger.internal.Factory<AudioAttributes> {

    private final AppModule graph;

    public AudioAttributesFactory(AppModule graph) {
        this.graph = graph;
    }

    public static AudioAttributesFactory create(AppModule graph) {
        return new AudioAttributesFactory(graph);
    }

    /**
     * Built by the module's createAudioAttributes and passed through checkNotNullFromProvides.
     */
    public static AudioAttributes provideAudioAttributes(AppModule graph) {
        // The attributes come from createNotificationAudioAttributes; a null result makes
        // checkNotNullFromProvides throw instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.createNotificationAudioAttributes());
    }

    @Override
    public AudioAttributes get() {
        return provideAudioAttributes(graph);
    }
}
