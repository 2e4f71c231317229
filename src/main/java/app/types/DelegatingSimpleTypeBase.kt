/*
 * Holds the delegate as a constructor property and implements nullability and attribute changes.
 * Each change returns this when nothing would differ.
 */
package app.types

abstract class DelegatingSimpleTypeBase(override val delegate: SimpleType) : DelegatingSimpleType() {
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
        // A different nullability rebuilds from the delegate and reapplies the current attributes,
        // so this wrapper is not part of the result.
        return if (newNullability == isMarkedNullable()) this
        else delegate.makeNullableAsSpecified(newNullability).replaceAttributes(getAttributes())
    }

    override fun makeNullableAs(nullable: Boolean): ResolvedType = makeNullableAsSpecified(nullable)

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        // Wrap only when a different attributes instance is given
        return if (newAttributes !== getAttributes()) AttributedSimpleType(this, newAttributes)
        else this
    }

    override fun withAttributes(newAttributes: TypeAttributes): ResolvedType = replaceAttributes(newAttributes)
}
