package templatemodel

/**
 * Bound in IndoorMapModule next to the focus resolver and mapper; no class of the tree reads a
 * member of it.
 */
interface FocusOptionFactory
