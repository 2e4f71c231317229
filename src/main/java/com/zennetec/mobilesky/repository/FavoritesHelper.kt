/*
 * Resolves a URI through Firebase Dynamic Links and reports the outcome to the given
 * DeepLinkHandler.
 */
package com.zennetec.mobilesky.repository

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.deeplink.DeepLinkHandler
import javax.inject.Inject

class FavoritesHelper @Inject constructor(){
  fun handleDeepLink(uri: Uri, appDeepLinkListener : DeepLinkHandler) {
    FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
      .addOnSuccessListener { dynamicLink : PendingDynamicLinkData? ->
        val deepLink: Uri? = dynamicLink?.link
        // A resolved link goes to onLink; a success with no data or no link goes to onClose.
        deepLink?.let {
          appDeepLinkListener.onLink(deepLink)
        } ?: appDeepLinkListener.onClose()
      }
      .addOnFailureListener {
        // A failed lookup calls onOpen.
        appDeepLinkListener.onOpen()
      }
  }
}
