package reflect;

public interface MutableProperty0<V> extends KProperty0<V>, PropertyDescriptor {

    MutableProperty0.Setter0<V> getSetter();

    /**
     * Takes the new value as its only argument.
     */
    public interface Setter0<V> extends VoidFunctionDescriptor<V>, function.Function1<V, kotlin.i_2> {
    }
}
