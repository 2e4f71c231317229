/*
 * Lets any caller read or replace the package-private fields of a BaseActionModel that the model
 * serializes, with one FG getter and one FS setter per field. Every method is a bare field read or
 * assignment with no checks or copies. The getters therefore return raw values and skip the null
 * fallbacks of the model's own getId, getName and getType.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

// Static accessors for the package-private fields of BaseActionModel.
public class BaseActionModel$$PackageHelper {

    public static AppScopeInfo accessBaseActionModel$FG$appScopeInfo(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.appScopeInfo;
    }

    public static ButtonContext accessBaseActionModel$FG$buttonContext(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.buttonContext;
    }

    /**
     * Can return null, whereas BaseActionModel.getId() gives an empty string for the same state.
     */
    public static String accessBaseActionModel$FG$id(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.id;
    }

    /**
     * Returns the stored flag only and ignores isUnsupportedOffline, so it can be true while
     * BaseActionModel.isAvailableOffline() returns false.
     */
    public static boolean accessBaseActionModel$FG$isAvailableOffline(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.isAvailableOffline;
    }

    public static String accessBaseActionModel$FG$name(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.name;
    }

    public static List<OfflineScript> accessBaseActionModel$FG$offlineScripts(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.offlineScripts;
    }

    public static boolean accessBaseActionModel$FG$refreshParameterScreenAfterAction(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.refreshParameterScreenAfterAction;
    }

    /**
     * Can return null, where BaseActionModel.getType() falls back to ActionType.getDefault().
     */
    public static ActionType accessBaseActionModel$FG$type(BaseActionModel baseActionModel$$0) {
        return baseActionModel$$0.type;
    }

    public static void accessBaseActionModel$FS$appScopeInfo(BaseActionModel baseActionModel$$0, AppScopeInfo appScopeInfo$$0) {
        baseActionModel$$0.appScopeInfo = appScopeInfo$$0;
    }

    public static void accessBaseActionModel$FS$buttonContext(BaseActionModel baseActionModel$$0, ButtonContext buttonContext$$0) {
        baseActionModel$$0.buttonContext = buttonContext$$0;
    }

    public static void accessBaseActionModel$FS$id(BaseActionModel baseActionModel$$0, String id$$0) {
        baseActionModel$$0.id = id$$0;
    }

    /**
     * Setting this flag does not clear isUnsupportedOffline, which still forces
     * isAvailableOffline() to return false.
     */
    public static void accessBaseActionModel$FS$isAvailableOffline(BaseActionModel baseActionModel$$0, boolean isAvailableOffline$$0) {
        baseActionModel$$0.isAvailableOffline = isAvailableOffline$$0;
    }

    public static void accessBaseActionModel$FS$name(BaseActionModel baseActionModel$$0, String name$$0) {
        baseActionModel$$0.name = name$$0;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in the
     * model, including in its equals and hashCode.
     */
    public static void accessBaseActionModel$FS$offlineScripts(BaseActionModel baseActionModel$$0, List offlineScripts$$0) {
        baseActionModel$$0.offlineScripts = offlineScripts$$0;
    }

    public static void accessBaseActionModel$FS$refreshParameterScreenAfterAction(BaseActionModel baseActionModel$$0, boolean refreshParameterScreenAfterAction$$0) {
        baseActionModel$$0.refreshParameterScreenAfterAction = refreshParameterScreenAfterAction$$0;
    }

    public static void accessBaseActionModel$FS$type(BaseActionModel baseActionModel$$0, ActionType type$$0) {
        baseActionModel$$0.type = type$$0;
    }
}
