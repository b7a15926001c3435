/*
 * Declares the abstract application component type that SingletonCImpl implements. It gathers the
 * app, fragment-context, view-builder and retained-builder entry points.
 */
package app.di;

import component.ComponentRegistry;
import app.fragment.FragmentContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements AppEntryPoint, FragmentContextFix.EntryPoint, ComponentRegistry.ViewBuilder, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
