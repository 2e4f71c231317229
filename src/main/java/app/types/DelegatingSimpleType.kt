/*
 * Base simple type that forwards its constructor, arguments, nullability, member scope and
 * attributes to a delegate. Subclasses supply replaceDelegate, which refinement uses to rewrap a
 * refined delegate in the same kind of wrapper.
 */
package app.types

import app.refinement.TypeRefiner
import app.scopes.MemberScope

abstract class DelegatingSimpleType : SimpleType() {
    protected abstract val delegate: SimpleType

    override fun getConstructor(): TypeConstructor = delegate.getConstructor()

    override fun getArguments(): List<TypeProjection> = delegate.getArguments()

    override fun isMarkedNullable(): Boolean = delegate.isMarkedNullable()

    override val memberScope: MemberScope
        get() = delegate.memberScope

    abstract fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType

    override fun refineType(kotlinTypeRefiner: TypeRefiner): ResolvedType = refineNullableType(kotlinTypeRefiner)
    override fun refineNullableType(kotlinTypeRefiner: TypeRefiner): SimpleType =
        replaceDelegate(kotlinTypeRefiner.refine(delegate) as SimpleType)

    override fun getAttributes(): TypeAttributes = delegate.getAttributes()
}
