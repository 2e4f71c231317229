package app.libversion;

/**
 * A library's name and version, as listed in user-agent strings. Instances come from
 * {@link #create}.
 */
abstract class LibraryVersion {
    LibraryVersion() {
    }

    static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionValue(libraryName, version);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
