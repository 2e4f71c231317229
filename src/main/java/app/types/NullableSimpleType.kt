/*
 * Wrapper that always reports itself as nullable, whatever its delegate says.
 */
package app.types

class NullableSimpleType(delegate: SimpleType) : DelegatingSimpleTypeBase(delegate) {
    override fun isMarkedNullable(): Boolean = true

    override fun replaceDelegate(delegate: SimpleType) = NullableSimpleType(delegate)
}
