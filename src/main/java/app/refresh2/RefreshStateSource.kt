/*
 * Adds a stream of ThemeColours previous/current settings pairs to the settings provider.
 */
package app.refresh2

import io.reactivex.rxjava3.core.Observable

interface RefreshStateSource : RefreshPolicyProvider {
    val stateStream: Observable<ThemeColours>
}
