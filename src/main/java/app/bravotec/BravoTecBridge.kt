package app.bravotec

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import environment.BravoTecManager

object BravoTecBridge {

    /**
     * @return true if the instance switcher is enabled
     * else false
     */
    fun isEnabled(bravoTecManager: BravoTecManager): Boolean {
        // Reads the current state synchronously, so this reflects one moment only.
        return bravoTecManager.syncBravoTecState()
    }

    /**
     * @return A LiveData object that wraps an asynchronous flow that updates when the boolean value
     *
     * returned changes.
     */
    fun enabledLiveData(bravoTecManager: BravoTecManager): LiveData<Boolean> {
        // The flow is collected only while the LiveData has an active observer, and collection
        // stops when none remain.
        return bravoTecManager.getBravoTecState().asLiveData()
    }
}
