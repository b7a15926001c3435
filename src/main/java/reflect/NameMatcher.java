package reflect;

/**
 * accepts takes an untyped Object rather than a T.
 */
public interface NameMatcher<T> extends Named, ApiService {
    String label();

    boolean accepts(Object input);
}
