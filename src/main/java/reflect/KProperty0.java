/*
 * Property with no receiver, callable as Function0; neither its getter nor getDelegate takes an
 * argument.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface KProperty0<V> extends PropertyDescriptor<V>, Function0<V> {
    KProperty0.Getter0<V> getGetter();

    Object getDelegate();

    public interface Getter0<V> extends PropertyAccessorDescriptor<V>, Function0<V> {
    }
}
