/*
 * Holds one process-wide DisposableProvider in a static field, which getInstance and setInstance
 * guard with the same private lock.
 */
package app.disposable;

public class InstanceHolder {

    private static DisposableProvider instance;
    private static final Object lock = new Object();

    public static DisposableProvider getInstance() {
        // Sharing the lock with setInstance makes a value set on one thread visible to reads here.
        synchronized (lock) {
            return instance;
        }
    }

    public static void setInstance(DisposableProvider provider) {
        synchronized (lock) {
            instance = provider;
        }
    }
}
