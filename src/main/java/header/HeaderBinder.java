package header;

/**
 * Binds a form's action header. FormScreenFragment holds one only while a header is bound and
 * refreshes its favorite menu on header state changes then; no members are read yet.
 */
public final class HeaderBinder {
}
