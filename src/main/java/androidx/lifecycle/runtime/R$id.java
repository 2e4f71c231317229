/*
 * Declares one integer view ID resource constant for this package.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    /**
     * Not final, so readers fetch its value at run time.
     */
    public static int view_tree_lifecycle_owner = 2131364337;
}
