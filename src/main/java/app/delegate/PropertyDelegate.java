/*
 * Resolves a value of type V for a receiver object and a property.
 */
package app.delegate;

import reflect.Property;

public interface PropertyDelegate<T, V> {
    V getValue(T thisRef, Property<?> property);
}
