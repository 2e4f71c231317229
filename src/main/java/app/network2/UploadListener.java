package app.network2;

import java.util.List;
import java.util.Map;

/**
 * Hears of the attachment uploads of the upload service (UploadObserver relays them): progress,
 * a finished or failed file, the end of all uploads, and the analytics event of each upload, whose
 * parameters the listener may add to.
 */
public interface UploadListener {

    void addAnalyticsParams(String analyticsEventLabel, Map<String, Object> currentParams, String uploadId);

    void onProgress(int progress, String uploadId);

    void onCompleted(String path, String response, String uploadId);

    void onAllTasksCompleted();

    void onOngoingTasks(List<String> ongoingUploads);

    void onError(String path, String uploadId, String response, Integer statusCode, Exception exception);
}
