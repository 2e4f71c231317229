/*
 * Backs the environment management screen: it reads the repository's environment list once,
 * decides from an EnvironmentManagementType whether to log in automatically or ask for a choice,
 * and turns deep links into stored environments or pending prefill data. Results reach the screen
 * as UiAction values posted to a private LiveData and exposed read-only through actions2. A
 * repository loading flag, observed from construction, becomes ForceLogout. Edits to environments
 * go straight to EnvironmentRepository, and prefillData, the one plain var here, is written only
 * by handleDeepLink.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.deeplink.DeepLinkParams
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.BravoTecReason.DeepLink
import com.zennetec.sdk.auth.BravoTecReason.PrefillInstance
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.responces.PreAuthResponse
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.parceler.Parcel

class EnvironmentManagementViewModel
@Inject
constructor(
    private val environmentRepository: EnvironmentRepository,
    private val serviceNow: RestClient,
    private val demoEnvironmentHelper: DemoEnvironmentHelper,
    private val isCustomInstanceAllowed: Boolean,
) : ViewModel() {

    // Commands for the screen. Each is sent with postValue, so if several are posted before the
    // main thread runs, observers see only the last one.
    sealed class UiAction {
        object Idle : UiAction()

        data class ShowProgress(val enabled: Boolean) : UiAction()

        /**
         * The defaults mean a login that shows the pre-login page and has no prefill; startLogin
         * relies on them and passes a null pre-auth response.
         */
        data class Login(
            val environmentModel: EnvironmentModel,
            val preAuthResponse: PreAuthResponse?,
            val shouldShowPreLoginPage: Boolean = true,
            val prefillData: PrefillData? = null,
        ) : UiAction()

        open class EnvironmentSelected(val environmentModel: EnvironmentModel? = null) : UiAction()

        data class ShowValidationError(val throwable: Throwable) : UiAction()

        object ForceLogout : UiAction()
    }

    // Marked for Parceler and as Serializable; instanceUrl is the only field without a default.
    @Parcel
    data class PrefillData(
        var instanceId: String? = null,
        var instanceUrl: String,
        var instanceName: String? = null,
        var forceLocalLogin: Boolean? = null,
        var forceSsoId: String? = null,
    ) : Serializable

    // The list reference is read on first access and kept for the view model's lifetime, so if the
    // repository later swaps in a new allEnvironments list, this code does not see it.
    private val environments = lazy { environmentRepository.environmentState.allEnvironments }

    // True only when the client reports a mock environment and its current instance URL differs
    // from the given one. handleDeepLink uses this to add an unknown instance directly instead of
    // keeping it as prefill data.
    private fun isBravoTec(instanceUrl: String): Boolean =
        serviceNow.isMockEnvironment() && serviceNow.instanceUrl != instanceUrl

    private val actions = MutableLiveData<UiAction>()
    val actions2: LiveData<UiAction>
        get() = actions

    private var prefillData: PrefillData? = null
    private val showDemoAccount = MutableLiveData(false)
    // Emits showDemoAccount AND the helper's isDemoButtonVisible. The helper value is read only
    // when showDemoAccount changes, so a change in the helper alone posts nothing. The source is
    // active only while something observes it.
    val demoAccountVisible =
        MediatorLiveData<Boolean>().apply {
            addSource(showDemoAccount) { environmentesssss ->
                postValue(environmentesssss && demoEnvironmentHelper.isDemoButtonVisible)
            }
        }

    init {
        // Property initializers and init blocks run in source order, so actions already exists
        // when observeForceLogout may post to it. The reload is skipped when custom instances are
        // allowed.
        if (!isCustomInstanceAllowed) environmentRepository.reloadEnvironments()
        observeForceLogout()
    }

    private val list: List<EnvironmentModel>
        get() = environments.value

    fun setShowDemoAccount(showDemoAccount: Boolean) {
        this.showDemoAccount.postValue(showDemoAccount)
    }

    private fun observeForceLogout() {
        environmentRepository.loadingLiveData
            .asFlow()
            .onEach { isAutoLogin ->
                if (isAutoLogin) {
                    // Clearing the flag before posting consumes this true value, so one
                    // ForceLogout goes out each time the repository sets the flag.
                    environmentRepository.setLoading(false)
                    actions.postValue(UiAction.ForceLogout)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getEnvironments(): List<EnvironmentModel> {
        return list
    }

    fun hasSingleEnvironment(): Boolean {
        return list.size == 1
    }

    // Throws NoSuchElementException on an empty list, so callers check hasSingleEnvironment first.
    fun getFirstEnvironment(): EnvironmentModel {
        return list.first()
    }

    fun postAction(action: UiAction) {
        actions.postValue(action)
    }

    // Example: with one environment, no allowed feature for its URL and type PreLoginScreen, the
    // result is true. The same setup with type LoggedOut, or with a second environment, gives
    // false.
    fun isAutoLoginEligible(type: EnvironmentManagementActivity.EnvironmentManagementType): Boolean {
        if (!hasSingleEnvironment()) {
            return false
        }
        val environment = getFirstEnvironment()
        val isFeatureAllowed = environmentRepository.isFeatureAllowed(environment.url)
        val isErrorExist =
            type is EnvironmentManagementActivity.EnvironmentManagementType.AuthError ||
                type is
                    EnvironmentManagementActivity.EnvironmentManagementType
                        .EnvironmentValidationError
        if (isFeatureAllowed ||
            isErrorExist ||
            type is EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut
        ) {
            return false
        }
        return true
    }

    fun startLogin() {
        val firstEnvironment = getFirstEnvironment()
        actions.postValue(UiAction.Login(firstEnvironment, null))
    }

    // With one environment, PreLoginScreen and AuthError give true, and LoggedOut gives true
    // unless its reason is PrefillInstance or DeepLink. Any other type, or a list of any other
    // size, gives false.
    fun isEnvironmentSelectionRequired(
        type: EnvironmentManagementActivity.EnvironmentManagementType
    ): Boolean {
        if (!hasSingleEnvironment()) {
            return false
        }
        if (type is EnvironmentManagementActivity.EnvironmentManagementType.PreLoginScreen) {
            return true
        }
        if (type is EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut) {
            when (type.logoutReason) {
                is BravoTecReason.PrefillInstance,
                is BravoTecReason.DeepLink -> return false
                else -> Unit
            }
            return true
        }
        return type is EnvironmentManagementActivity.EnvironmentManagementType.AuthError
    }

    // Passes every field by position, so the order must match addEnvironment's parameters; the
    // positional call in handleDeepLink follows the same slots.
    fun updateEnvironment(environment: EnvironmentModel) {
        environmentRepository.addEnvironment(
            environment.id,
            environment.name,
            environment.url,
            environment.type,
            environment.minVersion,
            environment.isForceLocalLogin,
            environment.forceSsoId,
            environment.emailSysId,
            environment.isMobileHop,
            environment.isReadWriteMode,
            environment.hopTaskNumber,
        )
    }

    fun renameEnvironment(environment: EnvironmentModel) {
        environmentRepository.renameEnvironment(environment)
    }

    fun updateAdvancedSettings(environment: EnvironmentModel) {
        environmentRepository.updateHopSettings(environment)
    }

    fun selectEnvironment(environment: EnvironmentModel) {
        environmentRepository.switchEnvironment(environment)
    }

    fun handleDeepLink(deepLink: DeepLink) {
        val instanceUrl = deepLink.instanceUrl

        // A null or empty URL leaves both prefillData and the repository untouched.
        if (!instanceUrl.isNullOrEmpty()) {
            // A prefill link is only remembered while no prefill data is pending.
            val prefillInstanceId =
                if (prefillData == null && deepLink is PrefillInstance) {
                        deepLink.instanceId
                    } else {
                        null
                    }
                    .also {
                        // The condition reads prefillData before this assignment. So a
                        // PrefillInstance arriving with nothing pending stores its data, while any
                        // other call sets prefillData to null.
                        prefillData =
                            if (prefillData == null && deepLink is PrefillInstance) {
                                PrefillData(
                                    it,
                                    instanceUrl,
                                    deepLink.instanceName,
                                    deepLink.forceLocalLogin,
                                    deepLink.forceSsoId,
                                )
                            } else {
                                null
                            }
                    }
            // The result decides whether the link names a known environment. When it is true, only
            // the flags change and prefillData stays as set above.
            val environmentAlreadyExist =
                environmentRepository.updateEnvironmentFlags(
                    instanceUrl,
                    deepLink.forceLocalLogin,
                    deepLink.forceSsoId,
                )
            if (!environmentAlreadyExist) {
                // Unknown instances are added right away on a switch, otherwise kept for prefilling.
                if (isBravoTec(instanceUrl)) {
                    // By updateEnvironment's slot order, minVersion, emailSysId and hopTaskNumber
                    // are null here and both mode flags are false.
                    environmentRepository.addEnvironment(
                        prefillInstanceId,
                        deepLink.instanceName,
                        instanceUrl,
                        EnvironmentType.CUSTOM,
                        null,
                        deepLink.forceLocalLogin,
                        deepLink.forceSsoId,
                        null,
                        false,
                        false,
                        null,
                    )
                } else {
                    // This rebuilds prefillData even for links that are not PrefillInstance; for
                    // those the instance id is null. Example: with nothing pending, a
                    // PrefillInstance for an unknown URL with id x is stored twice with the same
                    // values.
                    prefillData =
                        PrefillData(
                            prefillInstanceId,
                            instanceUrl,
                            deepLink.instanceName,
                            deepLink.forceLocalLogin,
                            deepLink.forceSsoId,
                        )
                }
            }
        }
    }

    fun isEnvironmentStoreEmpty(): Boolean {
        // Reports empty whenever the repository is not in an org session; the environment list is
        // not consulted.
        return !environmentRepository.isOrgSession
    }

    fun resetEnvironments(context: Context) {
        environmentRepository.loadOrganizationEnvironments(context)
    }

    fun createEnvironmentFromPrefill(): EnvironmentModel? {
        // A missing forceLocalLogin becomes false. The model is only built, never added to the
        // repository.
        return prefillData?.let { data ->
            EnvironmentModel(
                data.instanceId,
                data.instanceName,
                data.instanceUrl,
                EnvironmentType.CUSTOM,
                null,
                data.forceLocalLogin == true,
                data.forceSsoId,
                null,
                false,
                false,
                null,
            )
        }
    }

    fun createEnvironmentFromDeepLink(deepLink: DeepLinkParams): EnvironmentModel? {
        // Unlike handleDeepLink, only a null URL yields null, so an empty URL still produces a
        // model. Nothing is stored in the repository or in prefillData.
        return deepLink.instanceUrl?.let { url ->
            EnvironmentModel(
                deepLink.instanceId,
                deepLink.instanceName,
                url,
                EnvironmentType.CUSTOM,
                null,
                deepLink.forceLocalLogin ?: false,
                deepLink.forceSsoId,
                null,
                false,
                false,
                null,
            )
        }
    }

    fun getPreLoginConfig(environment: EnvironmentModel): PreLoginConfig? =
        serviceNow.preLoginRepository.getConfig(environment.url.orEmpty())

    // Returns whatever handleDeepLink left, including null after a later link cleared it.
    fun getPrefillData(): PrefillData? = prefillData
}
