/*
 * Adds const and lateinit flags to Invocable; its accessor type is a Function.
 */
package reflect;

public interface Property<V> extends Invocable<V> {
    boolean isConst();

    boolean isLateinit();

    public interface PropertyAccessor<V> extends Function<V> {
    }
}
