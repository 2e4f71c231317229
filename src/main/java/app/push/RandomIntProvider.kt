/*
 * Supplies a fresh random Int from the whole Int range on each get call.
 */
package app.push

import javax.inject.Inject
import javax.inject.Provider
import kotlin.random.Random

class RandomIntProvider @Inject constructor() : Provider<Int> {
    override fun get(): Int {
        return Random.nextInt()
    }
}
