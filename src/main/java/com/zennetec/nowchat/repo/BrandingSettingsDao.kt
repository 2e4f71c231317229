/*
 * Declares storage access for a single BrandingSettings record: a nullable read, an Rx Flowable of
 * it, and deletion.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.BrandingSettings
import io.reactivex.rxjava3.core.Flowable

abstract class BrandingSettingsDao : SingleObjectDao<BrandingSettings>() {

  abstract override fun get(): BrandingSettings?

  abstract fun getFlowable(): Flowable<BrandingSettings>

  abstract fun deleteAll()
}
