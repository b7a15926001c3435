/*
 * Supplies Hilt with view model factories. The constructor creates one VmProvider per view model,
 * each holding the singleton component, this instance and a distinct index, and
 * getHiltViewModelMap exposes them keyed by fully qualified class name. When a provider's get
 * runs, its index selects which view model to construct, passing the application from the app
 * module and, for all but BaseViewModel, a MainRepository made by provideMainRepository. The map
 * can safely be built at any time because every provider field is final and set in the
 * constructor. Nothing is cached here; each get builds a new instance.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import app.network.MainRepository;
import cn.syvivia.translator.base.BaseViewModel;
import cn.syvivia.translator.vm.AIExplainVM;
import cn.syvivia.translator.vm.AboutVM;
import cn.syvivia.translator.vm.AccountCenterVM;
import cn.syvivia.translator.vm.AccountVM;
import cn.syvivia.translator.vm.CheckInVM;
import cn.syvivia.translator.vm.HomeConversationVM;
import cn.syvivia.translator.vm.LoginVM;
import cn.syvivia.translator.vm.MainVM;
import cn.syvivia.translator.vm.MyCollectVM;
import cn.syvivia.translator.vm.MyFeedbackVM;
import cn.syvivia.translator.vm.PinYinShowVM;
import cn.syvivia.translator.vm.SideConversationVM;
import cn.syvivia.translator.vm.SplashM;
import cn.syvivia.translator.vm.TranslateVM;
import cn.syvivia.translator.vm.UserAgentVM;
import cn.syvivia.translator.vm.VIPVM;
import cn.syvivia.translator.vm.WordVM;
import cn.syvivia.translator.vm.WordsVM;
import cn.syvivia.translator.vm.WxEntryVM;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import modules.ApplicationFactory;

/**
 * Holds one provider per view model, keyed by the view model's class name.
 */
public final class ViewModelCImpl extends ViewModelComponentBase {
  /**
   * Singleton component that every provider and provideMainRepository reach through for
   * application-wide bindings.
   */
  public final SingletonCImpl component;

  /**
   * Every provider field is built in the constructor, and each one's index picks the matching
   * constructor branch in VmProvider.get.
   */
  public final VmProvider<AIExplainVM> aIExplainVMProvider;

  public final VmProvider<AboutVM> aboutVMProvider;

  public final VmProvider<AccountCenterVM> accountCenterVMProvider;

  public final VmProvider<AccountVM> accountVMProvider;

  /**
   * Index 4 is the only provider whose view model is built without a MainRepository.
   */
  public final VmProvider<BaseViewModel> baseViewModelProvider;

  public final VmProvider<CheckInVM> checkInVMProvider;

  public final VmProvider<HomeConversationVM> homeConversationVMProvider;

  public final VmProvider<LoginVM> loginVMProvider;

  public final VmProvider<MainVM> mainVMProvider;

  public final VmProvider<MyCollectVM> myCollectVMProvider;

  public final VmProvider<MyFeedbackVM> myFeedbackVMProvider;

  public final VmProvider<PinYinShowVM> pinYinShowVMProvider;

  public final VmProvider<SideConversationVM> sideConversationVMProvider;

  /**
   * Index 13 is the only provider whose view model is built without the application.
   */
  public final VmProvider<SplashM> splashMProvider;

  public final VmProvider<TranslateVM> translateVMProvider;

  public final VmProvider<UserAgentVM> userAgentVMProvider;

  public final VmProvider<VIPVM> vIPVMProvider;

  public final VmProvider<WordVM> wordVMProvider;

  public final VmProvider<WordsVM> wordsVMProvider;

  public final VmProvider<WxEntryVM> wxEntryVMProvider;

  /**
   * Every provider receives the singleton and this instance as owner, so provideMainRepository can
   * later reach the app module through owner.component.
   */
  public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
    component = singletonCImpl;
    // DEFAULT_INDEX is 0, the AIExplainVM branch; the remaining indices run 1 to 19 without gaps,
    // each equal to the case label that builds that field's type.
    aIExplainVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ Index.DEFAULT_INDEX);
    aboutVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 1);
    accountCenterVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 2);
    accountVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 3);
    baseViewModelProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 4);
    checkInVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 5);
    homeConversationVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 6);
    loginVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 7);
    mainVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 8);
    myCollectVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 9);
    myFeedbackVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 10);
    pinYinShowVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 11);
    sideConversationVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 12);
    splashMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 13);
    translateVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 14);
    userAgentVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 15);
    vIPVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 16);
    wordVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 17);
    wordsVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 18);
    // An index with no case label would not fail here, but only when get is called and hits the
    // default branch.
    wxEntryVMProvider = new VmProvider<>(singletonCImpl, this, /* index= */ 19);
  }

  /**
   * Builds a new MainRepository on every call, so view models never share one. The DataStoreManager
   * comes from the singleton provider, and the context from the app module.
   */
  public static MainRepository provideMainRepository(ViewModelCImpl viewModelComponent) {
    // The context is read from the app module on each call rather than captured when this
    // component is built.
    SingletonCImpl component = viewModelComponent.component;
    Context context = component.appModule.context;
    // Fails here with a NullPointerException rather than passing a null context into
    // MainRepository.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // Because the null check comes first, the data store provider is consulted only once a
    // non-null context is known.
    return new MainRepository(component.dataStoreManagerProvider.get(), context);
  }

  /**
   * Always empty, so every view model is served through getHiltViewModelMap.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The capacity of 20 matches the twenty puts below; adding a view model needs a provider
    // field, a constructor index, a case in get and a put here.
    MapBuilder builder = MapBuilder.newMapBuilder(20);
    // Puts follow index order, starting with index 0; the order does not affect lookup, which goes
    // by key.
    builder.put("cn.syvivia.translator.vm.AIExplainVM", aIExplainVMProvider);
    builder.put("cn.syvivia.translator.vm.AboutVM", aboutVMProvider);
    builder.put("cn.syvivia.translator.vm.AccountCenterVM", accountCenterVMProvider);
    builder.put("cn.syvivia.translator.vm.AccountVM", accountVMProvider);
    // Keys must be exact qualified names, including BaseViewModel's different base package, or a
    // lookup for that class finds nothing.
    builder.put("cn.syvivia.translator.base.BaseViewModel", baseViewModelProvider);
    builder.put("cn.syvivia.translator.vm.CheckInVM", checkInVMProvider);
    builder.put("cn.syvivia.translator.vm.HomeConversationVM", homeConversationVMProvider);
    builder.put("cn.syvivia.translator.vm.LoginVM", loginVMProvider);
    builder.put("cn.syvivia.translator.vm.MainVM", mainVMProvider);
    builder.put("cn.syvivia.translator.vm.MyCollectVM", myCollectVMProvider);
    builder.put("cn.syvivia.translator.vm.MyFeedbackVM", myFeedbackVMProvider);
    builder.put("cn.syvivia.translator.vm.PinYinShowVM", pinYinShowVMProvider);
    builder.put("cn.syvivia.translator.vm.SideConversationVM", sideConversationVMProvider);
    builder.put("cn.syvivia.translator.vm.SplashM", splashMProvider);
    builder.put("cn.syvivia.translator.vm.TranslateVM", translateVMProvider);
    builder.put("cn.syvivia.translator.vm.UserAgentVM", userAgentVMProvider);
    builder.put("cn.syvivia.translator.vm.VIPVM", vIPVMProvider);
    builder.put("cn.syvivia.translator.vm.WordVM", wordVMProvider);
    builder.put("cn.syvivia.translator.vm.WordsVM", wordsVMProvider);
    builder.put("cn.syvivia.translator.vm.WxEntryVM", wxEntryVMProvider);
    // A new map is built on each call; LazyClassKeyMap presents the string keys as a map keyed by
    // Class, matching each Class through its name.
    return LazyClassKeyMap.of(builder.build());
  }

  /**
   * One generic class covers all twenty view models: get chooses the constructor by index, and the
   * unchecked cast to T holds only while each field's index matches its type argument.
   */
  public static final class VmProvider<T> implements Provider<T> {
    public final SingletonCImpl component;

    /**
     * Handed to provideMainRepository, which reads the singleton component back from it.
     */
    public final ViewModelCImpl owner;

    /**
     * Fixed at construction; for example, index 13 makes get return a SplashM built from a
     * repository alone.
     */
    public final int index;

    public VmProvider(SingletonCImpl component, ViewModelCImpl owner, int index) {
      this.component = component;
      this.owner = owner;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // For example, mainVMProvider holds index 8, so get reaches case 8 and returns a new MainVM
      // built with the application and a newly made MainRepository.
      switch (index) {
        case 0: // cn.syvivia.translator.vm.AIExplainVM
          // Java evaluates arguments left to right, so the application is fetched before the
          // repository, and a null context then throws from provideMainRepository.
          return (T) new AIExplainVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 1: // cn.syvivia.translator.vm.AboutVM
          return (T) new AboutVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 2: // cn.syvivia.translator.vm.AccountCenterVM
          return (T) new AccountCenterVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 3: // cn.syvivia.translator.vm.AccountVM
          return (T) new AccountVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        // BaseViewModel takes only the application, without a MainRepository.
        case 4: // cn.syvivia.translator.base.BaseViewModel
          return (T) new BaseViewModel(ApplicationFactory.provideApplication(component.appModule));
        case 5: // cn.syvivia.translator.vm.CheckInVM
          return (T) new CheckInVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 6: // cn.syvivia.translator.vm.HomeConversationVM
          return (T) new HomeConversationVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 7: // cn.syvivia.translator.vm.LoginVM
          return (T) new LoginVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 8: // cn.syvivia.translator.vm.MainVM
          return (T) new MainVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 9: // cn.syvivia.translator.vm.MyCollectVM
          return (T) new MyCollectVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 10: // cn.syvivia.translator.vm.MyFeedbackVM
          return (T) new MyFeedbackVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 11: // cn.syvivia.translator.vm.PinYinShowVM
          return (T) new PinYinShowVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 12: // cn.syvivia.translator.vm.SideConversationVM
          return (T) new SideConversationVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        // SplashM takes only a MainRepository, without the application.
        case 13: // cn.syvivia.translator.vm.SplashM
          return (T) new SplashM(provideMainRepository(owner));
        case 14: // cn.syvivia.translator.vm.TranslateVM
          return (T) new TranslateVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 15: // cn.syvivia.translator.vm.UserAgentVM
          return (T) new UserAgentVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 16: // cn.syvivia.translator.vm.VIPVM
          return (T) new VIPVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 17: // cn.syvivia.translator.vm.WordVM
          return (T) new WordVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 18: // cn.syvivia.translator.vm.WordsVM
          return (T) new WordsVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));
        case 19: // cn.syvivia.translator.vm.WxEntryVM
          return (T) new WxEntryVM(ApplicationFactory.provideApplication(component.appModule), provideMainRepository(owner));

        default:
          // Reached only with an index outside 0 to 19; the index becomes the error's detail
          // message.
          throw new AssertionError(index);
      }
    }
  }

  /**
   * Holds only the starting index, which the constructor gives the first provider.
   */
  public static final class Index {
    public static final int DEFAULT_INDEX = 0;
  }
}
