package com.zennetec.storage

/**
 * Represents the environment selection state.
 */
sealed class EnvironmentSelection {
    /**
     * No specific environment is selected.
     */
    object NoSelection : EnvironmentSelection()

    /**
     * A specific environment is selected.
     *
     * @param environmentName The name of the environment.
     * @param url The URL of the environment.
     */
    data class SelectedEnvironment(
        val environmentName: String,
        val url: String,
    ) : EnvironmentSelection()
}
