/*
 * Declares the abstract fragment component type that FragmentCImpl implements. It joins the Hilt
 * fragment component and entry point with the camera, conversation, refresh and translate
 * callbacks and the loading dialog injector.
 */
package app.di;

import callback.CameraListener;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.callback.ConversationListener;
import app.callback.Refreshable;
import app.callback.TranslateListener;

public abstract class FragmentComponentBase
        implements FragmentComponent, CameraListener, ConversationListener, Refreshable, TranslateListener, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        injection.LoadingDialog_GeneratedInjector {
}
