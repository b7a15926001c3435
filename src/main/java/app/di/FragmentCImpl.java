/*
 * Implements the fragment-level component on top of one activity component. It reuses that
 * component's view model factory and gives the translate and conversation fragments fresh
 * adapters. Its other callbacks and inject methods do nothing.
 */
package app.di;

import cn.syvivia.translator.adapter.MainConversationAdapter;
import cn.syvivia.translator.adapter.MainTranslationAdapter;
import cn.syvivia.translator.fragment.ConversationFragment;
import cn.syvivia.translator.fragment.TranslateFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentCImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activity;

    public FragmentCImpl(
            ActivityComponentImpl activity
    ) {
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity, which builds a new factory on every call, so fragment and
        // activity share the same key set but not the same factory object.
        return activity.getHiltInternalFactoryFactory();
    }

    @Override
    public final void refresh() {

    }

    /** LoadingDialog has no fields to inject. */
    @Override
    public final void injectLoadingDialog() {
    }

    public final void onCameraClosed() {

    }

    @Override
    public final void bindCamera() {

    }

    @Override
    public final void bindTranslate(TranslateFragment fragment) {
        fragment.translationAdapter = new MainTranslationAdapter();
    }

    @Override
    public final void bindConversation(ConversationFragment fragment) {
        fragment.conversationAdapter = new MainConversationAdapter();
    }
}
