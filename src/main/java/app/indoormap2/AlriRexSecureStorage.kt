package app.indoormap2

import com.alrirex.android.sdk.AlriRexStorage
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

/**
 * Keeps AlriRex data in the app file store under the AlriRex namespace, with each key
 * naming a file.
 */
class AlriRexSecureStorage @Inject constructor(private val fileVault: FileStore) : AlriRexStorage {
    override fun set(key: String): OutputStream {
        return fileVault.openOutputStream(StorageNamespace.AlriRex.toString(), key)
    }

    /**
     * Throws when no entry exists for the key.
     */
    @Throws(FileNotFoundException::class)
    override fun get(key: String): InputStream {
        return fileVault.openReader(StorageNamespace.AlriRex.toString(), key)
    }
}
