/*
 * A classifier that reports a label and tests whether a given object is accepted.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

public interface NameMatcher<T> extends KClassifier, KAnnotatedElement {
    String label();

    boolean accepts(Object input);
}
