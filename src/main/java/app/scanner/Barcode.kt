package app.scanner

/** A barcode read by a detector: its decoded text. */
data class Barcode(val value: String)
