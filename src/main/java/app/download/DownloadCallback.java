/*
 * Callback that reports progress, a result of type T, or a failure.
 */
package app.download;

public interface DownloadCallback<T> {
    void onProgress(int progress);
    void onSuccess(T response);
    void onError(Exception e);
}
