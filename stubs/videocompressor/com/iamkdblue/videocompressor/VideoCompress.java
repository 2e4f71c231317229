// Stand-in for the video compressor library com.iamkdblue.videocompressor (VideoCompress and its
// CompressListener), which the registry does not serve. Written from this project's one caller
// (app.velvirex.VideoCompressionTask). It cannot re-encode here: it copies the source to the
// destination in the background and reports the copy through the listener as the library reports
// its output (onStart, onProgress, then onSuccess with the destination path, or onFail).
package com.iamkdblue.videocompressor;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess(String compressVideoPath);

        void onFail();

        void onProgress(float percent);
    }

    public static AsyncTask<String, Float, String> compressVideoMedium(String srcPath, String destPath,
                                                                     CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(listener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, srcPath, destPath);
        return task;
    }

    static class VideoCompressTask extends AsyncTask<String, Float, String> {
        private final CompressListener listener;

        VideoCompressTask(CompressListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) listener.onStart();
        }

        @Override
        protected String doInBackground(String... paths) {
            File src = new File(paths[0]);
            long total = Math.max(1L, src.length());
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(paths[1])) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) return null;
                    out.write(buffer, 0, read);
                    done += read;
                    publishProgress(done * 100f / total);
                }
                return paths[1];
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Float... percent) {
            if (listener != null) listener.onProgress(percent[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if (listener == null) return;
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFail();
            }
        }
    }
}
