package analytics

/** The kind of barcode scan: one code, several codes, or a group scan. */
enum class ScanType {
    Single,
    Multi,
    Group,
}
