/*
 * Kotlin callable for properties that adds lateinit and const queries, plus an accessor base type
 * that getters extend.
 */
package reflect;

public interface PropertyDescriptor<V> extends kotlin.reflect.KCallable<V> {
    boolean isLateinit();

    boolean isConst();

    public interface PropertyAccessorDescriptor<V> extends FunctionDescriptor<V> {
    }
}
