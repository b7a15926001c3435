package component;

import app.di.ServiceCBuilder;

/**
 * Entry point of the singleton component for service components.
 */
public final class ComponentRegistry {
    public interface ViewBuilder {
        ServiceCBuilder getServiceComponentBuilder();
    }
}
