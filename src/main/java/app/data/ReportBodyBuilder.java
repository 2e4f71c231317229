package app.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.storage.FileStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reporting.ErrorReporter;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Converts client parameter values into server form and assembles writeback request bodies.
 */
public class ReportBodyBuilder {
    private final FileStore storage;
    private final Gson gson;

    @javax.inject.Inject
    public ReportBodyBuilder(FileStore storage, Gson gson) {
        this.storage = storage;
        this.gson = gson;
    }

    /**
     * Converts the given params for the server, dropping null entries first.
     *
     * @param params params to convert, may be null
     * @return a list of params
     */
    public List<ServerParamValue<?>> convertParamsForServer(List<? extends ParamValue<?>> params) {
        List<ServerParamValue<?>> convertedParams = new ArrayList<>();
        // A null input gives an empty, mutable list.
        if (params == null) return convertedParams;
        // If we don't filter out null params we get a null pointer exception
        params.removeAll(Collections.singleton(null));

        params.forEach(paramValue -> {
            // Each conversion may use the file store to resolve the parameter's value.
            ServerParamValue<?> serverParam = paramValue.convertForServer(storage);
            convertedParams.add(serverParam);
        });

        return convertedParams;
    }

    /**
     * Reactive version of convertParamsForServer.
     */
    public Single<List<ServerParamValue<?>>> convertParamsForServerAsync(List<? extends ParamValue<?>> params) {
        // The result follows the same null and empty-list rules as the synchronous version.
        if (params == null) return Single.just(new ArrayList<>());
        // This also removes nulls from the caller's list when the method is called, not when the
        // result is subscribed.
        params.removeAll(Collections.singleton(null));
        // The values are emitted one by one, converted, and collected back into a single list.
        return Observable.fromIterable(params)
                .<ServerParamValue<?>>map(paramValue -> paramValue.convertForServer(storage))
                .toList();
    }

    /**
     * Construct the rest body to post a writeback.
     *
     * @param postId       id of the post
     * @param postParams   params to post
     * @param refreshId    id of the refresh
     * @param refreshData  params to refresh
     * @param refreshIdKey key of the refresh id
     * @return PostWriteBackActionBody with all params set as ServerParamValues
     */
    public Single<PostWriteBackActionBody> buildWriteBackBody(String postId, List<? extends ParamValue<?>> postParams, String refreshId, List<? extends ParamValue<?>> refreshData, String refreshIdKey) {
        // Both conversions must succeed before the body is built; the pair is packed into a list
        // indexed 0 for posts and 1 for refresh.
        return Single.zip(convertParamsForServerAsync(postParams), convertParamsForServerAsync(refreshData),
                (posts, refreshList) -> {
                    List<List<ServerParamValue<?>>> result = new ArrayList<>();
                    result.add(posts);
                    result.add(refreshList);
                    return result;
                })
                .map(results -> {
                    // The indices must match the order in which the combiner added the lists.
                    List<ServerParamValue<?>> posts = results.get(0);
                    List<ServerParamValue<?>> refreshList = results.get(1);
                    return new PostWriteBackActionBody(postId, posts, refreshId, refreshList, refreshIdKey);
                })
                .doOnError(Timber::e);
    }

    public Single<PostWriteBackActionBody> buildWriteBackBodyWithLists(String postId, List<? extends ParamValue<?>> postParams, String refreshId, List<? extends ParamValue<?>> refreshData, List<? extends ParamValue<?>> refreshListData, int refreshIndex, String refreshIdKey) {
        // Indices 0, 1 and 2 hold the post, refresh and refresh-list params in the order they were
        // added.
        return Single.zip(convertParamsForServerAsync(postParams), convertParamsForServerAsync(refreshData), convertParamsForServerAsync(refreshListData),
                (posts, refreshList, refreshListList) -> {
                    List<List<ServerParamValue<?>>> result = new ArrayList<>();
                    result.add(posts);
                    result.add(refreshList);
                    result.add(refreshListList);
                    return result;
                })
                .map(listData -> new PostWriteBackActionBody(postId, listData.get(0), refreshId, listData.get(1), listData.get(2), refreshIndex, refreshIdKey))
                .doOnError(Timber::e);
    }

    /**
     * Creates a PostWriteBackActionBody that carries a {@link ParameterData} object along with the converted params.
     *
     * @param postId       the postId for the writeback
     * @param postParams   a list of parameter to send
     * @param parameterData the parameter data
     * @param refreshId    the refreshId for the writeback
     * @param refreshIdKey the refreshKey for the writeback
     * @return a new PostWriteBackActionBody
     */
    public Single<PostWriteBackActionBody> buildWriteBackBodyWithData(String postId, List<? extends ParamValue<?>> postParams, ParameterData parameterData, String refreshId, String refreshIdKey) {
        // Only postParams are converted; parameterData is passed through unchanged.
        return convertParamsForServerAsync(postParams)
                .map(serverParams -> new PostWriteBackActionBody(postId, serverParams, parameterData, refreshId, refreshIdKey))
                .doOnError(Timber::e);
    }

    @Nullable
    public JsonObject getRefreshContext(String documentContext) {
        JsonObject refreshContext;
        try {
            // Malformed JSON is reported and gives null; null or empty input parses to null and
            // also gives null.
            JsonObject rootObject = this.gson.fromJson(documentContext, JsonObject.class);
            if (rootObject != null) {
                // If there is no RefreshContext key, the whole root object is used as the context.
                if (rootObject.has("RefreshContext")) {
                    // A value that is not a JSON object gives null.
                    if (!rootObject.get("RefreshContext").isJsonObject()) return null;
                    refreshContext = rootObject.get("RefreshContext").getAsJsonObject();
                } else {
                    refreshContext = rootObject.getAsJsonObject();
                }
                return refreshContext;
            }
        } catch (JsonSyntaxException e) {
            ErrorReporter.report(e, "Failure parsing documentContext");
        }
        return null;
    }
}
