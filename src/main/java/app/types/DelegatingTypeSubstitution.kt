/*
 * Substitution that forwards replacement lookup, emptiness, captured-type approximation,
 * annotation filtering and top-level preparation unchanged to the wrapped FloorItem. Because it is
 * open, a subclass may override single calls and keep the rest forwarded.
 */
package app.types

import app.annotations.Annotations

open class DelegatingTypeSubstitution(private val substitution: FloorItem) : FloorItem() {
    override fun getReplacement(key: KotlinType): TypeProjection? =
        substitution.getReplacement(key)

    override fun isEmpty(): Boolean =
        substitution.isEmpty()

    override fun approximatesCapturedTypes(): Boolean =
        substitution.approximatesCapturedTypes()

    override fun filterAnnotations(annotations: Annotations): Annotations =
        substitution.filterAnnotations(annotations)

    override fun prepareTopLevelType(topLevelType: KotlinType, position: NavIcons): KotlinType =
        substitution.prepareTopLevelType(topLevelType, position)
}
