/*
 * Writable property of one receiver; its setter takes the receiver T and the value V and returns
 * Unit.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface MutableProperty1<T, V> extends KProperty1<T, V> {
    Setter1<T, V> getSetter();

    public interface Setter1<T, V> extends VoidFunctionDescriptor<V>, Function2<T, V, kotlin.Unit> {
    }
}
