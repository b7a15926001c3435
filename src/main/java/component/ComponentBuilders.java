package component;

import app.di.ViewComponentBuilder;

/**
 * Entry point of the activity component for view components.
 */
public final class ComponentBuilders {
    public interface ActivityBuilder {
        ViewComponentBuilder getViewComponentBuilder();
    }
}
