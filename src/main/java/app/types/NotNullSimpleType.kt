/*
 * Wrapper that always reports itself as not nullable, whatever its delegate says.
 */
package app.types

class NotNullSimpleType(delegate: SimpleType) : DelegatingSimpleTypeBase(delegate) {
    override fun isMarkedNullable(): Boolean = false

    override fun replaceDelegate(delegate: SimpleType) = NotNullSimpleType(delegate)
}
