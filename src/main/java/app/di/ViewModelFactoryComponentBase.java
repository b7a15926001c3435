package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import generated.GeneratedComponent;

/**
 * Base type joining HiltViewModelFactory.c with GeneratedComponent.
 */
public abstract class ViewModelFactoryComponentBase implements HiltViewModelFactory.c, GeneratedComponent {
}
