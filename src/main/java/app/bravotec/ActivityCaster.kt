/*
 * Casts an activity to EnvironmentLauncherOwner; an activity that does not implement it throws
 * ClassCastException.
 */
package app.bravotec

import androidx.appcompat.app.AppCompatActivity
import environment.EnvironmentLauncherOwner

class ActivityCaster {
    fun asSwitchHost(activity: AppCompatActivity): EnvironmentLauncherOwner {
        return activity as EnvironmentLauncherOwner
    }
}
