package app.image.request;

/**
 * The handle of an image request that has been started.
 */
public interface RequestHandle {
}
