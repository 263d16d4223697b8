/*
 * Property that needs two receivers, D and E, callable as Function2; its getter and getDelegate
 * both take the pair.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface KProperty2<D, E, V> extends PropertyDescriptor<V>, Function2<D, E, V> {
    Getter2<D, E, V> getGetter();

    Object getDelegate(D receiver, E receiver2);

    interface Getter2<D, E, V> extends PropertyAccessorDescriptor<V>, Function2<D, E, V> {
    }
}
