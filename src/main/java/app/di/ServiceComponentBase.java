package app.di;

import component.ActivityComponentManager;
import component.ComponentRegistry;
import generated.GeneratedComponent;
import service.ServiceInjector;

/**
 * Base of ActivityRetainedCImpl, joining the service injector and builder interfaces.
 */
public abstract class ServiceComponentBase
        implements ServiceInjector, ActivityComponentManager.ComponentBuilder, ComponentRegistry.ServiceBuilder, GeneratedComponent {
}
