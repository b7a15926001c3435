package app.di;

/**
 * A new service component builder is made per request, all sharing one singleton.
 */
public final class ServiceCBuilder {
    public final SingletonCImpl singleton;

    public ServiceCBuilder(
            SingletonCImpl singleton) {
        this.singleton = singleton;
    }
}
