/*
 * Process-wide registry of LibraryVersion entries, created on the first getInstance call using
 * double-checked locking on the volatile instance field.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    private static volatile LibraryVersionRegistry instance;
    private final Set<LibraryVersion> libraries = new HashSet<>();

    LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry result = instance;
        if (result == null) {
            synchronized(LibraryVersionRegistry.class) {
                result = instance;
                // This second null check inside the lock stops two threads that both saw null from
                // each creating their own registry.
                if (result == null) {
                    result = new LibraryVersionRegistry();
                    instance = result;
                }
            }
        }

        return result;
    }

    Set<LibraryVersion> getLibraries() {
        synchronized(this.libraries) {
            // Returns a read-only view of libraries rather than a copy, so later additions to the
            // set show through it.
            return Collections.unmodifiableSet(this.libraries);
        }
    }
}
