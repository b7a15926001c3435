package generated;

/** The WeChat entry bases' name for Hilt's GeneratedComponentManager. */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
