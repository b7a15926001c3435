package app.di;

import cn.syvivia.translator.adapter.MainConversationAdapter;
import cn.syvivia.translator.adapter.MainTranslationAdapter;
import cn.syvivia.translator.fragment.ConversationFragment;
import cn.syvivia.translator.fragment.TranslateFragment;
import viewmodel.HiltViewModelFactory2;

/**
 * Fragment component whose view models come from the owning activity.
 */
public final class FragmentCImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activity;

    public FragmentCImpl(
            ActivityComponentImpl activity
    ) {
        this.activity = activity;
    }

    @Override
    public final HiltViewModelFactory2.Factory getViewModelMap() {
        // Fragments share the activity's key map, which is rebuilt on each call.
        return activity.getViewModelFactory();
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void onCameraClosed() {

    }

    @Override
    public final void onCameraReady() {

    }

    @Override
    public final void bindTranslate(TranslateFragment fragment) {
        // Binds a fresh adapter on every call.
        fragment.translationAdapter = new MainTranslationAdapter();
    }

    @Override
    public final void bindConversation(ConversationFragment fragment) {
        fragment.conversationAdapter = new MainConversationAdapter();
    }
}
