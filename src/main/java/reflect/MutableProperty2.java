/*
 * Writable property of two receivers whose setter takes D, E and the new value V, returning Unit.
 */
package reflect;

import kotlin.jvm.functions.Function3;

public interface MutableProperty2<D, E, V> extends KProperty2<D, E, V> {
    Setter2<D, E, V> getSetter();

    public interface Setter2<D, E, V> extends VoidFunctionDescriptor<V>, Function3<D, E, V, kotlin.Unit> {
    }
}
