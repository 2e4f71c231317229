package com.talreren.cvr;

/**
 * Stand-in for the barcode vendor SDK class BufferedItemsManager (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class BufferedItemsManager {
    private final long routerInstance;

    private BufferedItemsManager(long routerInstance) {
        this.routerInstance = routerInstance;
    }

    public static BufferedItemsManager newInstance(long routerInstance) {
        return new BufferedItemsManager(routerInstance);
    }
}
