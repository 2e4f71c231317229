/*
 * Forwards reset to the repository and changes no UI state.
 */
package app.lanvito.menu

import javax.inject.Inject
import com.zennetec.mobilesky.parameter.lanviTo.repository.ParameterNowAssistRepository

class ResetUseCase @Inject constructor(
    private val parameterLanviToRepository: ParameterNowAssistRepository
)  {
    fun reset() {
        parameterLanviToRepository.reset()
    }
}
