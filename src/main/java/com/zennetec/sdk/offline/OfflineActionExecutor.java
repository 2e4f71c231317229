package com.zennetec.sdk.offline;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.ScriptEnvironment2;
import com.zennetec.sdk.scripts.ScriptResultErrorCode;
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException;
import com.zennetec.sdk.scripts.UIRulesScriptResultError;

import java.util.List;

import lx.b0;
import lx.m;
import scripting.ActionScriptBuilder;
import timber.log.Timber;

/**
 * Runs an action's offline script and turns the result into a changed document or an empty result.
 */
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

    private lx.x<String> runScript(ActionMetadataModel model, String... args) {
        String tag = model.getName();
        return lx.x.C(() -> scriptExecutor.execute(model, args))
                .t(a -> Timber.d("------> %s javascript evaluation started", tag))
                .x(actionScripts)
                .M("\"unchanged\"")
                .t(a -> Timber.d("<------ %s javascript evaluation completed", tag))
                .G(jy.a_2.b());
    }

    private final ox.h<String, b0<? extends String>> actionScripts =
            script -> scriptService.evaluate(ScriptEnvironment2.OFFLINE_V1_SCRIPTS, script)
                    .F(payload -> gson.fromJson(payload, String.class))
                    .F(this::checkScriptResult);

    private String checkScriptResult(String result) throws UIRulesScriptExecutionException {
        // Empty output, or the literal text "null", is raised as a script error.
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            return result;
        } else {
            throw new UIRulesScriptExecutionException(new UIRulesScriptResultError("Invalid offline execution result", "Result was " + result, ScriptResultErrorCode.General, null));
        }
    }

    @Override
    public m<String> prepareOfflineDocument(ActionMetadataModel model, String previous, List<? extends OfflineAttachment> current, String syncId) {
        // An empty list fails instead of running the script.
        if (current.isEmpty()) {
            return m.m(new Throwable("Offline attachment list is empty"));
        }
        // Only the first attachment is passed to the script
        OfflineAttachment item = current.get(0);
        return runScript(model, previous, gson.toJson(item.getRecord()), gson.toJson(item.getFields()), gson.toJson(item.getReferences()), gson.toJson(item.getAttachments()), gson.toJson(item.getMetadata())).w(s -> {
            // "\"unchanged\"" is the JSON-quoted marker, so the comparison includes the quotes.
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
    public m<String> executeWriteBack(String actionName, ActionMetadataModel modelAction, PostWriteBackActionBody body) {
        if (modelAction == null) {
            return m.m(new Throwable("ActionMetadataModel is null. Unable to process offline action"));
        }
        // The action name is passed first, followed by the body and the model in JSON form.
        return runScript(modelAction, actionName, gson.toJson(body), gson.toJson(modelAction)).w(s -> {
            boolean changed = !s.equals("\"unchanged\"");
            if (!changed) {
                Timber.w("Unchanged document - proceeding");
            }
            return changed;
        });
    }
}
