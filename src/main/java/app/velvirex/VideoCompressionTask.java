package app.velvirex;

import android.os.AsyncTask;

import com.iamkdblue.videocompressor.VideoCompress;

import java.io.File;

/**
 * Compresses a video in the background and reports the resulting file through a
 * {@link CompressionCallback}. If compression fails, the original file is reported.
 */
public class VideoCompressionTask implements VideoCompress.CompressListener {

    private final CompressionCallback listener;
    private final File inputFile;
    private final File outputFile;

    VideoCompressionTask(File inputFile, File outputFile, CompressionCallback listener) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    /**
     * The compressed output is renamed onto the original path, deleting the original first only if
     * a plain rename cannot replace it; if the rename still fails, the listener receives outputFile.
     */
    @Override
    public void onSuccess(String s) {
        // Replace the original file with the compressed output.
        boolean replaced = outputFile.renameTo(inputFile);
        if (!replaced && inputFile.delete()) {
            replaced = outputFile.renameTo(inputFile);
        }
        listener.onCompressed(replaced ? inputFile : outputFile);
    }

    /**
     * Failure path: inputFile is left untouched and reported as the result, so the callback fires
     * once in either outcome.
     */
    @Override
    public void onFail() {
        // In case of a failure to compress use the original file
        listener.onCompressed(inputFile);
    }

    @Override
    public void onProgress(float v) {
        // Do nothing
    }

    /**
     * The returned AsyncTask lets the caller track or cancel the job; the result arrives through
     * the callbacks above.
     */
    AsyncTask<String, Float, String> startCompression() {

        VideoCompressionTask that = this;

        return VideoCompress.compressVideoMedium(inputFile.getPath(), outputFile.getPath(), that);
    }

    public interface CompressionCallback {
        void onCompressed(File file);
    }
}
