/*
 * Tells whether an environment is the configured demo one by equal name and url; with no demo
 * environment configured nothing matches. Also exposes the injected demo-button visibility flag.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel
import javax.inject.Inject

class DemoEnvironmentHelper @Inject constructor(
    private val demoEnvironment: EnvironmentModel?,
    private val demoButtonVisible: Boolean
) {
    val isDemoButtonVisible: Boolean
        get() = demoButtonVisible

    fun matchesDemoEnvironment(environmentModel: EnvironmentModel): Boolean {
        demoEnvironment?.let {
            return it.name == environmentModel.name && it.url == environmentModel.url
        } ?: return false
    }
}
