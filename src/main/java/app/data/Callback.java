/*
 * Generic single-method callback that receives one result value of type T.
 */
package app.data;

public interface Callback<T> {
    void onResult(T result);
}
