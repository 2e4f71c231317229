package com.zennetec.nowchat.ui.controls.inline.synthesized

/** State of a card of a synthesized response: it can be chosen, is chosen, or no longer can be. */
enum class SynthesizedCardState { Enabled, Disabled, Selected }

/** How a card is shown: plain, as part of a synthesized response, or in the "view all" list. */
enum class SynthesizedState { None, Synthesized, ViewAll }
