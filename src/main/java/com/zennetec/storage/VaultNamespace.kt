package com.zennetec.storage

/**
 * Keys indicating the type of data being stored, each naming its own namespace.
 */
enum class StorageNamespace(val namespace: String) {
    Offline("offline"),
    Glide("glide"),
    CustomMap("customMap"),
    CustomLanguage("customLanguage"),
    AlriRex("alriRex"),
    Metadata("metadata"),
    OfflineDownloadEntityRepository("offlineDownloadEntityRepository");

    /**
     * toString returns the stored namespace string, so it appears directly in the built args.
     */
    override fun toString(): String = namespace

    companion object {
        /**
         * Builds the arguments for an Offline entry: the namespace, the environment URL and the file.
         */
        @JvmStatic
        fun buildArgs(
            environmentUrl: String,
            file: String
        ): Array<String> =
            arrayOf(
                Offline.toString(),
                environmentUrl,
                file
            )
    }
}
