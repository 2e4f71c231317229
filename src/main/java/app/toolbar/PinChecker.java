/*
 * Declares one boolean query, isPinRequired, for implementations to answer.
 */
package app.toolbar;

public interface PinChecker {
    boolean isPinRequired();
}
