package app.di.customMap

/**
 * Which location provider a custom map asks for: [providerKey] (from the map item) is matched
 * first, then [preferredId] (the template's default provider id).
 */
data class CustomLocationProviderConfig(
    val preferredId: String?,
    val providerKey: String?,
)
