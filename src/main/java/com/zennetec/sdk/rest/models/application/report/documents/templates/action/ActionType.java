package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

/**
 * Action kinds as the server names them in "Type", and the ActionModel class each one is read
 * into and written from.
 */
public enum ActionType {
    @SerializedName("Redirection")
    REDIRECTION(RedirectionActionModel.class),
    @SerializedName("Link")
    LINK(LinkActionModel.class),
    @SerializedName("Phone")
    PHONE(PhoneActionModel.class),
    @SerializedName("Email")
    EMAIL(EmailActionModel.class),
    @SerializedName("Location")
    LOCATION(LocationActionModel.class),
    @SerializedName("Attachment")
    ATTACHMENT(AttachmentActionModel.class),
    @SerializedName("Template")
    TEMPLATE(TemplateActionModel.class),
    @SerializedName("ChatLauncher")
    CHAT_LAUNCHER(ChatActionModel.class),
    @SerializedName("ContextualOperation")
    CONTEXTUAL_OPERATION(ContextualOperationActionModel.class),
    @SerializedName("SystemOperation")
    SYSTEM_OPERATION(SystemOperationActionModel.class),
    @SerializedName("LensLauncher")
    LENS_LAUNCHER(LensLauncherActionModel.class),
    /**
     * A type the app does not know; read as a plain BaseActionModel.
     */
    UNKNOWN(BaseActionModel.class);

    private final Class<? extends ActionModel> classOf;

    ActionType(Class<? extends ActionModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ActionModel> getClassOf() {
        return classOf;
    }

    /**
     * The type of an action whose "Type" is missing or not one of the above.
     */
    public static ActionType getDefault() {
        return UNKNOWN;
    }
}
