/*
 * Declares an empty final class with no members or behaviour.
 */
package app.velvirex;

public final class UnusedModule {}
