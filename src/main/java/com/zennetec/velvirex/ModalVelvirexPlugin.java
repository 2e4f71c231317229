package com.zennetec.velvirex;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

/**
 * Opens a page in a modal screen and closes it again. The opener keeps the present message; when
 * the modal closes (request code 72) the results it sent come back to the opener's page through
 * that message's callback.
 */
public class ModalVelvirexPlugin extends VelvirexPlugin {

    private static final String PRESENT_MODAL = "presentModal";
    private static final String DISMISS_MODAL = "dismissModal";
    /** Request code ModalWebViewActivity.startModal uses for the modal screen. */
    static final int REQUEST_CODE = 72;
    static final String EXTRA_RESULTS = "extra_velvirex_modal_results";

    public interface ModalVelvirexCallback {
        void presentModal(ModalParameters params, String dismissCallback);

        void dismissModal(Intent result);

        String provideDismissModalVelvirexCallbackString();
    }

    /** What the page asks for when presenting a modal: the page to show, its title and close button. */
    public static class ModalParameters {
        public enum CloseButtonStyle {
            @SerializedName("close") CLOSE,
            @SerializedName("cancel") CANCEL
        }

        private String url;
        private String title;
        private CloseButtonStyle closeButtonStyle;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public CloseButtonStyle getCloseButtonStyle() {
            return closeButtonStyle;
        }
    }

    Gson gson;
    ModalVelvirexCallback modalVelvirexCallback;
    private VelvirexMessage presentMessage;

    @Inject
    public ModalVelvirexPlugin() {
    }

    @Override
    protected String[] getActions() {
        return new String[] {PRESENT_MODAL, DISMISS_MODAL};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.modal";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (PRESENT_MODAL.equals(action)) {
            if (message.getOptions() == null) {
                return false;
            }
            presentMessage = message;
            modalVelvirexCallback.presentModal(gson.fromJson(message.getOptions(), ModalParameters.class),
                    message.getCallbackName());
        } else if (DISMISS_MODAL.equals(action)) {
            dismissModal(message.getOptions());
        }
        // The callback of a present message runs only when the modal closes.
        return false;
    }

    /**
     * Closes the modal screen this page runs in, handing the results to the opener.
     */
    public void dismissModal(JsonObject results) {
        Intent result = new Intent();
        if (results != null) {
            result.putExtra(EXTRA_RESULTS, gson.toJson(results));
        }
        modalVelvirexCallback.dismissModal(result);
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (presentMessage != null) {
            String results = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(EXTRA_RESULTS) : null;
            bridge.executeCallbackScript(presentMessage, results == null ? null : gson.fromJson(results, JsonObject.class));
            presentMessage = null;
        }
        return true;
    }
}
