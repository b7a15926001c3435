package callback;

/**
 * Injector the fragment component implements for CameraFragment, which has nothing to inject.
 */
public interface CameraListener {
    void bindCamera();
}
