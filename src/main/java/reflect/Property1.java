/*
 * A property read through a receiver of type T, with a getter that is both an accessor and a
 * one-argument function.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface Property1<T, V> extends Property<V>, Function1<T, V> {
    V get(T t);

    Object getDelegate(T t);

    PropertyGetter<T, V> getGetter();

    public interface PropertyGetter<T, V> extends Property.PropertyAccessor<V>, Function1<T, V> {
    }
}
