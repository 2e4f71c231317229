/*
 * Returns the support contact labels as localized Android string resources. Each call reads from
 * the Resources instance given at construction, and nothing is cached.
 */
package com.zennetec.nowchat.providers

import android.content.res.Resources

import com.zennetec.nowchat.R

internal class StringProviderImpl(private val resources: Resources) : StringProvider {

  override fun getSupportEmailLabel(): String {
    return resources.getString(R.string.snowchat_email_support)
  }

  override fun getSupportPhoneLabel(): String {
    return resources.getString(R.string.snowchat_call_support)
  }

  override fun getSupportHoursLabel(): String {
    return resources.getString(R.string.snowchat_contact_live_agent)
  }
}
