/*
 * Component contract that exposes the push service factory and is built through its nested
 * Builder.
 */
package app.push

interface PushComponent {
    val pushServiceFactory: PushServiceFactory

    interface Builder {
        fun build(): PushComponent
    }
}
