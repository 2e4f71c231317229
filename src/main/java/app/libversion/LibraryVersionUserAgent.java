/*
 * Builds a user-agent string of name/version pairs. The component factory collects every
 * LibraryVersion contributed to the set and formats them once at construction. getUserAgent then
 * appends whatever the registry singleton holds at call time.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionUserAgent implements UserAgentSource {
    private final String userAgent;
    private final LibraryVersionRegistry registry;

    public static Component<UserAgentSource> createComponent() {
        return Component.builder(UserAgentSource.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> new LibraryVersionUserAgent(container.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance())).build();
    }

    LibraryVersionUserAgent(Set<LibraryVersion> libraries, LibraryVersionRegistry registry) {
        this.userAgent = formatLibraries(libraries);
        this.registry = registry;
    }

    @Override
    public String getUserAgent() {
        // An empty registry returns the base string unchanged; otherwise a space and the registry
        // pairs follow. For example, base "a/1 b/2" with registry {c/3} gives "a/1 b/2 c/3".
        return this.registry.getLibraries().isEmpty() ? this.userAgent : this.userAgent + " " + formatLibraries(this.registry.getLibraries());
    }

    /**
     * Pairs come in the set's iteration order, separated by single spaces with none trailing. An
     * empty set yields an empty string.
     */
    private static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder ua = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraries.iterator();

        while(iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            ua.append(libraryVersion.getLibraryName());
            ua.append('/');
            ua.append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                ua.append(' ');
            }
        }

        return ua.toString();
    }
}
