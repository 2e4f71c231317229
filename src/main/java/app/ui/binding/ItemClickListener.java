/*
 * Callback that receives the item of a clicked list row.
 */
package app.ui.binding;

public interface ItemClickListener<T> {
    void onClick(T item);
}
