/*
 * Represents a Java wildcard type with exactly one upper bound and at most one lower bound. The
 * constructor checks the bounds and canonicalizes them through VaultNamespace. A lower bound
 * forces the upper bound to Object, which gives "? super T"; otherwise the form is "? extends T",
 * or plain "?" when the upper bound is Object. Equality and the string form rely on VaultNamespace
 * helpers.
 */
package app.codec;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        Class<?> cls = Object.class;
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        // With a lower bound, the upper bound must be exactly Object.class; primitive bounds are
        // refused in both branches.
        if (lowerBounds.length == 1) {
            // fails on a null bound
            lowerBounds[0].getClass();
            if ((lowerBounds[0] instanceof Class) && ((Class) lowerBounds[0]).isPrimitive()) {
                throw new IllegalArgumentException();
            }
            if (upperBounds[0] != cls) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = VaultNamespace.canonicalize(lowerBounds[0]);
            this.upperBound = cls;
            return;
        }
        upperBounds[0].getClass();
        if ((upperBounds[0] instanceof Class) && ((Class) upperBounds[0]).isPrimitive()) {
            throw new IllegalArgumentException();
        }
        this.lowerBound = null;
        this.upperBound = VaultNamespace.canonicalize(upperBounds[0]);
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // Without a lower bound, a shared empty array is returned rather than a new one.
        return type != null ? new Type[]{type} : VaultNamespace.EMPTY_TYPES;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WildcardType) {
            return VaultNamespace.typesEqual(this, (WildcardType) obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Each present bound contributes its hashCode plus 31, and an absent lower bound
        // contributes 1; the two parts are XORed. With a lower hash of 5 and an upper hash of 7,
        // this gives 36 ^ 38 = 2.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + VaultNamespace.typeToString(this.lowerBound);
        }
        Type type = this.upperBound;
        if (type == Object.class) {
            return "?";
        }
        return "? extends " + VaultNamespace.typeToString(type);
    }
}
