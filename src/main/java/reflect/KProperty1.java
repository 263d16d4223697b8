/*
 * Property of one receiver T, callable as a Function1 from T to V; getDelegate takes that
 * receiver.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KProperty1<T, V> extends PropertyDescriptor<V>, Function1<T, V> {

    Getter1<T, V> getGetter();

    Object getDelegate(T t);

    public interface Getter1<T, V> extends PropertyAccessorDescriptor<V>, Function1<T, V> {
    }
}
