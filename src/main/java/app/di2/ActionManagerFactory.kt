/*
 * Injectable factory that creates an ActionManager for a given FragmentActivity on each call.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.utils.ActionManager
import javax.inject.Inject

class ActionManagerFactory @Inject constructor() {
    fun createActionManager(context: FragmentActivity): ActionManager {
        return ActionManager(context)
    }
}
