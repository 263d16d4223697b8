package reflect;

public interface KProperty1<T, V> extends PropertyDescriptor<V>, function.Function1<T, V> {

    Getter1<T, V> getGetter();

    /**
     * Takes the same receiver as the getter.
     */
    Object getDelegate(T t);

    public interface Getter1<T, V> extends PropertyAccessorDescriptor<V>, function.Function1<T, V> {
    }
}
