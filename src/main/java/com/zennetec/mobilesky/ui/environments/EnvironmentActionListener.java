package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

/**
 * Callbacks for actions a user takes on a single environment entry (the instance list row and its
 * action sheet).
 */
public interface EnvironmentActionListener {

    /** Log in to, or switch to, the given environment. */
    void onSwitchRequested(EnvironmentModel environmentModel);

    void onInstanceLogout(EnvironmentModel environmentModel);

    void onRemoveRequested(EnvironmentModel environmentModel);

    void onRenameRequested(EnvironmentModel environmentModel);

    void onAdvancedSettingsRequested(EnvironmentModel environmentModel);

    /** Shows the action sheet of the environment; isLoggedIn selects its log in / log out entry. */
    void showActions(EnvironmentModel environmentModel, boolean isLoggedIn);
}
