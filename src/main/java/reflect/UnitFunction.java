/*
 * A Function whose call result is Unit, parameterized by P.
 */
package reflect;

import kotlin.Unit;

public interface UnitFunction<P> extends Function<Unit> {
}
