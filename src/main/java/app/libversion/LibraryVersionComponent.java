/*
 * Builds Firebase components that add LibraryVersion entries to a set. createForLibrary registers
 * a fixed name and version. createWithExtractor declares a required Context dependency and
 * computes the version from that Context when the container runs the factory.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
    public LibraryVersionComponent() {
    }

    public static Component<?> createForLibrary(String libraryName, String libraryVersion) {
        return Component.intoSet(LibraryVersion.create(libraryName, libraryVersion), LibraryVersion.class);
    }

    public static Component<?> createWithExtractor(String libraryName, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersion.create(libraryName, versionExtractor.extractVersion(container.get(Context.class)))).build();
    }

    /**
     * Turns a value, such as the Context, into the version string stored in the LibraryVersion.
     */
    public interface VersionExtractor<T> {
        String extractVersion(T value);
    }
}
