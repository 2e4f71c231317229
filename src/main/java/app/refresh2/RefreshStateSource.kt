package app.refresh2

import rx.Observable2

/**
 * The stream emits previous/current settings pairs.
 */
interface RefreshStateSource : RefreshPolicyProvider {
    val stateStream: Observable2<ThemeColours>
}
