package reflect;

/**
 * Kind flags for a function; isSuspend is redeclared here.
 */
public interface FunctionDescriptor<R> extends CallableDescriptor<R>, kotlin.a_2<R> {
    boolean isOperator();

    boolean isInfix();

    boolean isInline();

    boolean isExternal();

    @Override
    boolean isSuspend();
}
