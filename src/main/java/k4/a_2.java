package k4;

import kotlin.jvm.functions.Function0;

/** The shrunk name of Kotlin's Function0, as BaseSupplier implements it. */
public interface a_2 extends Function0<Object> {
}
