package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.BrandingSettings
import reactive.Stream

/**
 * Stores a single BrandingSettings object, readable directly or as a stream.
 */
internal abstract class BrandingSettingsDao : SingleObjectDao<BrandingSettings>() {

  abstract fun get(): BrandingSettings

  abstract fun getFlowable(): Stream<BrandingSettings>

  abstract fun deleteAll()
}
