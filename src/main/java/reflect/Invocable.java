package reflect;

import java.util.List;
import java.util.Map;

/**
 * call takes arguments in order; callBy takes them as a map instead.
 */
public interface Invocable<R> extends ApiService {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> map);

    List<Object> getParameters();

    TypeRef getReturnType();

    List<Object> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
