package app.libversion;

import kotlin.KotlinVersion;

public final class KotlinVersionProvider {
    /**
     * Returns null instead of throwing when Kotlin classes cannot load.
     */
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // The Kotlin standard library is not on the classpath.
            return null;
        }
    }
}
