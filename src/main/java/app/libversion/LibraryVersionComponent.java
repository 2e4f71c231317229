package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
    public LibraryVersionComponent() {
    }

    /**
     * Version fixed at build time.
     */
    public static Component<?> createForLibrary(String libraryName, String libraryVersion) {
        return Component.l(LibraryVersion.create(libraryName, libraryVersion), LibraryVersion.class);
    }

    /**
     * The version is read from the Context only when the container creates this component.
     */
    public static Component<?> createWithExtractor(String libraryName, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
        return Component.m(LibraryVersion.class).add(Dependency.k(Context.class)).factory(container -> LibraryVersion.create(libraryName, versionExtractor.extractVersion(container.a(Context.class)))).d();
    }

    /**
     * Derives a version string from a value such as a Context.
     */
    public interface VersionExtractor<T> {
        String extractVersion(T value);
    }
}
