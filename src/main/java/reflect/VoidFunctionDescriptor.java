package reflect;

/**
 * The result type is fixed to kotlin.i_2; V does not appear in it.
 */
public interface VoidFunctionDescriptor<V> extends FunctionDescriptor<kotlin.i_2> {
}
