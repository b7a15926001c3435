package app.di;

import component.ComponentRegistry;
import app.fragment.FragmentContextFix;
import generated.GeneratedComponent;

/**
 * Base of SingletonCImpl, joining the entry point and view builder interfaces.
 */
public abstract class ViewComponentBase implements AppEntryPoint, FragmentContextFix.EntryPoint, ComponentRegistry.ViewBuilder, GeneratedComponent {
}
