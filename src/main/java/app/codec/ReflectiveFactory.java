/*
 * Creates instances through a static method. It invokes that method reflectively with the
 * requested class and the stored int, after InstanceAllocator.checkInstantiable has checked the
 * class.
 */
package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends InstanceAllocator {
    public final Method method;
    public final int parameterIndex;

    public ReflectiveFactory(Method method, int parameterIndex) {
        this.method = method;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        InstanceAllocator.checkInstantiable(cls);
        // The null receiver means the method must be static.
        return this.method.invoke(null, cls, this.parameterIndex);
    }
}
