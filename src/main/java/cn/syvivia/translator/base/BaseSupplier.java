/*
 * Kotlin Function0 whose invoke builds a value chosen by the index fixed at construction. Indexes
 * 0 and 1 call static creators on base activity and adapter classes, and 7 to 11 call LoginVM and
 * MainVM factories. All others, including out-of-range ones, give a new empty MutableLiveData.
 */
package cn.syvivia.translator.base;

import androidx.lifecycle.MutableLiveData;

import cn.syvivia.translator.vm.LoginVM;
import cn.syvivia.translator.vm.MainVM;

// Lazy initializers, chosen by index.
public final class BaseSupplier implements kotlin.jvm.functions.Function0<Object> {
   /**
    * Public and final; read on every invoke.
    */
   public final int switchIndex;

   public BaseSupplier(int switchIndex) {
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke() {
      // Nothing is cached here. For instance, new BaseSupplier(8).invoke() calls
      // MainVM.newDeleteIdLiveData() again on every call.
      switch (this.switchIndex) {
      case 0:
         return BaseActivity.createLazyValue();
      case 1:
         return BaseMultiItemAdapter.createLazyValue();
      case 2:
         return new MutableLiveData<>();
      case 3:
         return new MutableLiveData<>();
      case 4:
         return new MutableLiveData<>();
      case 5:
         return new MutableLiveData<>();
      case 6:
         return new MutableLiveData<>();
      case 7:
         return LoginVM.newLoginTokenLiveData();
      case 8:
         return MainVM.newDeleteIdLiveData();
      case 9:
         return MainVM.newImageTranslateLiveData();
      case 10:
         return MainVM.newCollectResponseLiveData();
      case 11:
         return MainVM.newUnCollectResponseLiveData();
      case 12:
         return new MutableLiveData<>();
      case 13:
         return new MutableLiveData<>();
      case 14:
         return new MutableLiveData<>();
      case 15:
         return new MutableLiveData<>();
      case 16:
         return new MutableLiveData<>();
      case 17:
         return new MutableLiveData<>();
      default:
         return new MutableLiveData<>();
      }
   }
}
