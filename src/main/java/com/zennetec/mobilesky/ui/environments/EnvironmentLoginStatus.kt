package com.zennetec.mobilesky.ui.environments

import environment.EnvironmentState

/**
 * The instance list's login states as cached between screens (EnvironmentLoginStatusCacheRepository
 * keeps it as JSON in the preferences).
 */
data class EnvironmentLoginStatus(
    val statuses: List<EnvironmentState>,
)
