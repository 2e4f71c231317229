/*
 * Adapts a vault entry to a StreamMediaSource: the stream opener and the size lookup are both
 * lambdas that address the vault with the same nameSpace path. The injectable Factory only
 * forwards its arguments.
 */
package app.upload

import com.zennetec.storage.FileStore as SimpleFileStore

internal class VaultMediaSource(
    private val fileVault: SimpleFileStore,
    private vararg val nameSpace: String
) : StreamMediaSource(
    { fileVault.openReader(*nameSpace) },
    { fileVault.getSize(*nameSpace) }
) {
    class Factory @javax.inject.Inject constructor() {
        fun create(fileVault: SimpleFileStore, vararg nameSpace: String): VaultMediaSource = VaultMediaSource(fileVault, *nameSpace)
    }
}
