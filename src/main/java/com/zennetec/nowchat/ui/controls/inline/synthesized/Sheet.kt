package com.zennetec.nowchat.ui.controls.inline.synthesized

/**
 * Represents a Synthesized Card.
 */
public sealed class Sheet {
  /** Image for the card. */
  public abstract val image: String?

  /** Set to `true` to enable citations for the card. */
  public abstract val citationEnabled: Boolean

  /** Set to `true` to enable a NASS specific styling for the card. */
  public abstract val nassStyling: Boolean
}
