package t3;

/** The shrunk name of Dagger's Factory (dagger.internal.Factory), as the generated factories implement it. */
public interface c<T> extends dagger.internal.Factory<T> {
}
