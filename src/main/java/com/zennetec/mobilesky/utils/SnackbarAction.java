/*
 * Describes what a snackbar's action button does and shows it. openDestination builds the only
 * configuration that is set up here. show turns the stored action type into a
 * SnackbarBuilder.ActionListener, then asks CustomSnackbar for an indefinite or timed display with
 * the stored message.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.Redirection;

import app.snackbar2.SnackbarBuilder;

public class SnackbarAction {
    private enum ActionType {
        HANDLE_REDIRECTION, OPEN_DESTINATION_SCREEN
    }

    /**
     * Private, so instances come from the static factory, which sets the actionType that show
     * switches on.
     */
    private SnackbarAction() {}

    private ActionType actionType;
    private int message;
    private DestinationScreen destinationScreen;
    private Redirection redirection;

    public static SnackbarAction openDestination(int message, DestinationScreen screen) {
        SnackbarAction action = new SnackbarAction();
        action.actionType = ActionType.OPEN_DESTINATION_SCREEN;
        action.message = message;
        action.destinationScreen = screen;
        return action;
    }

    public DestinationScreen getDestination() {
        return destinationScreen;
    }

    /**
     * The listener reads the fields when the button is pressed, not when show runs. It hands off
     * to actionManager first and dismisses the snackbar afterwards.
     */
    public void show(CustomSnackbar snackbar, ActionManager actionManager, boolean isInfinite) {
        SnackbarBuilder.ActionListener action;
        switch (actionType) {
            case OPEN_DESTINATION_SCREEN:
                action = sb -> {
                    DestinationScreen destinationScreen = SnackbarAction.this.destinationScreen;
                    actionManager.navigateTo(destinationScreen);
                    sb.dismiss();
                };
                break;
            case HANDLE_REDIRECTION:
                action = sb -> {
                    Redirection redirection = SnackbarAction.this.redirection;
                    actionManager.startWriteBack(redirection, null, null);
                    sb.dismiss();
                };
                break;
            default:
                // Reached only if ActionType gains a constant without a case here.
                throw new IllegalStateException("Unknown action type");
        }

        if (isInfinite) {
            snackbar.showIndefinite(message, action);
        } else {
            snackbar.showTimed(message, action);
        }
    }
}
