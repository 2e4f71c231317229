/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomSourceBase.
 */
package app.random

import app.randomsupport.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource() : RandomSourceBase() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
