/*
 * Declares one method that sets a given ChatSession's dependencies on it.
 */
package com.zennetec.sdk;

public interface ChatSessionInjector {
    void injectInto(ChatSession instance);
}
