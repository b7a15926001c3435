/*
 * Supplies lazily built values as a Kotlin Function0: the index given at construction picks, on
 * each invoke, which value to build. Some indexes call static creators on adapter, fragment,
 * view-model, LoginVM and MainVM classes. The rest build an empty MutableLiveData.
 */
package cn.syvivia.translator.adapter;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.base.BaseFragment;
import cn.syvivia.translator.base.BaseViewModel;
import cn.syvivia.translator.vm.LoginVM;
import cn.syvivia.translator.vm.MainVM;

// Lazy initializers, chosen by index.
public final class AdapterSupplier implements kotlin.jvm.functions.Function0<Object> {
   /**
    * Fixed at construction. Any value outside 0 to 22 behaves like the plain MutableLiveData cases
    * through default.
    */
   public final int switchIndex;

   public AdapterSupplier(int switchIndex) {
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke() {
      // Each call builds a new object, so for example index 9 returns a fresh
      // LoginVM.newCountDownLiveData() every time; keeping the first result is up to the caller.
      switch (this.switchIndex) {
      case 0:
         return HomePageAdapter.createLazyValue();
      case 1:
         return BaseFragment.createLazyValue();
      case 2:
         return BaseViewModel.createLazyValue();
      case 3:
         return new MutableLiveData<>();
      case 4:
         return new MutableLiveData<>();
      case 5:
         return new MutableLiveData<>();
      case 6:
         return new MutableLiveData<>();
      case 7:
         return new MutableLiveData<>();
      case 8:
         return new MutableLiveData<>();
      case 9:
         return LoginVM.newCountDownLiveData();
      case 10:
         return MainVM.newUserInfoLiveData();
      case 11:
         return MainVM.newTransHistoryLiveData();
      case 12:
         return MainVM.newTranslateResultLiveData();
      case 13:
         return MainVM.newAudioLiveData();
      case 14:
         return new MutableLiveData<>();
      case 15:
         return new MutableLiveData<>();
      case 16:
         return new MutableLiveData<>();
      case 17:
         return new MutableLiveData<>();
      case 18:
         return new MutableLiveData<>();
      case 19:
         return new MutableLiveData<>();
      case 20:
         return new MutableLiveData<>();
      case 21:
         return new MutableLiveData<>();
      case 22:
         return new MutableLiveData<>();
      default:
         return new MutableLiveData<>();
      }
   }
}
