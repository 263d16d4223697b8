/*
 * Writable property with no receiver; its setter is a Function1 that takes the new value and
 * returns Unit.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface MutableProperty0<V> extends KProperty0<V> {

    MutableProperty0.Setter0<V> getSetter();

    public interface Setter0<V> extends VoidFunctionDescriptor<V>, Function1<V, kotlin.Unit> {
    }
}
