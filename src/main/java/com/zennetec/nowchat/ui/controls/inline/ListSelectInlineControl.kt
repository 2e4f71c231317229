package com.zennetec.nowchat.ui.controls.inline

import com.zennetec.nowchat.ui.UIInteractionHandler

/**
 * An inline control drawn as a list of options ([ListSelectViewHolder]); the subclass says what a
 * tap on an option does and sends the answer through [interactionHandler].
 */
abstract class ListSelectInlineControl(
    @Transient val interactionHandler: UIInteractionHandler
) : InlineControl, ListConfigProvider
