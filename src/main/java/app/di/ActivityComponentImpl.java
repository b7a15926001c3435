/*
 * Implements the activity-level component. It hands out a view model factory whose key map lists
 * the view model class names, and it fills adapter fields on the two activities that have them. It
 * also builds fragment and view component builders that point back at itself. It keeps the
 * singleton and retained components it was built from and passes them down, so every child made
 * here shares those two parents. Most inject methods have empty bodies because their activities
 * receive nothing.
 */
package app.di;

import cn.syvivia.translator.activity.CheckInActivity;
import cn.syvivia.translator.activity.MyCollectionActivity;
import cn.syvivia.translator.adapter.CheckInDateAdapter;
import cn.syvivia.translator.adapter.MainTranslationAdapter;
import cn.syvivia.translator.base.BaseViewModel_HiltModules;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Alias of this, passed to the fragment and view builders so they refer to this same instance.
     */
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedCImpl retained;
    public final SingletonCImpl singleton;

    /**
     * Only stores the two parent components, and every later method reads just these references.
     */
    public ActivityComponentImpl(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }

    /**
     * Builds a new key map, holder and ViewModelCBuilder on every call, and nothing is cached
     * here.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The capacity of 20 matches the twenty entries put below, since MapBuilder takes it as
        // the expected size.
        MapBuilder builder = MapBuilder.newMapBuilder(20);
        Boolean enabled = Boolean.TRUE;
        builder.put("cn.syvivia.translator.vm.AIExplainVM", enabled);
        builder.put("cn.syvivia.translator.vm.AboutVM", enabled);
        builder.put("cn.syvivia.translator.vm.AccountCenterVM", enabled);
        builder.put("cn.syvivia.translator.vm.AccountVM", enabled);
        // Unlike the other keys, this entry's value comes from
        // BaseViewModel_HiltModules.KeyModule.provide() rather than Boolean.TRUE.
        builder.put("cn.syvivia.translator.base.BaseViewModel", BaseViewModel_HiltModules.KeyModule.provide());
        builder.put("cn.syvivia.translator.vm.CheckInVM", enabled);
        builder.put("cn.syvivia.translator.vm.HomeConversationVM", enabled);
        builder.put("cn.syvivia.translator.vm.LoginVM", enabled);
        builder.put("cn.syvivia.translator.vm.MainVM", enabled);
        builder.put("cn.syvivia.translator.vm.MyCollectVM", enabled);
        builder.put("cn.syvivia.translator.vm.MyFeedbackVM", enabled);
        builder.put("cn.syvivia.translator.vm.PinYinShowVM", enabled);
        builder.put("cn.syvivia.translator.vm.SideConversationVM", enabled);
        builder.put("cn.syvivia.translator.vm.SplashM", enabled);
        builder.put("cn.syvivia.translator.vm.TranslateVM", enabled);
        builder.put("cn.syvivia.translator.vm.UserAgentVM", enabled);
        builder.put("cn.syvivia.translator.vm.VIPVM", enabled);
        builder.put("cn.syvivia.translator.vm.WordVM", enabled);
        builder.put("cn.syvivia.translator.vm.WordsVM", enabled);
        builder.put("cn.syvivia.translator.vm.WxEntryVM", enabled);
        // Wraps the name-keyed map so it can be queried by view model class. The string keys must
        // stay exact fully qualified class names, or lookups will miss.
        java.util.Map keys = LazyClassKeyMap.of(builder.build());
        ActivityRetainedCImpl retained = this.retained;
        SingletonCImpl singleton = this.singleton;
        // A fresh ViewModelCBuilder gets both parents, so view models built through it share the
        // singleton and retained components.
        ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(singleton, retained);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, viewModelBuilder);
    }

    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final void injectCheckInActivity(CheckInActivity activity) {
        // Each call assigns a new CheckInDateAdapter, so injecting the same activity twice
        // replaces its adapter.
        activity.checkInDateAdapter = new CheckInDateAdapter();
    }

    @Override
    public final void injectAIExplainActivity() {
    }

    @Override
    public final void injectAboutActivity() {
    }

    @Override
    public final void injectAccountCenterActivity() {
    }

    @Override
    public final void injectAccountSecurityActivity() {
    }

    @Override
    public final void injectCooperateActivity() {
    }

    @Override
    public final void injectExplainWordActivity() {
    }

    @Override
    public final void injectFeedbackActivity() {
    }

    @Override
    public final void injectLoginActivity() {
    }

    @Override
    public final void injectLuckGameActivity() {
    }

    @Override
    public final void injectPinYinShowActivity() {
    }

    @Override
    public final void injectSideConversationActivity() {
    }

    @Override
    public final void injectSplashActivity() {
    }

    @Override
    public final void injectTranslateActivity() {
    }

    @Override
    public final void injectUserAgentActivity() {
    }

    @Override
    public final void injectMyCollectionActivity(MyCollectionActivity activity) {
        // Follows the same pattern, assigning a new MainTranslationAdapter to homeConvAdapter on
        // each injection.
        activity.homeConvAdapter = new MainTranslationAdapter();
    }

    @Override
    public final void injectVIPActivity() {
    }

    @Override
    public final void injectWebViewActivity() {
    }

    @Override
    public final void injectWordsActivity() {
    }

    @Override
    public final void injectConversation() {
    }

    @Override
    public final void injectChat() {
    }

    @Override
    public final ViewComponentBuilder getViewComponentBuilder() {
        // Returns a new builder on each call, each one holding this component.
        return new ViewComponentBuilder(singleton, retained, self);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // fragment() returns the builder itself for chaining. build() creates a FragmentCImpl
        // whose only parent is this activity component.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentCImpl(self);
            }
        };
    }

    /**
     * Error callback injection has nothing to assign.
     */
    @Override
    public final void injectError() {
    }

    public static final class SwitchingProviderIds {
        public static final int ID = 0;
    }
}
