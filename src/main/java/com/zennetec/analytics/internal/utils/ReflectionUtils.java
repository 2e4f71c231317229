/*
 * Reflection and call-stack helpers: reading, writing and type-matching fields, invoking methods
 * by name with explicit or inferred parameter types, walking a type's supertypes, and locating
 * frames in the current thread's stack. Field and method lookups climb the superclass chain
 * through findField, findFieldByType and invokeMethodInHierarchy, which make the found member
 * accessible so private members work too. The stack helpers all go through findStackElement, which
 * finds the first frame whose class is a subtype of a given class and whose method name matches,
 * then returns the frame a fixed offset further out. No state is kept between calls.
 */
package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Predicate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue"})
final public class ReflectionUtils {

    @Nullable
    public static StackTraceElement getCallerStackElement() {
        // Offset 3 returns the frame three entries past the first matching Thread frame, toward
        // the outer callers, or null if the stack is too short.
        return findStackElement(Thread.class, EventBus.unscramble(""), 3);
    }

    @Nullable
    static StackTraceElement getActivityCaller() {

        // Tries one Activity method name with offset 0, so the matching frame itself is returned;
        // if nothing matches, the scan is repeated with a second name.
        StackTraceElement element =
                findStackElement(Activity.class, EventBus.unscramble(""), 0);

        if (element != null) {
            return element;
        }

        return findStackElement(Activity.class, FileUtils.decode(""), 0);
    }

    @Nullable
    public static <T extends Object> T getFieldValueOf(Object obj, @NonNull String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // The search starts at the runtime class of obj, so fields declared in superclasses are
        // found too; a null obj throws NullPointerException here.
        return getFieldValue(obj, obj.getClass(), fieldName);
    }

    public static <T extends Object> T getFieldValue(Object obj, Class<?> obClass, final @NonNull String fieldName)
            throws NoSuchFieldException, IllegalAccessException {

        // findField throws NoSuchFieldException when no class in the chain declares the name, so a
        // missing field reaches the caller as that exception.
        Field field = findField(obClass, fieldName);
        if (field == null) {
            return null;
        }

        // Needed for private or otherwise inaccessible fields; for a static field Field.get
        // ignores obj.
        field.setAccessible(true);

        // The cast is unchecked, so a wrong T only fails later with ClassCastException where the
        // caller assigns the result.
        @SuppressWarnings("unchecked")
        T result = (T) field.get(obj);
        return result;
    }

    public static <T extends Object> T getFieldOfType(Object obj, @NonNull Class<?> fieldClass)
            throws IllegalAccessException, IllegalArgumentException {
        // check param
        if (obj == null) {
            return null;
        }

        // Picks the first field whose declared type is fieldClass or a subtype of it, searching
        // from the runtime class upward; null when none exists.
        Field field = findFieldByType(obj.getClass(), fieldClass);
        if (field == null) {
            return null;
        }

        field.setAccessible(true);

        @SuppressWarnings("unchecked")
        T result = (T) field.get(obj);
        return result;
    }

    public static void setFieldValue(final @NonNull Object obj, final @NonNull String fieldName, Object value)
            throws Exception {
        // A missing field throws NoSuchFieldException from findField instead of being skipped, and
        // set throws IllegalArgumentException when value does not fit the field's type.
        Field field = findField(obj.getClass(), fieldName);
        if (field != null) {
            field.setAccessible(true);
            field.set(obj, value);
        }
    }

    public static Object invokeWithInferredTypes(final @NonNull Object obj, final @NonNull String methodName, final int totalParams, final Object... arguments)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        // notice that these types have to match the signature's ones!?!
        Class<?>[] parameterTypes = new Class<?>[totalParams];
        // totalParams must not exceed arguments.length or arguments[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < totalParams; i++) {
            final Object argument = arguments[i];
            // Arguments (5, "a", null) give the types (int, String, Object), and getDeclaredMethod
            // needs an exact match, so a method declared as (int, CharSequence, String) is not
            // found.
            parameterTypes[i] = argument != null ? unboxedType(argument.getClass()) : Object.class;
        }

        return invokeMethodInHierarchy(obj.getClass(), obj, methodName, parameterTypes, arguments);
    }

    public static Object invokeMethod(final @NonNull Object obj, final @NonNull String methodName,
                                      final @NonNull Class<?>[] parameterTypes, final Object... arguments)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        // The caller gives exact parameter types, which allows matching methods declared with
        // supertypes of the argument classes that inference cannot produce.
        return invokeMethodInHierarchy(obj.getClass(), obj, methodName, parameterTypes, arguments);
    }

    public static Object invokeReflectively(final @NonNull Object onObject, final @NonNull String methodName, final @NonNull Class[] paramTypes, final Object... arguments) throws Exception {
        Class objectClass = onObject.getClass();
        // Gets, through reflection on Class itself, a Class method that takes a String and a Class
        // array; invoking it on the object's class yields the Method to call.
        Method getDeclaredMethod = Class.class.getDeclaredMethod(EventBus.unscramble(""), String.class, Class[].class);
        Method method = (Method) getDeclaredMethod.invoke(objectClass, methodName, paramTypes);
        // No setAccessible call and no superclass walk happen here, unlike invokeMethod.
        return method.invoke(onObject, arguments);
    }

    public static boolean anyTypeMatches(Class<?> concreteClass, @NonNull Predicate<Class> condition) {
        final LinkedList<Class> allTypes = new LinkedList<>();
        if (concreteClass == null) {
            return false;
        }

        allTypes.add(concreteClass);

        // Breadth-first: each step tests one type, then queues its interfaces and superclass; with
        // no visited set, an interface reachable by two paths is tested more than once.
        while (allTypes.isEmpty() == false) {
            Class next = allTypes.poll();

            // first, does this class satisfy the predicate?
            if (condition.test(next)) {
                return true;
            }

            // secondly (no short circuit), add it's interfaces and super class.
            for (Class interface_ : next.getInterfaces()) {
                allTypes.add(interface_);
            }

            // getSuperclass is null for Object and for interfaces, which ends each branch of the
            // walk.
            Class supertype = next.getSuperclass();
            if (supertype != null) {
                allTypes.add(supertype);
            }
        }

        return false;
    }

    // Same breadth-first walk as anyTypeMatches, but tests each type's binary name from
    // Class.getName, such as java.util.ArrayList or Outer$Inner for a nested class, against the
    // regex through RegexUtils.matches.
    public static boolean hasSupertypeNamed(final @NonNull String superClassRegex, Class<?> concreteClass) {
        final LinkedList<Class> allTypes = new LinkedList<>();
        if (concreteClass == null) {
            return false;
        }

        allTypes.add(concreteClass);

        while (allTypes.isEmpty() == false) {
            Class next = allTypes.poll();

            // first, does this class satisfy the regex?
            String nextName = next.getName();
            if (RegexUtils.matches(superClassRegex, nextName)) {
                return true;
            }

            // secondly (no short circuit), add it's interfaces and super class.
            for (Class interface_ : next.getInterfaces()) {
                allTypes.add(interface_);
            }

            Class supertype = next.getSuperclass();
            if (supertype != null) {
                allTypes.add(supertype);
            }
        }

        return false;
    }

    public static boolean isInstanceOfName(final @NonNull String superClassRegex, Object instance) {
        if (instance == null) {
            return false;
        }

        // A null instance gives false; otherwise the runtime class and all its supertypes are
        // checked.
        return hasSupertypeNamed(superClassRegex, instance.getClass());
    }

    public static Object invokeNoArgs(Object obj, String name) {
        try {
            // getDeclaredMethod sees only methods declared on the runtime class itself, and
            // without setAccessible a private one fails; any failure, including a null obj, is
            // logged and gives null, the same result as a method that returns null or void.
            return obj.getClass().getDeclaredMethod(name).invoke(obj);
        } catch (Throwable ex) {
            AnalyticsLogger.logError(ex, ex.getMessage());
        }

        return null;
    }

    static boolean isMethodOnStack(String className) {
        if (StringUtils.isBlank(className)) {
            return false;
        }
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stack) {
            // Compares each frame's method name, ignoring case, with the argument; frame class
            // names are not checked, and blank input returns false before the stack is read.
            if (element.getMethodName().equalsIgnoreCase(className)) {
                return true;
            }
        }
        return false;
    }

    static String buildMethodSignature(final Class<?> objectClass) {
        // getMethods returns public methods including inherited ones, in an order the JDK does not
        // define, so the concatenation order can vary between runs.
        final Method[] methods = objectClass.getMethods();
        final StringBuilder signatures = new StringBuilder();
        for (Method m : methods) {
            Class<?>[] parameterTypes = m.getParameterTypes();
            final StringBuilder builder = new StringBuilder();

            for (int i = 0; i < parameterTypes.length; i++) {
                if (i > 0) {
                    builder.append(FileUtils.decode(""));
                }
                // Each parameter adds its type name, a separator and its position, 0 then 1 for a
                // two-parameter method, with another separator between parameters.
                builder.append(parameterTypes[i].getName()).append(EventBus.unscramble("")).append(i);
            }

            // Per method: return type name, separator, method name, separator, the parameter list,
            // then a trailing separator; methods follow each other with nothing else between them.
            signatures.append(m.getReturnType().getName()).append(FileUtils.decode("")).append(m.getName())
                    .append(EventBus.unscramble("")).append(builder.toString()).append(FileUtils.decode(""));
        }
        return signatures.toString();
    }

    private static Class<?> unboxedType(final Class<?> objectClass) {
        // An Integer argument maps to int here; types not listed, such as Long or String, come
        // back unchanged, so a long parameter is never inferred.
        if (objectClass.isAssignableFrom(Integer.class)) {
            return Integer.TYPE;
        } else if (objectClass.isAssignableFrom(Float.class)) {
            return Float.TYPE;
        } else if (objectClass.isAssignableFrom(Double.class)) {
            return Double.TYPE;
        } else if (objectClass.isAssignableFrom(Boolean.class)) {
            return Boolean.TYPE;
        }
        return objectClass;
    }

    /*
        Returns the stack element `offset` frames below the first call of `methodName`
        on a subclass of `methodClass`, or null.
     */
    private static StackTraceElement findStackElement(final @NonNull Class<?> methodClass,
                                                      final @NonNull String methodName, int offset) {

        // Element 0 is the top of the stack, the most recent call, so higher indices are outer
        // callers and i + offset moves toward them.
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();

        if (stackElements == null) {
            return null;
        }

        for (int i = 0; i < stackElements.length; i++) {

            StackTraceElement element = stackElements[i];

            // look for guard class first.
            Class<?> fileClass = null;
            try {
                // Class.forName uses this class's loader; a frame whose class cannot be loaded is
                // logged and skipped.
                fileClass = Class.forName(element.getClassName());
            } catch (ClassNotFoundException e) {
                Logger.log(1, EventBus.unscramble(""), element.getClassName());
            }

            // the guard class has been found, go ahead and return the desired element after offset.
            if (fileClass != null && methodClass.isAssignableFrom(fileClass)) {
                // it's possible to use this method on a super class, so we check
                // with isAssignableFrom.
                if (element.getMethodName().equalsIgnoreCase(methodName)) {
                    // now we look on element i + offset to return.
                    try {
                        // An index past the end throws ArrayIndexOutOfBoundsException, which is
                        // caught so the scan goes on to later matching frames; the first in-range
                        // hit wins.
                        return stackElements[i + offset];
                    } catch (IndexOutOfBoundsException e) {
                        // do nothing, element required is too far down in stack.
                    }
                }
            }
        }

        return null;
    }

    static boolean isCalledFromApplication() {
        try {
            // True when the frame one past the matching SNAnalytics frame belongs to an
            // Application subclass; a null frame or an unloadable class throws inside the try and
            // gives false.
            return Application.class.isAssignableFrom(Class.forName(getCalleePrefixedElement().getClassName()));
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    private static StackTraceElement getCalleePrefixedElement() {
        // Offset 1 returns the frame of the code that called the matching SNAnalytics method.
        return findStackElement(SNAnalytics.class, FileUtils.decode(""), 1);
    }

    @NonNull
    private static Field findField(@NonNull Class<?> clazz, final @NonNull String fieldName)
            throws NoSuchFieldException {
        try {
            // getDeclaredField finds private fields but only on this class, so the recursion
            // climbs superclasses; a name declared at several levels resolves to the most derived
            // one.
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            final Class<?> superClass = clazz.getSuperclass();
            if (superClass == null) {
                // Rethrows the exception from the topmost class tried, so a name no class declares
                // surfaces as NoSuchFieldException; interfaces are not searched.
                throw e;
            }
            return findField(superClass, fieldName);
        }
    }

    @Nullable
    private static Field findFieldByType(@Nullable Class<?> clazz, @NonNull Class<?> fieldClass) {

        // Subclass fields are checked before superclass fields, but getDeclaredFields has no
        // defined order, so with two matching fields in one class either may be picked; static
        // fields match too.
        for (; clazz != null; clazz = clazz.getSuperclass()) {
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field: declaredFields) {
                if (fieldClass.isAssignableFrom(field.getType())) {
                    return field;
                }
            }
        }

        return null;
    }

    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    private static Object invokeMethodInHierarchy(final @NonNull Class<?> objectClass, final @NonNull Object
            onObject, final @NonNull String methodName, final @NonNull Class<?>[] parameterTypes, final
                                                  Object... arguments)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException {
        try {
            final Method method = objectClass.getDeclaredMethod(methodName, parameterTypes);
            // Lets private and package-private methods be called; only NoSuchMethodException moves
            // the search upward, while an exception thrown by the invoked method arrives wrapped
            // in InvocationTargetException.
            method.setAccessible(true);
            return method.invoke(onObject, arguments);
        } catch (NoSuchMethodException ex) {
            // not found... let's move to the super class.
            final Class<?> superClass = objectClass.getSuperclass();
            if (superClass == null) {
                throw ex;
            }
            // The same exact parameterTypes are tried on each superclass; past Object, the last
            // NoSuchMethodException reaches the caller.
            return invokeMethodInHierarchy(superClass, onObject, methodName, parameterTypes, arguments);
        }
    }
}
