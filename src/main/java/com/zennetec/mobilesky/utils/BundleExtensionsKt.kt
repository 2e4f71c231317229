/*
 * Returns a new bundle holding only the string that the settings store returns when it saves the
 * receiver bundle, stored under the given key.
 */
package com.zennetec.mobilesky.utils

import android.os.Bundle
import com.zennetec.mobilesky.SkyNowApp

fun Bundle.withCachedString(bundleCacheKey: String): Bundle {
    val bundle = Bundle()
    bundle.putString(bundleCacheKey, SkyNowApp.getSettings().saveBundleSync(this))
    return bundle
}
