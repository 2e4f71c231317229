/*
 * Immutable value form of LibraryVersion. Its constructor rejects a null name or version, and it
 * compares equal to any LibraryVersion with the same name and version.
 */
package app.libversion;

final class LibraryVersionValue extends LibraryVersion {
    private final String libraryName;
    private final String version;

    LibraryVersionValue(String libraryName, String version) {
        // The checks run name first, so when both are null the exception reports the name.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any LibraryVersion subtype is accepted, so equality goes through the other object's
            // getters, not its fields.
            if (o instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion)o;
                if (this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computed as (nameHash ^ 1000003) * 1000003, wrapping on int overflow, then XORed with
        // versionHash. It uses the same two fields as equals, so equal objects hash alike.
        int hash = (this.libraryName.hashCode() ^ 1000003) * 1000003;
        return this.version.hashCode() ^ hash;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
