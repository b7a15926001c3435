package app.di;

import fragment.FragmentInjector;
import generated.GeneratedComponent;
import listener.CameraListener;
import app.callback.ConversationListener;
import app.callback.Refreshable;
import app.callback.TranslateListener;
import viewmodel.HiltViewModelFactory2;

/**
 * Base of FragmentCImpl, combining fragment injection with the camera, conversation, refresh and
 * translate callbacks.
 */
public abstract class FragmentComponentBase
        implements FragmentInjector, CameraListener, ConversationListener, Refreshable, TranslateListener, HiltViewModelFactory2.FragmentBuilder, GeneratedComponent {
}
