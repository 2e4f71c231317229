/*
 * A FeatureFlag whose isEnabled always returns false.
 */
package app.support

import javax.inject.Inject

class AlwaysDisabledFlag @Inject constructor() : FeatureFlag {

    override fun isEnabled(): Boolean = false
}
