/*
 * Keeps an in-memory map from fragment tag to parameter-screen state and answers queries over it.
 * The instance registers itself as a session listener when it is constructed. It empties the map
 * when onBravoTecCompleted fires, so stored states do not outlive that event.
 */
package comments

import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import javax.inject.Inject

class FragmentStateRegistry @Inject constructor(
    serviceNow: RestClient,
) : SessionCallbacks {

    init {
        serviceNow.addListener(this)
    }

    private val states: HashMap<String, ParameterScreenState> = HashMap<String, ParameterScreenState>()

    /**
     * A tab counts only if its screen is Shown or InBackStack and it has a non-null tab. The set
     * merges duplicate tabs.
     */
    fun getActiveTabs(): Set<Tab> = states.entries.filter {
        (it.value.parameterScreenPresentationState == ScreenPresentationState.Shown ||
            it.value.parameterScreenPresentationState == ScreenPresentationState.InBackStack) &&
            it.value.tab != null
    }.map { it.value.tab!! }.toSet()

    fun findByTab(tab: Tab?) = tab?.let {
        states.values.filter { it.tab == tab }
    } ?: emptyList()

    /**
     * True when any dirty screen is Shown or InBackStack. Dirty ClosedResumable screens are
     * ignored.
     */
    fun hasOpenFragments(): Boolean {
        return states.values.any { it.dirty && it.parameterScreenPresentationState != ScreenPresentationState.ClosedResumable }
    }

    fun get(fragmentTag: String) = states[fragmentTag]

    fun put(fragmentTag: String, state: ParameterScreenState) {
        states[fragmentTag] = state
    }

    fun remove(fragmentTag: String) {
        states.remove(fragmentTag)
    }

    override fun onBravoTecCompleted(environment: ChatSession, bravoTecReason: BravoTecReason) {
        super.onBravoTecCompleted(environment, bravoTecReason)
        states.clear()
    }
}
