/*
 * Combines Invocable with Kotlin's FunctionBase and adds boolean flags for function modifiers;
 * isSuspend restates the one from Invocable.
 */
package reflect;

import kotlin.jvm.internal.FunctionBase;

public interface Function<R> extends Invocable<R>, FunctionBase<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
