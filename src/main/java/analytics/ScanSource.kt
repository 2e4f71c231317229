package analytics

/** Where a barcode scan came from: the device camera or an external scanner. */
enum class ScanSource {
    Camera,
    External,
}
