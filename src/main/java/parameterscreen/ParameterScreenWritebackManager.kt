package parameterscreen

import com.zennetec.mobilesky.parameter.ParameterViewModel

/**
 * Creates the write-back manager of one parameter screen (the Dagger type of
 * IndoorMapModule.provideParameterScreenWritebackManager; Kotlin names it
 * writeback.ParameterScreenWritebackManagerFactory).
 */
interface ParameterScreenWritebackManager {
    fun create(parameterViewModel: ParameterViewModel): writeback.ParameterScreenWritebackManager
}
