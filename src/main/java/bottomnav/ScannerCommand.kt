package bottomnav

/**
 * Lifecycle changes of the indoor map (fentelin) fragment that decide the bottom navigation's
 * visibility.
 */
sealed class ScannerCommand {
    object FentelinFragmentVisible : ScannerCommand()
    object FentelinFragmentHidden : ScannerCommand()
    object FentelinFragmentDetached : ScannerCommand()
}
