/*
 * Login outcome states: Success carries the pre-auth response with its environment, while Loading
 * and Failure carry no data.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

sealed class EnvironmentLoginResult {

    data class Success(val preAuthResponse: PreAuthResponse, val environmentModel: EnvironmentModel, ) : EnvironmentLoginResult()

    object Loading : EnvironmentLoginResult()
    object Failure : EnvironmentLoginResult()
}
