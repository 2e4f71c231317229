/*
 * Keeps fragment arguments out of the fragment itself: setArguments stores the real bundle in the
 * app settings' bundle cache and gives the fragment only the returned cache key, and getArguments
 * reads that key back to fetch the cached bundle.
 */
package com.zennetec.mobilesky.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.SkyNowApp
import app.fragment.ArgumentsAccessor
import timber.log.Timber

object CachedFragmentArguments : ArgumentsAccessor {

    private fun wrapWithCacheKey(args: Bundle): Bundle {
        return Bundle().also { it.putString("bundle_cache_key", SkyNowApp.getSettings().saveBundleAsync(args)) }
    }

    override fun getArguments(fragment: Fragment): Bundle {
        // A fragment with no arguments or no stored key is looked up under an empty key.
        val cacheKey = fragment.arguments?.getString("bundle_cache_key") ?: ""
        return SkyNowApp.getSettings().getBundle(cacheKey)
    }

    override fun setArguments(fragment: Fragment, args: Bundle) {
        try {
            fragment.arguments = wrapWithCacheKey(args)
        } catch (ignored: IllegalStateException) {
            Timber.e(ignored)
        }
    }
}
