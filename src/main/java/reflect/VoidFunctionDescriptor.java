package reflect;

/**
 * The result type is fixed to kotlin.Unit; V does not appear in it.
 */
public interface VoidFunctionDescriptor<V> extends FunctionDescriptor<kotlin.Unit> {
}
