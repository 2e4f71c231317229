/*
 * Exposes to page JavaScript, under the name documentStore, a read and a write of offline
 * documents backed by the DAO; WebView calls these methods on a background thread rather than the
 * main thread.
 */
package com.zennetec.sdk.scripts

import android.webkit.JavascriptInterface
import com.zennetec.sdk.offline.db.OfflineDocumentDao
import java.io.IOException
import entities.OfflineDocumentEntity
import javax.inject.Inject

class OfflineDocumentBridge @Inject constructor(
    private val offlineDao: OfflineDocumentDao
) : JsBridge {

    override val name: String
        get() = "documentStore"

    @JavascriptInterface
    @Throws(IOException::class)
    fun getDocument(id: String): String {
        return offlineDao.readDocumentString(id, false)
    }

    @JavascriptInterface
    fun setDocument(id: String, document: String): Unit {
        offlineDao.insertSyncEntry(OfflineDocumentEntity(id, document, false))
    }
}
