/*
 * Defines the events that can trigger an app refresh, each carrying a checkInstanceUpgrade flag;
 * every subtype passes true except InstanceUpgrade, which takes the flag from its caller.
 * RefreshPlanner maps each event to a refresh type. Events compare by value: the data types use
 * Kotlin's generated equality, and OfflineSync uses its hand-written equals.
 */
package app.refresh3

sealed class RefreshEvent(val checkInstanceUpgrade: Boolean) {
    /** The app theme changed. */
    data object ThemeChange : RefreshEvent(true) {
        override fun toString(): String = "ThemeChange"
    }

    /** Refresh for the given ALP id. */
    data class AlpRefresh(
        val alpId: String
    ) : RefreshEvent(true) {
        override fun toString(): String = "AlpRefresh(alpId=$alpId)"
    }

    /** The environment changed. */
    data object EnvironmentChange : RefreshEvent(true) {
        override fun toString(): String = "EnvironmentChange"
    }

    /** Instance language is changed. */
    data object InstanceLanguageChange : RefreshEvent(true) {
        override fun toString(): String = "InstanceLanguageChange"
    }

    /**
     * Offline syncing status changes.
     */
    class OfflineSync(val isOffline: Boolean) : RefreshEvent(true) {
        /**
         * Equality depends only on isOffline, so two OfflineSync(true) instances are equal;
         * hashCode matches this, so equal events hash alike in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfflineSync) return false

            if (isOffline != other.isOffline) return false

            return true
        }

        override fun hashCode(): Int = isOffline.hashCode()

        override fun toString(): String = "OfflineSync(isOffline=$isOffline)"
    }

    /**
     * The instance was upgraded.
     */
    class InstanceUpgrade(checkInstanceUpgrade: Boolean) :
        RefreshEvent(checkInstanceUpgrade)
}
