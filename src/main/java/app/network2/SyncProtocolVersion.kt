package app.network2

/**
 * Different versions of the synchronization protocol implementation that are supported.
 */
enum class SyncProtocolVersion {
    V1,
    V2,
    ;

    /**
     * Evaluates sync protocol version by using app feature flags:
     *      - is script enabled
     *
     * and
     *      - is data-metadata separation enabled
     */
    companion object {
        /**
         * JvmStatic lets Java callers use SyncProtocolVersion.fromFlags directly.
         */
        @JvmStatic
        fun fromFlags(
            isVersionWithScript: Boolean,
            isDataMetadataSeparationModeEnabled: Boolean
        ): SyncProtocolVersion = when {
            // V2 needs both flags; either one false falls back to V1.
            isVersionWithScript && isDataMetadataSeparationModeEnabled ->
                V2
            else -> V1
        }
    }
}
