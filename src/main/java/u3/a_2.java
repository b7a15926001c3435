package u3;

/** The shrunk name of javax.inject.Provider, as the generated factories take it. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
