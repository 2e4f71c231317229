package com.zennetec.mobilesky.ui.core.mentions

import com.zennetec.sdk.rest.models.general.Mention

/**
 * Marks the text of a completed mention ("@name ") in the editor and carries the mentioned
 * [Mention], so the editor can find, count and remove mentions by their spans.
 */
class MentionSpan(val mention: Mention)
