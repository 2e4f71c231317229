package app.scanner

// Enum to represent different detector types
internal enum class DetectorType {
    /**
     * Names match the strings compared in the detector selector.
     */
    TALREREN, DEFAULT
}
