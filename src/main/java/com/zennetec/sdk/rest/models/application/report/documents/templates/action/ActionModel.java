package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

/**
 * An action a button, cell or item carries. JSON is read into the class its "Type" names
 * (ActionType.getClassOf, see ActionModelDeserializer); BaseActionModel holds the common fields.
 */
public interface ActionModel {

    AppScopeInfo getActionAppScopeInfo();

    ButtonContext getButtonContext();

    void setButtonContext(ButtonContext buttonContext);

    /**
     * The document the action leads to, or "" when it leads to none.
     */
    String getDocumentId();

    String getHiddenAttachmentSources();

    String getId();

    String getName();

    List<OfflineScript> getOfflineScripts();

    ActionType getType();

    String getUILocation();

    boolean isAvailableOffline();

    /**
     * True when the action has nothing to perform (for example a redirection without target).
     */
    boolean isEmpty();

    boolean isUnsupportedOffline();

    void setUnsupportedOffline();

    boolean shouldRefreshParameterScreenAfterAction();
}
