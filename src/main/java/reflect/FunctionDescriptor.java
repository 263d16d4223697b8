/*
 * Kotlin callable type that adds queries for the operator, infix, inline and external modifiers.
 */
package reflect;

public interface FunctionDescriptor<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
    boolean isOperator();

    boolean isInfix();

    boolean isInline();

    boolean isExternal();

    @Override
    boolean isSuspend();
}
