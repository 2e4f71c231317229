/*
 * Downloads a URL through FileDownloader2 and, when the response's Content-Disposition header
 * names a file, renames the stored file to that name. downloadInternal wraps the caller's callback
 * so progress and errors pass straight through. On success, saveFile first picks the name, strips
 * any directory part and moves the file in the FileStore, and only then is the final name reported
 * with the content type.
 */
package app.download;

import android.text.TextUtils;

import com.zennetec.storage.FileStore;

import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import timber.log.Timber;

public class FileDownloader {
    private final FileDownloader2 client;
    private final FileStore storage;
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Matches only a quoted value after attachment. For example, attachment;
     * filename="docs/q1.pdf" gives docs/q1.pdf. Matching is case-sensitive, and an unquoted value
     * yields no name.
     */
    private static final Pattern FILENAME_PATTERN = Pattern.compile(
            "attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");

    @javax.inject.Inject
    public FileDownloader(FileDownloader2 client, FileStore storage) {
        this.client = client;
        this.storage = storage;
    }

    /**
     * Returns the name the file ends up under: the extracted name after a successful move,
     * otherwise the name it was given.
     */
    private String saveFile(String fileName, String contentDisposition, FileStore storage) {
        if (!TextUtils.isEmpty(contentDisposition)) {
            String extractedFileName = extractFileName(contentDisposition);
            if (extractedFileName != null) {
                extractedFileName = lastPathSegment(extractedFileName);
            }
            if (!TextUtils.isEmpty(extractedFileName)) {
                try {
                    storage.move(new String[]{fileName}, new String[]{extractedFileName});
                    fileName = extractedFileName;
                } catch (FileNotFoundException e) {
                    Timber.e(e);
                }
            }
        }
        return fileName;
    }

    /**
     * Keeps the part after the last slash or backslash, so a\b/c.pdf gives c.pdf. A name with no
     * separator has idx -1 and is kept whole. The names . and .. become null, and a trailing
     * separator gives an empty string; both of these stop the rename in saveFile.
     */
    private static String lastPathSegment(String name) {
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(idx + 1);
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    public void download(String urlString, String fileName, DownloadCallback<DownloadResult> callback) {
        downloadInternal(urlString, fileName, callback, false);
    }

    public void downloadInternal(String urlString, String fileName, DownloadCallback<DownloadResult> callback, boolean decompress) {

        DownloadCallback<Map<String, String>> innerCallback = new DownloadCallback<Map<String, String>>() {

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess(Map<String, String> response) {
                // Runs before the caller's onSuccess, so the reported name is already the final
                // one. If the map has no Content-Disposition entry, get returns null,
                // TextUtils.isEmpty treats that as empty, and the name passed to downloadInternal
                // is kept.
                String fileName2 = saveFile(fileName, response.get("Content-Disposition"), storage);
                callback.onSuccess(new DownloadResult(fileName2, response.get("Content-type")));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        };

        client.downloadFile(urlString, innerCallback, decompress, fileName);
    }

    public String extractFileName(String contentDisposition) {
        try {
            Matcher matcher = FILENAME_PATTERN.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (IllegalStateException ignored) {
        }
        return null;
    }

    public class DownloadResult {
        public String contentType;  // The Content-type of the downloaded file
        public String fileName;     // The name of the file that was saved

        public DownloadResult(String fileName, String contentType) {
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
