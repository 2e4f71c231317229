package registration

/** Steps of the QR device registration shown by ScanQrActivity. */
enum class ScanState {
    QR_FORMAT_ERROR,
    QR_FORMAT_GOOD,
    NETWORK_ERROR,
    COMPLETE
}
