package com.zennetec.nowchat.ui.controls.inline.synthesized

/**
 * Default sheet with custom button labels.
 */
data class DefaultSheet(
    val header: String?,
    val label: String?,
    override val image: String?,
    val alt: String?,
    val description: String?,
    val url: String?,
    override val citationEnabled: Boolean,
    override val nassStyling: Boolean,
    val buttonLabel: String?,
    val buttonConversational: Boolean,
    val secondaryButtonLabel: String? = null,
    val secondaryButtonConversational: Boolean = false,
) : Sheet()
