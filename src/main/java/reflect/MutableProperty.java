/*
 * A Property1 that can also be written: its setter takes the receiver and the new value and
 * returns Unit.
 */
package reflect;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public interface MutableProperty<T, V> extends Property1<T, V>, Property<V> {
    PropertySetter<T, V> getSetter();

    public interface PropertySetter<T, V> extends UnitFunction<V>, Function2<T, V, Unit> {
    }
}
