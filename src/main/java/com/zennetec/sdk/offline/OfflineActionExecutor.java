/*
 * Runs an action's offline script in the JavaScript evaluator and returns the changed document, or
 * nothing when the document is unchanged. Both entry points build their arguments and hand them to
 * runScript. runScript builds the script with ActionScriptBuilder, evaluates it in the
 * OFFLINE_V1_SCRIPTS environment, decodes the result as a JSON string and rejects null, empty or
 * "null" results. The entry points then filter out the quoted unchanged marker.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.ScriptEnvironment2;
import com.zennetec.sdk.scripts.ScriptResultErrorCode;
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException;
import com.zennetec.sdk.scripts.UIRulesScriptResultError;

import java.util.List;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Maybe;
import com.zennetec.sdk.scripts.ActionScriptBuilder;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OfflineActionExecutor implements OfflineDocumentPreparer {

    private JavascriptEvaluatorManager scriptService;

    private com.google.gson.Gson gson;

    private final ActionScriptBuilder scriptExecutor;

    @javax.inject.Inject
    OfflineActionExecutor(JavascriptEvaluatorManager scriptService, com.google.gson.Gson gson, ActionScriptBuilder scriptExecutor) {
        this.scriptService = scriptService;
        this.gson = gson;
        this.scriptExecutor = scriptExecutor;
    }

    private Single<String> runScript(ActionMetadataModel model, String... args) {
        String tag = model.getName();
        // Any error, whether from building, evaluating, decoding or checking, is replaced by the
        // quoted unchanged marker. Callers therefore see a failure as an empty Maybe, not as an
        // error.
        return Single.fromCallable(() -> scriptExecutor.execute(model, args))
                .doOnSuccess(a -> Timber.d("------> %s javascript evaluation started", tag))
                .flatMap(actionScripts)
                .onErrorReturnItem("\"unchanged\"")
                .doOnSuccess(a -> Timber.d("<------ %s javascript evaluation completed", tag))
                .observeOn(Schedulers.io());
    }

    /**
     * The lambda reads scriptService and gson only when it is invoked. It therefore sees the
     * values the constructor assigns, even though field initializers run before the constructor
     * body.
     */
    private final Function<String, SingleSource<? extends String>> actionScripts =
            script -> scriptService.evaluate(ScriptEnvironment2.OFFLINE_V1_SCRIPTS, script)
                    .map(payload -> gson.fromJson(payload, String.class))
                    .map(this::checkScriptResult);

    private String checkScriptResult(String result) throws UIRulesScriptExecutionException {
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            return result;
        } else {
            throw new UIRulesScriptExecutionException(new UIRulesScriptResultError("Invalid offline execution result", "Result was " + result, ScriptResultErrorCode.General, null));
        }
    }

    @Override
    public Maybe<String> prepareOfflineDocument(ActionMetadataModel model, String previous, List<OfflineAttachment> current, String syncId) {
        // An empty list gives an error, not an empty result, because the first element is read
        // below.
        if (current.isEmpty()) {
            return Maybe.error(new Throwable("Offline attachment list is empty"));
        }
        // Only the first attachment is passed to the script, as the metadata record the V2 script
        // gets for each attachment, after the document and its context (the V2 argument order).
        OfflineAttachment item = current.get(0);
        OfflineAttachmentMetadataV2 metadata = new OfflineAttachmentMetadataV2(item.getContentType(), item.getFileName(), item.getSize(), item.getAttachmentGuid(), "Attachment");
        // The script receives the previous document, then the sync id, then the metadata JSON.
        return runScript(model, previous, syncId, gson.toJson(metadata)).filter(s -> {
            boolean changed = !s.equals("\"unchanged\"");
            if (!changed) {
                Timber.w("Unchanged document - proceeding");
            }
            return changed;
        });
    }

    /**
     * Runs the offline script of an action against a write-back body.
     * Emits nothing when the script reports the document as unchanged.
     */
    public Maybe<String> executeWriteBack(String actionName, ActionMetadataModel modelAction, PostWriteBackActionBody body) {
        // A null model gives an error Maybe. Otherwise the script receives the action name, the
        // body JSON and the model JSON, in that order.
        if (modelAction == null) {
            return Maybe.error(new Throwable("ActionMetadataModel is null. Unable to process offline action"));
        }
        return runScript(modelAction, actionName, gson.toJson(body), gson.toJson(modelAction)).filter(s -> {
            boolean changed = !s.equals("\"unchanged\"");
            if (!changed) {
                Timber.w("Unchanged document - proceeding");
            }
            return changed;
        });
    }
}
