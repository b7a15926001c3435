package component;

import app.di.ServiceCImpl;

/**
 * Entry point of the singleton component for service components.
 */
public final class ComponentRegistry {
    public interface ViewBuilder {
        ServiceCImpl getServiceComponentBuilder();
    }
}
