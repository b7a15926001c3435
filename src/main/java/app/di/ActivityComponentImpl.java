package app.di;

import cn.syvivia.translator.activity.CheckInActivity;
import cn.syvivia.translator.activity.MyCollectionActivity;
import cn.syvivia.translator.adapter.CheckInDateAdapter;
import cn.syvivia.translator.adapter.MainTranslationAdapter;
import cn.syvivia.translator.base.BaseViewModel_HiltModules;
import collect.MapBuilder;
import provider.InstanceHolder;
import util.ImageTypeUtil;
import viewmodel.HiltViewModelFactory2;

/**
 * Activity-level component that holds the singleton and retained components it was built from.
 */
public final class ActivityComponentImpl extends AppComponentBase {
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedCImpl retained;
    public final SingletonCImpl singleton;

    public ActivityComponentImpl(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }

    /**
     * Builds a new key map, holder and SwitchingProvider on every call, and nothing is cached
     * here.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final HiltViewModelFactory2.Factory getViewModelFactory() {
        // 20 matches the number of entries put below, so change both together.
        ImageTypeUtil.checkNonnegative(20, "expectedSize");
        MapBuilder.Builder builder = new MapBuilder.Builder<>(20);
        Boolean enabled = Boolean.TRUE;
        builder.put("cn.syvivia.translator.vm.AIExplainVM", enabled);
        builder.put("cn.syvivia.translator.vm.AboutVM", enabled);
        builder.put("cn.syvivia.translator.vm.AccountCenterVM", enabled);
        builder.put("cn.syvivia.translator.vm.AccountVM", enabled);
        // BaseViewModel maps to its key module's value instead of Boolean.TRUE.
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
        MapBuilder keys = builder.build();
        InstanceHolder keysHolder = new InstanceHolder<>(keys);
        ActivityRetainedCImpl retained = this.retained;
        SingletonCImpl singleton = this.singleton;
        SwitchingProvider viewModelBuilder = new SwitchingProvider(singleton, retained);
        // The factory pairs the key set with a builder that reaches both parent components.
        return new HiltViewModelFactory2.Factory(keysHolder, viewModelBuilder);
    }

    /**
     * Activities with no fields to inject get empty methods.
     */
    @Override
    public final void injectMain() {
    }

    @Override
    public final void injectCheckInActivity(CheckInActivity activity) {
        // Each injection creates a new adapter, so no adapter is shared between activities.
        activity.dateAdapter = new CheckInDateAdapter();
    }

    @Override
    public final void injectAIExplain() {
    }

    @Override
    public final void injectAbout() {
    }

    @Override
    public final void injectAccountCenter() {
    }

    @Override
    public final void injectAccountSecurity() {
    }

    @Override
    public final void injectCooperate() {
    }

    @Override
    public final void injectExplainWord() {
    }

    @Override
    public final void injectFeedback() {
    }

    @Override
    public final void injectLogin() {
    }

    @Override
    public final void injectLuckGame() {
    }

    @Override
    public final void injectPinYinShow() {
    }

    @Override
    public final void injectSideConversation() {
    }

    @Override
    public final void injectSplash() {
    }

    @Override
    public final void injectTranslate() {
    }

    @Override
    public final void injectUserAgent() {
    }

    @Override
    public final void injectMyCollectionActivity(MyCollectionActivity activity) {
        activity.translationAdapter = new MainTranslationAdapter();
    }

    @Override
    public final void injectVIP() {
    }

    @Override
    public final void injectWebView() {
    }

    @Override
    public final void injectWords() {
    }

    @Override
    public final void injectConversation() {
    }

    @Override
    public final void injectChat() {
    }

    @Override
    public final ViewComponentBuilder getViewComponentBuilder() {
        // Returns a new builder per call, tied to this activity component.
        return new ViewComponentBuilder(singleton, retained, self);
    }

    @Override
    public final void injectError() {
    }

    public static final class SwitchingProviderIds {
        public static final int ID = 0;
    }
}
