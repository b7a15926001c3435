package reflect;

import functions.BiFunction;

/**
 * A property read from a receiver of type T; get(t) returns its value.
 */
public interface Property1<T, V> extends Property<V>, BiFunction<T, V> {
    V get(T t);

    Object getDelegate(T t);

    PropertyGetter<T, V> getGetter();

    public interface PropertyGetter<T, V> extends Property.PropertyAccessor<V>, BiFunction<T, V> {
    }
}
