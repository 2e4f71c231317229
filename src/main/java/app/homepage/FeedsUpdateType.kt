/*
 * Tags a feeds update as Replace or Merge, choosing which cached slot it overwrites.
 */
package app.homepage

sealed class FeedsUpdateType{
    object Merge: FeedsUpdateType()
    object Replace: FeedsUpdateType()
}
