package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

/**
 * Callbacks for actions a user takes on a single environment entry.
 */
public interface EnvironmentActionListener {

    void onEnvironmentSelected(EnvironmentModel environmentModel);

    void onEnvironmentDeleted(EnvironmentModel environmentModel);

    void onEnvironmentEdited(EnvironmentModel environmentModel);

    void onEnvironmentRenamed(EnvironmentModel environmentModel);

    /**
     * Requested for a user to login to the given environment model.
     *
     * @param delay whether the login request should be delayed
     */
    void onEnvironmentLoginRequested(EnvironmentModel environmentModel, boolean delay);

    void onEnvironmentLogout(EnvironmentModel environmentModel);
}
