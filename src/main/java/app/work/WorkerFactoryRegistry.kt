/*
 * Keeps worker factories in a concurrent map keyed by the canonical name of each factory's class,
 * so they can be found by that name later.
 */
package app.work

import androidx.work.WorkerFactory
import java.util.concurrent.ConcurrentHashMap

object WorkerFactoryRegistry {
    private val factories = ConcurrentHashMap<String, WorkerFactory>()

    fun register(factory: WorkerFactory): Unit = run {
        // Factories of anonymous or local classes have no canonical name and are not stored. A
        // second factory of the same class replaces the first.
        factory.javaClass.canonicalName?.let { factories[it] = factory }
    }

    fun getFactory(factoryClassName: String): WorkerFactory? = factories[factoryClassName]
}
