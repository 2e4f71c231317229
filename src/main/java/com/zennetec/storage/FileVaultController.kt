package com.zennetec.storage

import javax.inject.Inject

/**
 * class which houses the file vault
 */
class FileVaultController @Inject constructor(
    private val fileVault: FileStore
) {


    /**
     * Empties the vault through FileStore.flush; this class adds no checks of its own.
     */
    fun clearVault() = fileVault.flush()
}
