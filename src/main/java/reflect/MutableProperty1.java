package reflect;

import function.Function2;

public interface MutableProperty1<T, V> extends KProperty1<T, V>, PropertyDescriptor {
    Setter1<T, V> getSetter();

    /**
     * Takes the receiver first, then the new value.
     */
    public interface Setter1<T, V> extends VoidFunctionDescriptor<V>, Function2<T, V, kotlin.i_2> {
    }
}
