package app.di;

/**
 * A new service component is made per request, all sharing one singleton.
 */
public final class ServiceCImpl {
    public final SingletonCImpl singleton;

    public ServiceCImpl(
            SingletonCImpl singleton) {
        this.singleton = singleton;
    }
}
